// Stand-in for the client framework's FormHandler.
package com.as.interfaces;

public interface FormHandler{

	void save();

	void getAddBtnAction();
}
