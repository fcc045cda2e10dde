/*
 * Reuses the ProdAgr page layout for animal counts: it relabels the header and table title,
 * appends two shortcuts to the key hint, and points clearing and validation at CBData.Animais
 * alone.
 */
package fme;

import javax.swing.JScrollPane;

// a página "Animais": a de ProdAgr, para a tabela Animais
public class Frame_Animais extends Frame_ProdAgr {

	private static final long serialVersionUID = 1L;

	public Frame_Animais() {
		super();
		jLabel_PAG.setText("   EFECTIVOS ANIMAIS");
		jLabel_T.setText("Efectivos Animais (nº de cabeças)");
		teclas.setText(teclas.getText() + ", Ctrl+\u2191 subir, Ctrl+D copiar");
		// Re-read because novoConteudo stored the old header text in titulo.
		titulo = jLabel_PAG.getText();
	}

	public JScrollPane getJScrollPane_Animais() {
		return getJScrollPane_ProdAgr();
	}

	public JTable_Tip getJTable_Animais() {
		return getJTable_ProdAgr();
	}

	public void clear_page() {
		CBData.Animais.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Animais"));
		grp.add_grp(CBData.Animais.validar(null));
		return grp;
	}
}
