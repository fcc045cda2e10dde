package fme;

import java.util.Arrays;

// Handler de tabelas de linhas fixas: linhas editáveis e fórmulas por linha
class CHTabQuadro extends CHTabela
{
	boolean[] row_editable;
	String[] row_autocalc;

	void start_rows()
	{
		int n = tab.dados.size();
		row_editable = new boolean[n];
		Arrays.fill(row_editable, true);
		row_autocalc = new String[n];
	}

	boolean isCellEditable(int row, int col)
	{
		return super.isCellEditable(row, col) && (row_editable == null || row >= row_editable.length || row_editable[row]);
	}
}
