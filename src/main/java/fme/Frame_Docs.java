/*
 * Documents page with two panels: a document list whose column frame height and note line count
 * are set from outside through setComponentSize, and a commitments panel with two checkboxes
 * placed under it. The getters build components lazily. initialize creates both panels before
 * calling setComponentSize(0, 0), because that method positions them. Clearing and validation work
 * on CBData.Doc1.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Docs extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_Docs = null;
	private JPanel jPanel_Compromisso = null;
	private JCheckBox jCheckBox_Enviar = null;
	private JCheckBox jCheckBox_Manter = null;
	public JCheckBox jCheckBox_Enviar_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Manter_Clear = new JCheckBox();
	/**
	 * Etched frame under the column headings, starting at y 56; setComponentSize stretches it to
	 * the height of the listed documents.
	 */
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	public String ambito = "";

	public Frame_Docs() {
		super();
		initialize();
	}

	private void initialize() {
		JPanel c = novoConteudo("DOCUMENTOS");
		c.add(getJPanel_Docs());
		c.add(getJPanel_Compromisso());
		// Must come after both panels exist, since it sets their bounds; with 0 and 0 the list
		// panel is 74 high, the commitments panel sits at y 134 and the frame is 278 high.
		setComponentSize(0, 0);
	}

	public JPanel getJPanel_Docs() {
		if (jPanel_Docs == null) {
			JLabel jLabel_T = new JLabel("Documentos que acompanham a candidatura");
			jLabel_T.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_T.setFont(fmeFrame.letra_titulo);
			JLabel jLabel_Doc = new JLabel("Documentos");
			jLabel_Doc.setBounds(new Rectangle(16, 36, 400, 18));
			jLabel_Doc.setFont(fmeFrame.letra_titulo);
			JLabel jLabel_Ent = new JLabel("Entregue");
			jLabel_Ent.setBounds(new Rectangle(548, 36, 76, 18));
			jLabel_Ent.setFont(fmeFrame.letra_titulo);
			jLabel_ColunaFrame = new JLabel();
			jLabel_ColunaFrame.setBounds(new Rectangle(12, 56, 616, 0));
			jLabel_ColunaFrame.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Notas = new JLabel();
			jLabel_Notas.setFont(fmeFrame.letra);
			jLabel_Notas.setVerticalAlignment(JLabel.TOP);
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Docs.add(jLabel_T, null);
			jPanel_Docs.add(jLabel_Doc, null);
			jPanel_Docs.add(jLabel_Ent, null);
			jPanel_Docs.add(jLabel_ColunaFrame, null);
			jPanel_Docs.add(jLabel_Notas, null);
		}
		return jPanel_Docs;
	}

	private JPanel getJPanel_Compromisso() {
		if (jPanel_Compromisso == null) {
			JLabel jLabel_T = new JLabel("Compromissos do promotor");
			jLabel_T.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_T.setFont(fmeFrame.letra_titulo);
			jPanel_Compromisso = new JPanel();
			jPanel_Compromisso.setLayout(null);
			jPanel_Compromisso.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Compromisso.add(jLabel_T, null);
			jPanel_Compromisso.add(getJCheckBox_Enviar(), null);
			jPanel_Compromisso.add(getJCheckBox_Manter(), null);
		}
		return jPanel_Compromisso;
	}

	public JCheckBox getJCheckBox_Enviar() {
		if (jCheckBox_Enviar == null) {
			jCheckBox_Enviar = new JCheckBox("<html>O promotor compromete-se a enviar à entidade gestora os documentos não entregues com a candidatura, logo que lhe sejam solicitados.</html>");
			jCheckBox_Enviar.setBounds(new Rectangle(12, 32, 616, 40));
			jCheckBox_Enviar.setFont(fmeFrame.letra);
		}
		return jCheckBox_Enviar;
	}

	public JCheckBox getJCheckBox_Manter() {
		if (jCheckBox_Manter == null) {
			jCheckBox_Manter = new JCheckBox("<html>O promotor compromete-se a manter os originais dos documentos à disposição da entidade gestora durante o período legal de conservação.</html>");
			jCheckBox_Manter.setBounds(new Rectangle(12, 74, 616, 40));
			jCheckBox_Manter.setFont(fmeFrame.letra);
		}
		return jCheckBox_Manter;
	}

	/**
	 * Needs both panels already built. Example height 200 and notes 2: y = 256 and hn = 36, so the
	 * notes go at 264, the list panel is 310 high from y 50, the commitments panel starts at 370,
	 * and the frame is 514 high.
	 */
	public void setComponentSize(int height, int notes) {
		int y = jLabel_ColunaFrame.getY() + height, hn = 18 * notes;
		jLabel_ColunaFrame.setSize(616, height);
		jLabel_Notas.setBounds(12, y + 8, 616, hn);
		jPanel_Docs.setBounds(15, 50, 640, y + hn + 18);
		jPanel_Compromisso.setBounds(15, y + hn + 78, 640, 124);
		setSize(670, y + hn + 222);
	}

	public void print_page() {
		// Prints 5% wider than the panel, so a 640 px panel gives 672.
		imprimir((int)(1.05 * jPanel_Docs.getWidth()));
	}

	public void clear_page() {
		CBData.Doc1.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Docs"));
		grp.add_grp(CBData.Doc1.validar(null));
		return grp;
	}
}
