// Stand-in for the client framework's ClientManager; sendMessage does the hotel server's work itself.
package com.as.client.asui.common;

import com.as.common.messages.CheckListItem;
import com.as.common.messages.HotelMessage;

import java.io.*;
import java.util.*;
import java.util.function.Consumer;

import javax.swing.JFrame;

public final class ClientManager{

	private static final ClientManager instance = new ClientManager();
	private JFrame mainFrame;
	private Consumer<HotelMessage> replyHandler;

	public static ClientManager getInstance(){

		return instance;
	}

	public void initialize(){

		if(mainFrame == null) mainFrame = new JFrame("Hotel");
	}

	public JFrame getMainFrame(){ return mainFrame; }
	public void setReplyHandler(Consumer<HotelMessage> replyHandler){ this.replyHandler = replyHandler; }

	public void sendMessage(HotelMessage message){

		File store = new File(System.getProperty("hotel.store", "checklists.ser"));
		TreeMap<Long, Vector<CheckListItem>> lists = new TreeMap<>();
		try{
			if(store.exists()){
				try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))){
					lists = (TreeMap<Long, Vector<CheckListItem>>) in.readObject();
				}
			}
			long lastId = lists.values().stream().flatMap(Vector::stream).mapToLong(CheckListItem::getId).max().orElse(0);
			Vector<CheckListItem> list = lists.getOrDefault(message.getListId(), new Vector<>());
			switch(message.getActionName()){
			case "CREATE_CHECK_LIST":
				message.setListId(lists.isEmpty() ? 1 : lists.lastKey() + 1);
				message.getItems().forEach(item -> item.setId(0));
			case "MODIFY_HOTEL_CHECK_LIST":
				for(CheckListItem item : message.getItems()){
					if(item.getId() < 1) item.setId(++lastId);
					item.setListId(message.getListId());
				}
				lists.put(message.getListId(), list = message.getItems());
				break;
			case "DELETE_HOTEL_CHECK_LIST_ITEM":
				list.removeIf(item -> item.getId() == message.getItemId());
				break;
			case "GET_HOTEL_CHECK_LIST":
				message.setItems(lists.get(message.getListId()));
			}
			try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))){
				out.writeObject(lists);
			}
			System.out.println(message.getActionName() + " list " + message.getListId() + ": " + list.size() + " rows");
		}catch(IOException | ClassNotFoundException e){
			throw new IllegalStateException(e);
		}
		replyHandler.accept(message);
	}
}
