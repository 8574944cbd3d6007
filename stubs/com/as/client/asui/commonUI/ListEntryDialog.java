// Stand-in for the client framework's ListEntryDialog.
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import com.as.interfaces.UiFiles.TableHandler;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class ListEntryDialog extends JDialog{

	private final JLabel nameLabel = new JLabel(), descriptionLabel = new JLabel();
	private final JTextField nameField = new JTextField(20), descriptionField = new JTextField(20);
	private final JPanel header = new JPanel(), extra = new JPanel(), footer = new JPanel();
	private final JButton submitButton = new JButton("Submit");
	private final TablePanel tablePanel = new TablePanel();
	private String mode;

	public ListEntryDialog(Frame owner, FormHandler formHandler){

		super(owner, true);
		JPanel fields = new JPanel(new GridLayout(2, 2));
		fields.add(nameLabel);
		fields.add(nameField);
		fields.add(descriptionLabel);
		fields.add(descriptionField);
		JPanel top = new JPanel(new BorderLayout());
		top.add(header, BorderLayout.NORTH);
		top.add(fields);
		top.add(extra, BorderLayout.SOUTH);
		JButton addButton = new JButton("Add");
		addButton.addActionListener(event -> formHandler.getAddBtnAction());
		submitButton.addActionListener(event -> formHandler.save());
		JPanel buttons = new JPanel();
		buttons.add(addButton);
		buttons.add(submitButton);
		buttons.add(footer);
		add(top, BorderLayout.NORTH);
		add(tablePanel);
		add(buttons, BorderLayout.SOUTH);
		pack();
	}

	public TablePanel getTablePanel(){ return tablePanel; }
	public JTextField getNameField(){ return nameField; }
	public JTextField getDescriptionField(){ return descriptionField; }
	public JLabel getNameLabel(){ return nameLabel; }
	public JLabel getDescriptionLabel(){ return descriptionLabel; }
	public JButton getSubmitButton(){ return submitButton; }
	public JPanel getHeaderComponent(){ return header; }
	public JPanel getExtraComponent(){ return extra; }
	public JPanel getFooterComponent(){ return footer; }
	public void setMode(String mode){ this.mode = mode; }

	// The table of the dialog: a JTable whose model asks the TableHandler, with a popup menu on right-click.
	public static class TablePanel extends JScrollPane{

		private final JTable table = new JTable();
		private final JPopupMenu popupMenu = new JPopupMenu();
		private TableHandler handler;
		private Vector<?> rows = new Vector<Object>();
		private final AbstractTableModel model = new AbstractTableModel(){

			public int getRowCount(){ return rows.size(); }
			public int getColumnCount(){ return handler.getVisibleColumnCount(); }
			public String getColumnName(int column){ return handler.getColumnNames()[column]; }
			public Class<?> getColumnClass(int column){ return handler.getcolumnClass(column); }
			public boolean isCellEditable(int row, int column){ return handler.isCellEditable(row, column); }
			public Object getValueAt(int row, int column){ return handler.getValueAt(row, column); }
			public void setValueAt(Object value, int row, int column){ handler.setValueAt(value, row, column); }
		};

		TablePanel(){

			setViewportView(table);
			table.setComponentPopupMenu(popupMenu);
		}

		public void setTableHandler(TableHandler handler){

			this.handler = handler;
			table.setModel(model);
			handler.setTableAttributes();
		}

		public void setRows(Vector<?> rows){

			this.rows = rows;
			refresh();
		}

		public void refresh(){ model.fireTableDataChanged(); }
		public int getSelectedRow(){ return table.getSelectedRow(); }
		public JPopupMenu getPopupMenu(){ return popupMenu; }
		public JTable getTable(){ return table; }

		public Vector<Object> getSelectedItems(){

			Vector<Object> selected = new Vector<Object>();
			for(int row : table.getSelectedRows()){
				selected.add(rows.get(row));
			}
			return selected;
		}

		public void setColumnWidth(int column, int min, int max){

			TableColumn tableColumn = table.getColumnModel().getColumn(column);
			tableColumn.setMinWidth(min);
			tableColumn.setMaxWidth(max);
		}
	}
}
