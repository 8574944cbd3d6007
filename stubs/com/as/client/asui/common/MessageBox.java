// Stand-in for the client framework's MessageBox.
package com.as.client.asui.common;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageBox{

	public static void showMessage(Component parent, String message){

		JOptionPane.showMessageDialog(parent, message);
	}

	public static int showConfirm(Component parent, String message, String title){

		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION);
	}
}
