/*
 * Tree of validation messages: each group has a title, its own messages and child groups. count
 * adds up messages at every level. texto flattens the tree into one line per message, prefixed
 * with the path of titles.
 */
package fme;

import java.util.Vector;

class CHValid_Grp
{
	/**
	 * owner is stored only; nothing here reads it.
	 */
	Object owner;
	String titulo;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
	Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

	CHValid_Grp(Object owner, String titulo)
	{
		this.owner = owner;
		this.titulo = titulo;
	}

	CHValid_Grp(String titulo) { this(null, titulo); }

	void add_msg(CHValid_Msg m) { msgs.add(m); }

	/**
	 * null groups are ignored, so a validar result that returned null can be passed straight in.
	 */
	void add_grp(CHValid_Grp g) { if (g != null) grps.add(g); }

	int count()
	{
		int n = msgs.size();
		for (CHValid_Grp g : grps) n += g.count();
		return n;
	}

	// uma linha por mensagem: "Grupo / Subgrupo: mensagem"
	String texto()
	{
		Vector<String> l = new Vector<String>();
		texto(l, "");
		return String.join("\n", l);
	}

	/**
	 * Empty or null titles add nothing to the path: a group "A" with message "x" and a child "B"
	 * with "y" gives "A: x" and "A / B: y".
	 */
	private void texto(Vector<String> l, String pre)
	{
		if (titulo != null && titulo.length() > 0) pre = pre.length() == 0 ? titulo : pre + " / " + titulo;
		for (CHValid_Msg m : msgs) l.add(pre.length() == 0 ? m.msg : pre + ": " + m.msg);
		for (CHValid_Grp g : grps) g.texto(l, pre);
	}
}
