/*
 * A form register is a named group of fields (CHCampo) bound to widgets on one page. Fields join
 * the group through Campos, which links each one back to its register. The register can then
 * re-read all of them (extract), reset them (clear) or find one by tag. Subclasses fill Campos in
 * their constructors and override the hooks: on_update runs after a field changes, validar
 * collects errors, and on_xml / on_xml_d give XML text.
 */
package fme;

import java.util.Vector;

// bloco de campos
class CBRegisto
{
	String tag;
	boolean started;
	/**
	 * The add override sets each field's reg to this register, so fields built with a null
	 * register still call this register's on_update once they are added.
	 */
	Vector<CHCampo> Campos = new Vector<CHCampo>() {
		public synchronized boolean add(CHCampo c)
		{
			c.reg = CBRegisto.this;
			return super.add(c);
		}
	};

	/**
	 * Returns the first field whose tag matches, or null when none does.
	 */
	CHCampo getByName(String tag)
	{
		for (CHCampo c : Campos)
			if (c.tag.equals(tag)) return c;
		return null;
	}

	void extract() { for (CHCampo c : Campos) c.extract(); }

	void clear() { for (CHCampo c : Campos) c.clear(); }

	/**
	 * Fields call this hook with their own tag after the user changes them; the base register does
	 * nothing.
	 */
	void on_update(String tag) {}

	String on_xml(String tag) { return ""; }

	/**
	 * Turns the stored code of the named field into its description by looking up the code column
	 * of t and returning the description column.
	 */
	String on_xml_d(String tag, CTabela t) { return t.lookup(t.cCol, getByName(tag).v, t.dCol); }

	public String getPagina() { return ""; }

	CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }
}
