/*
 * Edits one hotel check list in a dialog table whose rows are CheckListItem objects kept in a
 * single items vector, and acts as both the table's handler and the form's handler. Modify and
 * duplicate modes read sourceItems, so a caller must call setSourceItems before openForMode.
 * openForMode clears the rows, rebuilds the popup menu and records the mode. Cell edits, the Add
 * button and removeItem all change items and hand it back to the table panel. save checks the rows
 * and sends one HotelMessage through ClientManager.
 */
package com.norrilia.hotel;

import com.as.client.asui.common.ClientManager;
import com.as.client.asui.common.ItemLookup;
import com.as.client.asui.common.MenuBuilder;
import com.as.client.asui.common.MessageBox;
import com.as.client.asui.common.UiUtils;
import com.as.client.asui.commonUI.ListEntryDialog;
import com.as.common.messages.CheckListItem;
import com.as.common.messages.HotelMessage;
import com.as.interfaces.FormHandler;
import com.as.interfaces.UiFiles.TableHandler;
import com.as.interfaces.cellRenderer.SerialNumberCell;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public final class CheckListEditor implements TableHandler,FormHandler{

	private ListEntryDialog dialog;
	/**
	 * Null until openForMode runs, and save and setValueAt do nothing while it is null.
	 */
	private String mode;//CREATE_CHECK_LIST or MODIFY_HOTEL_CHECK_LIST once the dialog is open
	private Vector<CheckListItem> items = null;
	private static CheckListEditor instance=null;
	private Vector<CheckListItem> sourceItems;
	private HotelController hotelContext;
	private JMenuItem deleteMenuItem;

	/**
	 * The instance lasts until clearInstance sets it to null; the next call then builds a new
	 * editor and a new dialog.
	 */
	public static CheckListEditor getInstance(){

		if(CheckListEditor.instance ==null){
			CheckListEditor.instance = new CheckListEditor(HotelController.getInstance());
		}

		return instance;
	}

	/**
	 * items is created before setRows, so the table panel is given the same vector that later
	 * methods change.
	 */
	private CheckListEditor(HotelController hotelContext){

		this.hotelContext = hotelContext;

		ClientManager.getInstance().initialize();
		items = new Vector<CheckListItem>();
		dialog = this.hotelContext.getUiFactory().createCheckListDialog(this);
		dialog.setLocation(UiUtils.getCenteredLocation(dialog.getSize()));
		dialog.getTablePanel().setTableHandler(this);
		dialog.getTablePanel().setRows(items);
	}

	private boolean isRowSelected(){

		// A negative selected row means nothing is selected, so the user is told and callers skip
		// their action.
		if(dialog.getTablePanel().getSelectedRow() <0){

			MessageBox.showMessage(ClientManager.getInstance().getMainFrame(), "Please select a row first.");
			return false;
		}
		return true;
	}
	public final ListEntryDialog getDialog() {

		return dialog;
	}

	public final void clearInstance(){

		CheckListEditor.instance = null;
	}

	public final void openForMode(String mode){

		// The field is set before the mode is checked, so an unrecognised mode is still stored;
		// save and setValueAt then ignore it because they accept only the create and modify names.
		this.mode = mode;
		if( mode.equalsIgnoreCase("CREATE_CHECK_LIST")
		||  mode.equalsIgnoreCase("MODIFY_HOTEL_CHECK_LIST")
		|| mode.equalsIgnoreCase("DUPLI_HOTEL_CHECK_LIST")){

			items.clear();

			// Clearing first stops menu entries from piling up each time the dialog is reopened.
			dialog.getTablePanel().getPopupMenu().removeAll();

			MenuBuilder.getInstance().buildMenu(730,dialog.getTablePanel().getPopupMenu(),menuListener);

			if(this.mode.equalsIgnoreCase("CREATE_CHECK_LIST") || this.mode.equalsIgnoreCase("DUPLI_HOTEL_CHECK_LIST")){

				// Delete is hidden for create and duplicate; in modify mode it stays as the
				// builder made it.
				deleteMenuItem = (JMenuItem) MenuBuilder.getInstance().findMenuItem("Delete", dialog.getTablePanel().getPopupMenu());
				if(deleteMenuItem!=null){
					this.deleteMenuItem.setVisible(false);
				}
			}


			if(mode.equalsIgnoreCase("MODIFY_HOTEL_CHECK_LIST")){

				dialog.setTitle("Modify Check List : www.bookkeeper.example");
				// Modify requires at least one source item, because the name and description come
				// from the first one.
				dialog.getNameField().setText(this.sourceItems.get(0).getListName());
				dialog.getDescriptionField().setText(this.sourceItems.get(0).getDescription());
				dialog.getSubmitButton().setText("Modify");

			}else if(mode.equalsIgnoreCase("CREATE_CHECK_LIST") || mode.equalsIgnoreCase("DUPLI_HOTEL_CHECK_LIST")){

				dialog.setTitle("New Check List : www.bookkeeper.example");

				dialog.getNameField().setText("");
				dialog.getDescriptionField().setText("");
				dialog.getSubmitButton().setText("Submit");
			}

			// Modify and duplicate fill the rows from sourceItems through UiUtils.copyItems, while
			// create starts with no rows.
			if(!mode.equalsIgnoreCase("CREATE_CHECK_LIST")){
				items.addAll(UiUtils.copyItems(sourceItems));
			}

			// a duplicated list is saved as a new one
			if(mode.equalsIgnoreCase("DUPLI_HOTEL_CHECK_LIST")){

				// After this switch, save posts a duplicate as CREATE_CHECK_LIST and setValueAt
				// accepts edits. dialog.setMode below still receives the parameter, which is the
				// duplicate name.
				this.mode = "CREATE_CHECK_LIST";
			}

			dialog.getNameLabel().setText("List Name");
			dialog.getDescriptionLabel().setText("Description");

			dialog.getHeaderComponent().setVisible(false);
			dialog.getFooterComponent().setVisible(false);
			dialog.getExtraComponent().setVisible(false);

			dialog.setMode(mode);
			dialog.pack();
		}
	}

	public final void save(){

		if(mode == null) return ;

		if(mode.equals("CREATE_CHECK_LIST") || mode.equals("MODIFY_HOTEL_CHECK_LIST")){

			Vector<CheckListItem> itemsToPost = new Vector<CheckListItem>();

			if(dialog.getNameField().getText().isEmpty()){

				dialog.getNameField().requestFocus();
				MessageBox.showMessage(null, "List name is Mandatory!");
				return;
			}

			for(CheckListItem item : items){

				// Rows with a blank name are skipped without notice. For example, three rows with
				// one blank name and two named rows that have sis_id 1 or more post two items.
				if(item.getItemName() == null || item.getItemName().trim().isEmpty()) continue;

				// One named row with no attached item (sis_id below 1) stops the whole save and
				// leaves the dialog open.
				if(item.getSis_id() < 1L){

					MessageBox.showMessage(null, "Attaching item is mandatory for every lits item added!");	
					return;
				}
				// The current name and description fields are written onto each posted row object.
				item.setListName(dialog.getNameField().getText());
				item.setDescription(dialog.getDescriptionField().getText());
				itemsToPost.add(item);
			}

			if(itemsToPost.isEmpty()){
				
				MessageBox.showMessage(null, "Atleast one item is required!");
				return;
			}

			HotelMessage reportMessage = new HotelMessage();
			reportMessage.setModuleName("HOTEL");
			reportMessage.setItems(itemsToPost);
			reportMessage.setName(dialog.getNameField().getText());
			reportMessage.setOldName(dialog.getDescriptionField().getText());

			if(mode.equals("MODIFY_HOTEL_CHECK_LIST")){
				// The list id comes from the first posted item, so modify relies on the copied
				// rows carrying their list id.
				reportMessage.setListId(itemsToPost.get(0).getListId());
			}
			reportMessage.setActionName(mode);
			ClientManager.getInstance().sendMessage(reportMessage);
			// The dialog closes only on this path; every failed check above returns with it still
			// open.
			dialog.dispose();
		}
	}




	private final ActionListener menuListener = new ActionListener(){

		public final void actionPerformed(ActionEvent event){

			if(event.getSource() instanceof JMenuItem){

				if(event.getActionCommand() == null) return;

				// The trimmed command text chooses the action, and any other command is ignored.
				switch(event.getActionCommand().trim()){

				case "Attach Item":

					if(isRowSelected()){

						AttachItemHandler attachItemHandler = AttachItemHandler.getInstance();
						// Attach receives every selected row, while Delete below uses only the
						// first selected row.
						attachItemHandler.setItems(dialog.getTablePanel().getSelectedItems());
						attachItemHandler.performAction("ATTACH_ITEM");
					}
					break;
				case "Delete":

					if(isRowSelected()){

						CheckListItem givenCheckListItem = (CheckListItem) dialog.getTablePanel().getSelectedItems().elementAt(0);

						if(givenCheckListItem.getItemName() == null || givenCheckListItem.getItemName().isEmpty()){
							MessageBox.showMessage(null, "No item found to delete...");
							return;
						}
						if(MessageBox.showConfirm(null,
								"Do you want to delete "+ givenCheckListItem.getItemName() + "?",
								"Delete") == JOptionPane.YES_OPTION){

							// Only a delete request is sent here; the row stays in the table until
							// removeItem is called with its id.
							HotelMessage reportMessage = new HotelMessage();
							reportMessage.setModuleName("HOTEL");
							reportMessage.setListId(givenCheckListItem.getListId());
							reportMessage.setItemId(givenCheckListItem.getId());
							reportMessage.setActionName("DELETE_HOTEL_CHECK_LIST_ITEM");
							ClientManager.getInstance().sendMessage(reportMessage);
						}
					}
					break;
				}
			}
		}
	};

	public final boolean showTotalForColumn(int selectedColumn) {

		// Only the serial number column (0) reports a total.
		if(selectedColumn == 0) return true;

		return false;
	}

	public final String[] getColumnNames() {

		String[] colnames = {	"S.No",
				"Item",
				"Value",
				"Strict",
				"Attached Item" };
		return colnames;
	}

	public final boolean isCellEditable(int row, int col) {

		// The editable columns 1 to 3 match the cases that setValueAt handles.
		if(col == 1
				|| col == 2
				|| col == 3){

			return true;
		}
		return false;
	}

	public final int getVisibleColumnCount() {

		return 5;
	}

	public final Class getcolumnClass(int column) {

		Class[] clazz = { SerialNumberCell.class,
				String.class,
				String.class,
				Boolean.class,
				String.class};
		// A column index above 4 throws ArrayIndexOutOfBoundsException.
		return clazz[column];
	}

	public final Object getValueAt(int rowIndex, int colIndex) {

		CheckListItem checkListItem = items.elementAt(rowIndex);
		switch(colIndex)
		{
		case 0:
			// The serial number is one-based, so row index 0 shows as 1.
			return rowIndex+1;
		case 1:
			return checkListItem.getItemName();
		case 2:
			return checkListItem.getValue();
		case 3:
			return checkListItem.isStrict();
		case 4:
			// The attached item's name is looked up from sis_id, with an empty string passed as
			// the second argument.
			return ItemLookup.getInstance().getItemName(checkListItem.getSis_id(),"");
		default:
			return null;
		}
	}

	public final void tableMouseClickedAction(MouseEvent e) {



	}

	public final void setTableAttributes() {

		dialog.getTablePanel().setColumnWidth(0,45,45);

	}

	public final void refreshTable() {

	}

	public final String getReportTitle() {

		return"";
	}

	public final void setValueAt(Object value, int rowIndex, int colIndex) {

		if(mode == null) return ;

		if(mode.equalsIgnoreCase("CREATE_CHECK_LIST") || mode.equalsIgnoreCase("MODIFY_HOTEL_CHECK_LIST")){

			CheckListItem checkListItem = items.elementAt(rowIndex);
			switch(colIndex)
			{
			case 1:
				checkListItem.setItemName(value.toString());
				break;
			case 2:
				checkListItem.setValue(value.toString());
				break;
			case 3:
				// Boolean.parseBoolean gives true only for "true" in any letter case; every other
				// text gives false.
				checkListItem.setStrict(Boolean.parseBoolean(value.toString()));
				break;
			}
			// The panel is refreshed even for a column outside 1 to 3, which changes nothing.
			dialog.getTablePanel().refresh();
		}
	}

	public final String getParentName() {

		return this.getClass().getName();
	}

	public final void getAddBtnAction(){

		// The new row is blank, so save skips it until it is given an item name.
		items.add(new CheckListItem());

		dialog.getTablePanel().setRows(items);
		// Selecting the last index highlights the row just added.
		dialog.getTablePanel().getTable().setRowSelectionInterval(items.size()-1, items.size()-1);
	}

	public final void setSourceItems(Vector<CheckListItem> sourceItems){

		this.sourceItems = sourceItems;
	}

	final void removeItem(long itemId) {

		// Every row with a matching id is removed; if none matches, the rows stay the same but are
		// still reset on the panel.
		items.removeIf(item -> {

			return (item.getId() == itemId);
		});

		dialog.getTablePanel().setRows(items);
	}
}
