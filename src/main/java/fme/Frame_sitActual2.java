/*
 * Builds the third operation-characterization page from two stacked, scrollable tables: expected
 * employment impact and specific objectives. Each getter creates its table or scroll pane on the
 * first call and reuses it afterwards. Clearing and validating act on the shared
 * CBData.Perimetro_emp and CBData.opobj tables, and validation groups their messages under this
 * page's caption.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_sitActual2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_emprego;
	private JTable_Tip jTable_emprego, jTable_objectivos;
	private JScrollPane jScrollPane_emprego, jScrollPane_objectivos;

	public Frame_sitActual2() {
		super();
		JPanel c = novoConteudo("CARACTERIZAÇÃO DA OPERAÇÃO (3)");
		// The employment panel is kept in a field because print_page reads its width.
		jPanel_emprego = empilharTabela(c, "Impacto previsto no emprego", getJScrollPane_emprego());
		empilharTabela(c, "Objectivos específicos da operação", getJScrollPane_objectivos());
		setSize(670, yPag + 10);
	}

	public JTable_Tip getJTable_emprego() {
		if (jTable_emprego == null) jTable_emprego = novaTabela();
		return jTable_emprego;
	}

	public JScrollPane getJScrollPane_emprego() {
		if (jScrollPane_emprego == null) jScrollPane_emprego = novoRolo(getJTable_emprego(), 14, 36, 610, 100);
		return jScrollPane_emprego;
	}

	public JTable_Tip getJTable_objectivos() {
		if (jTable_objectivos == null) jTable_objectivos = novaTabela();
		return jTable_objectivos;
	}

	public JScrollPane getJScrollPane_objectivos() {
		if (jScrollPane_objectivos == null) jScrollPane_objectivos = novoRolo(getJTable_objectivos(), 14, 36, 610, 190);
		return jScrollPane_objectivos;
	}

	public void print_page() {
		// Prints at 5% over the employment panel's width; for example, a 600 px panel gives 630.
		imprimir((int) (1.05 * jPanel_emprego.getWidth()));
	}

	public void clear_page() {
		CBData.Perimetro_emp.clear();
		CBData.opobj.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("sitActual2"));
		grp.add_grp(CBData.Perimetro_emp.validar(null));
		grp.add_grp(CBData.opobj.validar(null));
		return grp;
	}
}
