/*
 * Investments page with three panels at fixed heights, top to bottom: the location table, the VAT
 * regime checkboxes with a pro-rata percentage field, and the classification table with a
 * read-only total. They are placed with painel at explicit y values rather than with empilhar, so
 * each y depends on the panel above. Clearing covers QInv, LocalInd and QInvReg; validation adds
 * LocalInd, QInvReg and then QInv.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_QInv extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_LocalInd = null;
	private JPanel jPanel_Iva = null;
	private JPanel jPanel_QInv = null;
	private JScrollPane jScrollPane_LocalInd = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_LocalInd = null;
	private JTable_Tip jTable_QInv = null;
	private JCheckBox jCheckBox_iva1 = null;
	private JCheckBox jCheckBox_iva2 = null;
	private JCheckBox jCheckBox_iva3 = null;
	public JCheckBox jCheckBox_iva_Clear = new JCheckBox();
	private JTextField jText_ProRata = null;
	private JTextField jText_TotalInv = null;

	public Frame_QInv() {
		super();
		initialize();
	}

	private void initialize() {
		// 720 high holds the last panel, which runs from y 316 to 692.
		this.setSize(670, 720);
		JPanel c = novoConteudo("QUADRO DE INVESTIMENTOS");
		c.add(getJPanel_LocalInd());
		c.add(getJPanel_Iva());
		c.add(getJPanel_QInv());
	}

	private JPanel getJPanel_LocalInd() {
		if (jPanel_LocalInd == null) {
			// 180 high fits the 130 px table that scroll places at y 36, ending at 166.
			jPanel_LocalInd = painel("Localização dos Investimentos", 50, 180);
			jPanel_LocalInd.add(getJScrollPane_LocalInd());
		}
		return jPanel_LocalInd;
	}

	public JScrollPane getJScrollPane_LocalInd() {
		if (jScrollPane_LocalInd == null) jScrollPane_LocalInd = scroll(getJTable_LocalInd(), 130, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return jScrollPane_LocalInd;
	}

	public JTable_Tip getJTable_LocalInd() {
		if (jTable_LocalInd == null) jTable_LocalInd = novaTabela();
		return jTable_LocalInd;
	}

	private JPanel getJPanel_Iva() {
		if (jPanel_Iva == null) {
			// 240 = 50 + 180 + a 10 px gap under the location panel.
			jPanel_Iva = painel("Regime de IVA", 240, 66);
			jPanel_Iva.add(getJCheckBox_iva1());
			jPanel_Iva.add(getJCheckBox_iva2());
			// Sits between the Pro rata box, which ends at x 255, and the field at x 330.
			novoRotulo(jPanel_Iva, "% pro rata", 260, 36, 70);
			jPanel_Iva.add(getJText_ProRata());
			jPanel_Iva.add(getJCheckBox_iva3());
		}
		return jPanel_Iva;
	}

	public JCheckBox getJCheckBox_iva1() {
		if (jCheckBox_iva1 == null) jCheckBox_iva1 = novaCaixa("Recupera o IVA", 15, 36, 140);
		return jCheckBox_iva1;
	}

	public JCheckBox getJCheckBox_iva2() {
		if (jCheckBox_iva2 == null) jCheckBox_iva2 = novaCaixa("Pro rata", 165, 36, 90);
		return jCheckBox_iva2;
	}

	public JCheckBox getJCheckBox_iva3() {
		if (jCheckBox_iva3 == null) jCheckBox_iva3 = novaCaixa("Não recupera o IVA", 440, 36, 180);
		return jCheckBox_iva3;
	}

	public JTextField getJText_ProRata() {
		if (jText_ProRata == null) {
			jText_ProRata = novoTexto(330, 36, 80);
			jText_ProRata.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jText_ProRata;
	}

	private JPanel getJPanel_QInv() {
		if (jPanel_QInv == null) {
			// 316 = 240 + 66 + a 10 px gap under the VAT panel.
			jPanel_QInv = painel("Classificação dos Investimentos", 316, 376);
			jPanel_QInv.add(getJScrollPane_QInv());
			// Right-aligned and ending at x 470, so the text sits beside the total field at 480.
			novoRotulo(jPanel_QInv, "Total do investimento", 280, 344, 190).setHorizontalAlignment(JLabel.RIGHT);
			jPanel_QInv.add(getJText_TotalInv());
		}
		return jPanel_QInv;
	}

	public JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) jScrollPane_QInv = scroll(getJTable_QInv(), 300, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return jScrollPane_QInv;
	}

	public JTable_Tip getJTable_QInv() {
		if (jTable_QInv == null) jTable_QInv = novaTabela();
		return jTable_QInv;
	}

	public JTextField getJText_TotalInv() {
		if (jText_TotalInv == null) {
			jText_TotalInv = novoTexto(480, 344, 145);
			jText_TotalInv.setHorizontalAlignment(JTextField.RIGHT);
			// The user can't type here; only code can set the total.
			jText_TotalInv.setEditable(false);
		}
		return jText_TotalInv;
	}

	public void print_page() {
		imprimir((int) (1.05 * jPanel_QInv.getWidth()));
	}

	public void clear_page() {
		CBData.QInv.clear();
		CBData.LocalInd.clear();
		CBData.QInvReg.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("QInv"));
		grp.add_grp(CBData.LocalInd.validar(null));
		grp.add_grp(CBData.QInvReg.validar(null));
		grp.add_grp(CBData.QInv.validar(null));
		return grp;
	}
}
