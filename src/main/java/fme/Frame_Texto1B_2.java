/*
 * Free-text page: a panel with a heading and subheading set through set_params, and a large
 * word-wrapped text area beneath them. Validation adds no checks and only finds this page's
 * caption by looking the instance up among the registered pages. Clearing empties the text.
 */
package fme;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Texto1B_2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_Txt = null;
	private JLabel jLabel_Design = null;
	private JLabel jLabel_Subdesign = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;

	public Frame_Texto1B_2() {
		super();
		initialize();
	}

	@Override
	public void set_params(HashMap params) {
		super.set_params(params);
		// An absent key gives an empty label; a present value must be a String or the cast fails.
		jLabel_Design.setText(params.get("DESIGN") == null ? "" : (String) params.get("DESIGN"));
		jLabel_Subdesign.setText(params.get("SUBDESIGN") == null ? "" : (String) params.get("SUBDESIGN"));
	}

	private void initialize() {
		this.setSize(670, 780);
		// The header text starts blank, so titulo holds just the three spaces.
		JPanel c = novoConteudo("");
		c.add(getJPanel_Txt());
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(12, 10, 613, 18);
			jLabel_Design.setFont(fmeFrame.letra_titulo);
			jLabel_Subdesign = new JLabel();
			jLabel_Subdesign.setBounds(24, 33, 600, 18);
			jLabel_Subdesign.setFont(fmeFrame.letra);
			jPanel_Txt = new JPanel(null);
			jPanel_Txt.setBounds(15, 50, 640, 690);
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(jLabel_Design);
			jPanel_Txt.add(jLabel_Subdesign);
			jPanel_Txt.add(getJScrollPane_Txt());
		}
		return jPanel_Txt;
	}

	public JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane(getJTextArea_Txt());
			// Starts at y 60, below the subheading that ends at 51, and ends at 675 inside the 690
			// px panel.
			jScrollPane_Txt.setBounds(15, 60, 610, 615);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) jTextArea_Txt = novaArea();
		return jTextArea_Txt;
	}

	public void print_page() {
		imprimir((int) (1.05 * jPanel_Txt.getWidth()));
	}

	public void clear_page() {
		getJTextArea_Txt().setText("");
	}

	public CHValid_Grp validar_pg() {
		for (String n : fmeFrame.Paginas.nomes)
			if (fmeFrame.Paginas.getPage(n) == this) return new CHValid_Grp(fmeFrame.Paginas.getCaption(n));
		return new CHValid_Grp("");
	}
}
