/*
 * Registry of form pages keyed by name. nomes keeps registration order, which the main window uses
 * for its index list. pags and caps map each name to its frame and caption, and atual holds the
 * name of the page being shown.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

// As páginas do formulário, pela ordem do índice
class Paginas {
	Vector<String> nomes = new Vector<String>();
	String atual;
	private HashMap<String, DefaultFrame> pags = new HashMap<String, DefaultFrame>();
	private HashMap<String, String> caps = new HashMap<String, String>();

	void add(String name, String caption, DefaultFrame page, HashMap params) {
		// Adding a name again replaces its frame and caption but keeps its first position in
		// nomes.
		if (!nomes.contains(name)) nomes.add(name);
		pags.put(name, page);
		caps.put(name, caption);
		if (params != null) page.set_params(params);
		// página sem título próprio (Frame_Texto1B_4): o título do índice
		if (page.jLabel_PAG != null && page.jLabel_PAG.getText().trim().isEmpty()) {
			page.jLabel_PAG.setText("   " + _lib.get_titulo(caption).toUpperCase());
			page.titulo = page.jLabel_PAG.getText();
		}
	}

	DefaultFrame getPage(String name) {
		return pags.get(name);
	}

	String getCaption() {
		return getCaption(atual);
	}

	String getCaption(String name) {
		String c = caps.get(name);
		return c == null ? "" : c;
	}
}
