/*
 * Handles signed money values with two decimals. It filters keystrokes, checks and rounds typed
 * text, and converts between the stored Double v and display or storage strings.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_ValorS0 extends CFTypeNumber
{
	private static final long serialVersionUID = 1L;
	
	CFType_ValorS0()
	{
		FMT= new DecimalFormat();
		FMT.applyPattern("#,##0.00");
	}

	/**
	 * Spaces typed as thousands separators become the locale's grouping separator before parsing.
	 * After the base class and _lib.is_value both accept the text, v is rounded to the pattern's
	 * two fraction digits.
	 */
	boolean setText(String _t, boolean interact)
	{
		_t= _t.replace(' ', FMT.getDecimalFormatSymbols().getGroupingSeparator());

		boolean ok= super.setText( _t, interact );

		if( !ok )
			return false;

		ok= _lib.is_value(_t, FMT.getDecimalFormatSymbols().getDecimalSeparator(), FMT.getDecimalFormatSymbols().getGroupingSeparator());
		if( !ok )
		{
			if(interact)
// Internacionalizar
				JOptionPane.showMessageDialog( null, "Valor estranho: "+_t+".", "Erro", JOptionPane.WARNING_MESSAGE );

			return ok;
		}

		if( v != null )
			v = _lib.round( v, FMT.getMaximumFractionDigits() );

		return ok;
	}

	/**
	 * Accepts '-' besides digits and both separator characters, so negative values can be typed.
	 */
	boolean acceptKey(char c)
	{
		if( Character.isDigit( c ) )
			return true;
		if( c == ',' )
			return true;
		if( c == '.' )
			return true;
		if( c == '-' )
			return true;
		return false;
	}

	boolean isnull(String _t)
	{
		try
		{
			FMT.parse( _t );

			return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	String getText()
	{
		// Zero is formatted with this class's pattern, giving 0 with two decimals in the locale's
		// separator; other values use the base class's formatting.
		if( v==null )
			return "";
		else if(v.doubleValue()==0.00)
			return FMT.format(v);
		else
			return super.getText();
	}

	/**
	 * An empty string clears the value. Any other text must be a plain Double literal, or
	 * parseDouble throws NumberFormatException.
	 */
	boolean setString(String s)
	{
		if( s.length()==0 )
		{
			v= null;
			return true;
		}
		else
		{
			v = Double.parseDouble(s);
			return true;
		}
	}

	String getString()
	{
		if(v==null)
			return "";
		else
			return _lib.to_string(v.doubleValue());
	}
}
