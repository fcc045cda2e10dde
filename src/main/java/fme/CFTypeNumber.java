/*
 * Numeric field type with two forms. The display text uses FMT with grouping. The stored string is
 * plain and comes from _lib.to_string. setText reads what the user typed, setString reads the
 * stored form, and the value v is shared by both. Subclasses change the format or the accepted
 * keys.
 */
package fme;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JOptionPane;

class CFTypeNumber extends CFType
{
	DecimalFormat FMT = new DecimalFormat("#,##0.00");
	/**
	 * null stands for an empty field.
	 */
	Double v;

	boolean setText(String t, boolean interact)
	{
		char dec = FMT.getDecimalFormatSymbols().getDecimalSeparator();
		StringBuilder n = new StringBuilder();
		boolean ok = true;
		// espaços = milhares (retirados); '.' e ',' = separador decimal
		for (char c : t.trim().toCharArray()) {
			if (Character.isSpaceChar(c)) continue;
			// A rejected character makes ok false but is still added, so the whole input fails
			// together rather than being silently filtered.
			if (!acceptKey(c)) ok = false;
			n.append(c == '.' || c == ',' ? dec : c);
		}
		// An empty entry, or spaces only, is valid and clears the value.
		if (ok && n.length() == 0) {
			v = null;
			return true;
		}
		ParsePosition p = new ParsePosition(0);
		Number x = ok ? FMT.parse(n.toString(), p) : null;
		// The whole string must be used up: "1.2.3" becomes three parts joined by two decimal
		// separators, parsing stops at the second one, and the input is rejected.
		if (x != null && p.getIndex() == n.length()) {
			// Rounds to the format's maximum number of decimals, which is 2 here, so 12.345 is
			// kept as 12.35 given _lib.round's rounding.
			v = _lib.round(x.doubleValue(), FMT.getMaximumFractionDigits());
			return true;
		}
		if (interact)
			JOptionPane.showMessageDialog(null, "Valor inválido: " + t + ".", "Erro", JOptionPane.WARNING_MESSAGE);
		return false;
	}

	/**
	 * The display form is formatted by FMT with grouping and two decimals; an empty value gives
	 * "".
	 */
	String getText() { return v == null ? "" : FMT.format(v); }

	boolean acceptKey(char c) { return Character.isDigit(c) || ",.- ".indexOf(c) >= 0; }

	boolean setString(String s)
	{
		try {
			// The stored form is read with Double.valueOf, so it uses a point as decimal; bad text
			// sets v to null and returns false.
			v = s.trim().length() == 0 ? null : Double.valueOf(s.trim());
			return true;
		} catch (Exception e) {
			v = null;
			return false;
		}
	}

	String getString() { return v == null ? "" : _lib.to_string(v); }
}
