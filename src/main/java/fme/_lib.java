/*
 * Static helpers for caption text and numbers: splitting "N. Título" captions, checking and
 * converting numeric strings, rounding and formatting.
 */
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

class _lib
{
	// caption "N. Título"
	static String get_titulo(String caption)
	{
		// For "9. Financiamento da Operação" this returns "Financiamento da Operação", and
		// get_pagina returns "9".
		int i = caption.indexOf(". ");
		return i < 0 ? caption : caption.substring(i + 2);
	}

	static String get_pagina(String caption)
	{
		int i = caption.indexOf(". ");
		return i < 0 ? "" : caption.substring(0, i);
	}

	// '-' opcional, dígitos, separadores de milhares, no máximo um separador decimal
	// ('.' também vale como decimal: CFTypeNumber aceita-o)
	static boolean is_value(String t, char dec, char grp)
	{
		String s = t.startsWith("-") ? t.substring(1) : t;
		boolean dig = false, sep = false;
		for (char c : s.toCharArray()) {
			if (Character.isDigit(c)) dig = true;
			else if (c == dec || c == '.' && grp != '.') {
				if (sep) return false;
				sep = true;
			}
			else if (c != grp || sep) return false;
		}
		// An empty string is valid, but "-" alone or separators without digits are not. With dec
		// ',' and grp '.', "1.234,5" passes, while "1,2.3" fails because a group separator after
		// the decimal one is rejected.
		return dig || t.length() == 0;
	}

	static double round(double v, int digits)
	{
		if (Double.isNaN(v) || Double.isInfinite(v)) return v;
		// Building the BigDecimal from Double.toString rounds the printed decimal, so 2.675 gives
		// 2.68 rather than the 2.67 its binary value would give.
		return new BigDecimal(Double.toString(v)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
	}

	static double round(double v) { return round(v, 2); }

	static double to_double(String s)
	{
		// Unparsable input returns 0, and so does null, because trim then throws inside the try.
		try { return Double.parseDouble(s.trim()); }
		catch (Exception e) { return 0; }
	}

	// "3" para 3.0, "1234.5", sem expoente
	static String to_string(double v)
	{
		if (Double.isNaN(v) || Double.isInfinite(v)) return "";
		return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
	}

	static String to_format(double v) { return new DecimalFormat("#,##0.00").format(v); }
}
