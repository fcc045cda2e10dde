package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Financ extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Financ = null;
	private JScrollPane jScrollPane_Financ = null;
	private JTable_Tip jTable_Financ = null;
	public JLabel jLabel_nota = null;

	public Frame_Financ() {
		super();
		initialize();
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel("   FINANCIAMENTO");
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Financ(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Financ() {
		if (jPanel_Financ == null) {
			JLabel jLabel_T = new JLabel("Estrutura de Financiamento (Recursos Financeiros, em euros)");
			jLabel_T.setBounds(new Rectangle(12, 10, 610, 18));
			jLabel_T.setFont(fmeFrame.letra_titulo);
			jLabel_nota = new JLabel();
			jLabel_nota.setFont(fmeFrame.letra);
			jLabel_nota.setVerticalAlignment(JLabel.TOP);
			jPanel_Financ = new JPanel();
			jPanel_Financ.setLayout(null);
			jPanel_Financ.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Financ.add(jLabel_T, null);
			jPanel_Financ.add(getJScrollPane_Financ(), null);
			jPanel_Financ.add(jLabel_nota, null);
			setComponentSize(10, 0);
		}
		return jPanel_Financ;
	}

	public JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane();
			jScrollPane_Financ.setBounds(new Rectangle(14, 36, 610, 240));
			jScrollPane_Financ.setViewportView(getJTable_Financ());
			jScrollPane_Financ.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Financ.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Financ.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Financ;
	}

	public JTable_Tip getJTable_Financ() {
		if (jTable_Financ == null) {
			jTable_Financ = new JTable_Tip(50, 610);
			jTable_Financ.setRowHeight(18);
			jTable_Financ.setFont(fmeFrame.letra);
		}
		return jTable_Financ;
	}

	public void setComponentSize(int lines, int notes) {
		int h = 18 * lines + 46, hn = 18 * notes;
		jScrollPane_Financ.setSize(610, h);
		jLabel_nota.setBounds(14, 44 + h, 610, hn);
		jPanel_Financ.setBounds(15, 50, 640, 54 + h + hn);
		setSize(670, 124 + h + hn);
	}

	public void print_page() {
		imprimir((int)(1.05 * jPanel_Financ.getWidth()));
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
