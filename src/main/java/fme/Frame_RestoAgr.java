/*
 * Builds a fixed-size form page that shows an editable table in an upper panel and a wrapped
 * free-text area in a lower panel, with every component placed by absolute pixel bounds. The five
 * row buttons above the table are each wired through a small mouse-adapter class. The adapter
 * forwards the click to a handler here, which calls the matching row operation on CBData.RestoAgr.
 * The page methods work on shared CBData stores: clear_page empties CBData.RestoAgr and
 * CBData.InfResto, and validar_pg gathers their validation results. Printing takes two steps:
 * print_page builds and configures a CHPrint handler, and print then hands each page to that same
 * handler.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class Frame_RestoAgr extends DefaultFrame implements Pagina_Base {

	private static final long	serialVersionUID	= 1L;
	private JPanel				jContentPane	= null;
	private JPanel				jPanel_RestoAgr	= null;
	private JLabel				jLabel_RestoAgr	= null;
	private JScrollPane			jScrollPane_RestoAgr= null;
	/**
	 * Table shown inside jScrollPane_RestoAgr. It is created lazily by getJTable_RestoAgr, which
	 * reads the pane's width, so it must be built after the pane exists.
	 */
	private JTable_Tip			jTable_RestoAgr	= null;
	private JButton				jButton_RestoAgrCopy=null;
	private JButton				jButton_RestoAgrUp= null;
	private JButton				jButton_RestoAgrAdd= null;
	private JButton				jButton_RestoAgrIns= null;
	private JButton				jButton_RestoAgrDel= null;
	private JPanel				jPanel_InfComp	= null;
	private JLabel				jLabel_InfComp	= null;
	private JScrollPane			jScrollPane_InfComp = null;
	private JTextArea			jTextArea_InfComp   = null;

	/**
	 * This is the default constructor
	 */
	public Frame_RestoAgr() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
        // 670 x 760 holds both panels, since the lower one ends at y 421 + 310 = 731.
        this.setSize(670, 760);
        // getJContentPane creates jLabel_PAG and sets its heading text, so this call must come
        // before titulo is read from that label below.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // With a null layout each child is placed only by its setBounds rectangle, so moving or
        // resizing anything means editing those coordinates.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        titulo = jLabel_PAG.getText();
    }

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// On the first call this builds the heading and both panels. Later calls return the same
		// pane without rebuilding it.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   DADOS ADICIONAIS PARA INDICADORES");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_RestoAgr(), null);
			jContentPane.add(getJPanel_InfComp(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_RestoAgr
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_RestoAgr() {
		if (jPanel_RestoAgr == null) {
			jLabel_RestoAgr = new JLabel();
			jLabel_RestoAgr.setText("Restante Sistema Produtivo (sem Investimento)");
			jLabel_RestoAgr.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_RestoAgr.setFont(fmeFrame.letra_titulo);

			// The five buttons sit 40 px apart (x 437, 477, 517, 557, 597) and are 30 px wide, so
			// the last one ends at 627, inside the 640 px panel. Each uses a mouse listener rather
			// than an action listener, so it reacts to mouse clicks, not to keyboard activation of
			// the button.
			jButton_RestoAgrCopy = new JButton(fmeFrame.copiarLinha);
			jButton_RestoAgrCopy.setBorder(BorderFactory.createEtchedBorder());
			jButton_RestoAgrCopy.addMouseListener(new Frame_RestoAgr_jButton_RestoAgrCopy_mouseAdapter(this));
			jButton_RestoAgrCopy.setToolTipText("Copiar Linha");
			jButton_RestoAgrCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_RestoAgrUp = new JButton(fmeFrame.subirLinha);
			jButton_RestoAgrUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_RestoAgrUp.addMouseListener(new Frame_RestoAgr_jButton_RestoAgrUp_mouseAdapter(this));
			jButton_RestoAgrUp.setToolTipText("Trocar Linhas");
			jButton_RestoAgrUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_RestoAgrAdd = new JButton(fmeFrame.novaLinha);
			jButton_RestoAgrAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_RestoAgrAdd.addMouseListener(new Frame_RestoAgr_jButton_RestoAgrAdd_mouseAdapter(this));
			jButton_RestoAgrAdd.setToolTipText("Nova Linha");
			jButton_RestoAgrAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_RestoAgrIns = new JButton(fmeFrame.inserirLinha);
			jButton_RestoAgrIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_RestoAgrIns.addMouseListener(new Frame_RestoAgr_jButton_RestoAgrIns_mouseAdapter(this));
			jButton_RestoAgrIns.setToolTipText("Inserir Linha");
			jButton_RestoAgrIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_RestoAgrDel = new JButton(fmeFrame.apagarLinha);
			jButton_RestoAgrDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_RestoAgrDel.addMouseListener(new Frame_RestoAgr_jButton_RestoAgrDel_mouseAdapter(this));
			jButton_RestoAgrDel.setToolTipText("Apagar Linha");
			jButton_RestoAgrDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_RestoAgr = new JPanel();
			jPanel_RestoAgr.setLayout(null);
			// This panel spans y 50 to 407, and the lower panel starts at 421, leaving a 14 px
			// gap.
			jPanel_RestoAgr.setBounds(new Rectangle(15, 50, 640, 357));
			jPanel_RestoAgr.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RestoAgr.add(jLabel_RestoAgr, null);
			jPanel_RestoAgr.add(jButton_RestoAgrCopy, null);
			jPanel_RestoAgr.add(jButton_RestoAgrUp, null);
			jPanel_RestoAgr.add(jButton_RestoAgrAdd, null);
			jPanel_RestoAgr.add(jButton_RestoAgrIns, null);
			jPanel_RestoAgr.add(jButton_RestoAgrDel, null);
			jPanel_RestoAgr.add(getJScrollPane_RestoAgr(), null);
		}
		return jPanel_RestoAgr;
	}

	public JScrollPane getJScrollPane_RestoAgr(){
		if(jScrollPane_RestoAgr==null){
			jScrollPane_RestoAgr= new JScrollPane();
			// Bounds must be set before the viewport view is created, because getJTable_RestoAgr
			// passes this pane's current width (here 610) to the JTable_Tip constructor. Before
			// setBounds that width would still be 0.
			jScrollPane_RestoAgr.setBounds(new Rectangle(14, 36, 610, 307));
			jScrollPane_RestoAgr.setViewportView(getJTable_RestoAgr());
			// The table does not auto-resize its columns and no horizontal bar is shown, so only
			// what fits in the 610 px viewport is visible. The vertical bar is always present,
			// whatever the row count.
			jScrollPane_RestoAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_RestoAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    		jScrollPane_RestoAgr.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_RestoAgr;
	}

	public JTable_Tip getJTable_RestoAgr(){
		if(jTable_RestoAgr==null){
			// The first call must come from getJScrollPane_RestoAgr after its setBounds. An
			// earlier call would find jScrollPane_RestoAgr still null and throw a
			// NullPointerException.
			jTable_RestoAgr = new JTable_Tip(50,jScrollPane_RestoAgr.getWidth());
			jTable_RestoAgr.setRowHeight(18);
			jTable_RestoAgr.setFont(fmeFrame.letra);
			jTable_RestoAgr.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_RestoAgr;
	}

	/**
	 * Each click handler ignores the event and delegates to the shared CBData.RestoAgr store, so
	 * which row is affected is decided there, not on this page.
	 */
	void jButton_RestoAgrCopy_mouseClicked(MouseEvent e) {
		CBData.RestoAgr.on_copy_row();
	}

	void jButton_RestoAgrUp_mouseClicked(MouseEvent e) {
		CBData.RestoAgr.on_up_row();
	}

	void jButton_RestoAgrAdd_mouseClicked(MouseEvent e) {
		CBData.RestoAgr.on_add_row();
	}

	void jButton_RestoAgrDel_mouseClicked(MouseEvent e) {
		CBData.RestoAgr.on_del_row();
	}

	void jButton_RestoAgrIns_mouseClicked(MouseEvent e) {
		CBData.RestoAgr.on_ins_row();
	}

	private JPanel getJPanel_InfComp() {
		if (jPanel_InfComp == null) {
			jLabel_InfComp=new JLabel();
			jLabel_InfComp.setBounds(new Rectangle(12, 10, 609, 18));
			// The Unicode escapes keep the accented letters independent of the source file's
			// encoding.
			jLabel_InfComp.setText("Informa\u00E7\u00F5es complementares");
			jLabel_InfComp.setFont(fmeFrame.letra_titulo);

			jPanel_InfComp = new JPanel();
			jPanel_InfComp.setLayout(null);
			jPanel_InfComp.setBounds(new Rectangle(15, 421, 640, 310));
			jPanel_InfComp.setName("fund_var_1_texto");
			jPanel_InfComp.setBorder(BorderFactory.createEtchedBorder());
			jPanel_InfComp.add(jLabel_InfComp, null);

			jPanel_InfComp.add(getJScrollPane_InfComp(), null);
		}
		return jPanel_InfComp;
	}

	private JScrollPane getJScrollPane_InfComp() {
    	if (jScrollPane_InfComp == null) {
    		jScrollPane_InfComp = new JScrollPane();
    		jScrollPane_InfComp.setBounds(new Rectangle(15, 36, 606, 255));
    		jScrollPane_InfComp.setBorder(BorderFactory.createLineBorder(Color.black));
    		jScrollPane_InfComp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    		jScrollPane_InfComp.setViewportView(getJTextArea_InfComp());
    		jScrollPane_InfComp.setPreferredSize(new Dimension(250, 250));
    	}
    	return jScrollPane_InfComp;
    }

    public JTextArea getJTextArea_InfComp() {
    	if (jTextArea_InfComp == null) {
    		jTextArea_InfComp = new JTextArea();
    		jTextArea_InfComp.setFont(fmeFrame.letra);
    		// Word wrapping keeps long text within the viewport width, so only the vertical scroll
    		// policy matters here.
    		jTextArea_InfComp.setLineWrap(true);
    		jTextArea_InfComp.setWrapStyleWord(true);
    		jTextArea_InfComp.setMargin(new Insets(5, 5, 5, 5));
    	}
    	return jTextArea_InfComp;
    }

	public void print_page(){
		String caption=fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
    	// Scales the printed image to 2.2 times the upper panel's width: 2.2 * 640 = 1408.
    	print_handler.scaleToWidth((int)(2.2*jPanel_RestoAgr.getWidth()));
    	print_handler.margem_y = 50;
    	print_handler.margem_x = 10;
    	print_handler.header=_lib.get_titulo(caption);
    	print_handler.footer_medida="Formulário PRODER";
    	print_handler.footer_pag=_lib.get_pagina(caption);
    	// The footer shows the v value of the "nome" entry in CBData.Promotor.
    	print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    	print_handler.print_page();
	}

  	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Relies on print_page having assigned print_handler. This is the printing callback for
		// the handler configured there.
		return print_handler.print(g,pf,pageIndex);
	}

    public void clear_page() {
    	// Empties CBData.RestoAgr and CBData.InfResto. No widget on this page is reset directly
    	// here.
    	CBData.RestoAgr.clear();
    	CBData.InfResto.clear();
	}

    public CHValid_Grp validar_pg() {
    	// The group is titled with the caption of the "Exploracao" page, not this page's own
    	// caption. It collects the results of both stores, each validated with a null argument.
    	CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("Exploracao"));

    	grp.add_grp(CBData.RestoAgr.validar(null));
    	grp.add_grp(CBData.InfResto.validar(null));

    	return grp;
    }
}

/**
 * Forwards mouse clicks on the copy button to the page. This class and the four adapters below
 * each hold the page in adaptee and call exactly one of its click handlers.
 */
class Frame_RestoAgr_jButton_RestoAgrCopy_mouseAdapter extends MouseAdapter {
	Frame_RestoAgr adaptee;
	Frame_RestoAgr_jButton_RestoAgrCopy_mouseAdapter(Frame_RestoAgr adaptee) { this.adaptee = adaptee; }
	public void mouseClicked(MouseEvent e) { adaptee.jButton_RestoAgrCopy_mouseClicked(e); }
}

class Frame_RestoAgr_jButton_RestoAgrUp_mouseAdapter extends MouseAdapter {
	Frame_RestoAgr adaptee;
	Frame_RestoAgr_jButton_RestoAgrUp_mouseAdapter(Frame_RestoAgr adaptee) { this.adaptee = adaptee; }
	public void mouseClicked(MouseEvent e) { adaptee.jButton_RestoAgrUp_mouseClicked(e); }
}

class Frame_RestoAgr_jButton_RestoAgrAdd_mouseAdapter extends MouseAdapter {
	Frame_RestoAgr adaptee;
	Frame_RestoAgr_jButton_RestoAgrAdd_mouseAdapter(Frame_RestoAgr adaptee) { this.adaptee = adaptee; }
	public void mouseClicked(MouseEvent e) { adaptee.jButton_RestoAgrAdd_mouseClicked(e); }
}

class Frame_RestoAgr_jButton_RestoAgrIns_mouseAdapter extends MouseAdapter {
	Frame_RestoAgr adaptee;
	Frame_RestoAgr_jButton_RestoAgrIns_mouseAdapter(Frame_RestoAgr adaptee) { this.adaptee = adaptee; }
	public void mouseClicked(MouseEvent e) { adaptee.jButton_RestoAgrIns_mouseClicked(e); }
}

class Frame_RestoAgr_jButton_RestoAgrDel_mouseAdapter extends MouseAdapter {
	Frame_RestoAgr adaptee;
	Frame_RestoAgr_jButton_RestoAgrDel_mouseAdapter(Frame_RestoAgr adaptee) { this.adaptee = adaptee; }
	public void mouseClicked(MouseEvent e) { adaptee.jButton_RestoAgrDel_mouseClicked(e); }
}
