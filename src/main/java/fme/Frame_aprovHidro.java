/*
 * Builds the operation-financing page, with a cost and financing table on top and, below it, a
 * financing-plan table followed by a "Totais" row of three read-only, right-aligned fields. Each
 * widget is created lazily by its getter on first call. The two panel getters called from
 * initialize therefore build the whole tree, and later calls from other code get the same
 * instances. The page's data lives in CBData.fOper, planoFinanc and TotFinanc. clear_page empties
 * them and validar_pg checks them in that order, grouping the results under the page's index
 * caption.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_aprovHidro extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_financOper = null;
	private JPanel jPanel_aprovHidro = null;
	private JScrollPane jScrollPane_financOper = null;
	private JScrollPane jScrollPane_aprovHidro = null;
	private JTable_Tip jTable_financOper = null;
	private JTable_Tip jTable_aprovHidro = null;
	private JTextField jText_Apoio = null;
	private JTextField jText_AutoFinanc = null;
	private JTextField jText_Inv = null;

	public Frame_aprovHidro() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(670, 520);
		JPanel c = novoConteudo("FINANCIAMENTO DA OPERAÇÃO");
		c.add(getJPanel_financOper());
		c.add(getJPanel_aprovHidro());
	}

	/**
	 * Builds one read-only totals field on the same row as the "Totais" label (y 214). It is
	 * called with x 164, 311 and 458, so each 147-wide field starts where the previous one ends
	 * (164 + 147 = 311).
	 */
	private static JTextField total(int x) {
		JTextField t = new JTextField();
		t.setBounds(x, 214, 147, 20);
		t.setFont(fmeFrame.letra);
		t.setEditable(false);
		t.setHorizontalAlignment(JTextField.RIGHT);
		return t;
	}

	private JPanel getJPanel_financOper() {
		if (jPanel_financOper == null) {
			jPanel_financOper = painel("Custo e Financiamento do Investimento", 50, 190);
			jPanel_financOper.add(getJScrollPane_financOper());
		}
		return jPanel_financOper;
	}

	public JScrollPane getJScrollPane_financOper() {
		if (jScrollPane_financOper == null)
			jScrollPane_financOper = scroll(getJTable_financOper(), 140, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		return jScrollPane_financOper;
	}

	public JTable_Tip getJTable_financOper() {
		if (jTable_financOper == null) jTable_financOper = novaTabela();
		return jTable_financOper;
	}

	private JPanel getJPanel_aprovHidro() {
		if (jPanel_aprovHidro == null) {
			JLabel l = new JLabel("Totais");
			l.setBounds(15, 214, 140, 20);
			l.setFont(fmeFrame.letra);
			l.setHorizontalAlignment(JLabel.RIGHT);
			jPanel_aprovHidro = painel("Plano de Financiamento", 250, 246);
			jPanel_aprovHidro.add(getJScrollPane_aprovHidro());
			jPanel_aprovHidro.add(l);
			jPanel_aprovHidro.add(getJText_Apoio());
			jPanel_aprovHidro.add(getJText_AutoFinanc());
			jPanel_aprovHidro.add(getJText_Inv());
		}
		return jPanel_aprovHidro;
	}

	public JScrollPane getJScrollPane_aprovHidro() {
		if (jScrollPane_aprovHidro == null)
			jScrollPane_aprovHidro = scroll(getJTable_aprovHidro(), 170, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return jScrollPane_aprovHidro;
	}

	public JTable_Tip getJTable_aprovHidro() {
		if (jTable_aprovHidro == null) jTable_aprovHidro = novaTabela();
		return jTable_aprovHidro;
	}

	public JTextField getJText_Apoio() {
		if (jText_Apoio == null) jText_Apoio = total(164);
		return jText_Apoio;
	}

	public JTextField getJText_AutoFinanc() {
		if (jText_AutoFinanc == null) jText_AutoFinanc = total(311);
		return jText_AutoFinanc;
	}

	public JTextField getJText_Inv() {
		if (jText_Inv == null) jText_Inv = total(458);
		return jText_Inv;
	}

	/**
	 * Relies on initialize having already built jPanel_financOper. The print width is that panel's
	 * width plus 5%, so a 600 px panel gives 630.
	 */
	public void print_page() {
		imprimir((int) (1.05 * jPanel_financOper.getWidth()));
	}

	public void clear_page() {
		CBData.fOper.clear();
		CBData.planoFinanc.clear();
		CBData.TotFinanc.clear();
	}

	/**
	 * The key "aprovHidro" must match the name this page is registered under in fmeApp; otherwise
	 * getCaption returns "" and the error group has an empty title.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("aprovHidro"));
		grp.add_grp(CBData.fOper.validar(null));
		grp.add_grp(CBData.planoFinanc.validar(null));
		grp.add_grp(CBData.TotFinanc.validar(null));
		return grp;
	}
}
