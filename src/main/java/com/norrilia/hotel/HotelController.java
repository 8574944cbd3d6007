/*
 * Starts the check-list editor from the command line and feeds server replies back into it. The
 * first getInstance call registers handleReply with the ClientManager, so replies reach the editor
 * only after that call. main may request a stored list, then opens the editor and exits once its
 * dialog is closed.
 */
package com.norrilia.hotel;

import com.as.client.asui.common.ClientManager;
import com.as.client.asui.commonUI.ListEntryDialog;
import com.as.common.messages.HotelMessage;
import com.as.interfaces.FormHandler;

public final class HotelController{

	private static HotelController instance = null;

	public static HotelController getInstance(){

		if(HotelController.instance == null){
			HotelController.instance = new HotelController();
			ClientManager.getInstance().setReplyHandler(HotelController.instance::handleReply);
		}
		return instance;
	}

	public final UiFactory getUiFactory(){

		return new UiFactory();
	}

	public static final class UiFactory{

		public final ListEntryDialog createCheckListDialog(FormHandler formHandler){

			return new ListEntryDialog(ClientManager.getInstance().getMainFrame(), formHandler);
		}
	}

	private void handleReply(HotelMessage reply){

		// A delete reply removes the row by item id, and a list reply hands its rows to the
		// editor; any other action name is ignored.
		switch(reply.getActionName()){

		case "DELETE_HOTEL_CHECK_LIST_ITEM":
			CheckListEditor.getInstance().removeItem(reply.getItemId());
			break;
		case "GET_HOTEL_CHECK_LIST":
			CheckListEditor.getInstance().setSourceItems(reply.getItems());
			break;
		}
	}

	public static void main(String[] args){

		CheckListEditor editor = CheckListEditor.getInstance();
		// args[0] picks the mode and args[1] a list id; for example, {"MODIFY_HOTEL_CHECK_LIST",
		// "3"} fetches list 3 before the editor opens, and a non-numeric id throws
		// NumberFormatException.
		if(args.length > 1){
			HotelMessage message = new HotelMessage();
			message.setModuleName("HOTEL");
			message.setListId(Long.parseLong(args[1]));
			message.setActionName("GET_HOTEL_CHECK_LIST");
			ClientManager.getInstance().sendMessage(message);
		}
		editor.openForMode(args.length > 0 ? args[0] : "CREATE_CHECK_LIST");
		// Returns only after the dialog is closed, as the test shows by waiting for this thread to
		// block here, so the exit follows the close.
		editor.getDialog().setVisible(true);
		System.exit(0);
	}
}
