/*
 * An editable table model keeps plain unformatted cells as String[] rows in dados, one cell per
 * entry of cols. A CHTabela handler, attached through init_handler, draws the rows in a JTable and
 * calls on_update when a cell changes. The on_* row actions read the selected row through sel,
 * change dados, then redraw and reselect through fim. Handlers of type CHTabQuadro keep a fixed
 * set of rows, and autocalc fills rows from per-row formulas. fixar saves a snapshot that clear
 * later restores; without one, clear goes back to df_nlines empty rows.
 */
package fme;

import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// tabela: linhas String[] com uma célula por coluna de cols (valores simples, nunca formatados)
class CBTabela
{
	String tag;
	boolean started;
	CHTabColModel[] cols = new CHTabColModel[0];
	Vector<String[]> dados = new Vector<String[]>();
	/**
	 * Default and minimum row count: init_dados sets it, clear uses it when there is no snapshot,
	 * and del_row_at pads back up to it.
	 */
	int df_nlines;
	CHTabela handler;
	GroupableTableHeaderUI ui;
	/**
	 * Column whose cells hold the row codes used by autocalc formulas; -1 means column 0.
	 */
	int keyCol = -1;
	boolean force_xml;
	/**
	 * Snapshot saved by fixar; when it is null, clear falls back to empty rows.
	 */
	Vector<String[]> dados_ini;

	private String[] linha()
	{
		// Every new row has an empty string in each column, so cells are never null and vazio or
		// equals can read them directly.
		String[] r = new String[cols.length];
		Arrays.fill(r, "");
		return r;
	}

	private static Vector<String[]> copia(Vector<String[]> d)
	{
		Vector<String[]> c = new Vector<String[]>();
		// Each row is cloned, so later edits to dados do not reach the snapshot, and the reverse.
		for (String[] r : d) c.add(r.clone());
		return c;
	}

	private static boolean vazio(String s) { return s == null || s.trim().length() == 0; }

	void init_dados(int n)
	{
		df_nlines = n;
		dados = new Vector<String[]>();
		for (int i = 0; i < n; i++) dados.add(linha());
		// The handler is refreshed only once it exists, because constructors call init_dados
		// before init_handler.
		if (handler != null) handler.refresh();
	}

	void init_handler(CHTabela h, JTable_Tip j)
	{
		handler = h;
		h.start(this, j);
	}

	void init_handler(JTable_Tip j) { init_handler(new CHTabela(), j); }

	int getColIndex(String col)
	{
		for (int i = 0; i < cols.length; i++)
			if (cols[i].col_tag.equals(col)) return i;
		return -1;
	}

	void setColValue(String col, int row, String v)
	{
		int c = getColIndex(col);
		// An unknown column or an out-of-range row is ignored without a message, and null is
		// stored as "".
		if (c >= 0 && row >= 0 && row < dados.size()) dados.get(row)[c] = v == null ? "" : v;
	}

	String getColValue(String col, int row)
	{
		int c = getColIndex(col);
		if (c < 0 || row < 0 || row >= dados.size()) return "";
		String v = dados.get(row)[c];
		return v == null ? "" : v;
	}

	// vazia = todas as colunas visíveis vazias
	boolean isRowEmpty(int row)
	{
		String[] r = dados.get(row);
		for (int i = 0; i < cols.length; i++)
			if (cols[i].shown() && !vazio(r[i])) return false;
		return true;
	}

	boolean isEmpty()
	{
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i)) return false;
		return true;
	}

	// mask: uma letra por coluna, 'R' = obrigatória
	TabError[] isIncompletAll(int row, String mask)
	{
		if (isRowEmpty(row)) return null;
		Vector<TabError> e = new Vector<TabError>();
		for (int i = 0; i < cols.length && i < mask.length(); i++)
			if (mask.charAt(i) == 'R' && vazio(dados.get(row)[i]))
				e.add(new TabError(row, i, cols[i].title == null ? cols[i].col_tag : cols[i].title));
		return e.isEmpty() ? null : e.toArray(new TabError[0]);
	}

	void fixar() { dados_ini = copia(dados); }

	void clear()
	{
		// Without a snapshot the table goes back to df_nlines blank rows; with one, it gets a
		// fresh copy, so the snapshot stays reusable.
		if (dados_ini == null) init_dados(df_nlines);
		else {
			dados = copia(dados_ini);
			if (handler != null) handler.refresh();
		}
	}

	void clearRow(int row) { if (row >= 0 && row < dados.size()) Arrays.fill(dados.get(row), ""); }

	void add_row() { dados.add(linha()); }

	void ins_row_at(int n) { if (n >= 0 && n <= dados.size()) dados.add(n, linha()); }

	void del_row_at(int n)
	{
		// After a removal the table is padded with blank rows at the end: with df_nlines 5,
		// deleting one of 5 rows still leaves 5.
		if (n >= 0 && n < dados.size()) dados.remove(n);
		while (dados.size() < df_nlines) add_row();
	}

	// linha seleccionada (-1: nenhuma), ou -2 quando a acção não se faz
	private int sel(boolean precisa)
	{
		if (handler == null || handler instanceof CHTabQuadro) return -2;
		int n = handler.j.getSelectedRow();
		if (precisa && (n < 0 || n >= dados.size())) return -2;
		handler.__garbage_stop_editing();
		return n;
	}

	private boolean fim(int n)
	{
		handler.refresh();
		// Reselects row n after the redraw when it still exists; the result is always true.
		if (n >= 0 && n < dados.size()) handler.j.setRowSelectionInterval(n, n);
		return true;
	}

	boolean on_add_row()
	{
		// Adding does not need a selection, so -1 is accepted and only -2 stops the action.
		if (sel(false) < -1) return false;
		add_row();
		return fim(dados.size() - 1);
	}

	boolean on_ins_row()
	{
		int n = sel(true);
		if (n < 0) return false;
		ins_row_at(n);
		return fim(n);
	}

	boolean on_del_row()
	{
		int n = sel(true);
		if (n < 0) return false;
		del_row_at(n);
		// Deleting the last row moves the selection to the new last row through min(n, size-1).
		return fim(Math.min(n, dados.size() - 1));
	}

	boolean on_up_row()
	{
		int n = sel(true);
		// n < 1 refuses both the top row, which has nothing above it, and the -1 / -2 results of
		// sel.
		if (n < 1) return false;
		// Taking row n out and putting it back at n-1 swaps it with the row above.
		dados.add(n - 1, dados.remove(n));
		return fim(n - 1);
	}

	boolean on_copy_row()
	{
		int n = sel(true);
		if (n < 0) return false;
		// The copy is a clone placed just below the original, so later edits to one do not change
		// the other.
		dados.add(n + 1, dados.get(n).clone());
		return fim(n + 1);
	}

	void numerar(int col)
	{
		// Numbers only the non-empty rows, one after another: filled, blank, filled gives "1", "",
		// "2".
		int n = 0;
		for (int i = 0; i < dados.size(); i++)
			dados.get(i)[col] = isRowEmpty(i) ? "" : Integer.toString(++n);
	}

	// linhas com fórmula ("11+12-13": códigos da coluna keyCol de outras linhas), por ordem
	void autocalc()
	{
		// Each formula such as "10+20-30" is split into sign and code pairs. Each code is looked
		// up in column k, the first row whose cell matches counts, and an unknown code counts as
		// 0. Rows are worked out in order, so a later formula sees the new results of earlier
		// ones. For example, with 10 = 5 and 20 = 3, "10+20" gives 8 in each column that is not
		// marked disable_row_calc.
		if (!(handler instanceof CHTabQuadro)) return;
		String[] f = ((CHTabQuadro) handler).row_autocalc;
		int k = Math.max(keyCol, 0);
		for (int i = 0; f != null && i < f.length && i < dados.size(); i++) {
			if (f[i] == null) continue;
			for (int c = 0; c < cols.length; c++) {
				if (cols[c].disable_row_calc) continue;
				double s = 0;
				Matcher m = Pattern.compile("([+-]?)\\s*([^+\\-\\s]+)").matcher(f[i]);
				while (m.find()) {
					double x = 0;
					for (String[] r : dados)
						if (r[k].equals(m.group(2))) { x = _lib.to_double(r[c]); break; }
					s += m.group(1).equals("-") ? -x : x;
				}
				dados.get(i)[c] = _lib.to_string(_lib.round(s));
			}
		}
	}

	/**
	 * Starts from 0, so an empty table or a column of negative values gives 0; cells that are not
	 * numbers go through _lib.to_double.
	 */
	double getMax(String col)
	{
		double m = 0;
		for (int i = 0; i < dados.size(); i++) m = Math.max(m, _lib.to_double(getColValue(col, i)));
		return m;
	}

	void on_update(String col, int row, String v) {}

	// chamada pelo handler; x = valor anterior
	void on_update(String col, int row, String v, String x) { on_update(col, row, v); }

	String on_xml(String col, int row, String v) { return ""; }

	/**
	 * Turns a stored code into its description using the code and description columns of t.
	 */
	String on_xml_d(String col, CTabela t, String v) { return t.lookup(t.cCol, v, t.dCol); }

	public String getPagina() { return ""; }

	CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

	// preenchem as combos F/E das tabelas que filtram
	void _filter_populate_sectores(SteppedComboBox c, int row) {}

	void _filter_populate_actividades(SteppedComboBox c, int row) {}

	void _filter_populate_racas(SteppedComboBox c, int row) {}

	void _filter_populate_freguesias(SteppedComboBox c, int row) {}

	void _filter_populate_qualidade(SteppedComboBox c, int row) {}

	void _populate_n_local2(SteppedComboBox c, int row) {}
}
