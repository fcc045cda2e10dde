package fme;

class TabError
{
	int row, col;
	String title;

	TabError(int row, int col, String title)
	{
		this.row = row;
		this.col = col;
		this.title = title.replace("<br>", " ").replaceAll("<[^>]*>", "").replaceAll(" +", " ").trim();
	}

	// %L = nº da linha, %T = título da coluna
	String msg(String tpl) { return tpl.replace("%L", Integer.toString(row + 1)).replace("%T", title); }

	// tpl2 seria para uma célula que deve ficar vazia: nenhuma máscara a marca
	String msg(String tpl, String tpl2) { return msg(tpl); }
}
