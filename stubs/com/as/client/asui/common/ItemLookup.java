// Stand-in for the client framework's ItemLookup.
package com.as.client.asui.common;

import java.util.ResourceBundle;
import java.util.TreeMap;

public final class ItemLookup{

	private static final ItemLookup instance = new ItemLookup();
	private final TreeMap<Long, String> items = new TreeMap<>();

	private ItemLookup(){

		ResourceBundle stock = ResourceBundle.getBundle("items");
		for(String id : stock.keySet()){
			items.put(Long.valueOf(id), stock.getString(id));
		}
	}

	public static ItemLookup getInstance(){

		return instance;
	}

	public String getItemName(long id, String defaultName){

		return items.getOrDefault(id, defaultName);
	}

	public TreeMap<Long, String> getItems(){

		return items;
	}
}
