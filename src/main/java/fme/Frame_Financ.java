/*
 * Reuses the FinancAgr page layout under a different header, clearing and validating
 * CBData.FinancInd instead.
 */
package fme;

import javax.swing.JScrollPane;

// a página "Financ": a de FinancAgr, para a tabela FinancInd
public class Frame_Financ extends Frame_FinancAgr {

	private static final long serialVersionUID = 1L;

	public Frame_Financ() {
		super();
		jLabel_PAG.setText("   FINANCIAMENTO");
		// Re-read because novoConteudo stored the old header text.
		titulo = jLabel_PAG.getText();
	}

	public JScrollPane getJScrollPane_Financ() {
		return getJScrollPane_FinancAgr();
	}

	public JTable_Tip getJTable_Financ() {
		return getJTable_FinancAgr();
	}

	public void clear_page() {
		CBData.FinancInd.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Financ"));
		grp.add_grp(CBData.FinancInd.validar(null));
		return grp;
	}
}
