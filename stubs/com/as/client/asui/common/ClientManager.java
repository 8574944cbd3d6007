// Stand-in for the client framework's ClientManager. The hotel server can't be had, so sendMessage does its
// work here: the check lists are kept by Java serialization in the file that the property hotel.store names.
package com.as.client.asui.common;

import com.as.common.messages.CheckListItem;
import com.as.common.messages.HotelMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeMap;
import java.util.Vector;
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

	@SuppressWarnings("unchecked")
	public void sendMessage(HotelMessage message){

		File store = new File(System.getProperty("hotel.store", "checklists.ser"));
		TreeMap<Long, Vector<CheckListItem>> lists = new TreeMap<Long, Vector<CheckListItem>>();
		if(store.exists()){
			try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))){
				lists = (TreeMap<Long, Vector<CheckListItem>>) in.readObject();
			}catch(IOException | ClassNotFoundException e){
				throw new IllegalStateException(e);
			}
		}
		long lastId = lists.values().stream().flatMap(Vector::stream).mapToLong(CheckListItem::getId).max().orElse(0);
		switch(message.getActionName()){
		case "CREATE_CHECK_LIST":
			message.setListId(lists.isEmpty() ? 1 : lists.lastKey() + 1);
			message.getItems().forEach(item -> item.setId(0));
		case "MODIFY_HOTEL_CHECK_LIST":
			for(CheckListItem item : message.getItems()){
				if(item.getId() < 1) item.setId(++lastId);
				item.setListId(message.getListId());
			}
			lists.put(message.getListId(), message.getItems());
			break;
		case "DELETE_HOTEL_CHECK_LIST_ITEM":
			lists.getOrDefault(message.getListId(), new Vector<CheckListItem>()).removeIf(item -> item.getId() == message.getItemId());
			break;
		case "GET_HOTEL_CHECK_LIST":
			message.setItems(lists.get(message.getListId()));
		}
		try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))){
			out.writeObject(lists);
		}catch(IOException e){
			throw new IllegalStateException(e);
		}
		System.out.println(message.getActionName() + " list " + message.getListId() + ": "
				+ lists.getOrDefault(message.getListId(), new Vector<CheckListItem>()).size() + " rows");
		if(replyHandler != null) replyHandler.accept(message);
	}
}
