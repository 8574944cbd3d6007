// Stand-in for the client framework's TableHandler.
package com.as.interfaces.UiFiles;

public interface TableHandler{

	String[] getColumnNames();

	int getVisibleColumnCount();

	Class getcolumnClass(int column);

	boolean isCellEditable(int row, int col);

	Object getValueAt(int rowIndex, int colIndex);

	void setValueAt(Object value, int rowIndex, int colIndex);

	void setTableAttributes();
}
