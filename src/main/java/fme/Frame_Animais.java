package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Animais extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Animais = null;
	private JScrollPane jScrollPane_Animais = null;
	private JTable_Tip jTable_Animais = null;

	public Frame_Animais() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(670, 470);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel("   EFECTIVOS ANIMAIS");
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Animais(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Animais() {
		if (jPanel_Animais == null) {
			JLabel jLabel_T = new JLabel("Efectivos Animais (nº de cabeças)");
			jLabel_T.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_T.setFont(fmeFrame.letra_titulo);
			JLabel teclas = new JLabel("Linhas: Ctrl+N nova, Insert inserir, Ctrl+Delete apagar, Ctrl+\u2191 subir, Ctrl+D copiar");
			teclas.setBounds(new Rectangle(14, 372, 610, 18));
			teclas.setFont(fmeFrame.letra);
			jPanel_Animais = new JPanel();
			jPanel_Animais.setLayout(null);
			jPanel_Animais.setBounds(new Rectangle(15, 50, 640, 400));
			jPanel_Animais.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Animais.add(jLabel_T, null);
			jPanel_Animais.add(getJScrollPane_Animais(), null);
			jPanel_Animais.add(teclas, null);
		}
		return jPanel_Animais;
	}

	public JScrollPane getJScrollPane_Animais() {
		if (jScrollPane_Animais == null) {
			jScrollPane_Animais = new JScrollPane();
			jScrollPane_Animais.setBounds(new Rectangle(14, 36, 610, 330));
			jScrollPane_Animais.setViewportView(getJTable_Animais());
			jScrollPane_Animais.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Animais.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Animais.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Animais;
	}

	public JTable_Tip getJTable_Animais() {
		if (jTable_Animais == null) {
			jTable_Animais = new JTable_Tip(50, 610);
			jTable_Animais.setRowHeight(18);
			jTable_Animais.setFont(fmeFrame.letra);
		}
		return jTable_Animais;
	}

	public void print_page() {
		imprimir((int)(1.05 * jPanel_Animais.getWidth()));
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
