// Stand-in for the client framework's MenuBuilder.
package com.as.client.asui.common;

import java.awt.*;
import java.awt.event.*;
import java.util.*;

import javax.swing.*;

public final class MenuBuilder{

	private static final MenuBuilder instance = new MenuBuilder();

	public static MenuBuilder getInstance(){

		return instance;
	}

	public void buildMenu(int menuId, JPopupMenu menu, ActionListener listener){

		for(String text : ResourceBundle.getBundle("menus").getString(String.valueOf(menuId)).split(",")){
			JMenuItem menuItem = new JMenuItem(text);
			menuItem.addActionListener(listener);
			menu.add(menuItem);
		}
	}

	public Component findMenuItem(String text, JPopupMenu menu){

		for(Component component : menu.getComponents()){
			if(component instanceof JMenuItem menuItem && menuItem.getText().equals(text)) return menuItem;
		}
		return null;
	}
}
