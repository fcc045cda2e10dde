/*
 * Describes one table column: its tag, header title, whether it is saved to XML, editable and
 * visible flags, and its value type.
 */
package fme;

class CHTabColModel
{
	String col_tag, title;
	boolean xml, editable, visivel; // xml: guardada no ficheiro
	CFType type;
	boolean disable_row_calc;

	CHTabColModel(String col_tag, String title, boolean xml, boolean editable, boolean visivel, CFType type)
	{
		this.col_tag = col_tag;
		this.title = title;
		this.xml = xml;
		this.editable = editable;
		this.visivel = visivel;
		this.type = type;
	}

	/**
	 * A column with a null title is never shown, whatever visivel says.
	 */
	boolean shown() { return title != null && visivel; }
}
