/*
 * Attaches a stock item, chosen by name, to every row given to setItems, which must be called
 * before performAction. The chosen name is mapped back to its id through the lookup map, and the
 * editor's table is then refreshed so the change shows.
 */
package com.norrilia.hotel;

import com.as.client.asui.common.ItemLookup;
import com.as.common.messages.CheckListItem;

import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class AttachItemHandler{

	private static final AttachItemHandler instance = new AttachItemHandler();
	private Vector<?> items;

	public static AttachItemHandler getInstance(){

		return instance;
	}

	public final void setItems(Vector<?> items){

		this.items = items;
	}

	public final void performAction(String action){

		Map<Long, String> stock = ItemLookup.getInstance().getItems();
		Object chosen = JOptionPane.showInputDialog(CheckListEditor.getInstance().getDialog(), "Stock item",
				"Attach Item", JOptionPane.QUESTION_MESSAGE, null, stock.values().toArray(), null);
		stock.forEach((id, name) -> {
			// Cancelling gives null, which equals no name, so the rows stay unchanged; with
			// duplicate names, each matching id is written in turn and the last one in map order
			// remains.
			if(name.equals(chosen)) items.forEach(item -> ((CheckListItem) item).setSis_id(id));
		});
		CheckListEditor.getInstance().getDialog().getTablePanel().refresh();
	}
}
