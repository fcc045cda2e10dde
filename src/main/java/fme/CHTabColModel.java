package fme;

class CHTabColModel
{
	String col_tag, title;
	boolean xml, editable, visivel; // xml: guardada no ficheiro
	CFType type;
	boolean disable_row_calc;

	CHTabColModel(String col_tag, String title, boolean b1, boolean b2, boolean b3, CFType type)
	{
		this.col_tag = col_tag;
		this.title = title;
		xml = b1;
		editable = b2;
		visivel = b3;
		this.type = type;
	}

	boolean shown() { return title != null && visivel; }
}
