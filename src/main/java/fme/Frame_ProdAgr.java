/*
 * Agricultural production page: a fixed panel with a title, a table whose vertical scrollbar
 * always shows, and a key-hint label. jLabel_T and teclas are package-visible so subclasses can
 * relabel them after construction. Clearing empties ProdAgr, VendasAgr, SubsidAgr and CustosAgr,
 * but validation checks only ProdAgr.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_ProdAgr extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_ProdAgr = null;
	private JScrollPane jScrollPane_ProdAgr = null;
	private JTable_Tip jTable_ProdAgr = null;
	/**
	 * Not private, so subclasses such as Frame_Animais can change the text after super().
	 */
	JLabel jLabel_T = null;
	JLabel teclas = null;

	public Frame_ProdAgr() {
		super();
		initialize();
	}

	private void initialize() {
		// 450 high holds the panel, which spans y 50 to 430.
		this.setSize(670, 450);
		JPanel c = novoConteudo("PRODUÇÃO AGRÍCOLA");
		c.add(getJPanel_ProdAgr());
	}

	private JPanel getJPanel_ProdAgr() {
		if (jPanel_ProdAgr == null) {
			jLabel_T = new JLabel("Áreas, Efectivos e Quantidades");
			jLabel_T.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_T.setFont(fmeFrame.letra_titulo);
			teclas = new JLabel("Linhas: Ctrl+N nova, Insert inserir, Ctrl+Delete apagar");
			// Placed just under the scroll pane, which ends at 36 + 310 = 346.
			teclas.setBounds(new Rectangle(14, 352, 610, 18));
			teclas.setFont(fmeFrame.letra);
			jPanel_ProdAgr = new JPanel();
			jPanel_ProdAgr.setLayout(null);
			jPanel_ProdAgr.setBounds(new Rectangle(15, 50, 640, 380));
			jPanel_ProdAgr.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProdAgr.add(jLabel_T, null);
			jPanel_ProdAgr.add(getJScrollPane_ProdAgr(), null);
			jPanel_ProdAgr.add(teclas, null);
		}
		return jPanel_ProdAgr;
	}

	public JScrollPane getJScrollPane_ProdAgr() {
		if (jScrollPane_ProdAgr == null) {
			jScrollPane_ProdAgr = new JScrollPane();
			jScrollPane_ProdAgr.setBounds(new Rectangle(14, 36, 610, 310));
			jScrollPane_ProdAgr.setViewportView(getJTable_ProdAgr());
			jScrollPane_ProdAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_ProdAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ProdAgr.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProdAgr;
	}

	public JTable_Tip getJTable_ProdAgr() {
		if (jTable_ProdAgr == null) {
			jTable_ProdAgr = new JTable_Tip(50, 610);
			jTable_ProdAgr.setRowHeight(18);
			jTable_ProdAgr.setFont(fmeFrame.letra);
		}
		return jTable_ProdAgr;
	}

	public void print_page() {
		imprimir((int)(1.05 * jPanel_ProdAgr.getWidth()));
	}

	/**
	 * Subclasses that override this clear only their own table, not these four.
	 */
	public void clear_page() {
		CBData.ProdAgr.clear();
		CBData.VendasAgr.clear();
		CBData.SubsidAgr.clear();
		CBData.CustosAgr.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ProdAgr"));
		grp.add_grp(CBData.ProdAgr.validar(null));
		return grp;
	}
}
