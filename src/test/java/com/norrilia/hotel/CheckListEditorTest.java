/*
 * Drives the check-list editor through its create, modify and duplicate modes and checks the lists
 * that ClientManager keeps in a file under a temporary folder. Each test calls open first, which
 * points the store at the folder, saves list 1 and builds the editor; clearEditor resets the
 * singleton after each test. Message boxes are answered by a polling thread in answer, and stored
 * rows are read back with GET requests through stored.
 */
package com.norrilia.hotel;

import static org.junit.Assert.*;

import com.as.client.asui.common.ClientManager;
import com.as.client.asui.common.MenuBuilder;
import com.as.client.asui.commonUI.ListEntryDialog;
import com.as.common.messages.CheckListItem;
import com.as.common.messages.HotelMessage;
import com.as.interfaces.cellRenderer.SerialNumberCell;

import java.awt.*;
import java.security.Permission;
import java.util.*;
import java.util.concurrent.locks.LockSupport;

import javax.swing.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CheckListEditorTest{

	/**
	 * A new folder per test keeps the store empty at the start, so the list that open creates gets
	 * id 1 and the next new list gets id 2.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private CheckListEditor editor;
	private ListEntryDialog dialog;
	private JTable table;

	@After
	public void clearEditor(){

		// Resets the editor singleton so the next test builds a fresh editor instead of reusing
		// this test's dialog and rows.
		editor.clearInstance();
	}

	/**
	 * The send is handled synchronously, so reading the items afterwards returns what the reply
	 * put into the message; for a GET of a list id that is not stored, that is null.
	 */
	private Vector<CheckListItem> send(String action, long listId, Vector<CheckListItem> items){

		HotelMessage message = new HotelMessage();
		message.setActionName(action);
		message.setListId(listId);
		message.setItems(items);
		ClientManager.getInstance().sendMessage(message);
		return message.getItems();
	}

	private Vector<CheckListItem> stored(long listId){

		return send("GET_HOTEL_CHECK_LIST", listId, null);
	}

	// Stores list 1, "Rooms" (Towels, Soap), then opens the editor as HotelController.main does.
	private void open(String mode, long listId){

		// Every send reads and rewrites this file, so the property must point into the temporary
		// folder before the first send.
		System.setProperty("hotel.store", folder.getRoot() + "/lists.ser");
		editor = CheckListEditor.getInstance();
		Vector<CheckListItem> rows = new Vector<>();
		for(String name : new String[]{"Towels", "Soap"}){
			rows.add(new CheckListItem());
			rows.lastElement().setItemName(name);
			rows.lastElement().setListName("Rooms");
			rows.lastElement().setSis_id(1);
		}
		// In the empty store this becomes list 1, whose rows get ids 1 and 2; a second open in the
		// same test adds list 2 with ids 3 and 4.
		send("CREATE_CHECK_LIST", 0, rows);
		if(listId > 0) stored(listId);
		editor.openForMode(mode);
		dialog = editor.getDialog();
		table = dialog.getTablePanel().getTable();
	}

	private JMenuItem menuItem(String text){

		return (JMenuItem) MenuBuilder.getInstance().findMenuItem(text, dialog.getTablePanel().getPopupMenu());
	}

	private String answer(Runnable action, Object answer) throws Exception{

		// A one-element array lets the polling lambda hand the message back.
		String[] message = {null};
		Thread answering = new Thread(() -> {
			while(!Thread.interrupted()){
				LockSupport.parkNanos(20_000_000);
				for(Window window : Window.getWindows()){
					// JOptionPane's show methods place the pane first in the dialog's content
					// pane, so this finds open message, confirm and input boxes.
					if(window.isShowing() && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane pane){
						message[0] = pane.getMessage().toString();
						// setInputValue supplies the choice for an input dialog; setValue closes
						// the box and is what a confirm dialog returns, for example YES_OPTION.
						SwingUtilities.invokeLater(() -> {
							pane.setInputValue(answer);
							pane.setValue(answer);
						});
					}
				}
			}
		});
		answering.start();
		// invokeAndWait returns only once the action's modal box has been answered and closed, and
		// the poller is stopped after that.
		SwingUtilities.invokeAndWait(action);
		answering.interrupt();
		answering.join();
		// The message of the last box seen, or null if none appeared.
		return message[0];
	}

	@Test
	public void startOpensDialogInCreateModeAndEndsWhenItCloses() throws Exception{

		open("MODIFY_HOTEL_CHECK_LIST", 1);
		int[] exit = {-1};
		// Allows every permission except exit: the status is recorded, and the throw ends main's
		// thread instead of the test JVM.
		System.setSecurityManager(new SecurityManager(){
			public void checkPermission(Permission permission){}
			public void checkExit(int status){
				exit[0] = status;
				throw new SecurityException();
			}
		});
		// With no arguments, main sends no GET and opens in the default create mode.
		Thread start = new Thread(() -> HotelController.main(new String[0]));
		start.start();
		while(!dialog.isShowing() || start.getState() != Thread.State.WAITING) Thread.sleep(20);
		// The wait above ends once main is blocked on the shown dialog; hiding the dialog lets
		// main go on to System.exit.
		String submit = dialog.getSubmitButton().getText();
		dialog.setVisible(false);
		start.join();
		System.setSecurityManager(null);
		// "Submit" is the create-mode label (modify mode shows "Modify"), so main replaced the
		// mode the test opened with.
		assertEquals("Submit 0", submit + " " + exit[0]);
	}

	@Test
	public void createStoresNamedRowsEditedInTableAndSkipsBlankOnes() throws Exception{

		open("CREATE_CHECK_LIST", 0);
		dialog.getNameField().setText("Suites");
		editor.getAddBtnAction();
		table.setValueAt("Robe", 0, 1);
		table.setValueAt(true, 0, 3);
		editor.getAddBtnAction();
		// Serial numbers are 1-based, so the second row shows 2.
		assertEquals(2, table.getValueAt(1, 0));
		assertEquals(SerialNumberCell.class, table.getColumnClass(0));
		assertEquals(45, table.getColumnModel().getColumn(0).getWidth());
		// Only columns 1 to 3 may be edited; the stored-row checks below show these are the name,
		// the value and the strict flag.
		for(int column = 0; column < 5; column++){
			assertEquals(column > 0 && column < 4, table.isCellEditable(0, column));
		}
		table.setRowSelectionInterval(0, 0);
		answer(menuItem("Attach Item")::doClick, "Bathrobe");
		assertEquals("Bathrobe", table.getValueAt(0, 4));
		dialog.getSubmitButton().doClick();
		assertFalse(dialog.isDisplayable());
		// List 1 came from open, so the new list is 2; the blank second row is not stored, leaving
		// one row.
		CheckListItem row = stored(2).get(0);
		assertEquals("Suites Robe true 4", row.getListName() + " " + row.getItemName() + " " + row.isStrict() + " " + row.getSis_id());
		assertEquals(1, stored(2).size());
		editor.clearInstance();
		assertNotSame(editor, CheckListEditor.getInstance());
	}

	@Test
	public void modifySavesUnderSameListAndDeletesRowsFromServerAndTable() throws Exception{

		open("CREATE_CHECK_LIST", 0);
		assertFalse(menuItem("Delete").isVisible());
		// This second open also stores Rooms again as list 2, then loads list 1.
		open("MODIFY_HOTEL_CHECK_LIST", 1);
		assertTrue(dialog.getTitle().startsWith("Modify Check List"));
		assertEquals("Rooms Modify", dialog.getNameField().getText() + " " + dialog.getSubmitButton().getText());
		table.setRowSelectionInterval(1, 1);
		// Confirming removes Soap both from the table and from stored list 1.
		assertEquals("Do you want to delete Soap?", answer(menuItem("Delete")::doClick, JOptionPane.YES_OPTION));
		assertEquals(1, table.getRowCount());
		assertEquals(1, stored(1).size());
		table.setValueAt("4", 0, 2);
		editor.save();
		assertEquals("4", stored(1).get(0).getValue());
	}

	@Test
	public void duplicateStoresNewListAndLeavesOriginal(){

		open("DUPLI_HOTEL_CHECK_LIST", 1);
		dialog.getNameField().setText("Suites");
		editor.save();
		// The copy is stored as list 2 with new ids after the highest stored id, 2, so its second
		// row has id 4, while list 1 keeps its name.
		assertEquals("Suites", stored(2).get(1).getListName());
		assertEquals(4, stored(2).get(1).getId());
		assertEquals("Rooms", stored(1).get(1).getListName());
	}

	@Test
	public void checksShowTheirMessageLeaveDialogOpenAndSendNothing() throws Exception{

		open("CREATE_CHECK_LIST", 0);
		// Each failed check shows one message box, which is answered here with OK (0).
		assertEquals("Please select a row first.", answer(menuItem("Attach Item")::doClick, 0));
		assertEquals("List name is Mandatory!", answer(editor::save, 0));
		dialog.getNameField().setText("Suites");
		editor.getAddBtnAction();
		// A row without a name does not count as an item.
		assertEquals("Atleast one item is required!", answer(editor::save, 0));
		table.setValueAt("Robe", 0, 1);
		assertEquals("Attaching item is mandatory for every lits item added!", answer(editor::save, 0));
		editor.getAddBtnAction();
		assertEquals("No item found to delete...", answer(menuItem("Delete")::doClick, 0));
		assertTrue(dialog.isDisplayable());
		// No list 2 was ever stored, so the GET returns null.
		assertNull(stored(2));
	}
}
