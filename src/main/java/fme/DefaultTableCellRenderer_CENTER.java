/*
 * Table cell renderer that centres every cell's contents horizontally.
 */
package fme;

import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_CENTER extends DefaultTableCellRenderer
{
	DefaultTableCellRenderer_CENTER() { setHorizontalAlignment(CENTER); }
}
