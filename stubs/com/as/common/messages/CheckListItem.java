// Stand-in for the client framework's CheckListItem.
package com.as.common.messages;

import java.io.Serializable;

public class CheckListItem implements Serializable, Cloneable{

	private long id, listId, sis_id;
	private String listName, description, itemName, value;
	private boolean strict;

	public long getId(){ return id; }
	public void setId(long id){ this.id = id; }
	public long getListId(){ return listId; }
	public void setListId(long listId){ this.listId = listId; }
	public long getSis_id(){ return sis_id; }
	public void setSis_id(long sis_id){ this.sis_id = sis_id; }
	public String getListName(){ return listName; }
	public void setListName(String listName){ this.listName = listName; }
	public String getDescription(){ return description; }
	public void setDescription(String description){ this.description = description; }
	public String getItemName(){ return itemName; }
	public void setItemName(String itemName){ this.itemName = itemName; }
	public String getValue(){ return value; }
	public void setValue(String value){ this.value = value; }
	public boolean isStrict(){ return strict; }
	public void setStrict(boolean strict){ this.strict = strict; }

	@Override
	public CheckListItem clone(){

		try{
			return (CheckListItem) super.clone();
		}catch(CloneNotSupportedException e){
			throw new AssertionError(e);
		}
	}
}
