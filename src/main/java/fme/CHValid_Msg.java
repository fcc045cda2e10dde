/*
 * Single validation message: "%o" in the text is replaced by the required-field phrase, and row
 * and col point to a table cell.
 */
package fme;

class CHValid_Msg
{
	String tag, msg;
	/**
	 * -1 means the message is not tied to a table cell.
	 */
	int row = -1, col = -1;

	CHValid_Msg(String tag, String msg)
	{
		this.tag = tag;
		this.msg = msg.replace("%o", "preenchimento obrigatório");
	}

	CHValid_Msg(String tag, String msg, int row, int col)
	{
		this(tag, msg);
		this.row = row;
		this.col = col;
	}
}
