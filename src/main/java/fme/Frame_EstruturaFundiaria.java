/*
 * Land structure page with eight stacked table blocks, of which refresh shows the first n. n
 * follows whichever of CBTabela_Perimetro.numBlocos or CBTabela_oper_obj.numBlocos differs from
 * its last seen value, clamped to 1–8. The frame height is recomputed from n. Validation checks
 * only the shown blocks, in order est1 onwards, plus Descricao.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_EstruturaFundiaria extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private static final int ALT = 175; // altura de cada tabela (7 linhas)
	private JPanel[] jPanel_Bloco = new JPanel[8];
	private JTable_Tip[] jTable_Bloco = new JTable_Tip[8];
	private JScrollPane[] jScrollPane_Bloco = new JScrollPane[8];
	/**
	 * The visto_ values are compared on each refresh, so n only changes when one of the two counts
	 * changes.
	 */
	private int visto_per = 1, visto_obj = 1, n = 1; // últimos nº de blocos vistos; blocos mostrados

	public Frame_EstruturaFundiaria() {
		super();
		JPanel c = novoConteudo("ESTRUTURA FUNDIÁRIA");
		// Each block panel is ALT + 50 = 225 high and is stacked with a 10 px gap from y 50.
		for (int i = 1; i <= 8; i++) jPanel_Bloco[i - 1] = empilharTabela(c, "Bloco " + i, getJScrollPane_Bloco(i));
		refresh();
	}

	public JTable_Tip getJTable_Bloco(int i) {
		if (jTable_Bloco[i - 1] == null) jTable_Bloco[i - 1] = novaTabela();
		return jTable_Bloco[i - 1];
	}

	public JScrollPane getJScrollPane_Bloco(int i) {
		if (jScrollPane_Bloco[i - 1] == null) jScrollPane_Bloco[i - 1] = novoRolo(getJTable_Bloco(i), 14, 36, 610, ALT);
		return jScrollPane_Bloco[i - 1];
	}

	// mostra tantos blocos quantos os indicados por último (Perimetro ou oper_obj)
	public void refresh() {
		if (CBTabela_Perimetro.numBlocos != visto_per) n = visto_per = CBTabela_Perimetro.numBlocos;
		// If both counts changed since the last refresh, oper_obj wins because it is checked
		// second.
		if (CBTabela_oper_obj.numBlocos != visto_obj) n = visto_obj = CBTabela_oper_obj.numBlocos;
		// A count of 0 still shows one block, and 12 shows eight.
		n = Math.max(1, Math.min(8, n));
		for (int i = 0; i < 8; i++) jPanel_Bloco[i].setVisible(i < n);
		// With n = 3 the height is 60 + 3 × 235 = 765, while the third panel ends at 50 + 3 × 235
		// − 10 = 745.
		setSize(670, 60 + n * (ALT + 60));
		revalidate();
		repaint();
	}

	private CBTabela_Estrutura[] blocos() {
		return new CBTabela_Estrutura[] {CBData.est1, CBData.est2, CBData.est3, CBData.est4, CBData.est5, CBData.est6,
				CBData.est7, CBData.est8};
	}

	public void print_page() {
		imprimir((int) (1.05 * jPanel_Bloco[0].getWidth()));
	}

	public void clear_page() {
		for (CBTabela_Estrutura e : blocos()) e.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("EstruturaFundiaria"));
		CBTabela_Estrutura[] e = blocos();
		// Index i matches block i + 1, so hidden blocks are skipped.
		for (int i = 0; i < n; i++) grp.add_grp(e[i].validar(null));
		grp.add_grp(CBData.Descricao.validar2(null));
		return grp;
	}
}
