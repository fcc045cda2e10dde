/*
 * Base field type for plain text: the shown text and the stored string are the same value, and
 * every input and key is accepted.
 */
package fme;

// Tipo texto: guarda o que se escreve
class CFType
{
	private String s = "";

	/**
	 * Returns true because plain text never fails; subclasses return false to reject input and may
	 * show a dialog when interact is set.
	 */
	boolean setText(String t, boolean interact) { s = t; return true; }

	String getText() { return s; }

	boolean acceptKey(char c) { return true; }

	boolean setString(String stored) { s = stored; return true; }

	String getString() { return s; }

	boolean isnull(String t) { return t == null || t.trim().length() == 0; }
}
