/*
 * Places on the panel, at absolute positions, one row for each docs entry: a number, the text, and
 * a check box bound to a CHCampo_Opt named "doc_" plus the entry's first column. Each CHCampo_Opt
 * is added to the record's Campos. refresh shows only the entries in scope, numbers them
 * consecutively, gathers their footnotes into notas and sets height.
 */
package fme;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

// Lista de documentos: por documento um número, o texto e a caixa "entregue" (coluna de largura boxWidth)
class DocList
{
	Vector<JComponent>[] jc;
	String notas = "";
	int n_notas, height;
	private CTabela docs;
	private JPanel p;
	private int x, width, boxWidth;

	DocList(CBRegisto reg, CTabela docs, JPanel p, int y, int x, int width, int boxWidth)
	{
		this.docs = docs;
		this.p = p;
		this.x = x;
		this.width = width;
		this.boxWidth = boxWidth;
		jc = new Vector[docs.data_table.size()];
		for (int i = 0; i < jc.length; i++) {
			jc[i] = new Vector<JComponent>();
			JLabel t = new JLabel();
			t.setVerticalAlignment(JLabel.TOP);
			JCheckBox b = new JCheckBox();
			jc[i].add(new JLabel());
			jc[i].add(t);
			jc[i].add(b);
			for (JComponent c : jc[i]) {
				c.setFont(fmeFrame.letra);
				p.add(c);
			}
			CHCampo_Opt o = new CHCampo_Opt("doc_" + docs.data_table.get(i)[0], new String[] {"1"}, reg);
			o.addComponent(b);
			reg.Campos.add(o);
		}
		refresh("", y);
	}

	// mostra, a partir de y (depois da linha de títulos), os documentos do âmbito; esconde os outros
	void refresh(String ambito, int y)
	{
		notas = "";
		n_notas = 0;
		int yy = y + 20, n = 0, tw = width - 30 - boxWidth;
		for (int i = 0; i < jc.length; i++) {
			String[] r = docs.data_table.get(i);
			// An empty scope column means the entry shows for every scope.
			boolean on = r[2].length() == 0 || r[2].equals(ambito);
			for (JComponent c : jc[i]) c.setVisible(on);
			if (!on) continue;
			String txt = r[1];
			// For example, the second entry with a note gets "<sup>(2)</sup>", and notas gains
			// "<br>(2) " followed by that note.
			if (r[3].length() > 0) {
				n_notas++;
				txt += " <sup>(" + n_notas + ")</sup>";
				notas += (n_notas > 1 ? "<br>" : "") + "(" + n_notas + ") " + r[3];
			}
			JLabel t = (JLabel) jc[i].get(1);
			((JLabel) jc[i].get(0)).setText(++n + ".");
			t.setText("<html>" + txt + "</html>");
			int th = Math.max(20, GroupableTableHeaderUI.altura(t, tw) + 2);
			jc[i].get(0).setBounds(x + 6, yy, 24, 20);
			t.setBounds(x + 30, yy + 2, tw, th);
			jc[i].get(2).setBounds(x + width - boxWidth + (boxWidth - 20) / 2, yy, 20, 20);
			yy += th + 4;
		}
		// Height is measured from y and includes the 20-pixel gap left for the title row.
		height = yy - y;
		p.revalidate();
		p.repaint();
	}
}
