package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

class JTable_Tip extends JTable
{
	int a, b;
	CBTabela tab;

	JTable_Tip(int a, int b, JPanel p) { this.a = a; this.b = b; }

	JTable_Tip(int a, int b) { this(a, b, null); }

	// cabeçalho da altura do título mais alto, à largura da sua coluna (o JTableHeader mede só o primeiro)
	protected JTableHeader createDefaultTableHeader()
	{
		JTableHeader h = new JTableHeader(columnModel) {
			public Dimension getPreferredSize()
			{
				Dimension d = super.getPreferredSize();
				if (getUI() instanceof GroupableTableHeaderUI) return d;
				for (int c = 0; c < columnModel.getColumnCount(); c++)
					d.height = Math.max(d.height, getDefaultRenderer().getTableCellRendererComponent(table,
							columnModel.getColumn(c).getHeaderValue(), false, false, -1, c).getPreferredSize().height);
				return d;
			}
		};
		// o título em HTML medido à largura da coluna, para se centrar e não ser cortado
		TableCellRenderer r = h.getDefaultRenderer();
		h.setDefaultRenderer((t, v, s, f, row, c) -> {
			Component k = r.getTableCellRendererComponent(t, v, s, f, row, c);
			if (k instanceof JLabel) GroupableTableHeaderUI.altura((JLabel) k, t.getColumnModel().getColumn(c).getWidth());
			return k;
		});
		return h;
	}

	public String getToolTipText(MouseEvent e)
	{
		int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
		if (r < 0 || c < 0) return null;
		Object v = getValueAt(r, c);
		return v == null || v.toString().length() == 0 ? null : v.toString();
	}
}
