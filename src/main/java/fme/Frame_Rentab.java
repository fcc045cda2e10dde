/*
 * Lays out a page with three titled panels, each holding one scrolling table, placed at vertical
 * positions 50, 360 and 670. Each panel, scroll pane and table is built on the first call of its
 * getter and reused afterwards. The page clears and validates the tables semProj, comProj and aH
 * held in CBData, so CBData.criar must have run.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Rentab extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_semProj = null;
	private JPanel jPanel_comProj = null;
	private JPanel jPanel_aH = null;
	private JScrollPane jScrollPane_semProj = null;
	private JScrollPane jScrollPane_comProj = null;
	private JScrollPane jScrollPane_aH = null;
	private JTable_Tip jTable_semProj = null;
	private JTable_Tip jTable_comProj = null;
	private JTable_Tip jTable_aH = null;

	public Frame_Rentab() {
		super();
		initialize();
	}

	private void initialize() {
		// A height of 890 fits the last panel: 670 + 200 = 870, plus a margin.
		this.setSize(670, 890);
		JPanel c = novoConteudo("RENTABILIDADE");
		c.add(getJPanel_semProj());
		c.add(getJPanel_comProj());
		c.add(getJPanel_aH());
	}

	private JPanel getJPanel_semProj() {
		if (jPanel_semProj == null) {
			// The panel is 300 high and holds a 250-high scroll pane, as does the next panel.
			jPanel_semProj = painel("Situação sem Projecto", 50, 300);
			jPanel_semProj.add(getJScrollPane_semProj());
		}
		return jPanel_semProj;
	}

	public JScrollPane getJScrollPane_semProj() {
		if (jScrollPane_semProj == null)
			jScrollPane_semProj = scroll(getJTable_semProj(), 250, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return jScrollPane_semProj;
	}

	public JTable_Tip getJTable_semProj() {
		if (jTable_semProj == null) jTable_semProj = novaTabela();
		return jTable_semProj;
	}

	private JPanel getJPanel_comProj() {
		if (jPanel_comProj == null) {
			jPanel_comProj = painel("Situação com Projecto", 360, 300);
			jPanel_comProj.add(getJScrollPane_comProj());
		}
		return jPanel_comProj;
	}

	public JScrollPane getJScrollPane_comProj() {
		if (jScrollPane_comProj == null)
			jScrollPane_comProj = scroll(getJTable_comProj(), 250, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return jScrollPane_comProj;
	}

	public JTable_Tip getJTable_comProj() {
		if (jTable_comProj == null) jTable_comProj = novaTabela();
		return jTable_comProj;
	}

	private JPanel getJPanel_aH() {
		if (jPanel_aH == null) {
			jPanel_aH = painel("Resumo: Situação sem e com Projecto", 670, 200);
			jPanel_aH.add(getJScrollPane_aH());
		}
		return jPanel_aH;
	}

	public JScrollPane getJScrollPane_aH() {
		if (jScrollPane_aH == null)
			jScrollPane_aH = scroll(getJTable_aH(), 150, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		return jScrollPane_aH;
	}

	public JTable_Tip getJTable_aH() {
		if (jTable_aH == null) jTable_aH = novaTabela();
		return jTable_aH;
	}

	public void print_page() {
		// The print width is taken from the first panel, times 1.05.
		imprimir((int) (1.05 * jPanel_semProj.getWidth()));
	}

	public void clear_page() {
		// All three tables of this page are emptied.
		CBData.comProj.clear();
		CBData.semProj.clear();
		CBData.aH.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Rentab"));
		grp.add_grp(CBData.semProj.validar(null));
		grp.add_grp(CBData.comProj.validar(null));
		// Each table's validation result becomes a subgroup, in the order semProj, comProj, aH.
		grp.add_grp(CBData.aH.validar(null));
		return grp;
	}
}
