/*
 * Financing page: one panel holding a title, a table in a scroll pane and a note label beneath.
 * setComponentSize sizes the table viewport to a row count and the note to a line count, then
 * resizes the panel and frame to match. It starts at 10 rows and no notes. Clearing and validation
 * use CBData.FinancAgr.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_FinancAgr extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_FinancAgr = null;
	private JScrollPane jScrollPane_FinancAgr = null;
	private JTable_Tip jTable_FinancAgr = null;
	public JLabel jLabel_nota = null;

	public Frame_FinancAgr() {
		super();
		initialize();
	}

	private void initialize() {
		JPanel c = novoConteudo("FINANCIAMENTO (AGRÍCOLA)");
		c.add(getJPanel_FinancAgr());
	}

	private JPanel getJPanel_FinancAgr() {
		if (jPanel_FinancAgr == null) {
			JLabel jLabel_T = new JLabel("Estrutura de Financiamento (Recursos Financeiros, em euros)");
			jLabel_T.setBounds(new Rectangle(12, 10, 610, 18));
			jLabel_T.setFont(fmeFrame.letra_titulo);
			jLabel_nota = new JLabel();
			jLabel_nota.setFont(fmeFrame.letra);
			jLabel_nota.setVerticalAlignment(JLabel.TOP);
			jPanel_FinancAgr = new JPanel();
			jPanel_FinancAgr.setLayout(null);
			jPanel_FinancAgr.setBorder(BorderFactory.createEtchedBorder());
			jPanel_FinancAgr.add(jLabel_T, null);
			jPanel_FinancAgr.add(getJScrollPane_FinancAgr(), null);
			jPanel_FinancAgr.add(jLabel_nota, null);
			// Runs only on the first build, once the panel, scroll pane and note label all exist,
			// since setComponentSize touches all three.
			setComponentSize(10, 0);
		}
		return jPanel_FinancAgr;
	}

	public JScrollPane getJScrollPane_FinancAgr() {
		if (jScrollPane_FinancAgr == null) {
			jScrollPane_FinancAgr = new JScrollPane();
			// The 240 height is replaced straight away by setComponentSize.
			jScrollPane_FinancAgr.setBounds(new Rectangle(14, 36, 610, 240));
			jScrollPane_FinancAgr.setViewportView(getJTable_FinancAgr());
			jScrollPane_FinancAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FinancAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FinancAgr.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_FinancAgr;
	}

	public JTable_Tip getJTable_FinancAgr() {
		if (jTable_FinancAgr == null) {
			jTable_FinancAgr = new JTable_Tip(50, 610);
			jTable_FinancAgr.setRowHeight(18);
			jTable_FinancAgr.setFont(fmeFrame.letra);
		}
		return jTable_FinancAgr;
	}

	public void setComponentSize(int lines, int notes) {
		// Example 10 lines and 0 notes: h = 226, so the table ends at 262, the note starts at 270,
		// the panel is 280 high and the frame 350; 2 notes add 36 to both.
		int h = 18 * lines + 46, hn = 18 * notes;
		jScrollPane_FinancAgr.setSize(610, h);
		jLabel_nota.setBounds(14, 44 + h, 610, hn);
		jPanel_FinancAgr.setBounds(15, 50, 640, 54 + h + hn);
		setSize(670, 124 + h + hn);
	}

	public void print_page() {
		// 5% wider than the panel: 640 gives 672.
		imprimir((int)(1.05 * jPanel_FinancAgr.getWidth()));
	}

	public void clear_page() {
		CBData.FinancAgr.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("FinancAgr"));
		grp.add_grp(CBData.FinancAgr.validar(null));
		return grp;
	}
}
