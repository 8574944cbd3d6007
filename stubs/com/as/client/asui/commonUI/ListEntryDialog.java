// Stand-in for the client framework's ListEntryDialog and its table panel.
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import com.as.interfaces.UiFiles.TableHandler;

import java.awt.*;
import java.util.*;

import javax.swing.*;
import javax.swing.table.*;

public class ListEntryDialog extends JDialog{

	private final JLabel nameLabel = new JLabel(), descriptionLabel = new JLabel();
	private final JTextField nameField = new JTextField(20), descriptionField = new JTextField(20);
	private final JPanel header = new JPanel(), extra = new JPanel(), footer = new JPanel();
	private final JButton submitButton = new JButton("Submit");
	private final TablePanel tablePanel = new TablePanel();
	private String mode;

	public ListEntryDialog(Frame owner, FormHandler formHandler){

		super(owner, true);
		JPanel fields = new JPanel(new GridLayout(2, 2)), buttons = new JPanel();
		fields.add(nameLabel);
		fields.add(nameField);
		fields.add(descriptionLabel);
		fields.add(descriptionField);
		JButton addButton = new JButton("Add");
		addButton.addActionListener(event -> formHandler.getAddBtnAction());
		submitButton.addActionListener(event -> formHandler.save());
		buttons.add(addButton);
		buttons.add(submitButton);
		Box box = Box.createVerticalBox();
		for(JComponent component : new JComponent[]{header, fields, extra, tablePanel, buttons, footer}){
			box.add(component);
		}
		add(box);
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

	public static class TablePanel extends JScrollPane{

		private final JTable table = new JTable();
		private final JPopupMenu popupMenu = new JPopupMenu();
		private TableHandler handler;
		private Vector<?> rows = new Vector<>();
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

			Vector<Object> selected = new Vector<>();
			for(int row : table.getSelectedRows()){
				selected.add(rows.get(row));
			}
			return selected;
		}

		public void setColumnWidth(int column, int min, int max){

			table.getColumnModel().getColumn(column).setMinWidth(min);
			table.getColumnModel().getColumn(column).setMaxWidth(max);
		}
	}
}
