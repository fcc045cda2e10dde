/*
 * Base form field: it holds the stored value v, its tag and its owning register. Subclasses read v
 * from their widgets in extract and write it back through setStringValue.
 */
package fme;

abstract class CHCampo
{
	String tag;
	String v = "";
	CBRegisto reg;

	/**
	 * A value of spaces only counts as empty.
	 */
	boolean isEmpty() { return v == null || v.trim().length() == 0; }

	double valueAsDouble() { return _lib.to_double(v); }

	abstract void extract();

	abstract void setStringValue(String s);

	/**
	 * Clearing writes "", so each subclass resets its widget the same way it would load a value.
	 */
	void clear() { setStringValue(""); }
}
