package fme;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;

class JTable_Tip extends JTable
{
	int a, b;
	CBTabela tab;

	JTable_Tip(int a, int b, JPanel p) { this.a = a; this.b = b; }

	JTable_Tip(int a, int b) { this(a, b, null); }

	public String getToolTipText(MouseEvent e)
	{
		int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
		if (r < 0 || c < 0) return null;
		Object v = getValueAt(r, c);
		return v == null || v.toString().length() == 0 ? null : v.toString();
	}
}
