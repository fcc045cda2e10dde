/*
 * Table cell renderer that right-aligns every cell's contents horizontally.
 */
package fme;

import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_RIGTH extends DefaultTableCellRenderer
{
	DefaultTableCellRenderer_RIGTH() { setHorizontalAlignment(RIGHT); }
}
