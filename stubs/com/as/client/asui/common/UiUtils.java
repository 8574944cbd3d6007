// Stand-in for the client framework's UiUtils.
package com.as.client.asui.common;

import com.as.common.messages.CheckListItem;

import java.awt.*;
import java.util.Vector;

public final class UiUtils{

	public static Point getCenteredLocation(Dimension size){

		Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		return new Point(center.x - size.width / 2, center.y - size.height / 2);
	}

	public static Vector<CheckListItem> copyItems(Vector<CheckListItem> items){

		Vector<CheckListItem> copies = new Vector<>();
		for(CheckListItem item : items){
			copies.add(item.clone());
		}
		return copies;
	}
}
