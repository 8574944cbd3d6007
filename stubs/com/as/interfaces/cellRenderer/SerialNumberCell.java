// Stand-in for the client framework's SerialNumberCell.
package com.as.interfaces.cellRenderer;

public class SerialNumberCell{
}
