/*
 * Lookup list of String[] rows that maps codes (cCol) to descriptions (dCol) and fills combo
 * boxes. A filter chooses which rows a combo offers, and offered keeps that choice until the next
 * filter or refresh. The filters use link tables of {from, to} pairs. They also use the concelho
 * of a location, found through its order number in CBData.LocalInd.
 */
package fme;

import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.JComboBox;

// Lista de consulta: linhas String[], coluna do código (cCol) e da descrição (dCol), filtros para os combos
class CTabela
{
	Vector<String[]> data_table = new Vector<String[]>();
	int dCol = 1, cCol = 0;
	private Vector<String[]> offered;   // linhas oferecidas depois de um filtro; null = todas

	CTabela() { }

	CTabela(String[][] rows)
	{
		// The row arrays are added as given, so instances built from the same array share those
		// rows.
		for (String[] r : rows) data_table.add(r);
	}

	String lookup(int fromCol, String v, int toCol)
	{
		// Returns the first match, or "" when no row matches.
		for (String[] r : data_table) if (r[fromCol].equals(v)) return r[toCol];
		return "";
	}

	void _populateComboBox(JComboBox c, String selected) { _populateComboBox(c, dCol, selected); }

	/**
	 * Fills the combo with "" and then column col of each offered row, and selects the entry whose
	 * code equals selected. The sel == selected identity test stops at the first match, and if
	 * none matches the code itself is passed to setSelectedItem.
	 */
	void _populateComboBox(JComboBox c, int col, String selected)
	{
		if (selected == null) selected = "";
		Object sel = selected;
		c.removeAllItems();
		c.addItem("");
		for (String[] r : offered == null ? data_table : offered) {
			c.addItem(r[col]);
			if (sel == selected && selected.length() > 0 && r[cCol].equals(selected)) sel = r[col];
		}
		c.setSelectedItem(sel);
	}

	/**
	 * An empty offered list leaves a combo with only the "" entry.
	 */
	void clear_combo() { offered = new Vector<String[]>(); }

	private void filter(Predicate<String[]> p)
	{
		offered = new Vector<String[]>();
		for (String[] r : data_table) if (p.test(r)) offered.add(r);
	}

	/**
	 * Keeps rows whose cell in col equals v exactly.
	 */
	void set_filter(int col, String v) { filter(r -> r[col].equals(v)); }

	/**
	 * Keeps rows whose code is paired with v in the link table, for example sector "11" offers
	 * activities "101", "102" and "103".
	 */
	void set_filter(CTabela link, String v) { filter(r -> linked(link, v, r[cCol])); }

	/**
	 * A row with an empty concelho cell is offered everywhere; for example a location in concelho
	 * "1409" also gets the rows limited to "1409".
	 */
	void set_sector(int col, String local)
	{
		String c = concelho(local);
		filter(r -> r[col].length() == 0 || r[col].equals(c));
	}

	void set_activ(int col, String local, CTabela link, String sector)
	{
		String c = concelho(local);
		filter(r -> (r[col].length() == 0 || r[col].equals(c)) && linked(link, sector, r[cCol]));
	}

	/**
	 * Columns 3 and 4 are fixed here as sector and activity, and each of them also accepts an
	 * empty cell as any value.
	 */
	void set_qual(int col, String local, String sector, String activ)
	{
		String c = concelho(local);
		filter(r -> (r[col].length() == 0 || r[col].equals(c)) && (r[3].length() == 0 || r[3].equals(sector))
			&& (r[4].length() == 0 || r[4].equals(activ)));
	}

	/**
	 * True when some pair in link has from in column 0 and to in column 1.
	 */
	private static boolean linked(CTabela link, String from, String to)
	{
		for (String[] l : link.data_table) if (l[0].equals(from) && l[1].equals(to)) return true;
		return false;
	}

	// código do concelho do local n_ordem == local
	private static String concelho(String local)
	{
		CBTabela t = CBData.LocalInd;
		for (int i = 0; t != null && i < t.dados.size(); i++)
			if (t.getColValue("n_ordem", i).equals(local)) return t.getColValue("concelho", i);
		return "";
	}

	/**
	 * Only the two location lists are rebuilt, as {n_ordem, local, concelho} for each numbered
	 * location row; rows with no number are skipped and the filter is reset so that all rows are
	 * offered again.
	 */
	void refresh()
	{
		if (this != CTabelas.EstabAgr && this != CTabelas.EstabInd) return;
		CBTabela t = CBData.LocalInd;
		data_table = new Vector<String[]>();
		offered = null;
		for (int i = 0; t != null && i < t.dados.size(); i++) {
			String n = t.getColValue("n_ordem", i);
			if (n.length() > 0) data_table.add(new String[] {n, t.getColValue("local", i), t.getColValue("concelho", i)});
		}
	}
}
