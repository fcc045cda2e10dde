/*
 * Year type: the input must first pass the digit-only CFType_Num check, and then a value outside
 * 1900 to 2100 is rejected.
 */
package fme;

import java.time.LocalDate;

import javax.swing.JOptionPane;

class CFType_Ano extends CFType_Num
{
	int ano_inicial = LocalDate.now().getYear(); // primeiro ano da candidatura

	boolean setText(String t, boolean interact)
	{
		if (!super.setText(t, interact)) return false;
		// Empty is allowed, and both limits are inclusive.
		if (v == null || v >= 1900 && v <= 2100) return true;
		if (interact)
			JOptionPane.showMessageDialog(null, "Ano inválido: " + t + " (1900 a 2100).", "Erro", JOptionPane.WARNING_MESSAGE);
		return false;
	}
}
