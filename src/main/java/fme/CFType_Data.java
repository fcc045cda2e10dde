/*
 * Date type that accepts empty text or a day/month/year string. The string must also be a real
 * calendar date. It is stored unchanged through CFType.
 */
package fme;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;

// dd/mm/aaaa, guardada como escrita
class CFType_Data extends CFType
{
	boolean setText(String t, boolean interact)
	{
		t = t.trim();
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		f.setLenient(false);
		// The pattern allows one or two digits for day and month and four for the year; the
		// non-lenient parse then rejects impossible days such as day 31 of a 30-day month.
		if (t.length() == 0 || t.matches("\\d\\d?/\\d\\d?/\\d{4}") && f.parse(t, new ParsePosition(0)) != null)
			return super.setText(t, interact);
		if (interact)
			JOptionPane.showMessageDialog(null, "Data inválida: " + t + " (dd/mm/aaaa).", "Erro", JOptionPane.WARNING_MESSAGE);
		return false;
	}
}
