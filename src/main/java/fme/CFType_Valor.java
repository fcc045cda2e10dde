package fme;

// valor "#,##0.00" não negativo
class CFType_Valor extends CFTypeNumber
{
	boolean acceptKey(char c) { return c != '-' && super.acceptKey(c); }
}
