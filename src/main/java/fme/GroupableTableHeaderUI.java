package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;
import javax.swing.text.View;

// Cabeçalho de várias linhas: células {coluna, linha, nº colunas, nº linhas} (colunas visíveis)
class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	private int rows = 1;
	private Vector<int[]> cells = new Vector<int[]>();
	private Vector<String> texts = new Vector<String>();

	void setH(int rows, JTable j)
	{
		this.rows = rows;
		// Cells are addressed by column model index, so a dragged column would leave the spanned
		// titles over the wrong columns.
		j.getTableHeader().setReorderingAllowed(false);
	}

	void add_col(int col, int row, int ncols, int nrows, String html)
	{
		cells.add(new int[] {col, row, ncols, nrows});
		// Any html tags are stripped and the text is wrapped again, so callers may pass text with
		// or without them. The regex is case-sensitive.
		texts.add("<html><center>" + html.replaceAll("</?html>", "") + "</center></html>");
	}

	// altura de uma linha: 16 px, mais se o texto de uma célula, à largura da célula, não couber
	private int alturaLinha()
	{
		int h = 16;
		TableColumnModel cm = header.getColumnModel();
		JLabel l = new JLabel();
		l.setFont(header.getFont());
		l.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		for (int i = 0; i < cells.size(); i++) {
			int[] a = cells.get(i);
			int w = 0;
			// The width sums the spanned columns, stopping at the last one. A cell that reaches
			// past the end is measured narrower, or at 0 if it is wholly past.
			for (int k = a[0]; k < a[0] + a[2] && k < cm.getColumnCount(); k++) w += cm.getColumn(k).getWidth();
			l.setText(texts.get(i));
			// The height per row is the cell height divided by the rows it spans, rounded up; for
			// example, 41 px over 2 rows gives 21.
			h = Math.max(h, (altura(l, w) + a[3] - 1) / a[3]);
		}
		return h;
	}

	// altura de um JLabel com o seu texto à largura w (o HTML quebra as linhas)
	static int altura(JLabel l, int w)
	{
		View v = (View) l.getClientProperty(BasicHTML.propertyKey);
		if (v == null) return l.getPreferredSize().height;
		Insets i = l.getInsets();
		// At least 1 px, so that a cell with no width never gets a negative span.
		v.setSize(Math.max(w - i.left - i.right, 1), 0);
		return (int) Math.ceil(v.getPreferredSpan(View.Y_AXIS)) + i.top + i.bottom;
	}

	public Dimension getPreferredSize(JComponent c)
	{
		return new Dimension(header.getColumnModel().getTotalColumnWidth(), rows * alturaLinha());
	}

	public void paint(Graphics g, JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		// For example, a 48 px header with rows = 3 gives 16 px per row.
		int h = header.getHeight() / rows; // o cabeçalho já tem a altura de getPreferredSize
		JLabel l = new JLabel();
		l.setFont(header.getFont());
		l.setHorizontalAlignment(JLabel.CENTER);
		l.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		l.setOpaque(true);
		l.setBackground(header.getBackground());
		l.setForeground(header.getForeground());
		for (int i = 0; i < cells.size(); i++) {
			int[] a = cells.get(i);
			// Cells past the last column are skipped here, though alturaLinha still measures them
			// clipped.
			if (a[0] + a[2] > cm.getColumnCount()) continue;
			int x = 0, w = 0;
			for (int k = 0; k < a[0] + a[2]; k++) {
				int cw = cm.getColumn(k).getWidth();
				if (k < a[0]) x += cw; else w += cw;
			}
			l.setText(texts.get(i));
			// Called for its side effect: the HTML view gets the cell width before painting, so it
			// wraps the same way it was measured.
			altura(l, w); // o HTML quebra as linhas à largura da célula
			rendererPane.paintComponent(g, l, header, x, a[1] * h, w, a[3] * h, true);
		}
		// The label is dropped from the renderer pane after painting.
		rendererPane.removeAll();
	}
}
