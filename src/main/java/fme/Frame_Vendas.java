/*
 * Sales destination page: a fixed panel with a title and one table in a scroll pane that always
 * shows a vertical scrollbar. Clearing and validation use CBData.Vendas.
 */
package fme;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Vendas extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_Vendas = null;
	private JScrollPane jScrollPane_Vendas = null;
	private JTable_Tip jTable_Vendas = null;

	public Frame_Vendas() {
		super();
		initialize();
	}

	private void initialize() {
		// 480 high holds the panel, which spans y 50 to 450.
		this.setSize(670, 480);
		JPanel c = novoConteudo("DESTINO DAS VENDAS");
		c.add(getJPanel_Vendas());
	}

	private JPanel getJPanel_Vendas() {
		if (jPanel_Vendas == null) {
			JLabel l = new JLabel("Vendas e Prestações de Serviços por Mercado");
			l.setBounds(12, 10, 600, 18);
			l.setFont(fmeFrame.letra_titulo);
			jPanel_Vendas = new JPanel(null);
			jPanel_Vendas.setBounds(15, 50, 640, 400);
			jPanel_Vendas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Vendas.add(l);
			// jPanel_Vendas is assigned before this call, so the table built inside
			// getJTable_Vendas receives the panel rather than null.
			jPanel_Vendas.add(getJScrollPane_Vendas());
		}
		return jPanel_Vendas;
	}

	public JScrollPane getJScrollPane_Vendas() {
		if (jScrollPane_Vendas == null) {
			jScrollPane_Vendas = new JScrollPane(getJTable_Vendas(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// 350 high ends at 386, inside the 400 px panel.
			jScrollPane_Vendas.setBounds(15, 36, 610, 350);
			jScrollPane_Vendas.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Vendas;
	}

	public JTable_Tip getJTable_Vendas() {
		if (jTable_Vendas == null) {
			jTable_Vendas = new JTable_Tip(15, 36, jPanel_Vendas);
			jTable_Vendas.setRowHeight(18);
		}
		return jTable_Vendas;
	}

	public void print_page() {
		imprimir((int) (1.05 * jPanel_Vendas.getWidth()));
	}

	public void clear_page() {
		CBData.Vendas.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Vendas"));
		grp.add_grp(CBData.Vendas.validar(null));
		return grp;
	}
}
