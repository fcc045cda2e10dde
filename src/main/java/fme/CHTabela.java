/*
 * Wraps a CBTabela's rows in an AbstractTableModel on a JTable_Tip, exposing only the columns
 * whose shown() is true and mapping each view column to its index in tab.cols. start must run
 * first: it sets tab and j and builds the model that the column helpers and refresh rely on.
 * Display goes through getValueAt, which formats stored strings with the column type. Edits go
 * through setValueAt, which normalises the text, stores it in tab.dados and calls tab.on_update.
 * The combo helpers install cell editors whose items are filled each time editing starts.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

// Liga uma CBTabela a uma JTable: modelo sobre tab.dados (só as colunas visíveis), larguras, alinhamentos e combos
class CHTabela
{
	int width;
	JTable_Tip j;
	CBTabela tab;
	private int[] vc = new int[0];   // coluna da vista -> índice em tab.cols
	private AbstractTableModel m;

	void start(CBTabela tab, JTable_Tip j)
	{
		this.tab = tab;
		this.j = j;
		j.tab = tab;
		j.removeEditor();
		int n = 0;
		for (CHTabColModel c : tab.cols) if (c.shown()) n++;
		vc = new int[n];
		n = 0;
		// For example, cols shown as yes, no, yes gives vc = {0, 2}, so view column 1 is cols[2].
		for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].shown()) vc[n++] = i;
		j.setModel(m = new AbstractTableModel() {
			public int getRowCount() { return tab.dados.size(); }
			public int getColumnCount() { return vc.length; }
			public String getColumnName(int c)
			{
				String t = tab.cols[vc[c]].title;
				// A title containing "<" is wrapped in centred HTML after any html tags are
				// removed; for example, "A<br>B" becomes "<html><center>A<br>B</center></html>".
				return t.contains("<") ? "<html><center>" + t.replaceAll("</?html>", "") + "</center></html>" : t;
			}
			public boolean isCellEditable(int r, int c) { return CHTabela.this.isCellEditable(r, vc[c]); }
			public Object getValueAt(int r, int c)
			{
				String v = tab.dados.get(r)[vc[c]];
				CFType t = tab.cols[vc[c]].type;
				try {
					// The stored string is parsed with setString and shown through getText. If
					// there is no type, parsing fails, or it throws a RuntimeException, the raw
					// string is shown, and null is shown as "".
					if (v != null && v.length() > 0 && t != null && t.setString(v)) return t.getText();
				} catch (RuntimeException e) { }
				return v == null ? "" : v;
			}
			public void setValueAt(Object o, int r, int c)
			{
				CHTabColModel col = tab.cols[vc[c]];
				String[] row = tab.dados.get(r);
				String old = row[vc[c]], v = o == null ? "" : o.toString();
				// Blank input is stored as "". Text that setText(v, true) rejects leaves the cell
				// unchanged and skips on_update. Accepted text is stored in the form getString
				// returns.
				if (col.type != null) {
					if (v.trim().length() == 0) v = "";
					else if (!col.type.setText(v, true)) return;
					else v = col.type.getString();
				}
				row[vc[c]] = v;
				// on_update is called after the row already holds the new value, and it also
				// receives the previous value.
				tab.on_update(col.col_tag, r, v, old);
				j.repaint();
			}
		});
		j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		j.setSurrendersFocusOnKeystroke(true);
		j.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With this client property, editing ends when focus leaves the table, instead of staying
		// open.
		j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		j.getTableHeader().setReorderingAllowed(false);
	}

	boolean isCellEditable(int row, int col) { return tab.cols[col].editable; }

	// largura e alinhamento de uma coluna (índice em cols); null se a coluna não é visível
	private TableColumn column(int col, double frac, String align)
	{
		for (int k = 0; k < vc.length; k++) if (vc[k] == col) {
			TableColumn c = j.getColumnModel().getColumn(k);
			// The width comes from the page width; for example, width 600 and frac 0.25 give 150
			// pixels, with the fraction truncated.
			int w = (int) (width * frac);
			c.setPreferredWidth(w);
			c.setWidth(w);
			// "R" gives the right-aligned renderer and "C" the centred one; any other value sets
			// null, so the table's default renderer is used.
			c.setCellRenderer("R".equals(align) ? CFLib.TCRenderer_Rigth : "C".equals(align) ? CFLib.TCRenderer_Center : null);
			return c;
		}
		return null;
	}

	void set_col_text(int col, double frac, String align) { column(col, frac, align); }

	// kind: 0 lista, 1 lista relida (refresh), 2 filtrada pela tabela, 3 itens fixos
	private JComboBox combo(int col, double frac, String align, int kind, CTabela t, int shownCol, int popupWidth)
	{
		SteppedComboBox cb = new SteppedComboBox();
		cb.setPopupWidth(popupWidth);
		cb.setFont(j.getFont());
		// If the column is not visible, column returns null: no editor is installed, but the combo
		// box is still returned.
		TableColumn c = column(col, frac, align);
		if (c != null) c.setCellEditor(new DefaultCellEditor(cb) {
			public Component getTableCellEditorComponent(JTable tb, Object v, boolean s, int r, int cc)
			{
				// Kinds 0 and 1 refill the list from t on every edit, and kind 1 refreshes t
				// first. Kind 2 clears the list and lets the table fill it for the row being
				// edited. Kind 3 adds nothing here, because set_col_comboL adds its items once.
				if (kind < 2) {
					if (kind == 1) t.refresh();
					t._populateComboBox(cb, shownCol, v == null ? "" : v.toString());
				} else if (kind == 2) {
					cb.removeAllItems();
					if (t == CTabelas.SectAgro) tab._filter_populate_sectores(cb, r);
					else if (t == CTabelas.ActivAgro) tab._filter_populate_actividades(cb, r);
					else if (t == CTabelas.RacaAnim) tab._filter_populate_racas(cb, r);
					else if (t == CTabelas.Freguesias) tab._filter_populate_freguesias(cb, r);
					else if (t == CTabelas.CertQual) tab._filter_populate_qualidade(cb, r);
					else if (t == CTabelas.Nada) tab._populate_n_local2(cb, r);
				}
				return super.getTableCellEditorComponent(tb, v, s, r, cc);
			}
		});
		return cb;
	}

	JComboBox set_col_comboS(int col, double frac, String align, CTabela t, int shownCol, int popupWidth)
	{
		return combo(col, frac, align, 0, t, shownCol, popupWidth);
	}

	JComboBox set_col_comboD(int col, double frac, String align, CTabela t, int shownCol, int popupWidth)
	{
		return combo(col, frac, align, 1, t, shownCol, popupWidth);
	}

	JComboBox set_col_comboF(int col, double frac, String align, CTabela t, int shownCol, int popupWidth)
	{
		return combo(col, frac, align, 2, t, shownCol, popupWidth);
	}

	JComboBox set_col_comboE(int col, double frac, String align, CTabela t, int shownCol, int popupWidth)
	{
		return combo(col, frac, align, 2, t, shownCol, popupWidth);
	}

	void set_col_comboL(int col, double frac, String align, String[] items, int shownCol, int popupWidth)
	{
		JComboBox cb = combo(col, frac, align, 3, null, shownCol, popupWidth);
		for (String s : items) cb.addItem(s);
	}

	void __garbage_stop_editing()
	{
		// A running edit that can't be committed is cancelled, so the table always leaves edit
		// mode.
		if (j != null && j.isEditing() && !j.getCellEditor().stopCellEditing()) j.getCellEditor().cancelCellEditing();
	}

	/**
	 * Does nothing before start has built the model.
	 */
	void refresh() { if (m != null) m.fireTableDataChanged(); }
}
