package fme;

import java.text.DecimalFormat;

// inteiro não negativo, sem milhares; guardado "3"
class CFType_Num extends CFTypeNumber
{
	CFType_Num() { FMT = new DecimalFormat("0"); }

	boolean acceptKey(char c) { return Character.isDigit(c); }
}
