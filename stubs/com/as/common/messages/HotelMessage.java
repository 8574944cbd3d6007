// Stand-in for the client framework's HotelMessage.
package com.as.common.messages;

import java.util.Vector;

public class HotelMessage{

	private String moduleName, actionName, name, oldName;
	private long listId, itemId;
	private Vector<CheckListItem> items;

	public void setModuleName(String moduleName){ this.moduleName = moduleName; }
	public String getActionName(){ return actionName; }
	public void setActionName(String actionName){ this.actionName = actionName; }
	public void setName(String name){ this.name = name; }
	public void setOldName(String oldName){ this.oldName = oldName; }
	public long getListId(){ return listId; }
	public void setListId(long listId){ this.listId = listId; }
	public long getItemId(){ return itemId; }
	public void setItemId(long itemId){ this.itemId = itemId; }
	public Vector<CheckListItem> getItems(){ return items; }
	public void setItems(Vector<CheckListItem> items){ this.items = items; }
}
