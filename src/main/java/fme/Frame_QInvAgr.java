/*
 * Builds a fixed-size page out of absolutely positioned panels: a table under the heading about
 * beneficiary farmers, a wrapping text area for complementary information, and two check boxes
 * answering whether the operation has beneficiaries. Each widget is built lazily by its getter,
 * and getJContentPane pulls them all together the first time it runs. The page also prints itself
 * through a CHPrint handler, clears three CBData stores, and validates those stores only when a
 * selection on another frame enables it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implements Pagina_Base; print(Graphics, PageFormat, int) depends on print_handler, which only
 * print_page assigns.
 */
public class Frame_QInvAgr extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_QInvAgr = null;
	private JScrollPane jScrollPane_QInvAgr = null;
	private JTable_Tip jTable_QInvAgr = null;
	private JLabel jLabel_QInvAgr = null;
	private JPanel jPanel_InfComp = null;
	private JLabel jLabel_InfComp = null;
	private JScrollPane jScrollPane_InfComp = null;
	private JTextArea jTextArea_InfComp = null;
	private JPanel jPanel_Benef = null;
	private JCheckBox jCheckBox_benefSim = null, jCheckBox_benefNao = null;
	public JCheckBox jCheckBox_Clear = new JCheckBox();
	/**
	 * This is the default constructor
	 */
	public Frame_QInvAgr() {
		super();
		// All widgets are created here, through getJContentPane, so the getters below already
		// return built components after construction.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(670, 810);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// Must follow setContentPane, because jLabel_PAG is only created inside getJContentPane;
		// copying the title earlier would read whatever jLabel_PAG held before.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy guard: repeated calls return the same pane instead of rebuilding and re-adding
		// children.
		if (jContentPane == null) {

			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15,10,640,30));
			jLabel_PAG.setText("   MODERNIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.setSize(new Dimension(655, 825));
			jContentPane.add(jLabel_PAG, null);
			// The three panels stack vertically without overlap: the table panel spans y 50 to
			// 414, the information panel 424 to 736, and the beneficiary panel 746 to 788, all
			// inside the 810-pixel frame height.
			jContentPane.add(getJPanel_QInvAgr(), null);
			jContentPane.add(getJPanel_InfComp(), null);
			jContentPane.add(getJPanel_Benef(), null);
		}
		return jContentPane;
	}
	public void enable_QInvAgr() {
	}
			
	/**
	 * This method initializes jPanel_QInvAgr
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_QInvAgr() {
		if (jPanel_QInvAgr == null) {
			jLabel_QInvAgr = new JLabel();
			jLabel_QInvAgr.setText("Relação dos Agricultores Beneficiados");
			jLabel_QInvAgr.setBounds(new Rectangle(12,10,301,18));
			jLabel_QInvAgr.setFont(fmeFrame.letra_titulo);
			jPanel_QInvAgr = new JPanel();
			jPanel_QInvAgr.setLayout(null);
			jPanel_QInvAgr.setBounds(new Rectangle(15,50,630,364));
			jPanel_QInvAgr.setBorder(BorderFactory.createEtchedBorder());
			jPanel_QInvAgr.add(jLabel_QInvAgr, null);
			// The scroll pane creates the table, which is given jPanel_QInvAgr; that field was
			// assigned a few lines above, so building through this path passes a non-null panel.
			jPanel_QInvAgr.add(getJScrollPane_QInvAgr(), null);
			}
		return jPanel_QInvAgr;
	}
	
	/**
	 * This method initializes jScrollPane_QInvAgr
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_QInvAgr() {
		if (jScrollPane_QInvAgr == null) {
			jScrollPane_QInvAgr = new JScrollPane();
			jScrollPane_QInvAgr.setBounds(new Rectangle(14,36,610,313));
			jScrollPane_QInvAgr.setViewportView(getJTable_QInvAgr());
			// Both bars are always shown, so the viewport size stays the same whether or not the
			// table overflows.
			jScrollPane_QInvAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInvAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInvAgr.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInvAgr;
	}

	/**
	 * This method initializes jTable_QInvAgr
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_QInvAgr() {
		if (jTable_QInvAgr == null) {
			// Receives whatever jPanel_QInvAgr holds at this moment; if this public getter is
			// first called from outside before getJPanel_QInvAgr, that value is null.
			jTable_QInvAgr = new JTable_Tip(48,71,jPanel_QInvAgr);
			jTable_QInvAgr.setRowHeight(18);
		}
		return jTable_QInvAgr;
	}
	/**
	 * This method initializes jPanel_InfComp
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_InfComp() {
		if (jPanel_InfComp == null) {
			jLabel_InfComp = new JLabel();
			jLabel_InfComp.setBounds(new Rectangle(12,10,609,18));
			jLabel_InfComp.setText("Informações complementares");
			jLabel_InfComp.setFont(fmeFrame.letra_titulo);
			jPanel_InfComp = new JPanel();
			jPanel_InfComp.setLayout(null);
			jPanel_InfComp.setBounds(new Rectangle(6,424,640,312));
			jPanel_InfComp.setName("fund_var_1_texto");
			jPanel_InfComp.setBorder(BorderFactory.createEtchedBorder());
			jPanel_InfComp.add(jLabel_InfComp, null);
			jPanel_InfComp.add(getJScrollPane_InfComp(), null);
		}
		return jPanel_InfComp;
	}
	
	/**
	 * This method initializes jScrollPane_InfComp
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_InfComp() {
		if (jScrollPane_InfComp == null) {
			jScrollPane_InfComp = new JScrollPane();
			jScrollPane_InfComp.setBounds(new Rectangle(15,36,606,255));
			jScrollPane_InfComp.setViewportView(getJTextArea_InfComp());
			jScrollPane_InfComp.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_InfComp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_InfComp.setPreferredSize(new Dimension(250,250));
		}
		return jScrollPane_InfComp;
	}
	
	/**
	 * This method initializes jTextArea_InfComp
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_InfComp() {
		if (jTextArea_InfComp == null) {
			jTextArea_InfComp = new JTextArea();
			jTextArea_InfComp.setFont(fmeFrame.letra);
			// Wrapping at word boundaries keeps text inside the viewport width, so only the
			// vertical bar, set to appear as needed, is ever required.
			jTextArea_InfComp.setLineWrap(true);
			jTextArea_InfComp.setWrapStyleWord(true);
			jTextArea_InfComp.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_InfComp;
	}

	private JPanel getJPanel_Benef() {
		if (jPanel_Benef == null) {
			JLabel jLabel_Benef = new JLabel("Existem beneficiários da operação?");
			jLabel_Benef.setBounds(new Rectangle(12,12,380,18));
			jLabel_Benef.setFont(fmeFrame.letra_titulo);
			jPanel_Benef = new JPanel();
			jPanel_Benef.setLayout(null);
			jPanel_Benef.setBounds(new Rectangle(6,746,640,42));
			jPanel_Benef.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Benef.add(jLabel_Benef, null);
			jPanel_Benef.add(getJCheckBox_benefSim(), null);
			jPanel_Benef.add(getJCheckBox_benefNao(), null);
		}
		return jPanel_Benef;
	}

	public JCheckBox getJCheckBox_benefSim() {
		if (jCheckBox_benefSim == null) {
			// The Sim and Não boxes are plain JCheckBox instances joined by no ButtonGroup here,
			// so each is selected independently of the other.
			jCheckBox_benefSim = new JCheckBox("Sim");
			jCheckBox_benefSim.setBounds(new Rectangle(410,12,60,18));
			jCheckBox_benefSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_benefSim;
	}

	public JCheckBox getJCheckBox_benefNao() {
		if (jCheckBox_benefNao == null) {
			jCheckBox_benefNao = new JCheckBox("Não");
			jCheckBox_benefNao.setBounds(new Rectangle(488,12,60,18));
			jCheckBox_benefNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_benefNao;
	}

	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		
		// A fresh handler is created on every print, replacing any earlier one that print() would
		// otherwise delegate to.
		print_handler = new CHPrint(this);
		print_handler.start();		
		// Scales the output to 105% of the table panel width: 1.05 × 630 = 661.5, truncated by the
		// int cast to 661.
		print_handler.scaleToWidth((int)(1.05 * jPanel_QInvAgr.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Reads the value of the "nome" field from the Promotor record so it appears in the page
		// footer.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Calling this before print_page has ever run dereferences a null print_handler and throws
		// NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Resets the three data stores that validar_pg checks, which cover the table, the
		// complementary text and the beneficiary answer.
		CBData.QInvAgr.clear();
		CBData.InfQInv.clear();
		CBData.BenefOper.clear();
	}

	public CHValid_Grp validar_pg() {
		// The group is titled with the page caption looked up under the key "QInvAgr".
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("QInvAgr"));
		Frame_sitActual actual = CBData.escolhaOp.PAG;
		
		// Validation only runs when that check box on the PAG frame of escolhaOp is selected;
		// otherwise an empty group is returned and the page passes whatever its contents.
		if(actual.getJcheckModerAH().isSelected()){
			grp.add_grp(CBData.QInvAgr.validar(null));
			grp.add_grp(CBData.InfQInv.validar(null));
			grp.add_grp(CBData.BenefOper.validar(null));
		}
		
		return grp;
	}

}
