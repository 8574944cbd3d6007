package com.norrilia.hotel;

import com.as.client.asui.common.ClientManager;
import com.as.client.asui.commonUI.ListEntryDialog;
import com.as.interfaces.FormHandler;

public final class HotelUiFactory{

	public final ListEntryDialog createCheckListDialog(FormHandler formHandler){

		return new ListEntryDialog(ClientManager.getInstance().getMainFrame(), formHandler);
	}
}
