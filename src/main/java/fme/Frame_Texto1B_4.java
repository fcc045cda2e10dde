/*
 * Builds a fixed-size form page with a heading, two title lines filled from page parameters, three
 * yes/no questions and a wrapped free-text area, all placed by absolute pixel bounds. Each
 * question puts a visible Sim box, a Não box and a hidden third box into one ButtonGroup, so at
 * most one of the three is selected at a time. set_params fills the title labels after
 * construction. print_page configures a CHPrint handler that print then delegates to. clear_page
 * empties CBData.DescInd and CBData.DescExp, and validar_pg returns a group to which nothing is
 * added.
 */
package fme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame_Texto1B_4 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane		= null;
    private JPanel jPanel_Txt		= null;
    private JLabel jLabel_Design	= null;
    private JLabel jLabel_Subdesign	= null;
    private JScrollPane jScrollPane_Txt	= null;
    private JTextArea jTextArea_Txt		= null;
    private JLabel jLabel_p1        = null;
    private JLabel jLabel_p2        = null;
    private JLabel jLabel_p3        = null;
    private ButtonGroup jButtonGroup_p1 = null;
    private ButtonGroup jButtonGroup_p2 = null;
    private ButtonGroup jButtonGroup_p3 = null;
    /**
     * These are public fields. Each visible box is created lazily by its private getter and stays
     * null until getjPanel_Txt runs.
     */
    public JCheckBox jCheckBox_p1s      = null;
    public JCheckBox jCheckBox_p1n      = null;
    public JCheckBox jCheckBox_p2s      = null;
    public JCheckBox jCheckBox_p2n      = null;
    public JCheckBox jCheckBox_p3s      = null;
    public JCheckBox jCheckBox_p3n      = null;
    /**
     * The hidden boxes are created at field initialisation, before the constructor body runs, so
     * they already exist when the groups are built. They are never added to the panel. Selecting
     * one through its group deselects both visible boxes of that question, leaving it unanswered.
     */
    public JCheckBox jCheckBox_p1d      = new JCheckBox();
    public JCheckBox jCheckBox_p2d      = new JCheckBox();
    public JCheckBox jCheckBox_p3d      = new JCheckBox();
    private JLabel 	  jLabel_just     = null;

	/**
	 * This is the default constructor
	 */
	public Frame_Texto1B_4() {
		super();
		initialize();
	}

	/**
	 * Sets the title labels from the DESIGN and SUBDESIGN parameters
	 *
	 */
	 @Override
	 public void set_params(HashMap params) {
		 // super.set_params runs first so the base page still handles params; only then are the
		 // two title labels filled.
		 super.set_params(params);
		 // A missing or null value shows as an empty label. A value that is not a String would
		 // fail the cast with a ClassCastException.
		 jLabel_Design.setText((params.get("DESIGN")==null)?"":(String)params.get("DESIGN"));
		 jLabel_Subdesign.setText((params.get("SUBDESIGN")==null)?"":(String)params.get("SUBDESIGN"));
	 }

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
        this.setSize(670, 780);
        // getJContentPane builds jLabel_PAG, so this call must come before the label's text is
        // copied into titulo.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // No text is set on jLabel_PAG in this class, so titulo takes whatever text the label
        // holds at this point.
        titulo = jLabel_PAG.getText();
    }

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_Txt(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Txt
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getjPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_just = new JLabel();
			jLabel_just.setBounds(new Rectangle(15, 192, 277, 16));
			jLabel_just.setFont(fmeFrame.letra);
			jLabel_just.setText("Justifique se a resposta for sim");

			
			jLabel_p1 = new JLabel();
			jLabel_p1.setText("O projecto prev\u00EA a introdu\u00E7\u00E3o de novos produtos");
			jLabel_p1.setFont(fmeFrame.letra);
			// Question rows are 30 px apart (y 90, 120, 150). Each label ends at x 410, where that
			// row's Sim box starts, and the Não box sits at x 488.
			jLabel_p1.setBounds(new Rectangle(30, 90, 380, 17));
			jLabel_p2 = new JLabel();
			jLabel_p2.setText("O projecto prev\u00EA a introdu\u00E7\u00E3o de " +
					" novos processos");
			jLabel_p2.setFont(fmeFrame.letra);
			jLabel_p2.setBounds(new Rectangle(30, 120, 380, 17));
			jLabel_p3 = new JLabel();
			jLabel_p3.setText("O projecto prev\u00EA a introdu\u00E7\u00E3o de novas tecnologias");
			jLabel_p3.setFont(fmeFrame.letra);
			jLabel_p3.setBounds(new Rectangle(30, 150, 380, 17));

			// Both title labels are left without text here; set_params fills them later.
			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(new Rectangle(12, 10, 613, 18));
			jLabel_Design.setFont(fmeFrame.letra_titulo);
			jLabel_Subdesign = new JLabel();
			jLabel_Subdesign.setBounds(new Rectangle(24, 33, 600, 18));
			jLabel_Subdesign.setFont(fmeFrame.letra);

			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 690));
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.setName("evolucao_texto");
			jPanel_Txt.add(jLabel_Design, null);
			jPanel_Txt.add(jLabel_Subdesign, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
			jPanel_Txt.add(jLabel_p1, null);
			jPanel_Txt.add(jLabel_p2, null);
			jPanel_Txt.add(jLabel_p3, null);
			// The six visible boxes are created here through their getters, before the groups
			// below are built. The groups add the fields directly, so building the groups first
			// would hand them null boxes instead of these components.
			jPanel_Txt.add(getJCheckBox_p1s(), null);
			jPanel_Txt.add(getJCheckBox_p1n(), null);
			jPanel_Txt.add(getJCheckBox_p2s(), null);
			jPanel_Txt.add(getJCheckBox_p2n(), null);
			jPanel_Txt.add(getJCheckBox_p3s(), null);
			jPanel_Txt.add(getJCheckBox_p3n(), null);
			jPanel_Txt.add(jLabel_just, null);
			
			
			// These are called only to fill the group fields; their return values are ignored.
			getJButtonGroup_p1();
			getJButtonGroup_p2();
			getJButtonGroup_p3();

		}
		return jPanel_Txt;
	}

	/**
	 * Group for question 1, holding Sim, Não and the hidden box. The groups for p2 and p3 below
	 * are built the same way.
	 */
	private ButtonGroup getJButtonGroup_p1(){
		if (jButtonGroup_p1 == null) {
			jButtonGroup_p1 = new ButtonGroup();
			jButtonGroup_p1.add(jCheckBox_p1s);
			jButtonGroup_p1.add(jCheckBox_p1n);
			jButtonGroup_p1.add(jCheckBox_p1d);
		}
		return jButtonGroup_p1;
	}

	private ButtonGroup getJButtonGroup_p2(){
		if (jButtonGroup_p2 == null) {
			jButtonGroup_p2 = new ButtonGroup();
			jButtonGroup_p2.add(jCheckBox_p2s);
			jButtonGroup_p2.add(jCheckBox_p2n);
			jButtonGroup_p2.add(jCheckBox_p2d);
		}
		return jButtonGroup_p2;
	}

	private ButtonGroup getJButtonGroup_p3(){
		if (jButtonGroup_p3 == null) {
			jButtonGroup_p3 = new ButtonGroup();
			jButtonGroup_p3.add(jCheckBox_p3s);
			jButtonGroup_p3.add(jCheckBox_p3n);
			jButtonGroup_p3.add(jCheckBox_p3d);
		}
		return jButtonGroup_p3;
	}
	
	public JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			// The pane starts at y 206 and is 470 tall, ending at 676, inside the 690 px panel.
			jScrollPane_Txt.setBounds(new Rectangle(15, 206, 610, 470));
			jScrollPane_Txt.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}
	
	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			// Word wrapping keeps long answers within the 610 px pane, so only a vertical bar can
			// appear.
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}
	
	public void print_page(){
		String caption=fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
    	// Scales the printed image to 1.05 times the text panel's width: 1.05 * 640 = 672.
    	// getjPanel_Txt returns the panel that is already built rather than a new one.
    	print_handler.scaleToWidth((int)(1.05*this.getjPanel_Txt().getWidth()));
    	// Only the vertical margin is set on this page; the horizontal margin keeps whatever value
    	// CHPrint already holds.
    	print_handler.margem_y = 50;
    	print_handler.header=_lib.get_titulo(caption);
    	print_handler.footer_medida="Formulário PRODER";
    	print_handler.footer_pag=_lib.get_pagina(caption);
    	print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    	print_handler.print_page();
	}

	
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Relies on print_page having created print_handler before printing starts.
		return print_handler.print(g,pf,pageIndex);
	}
	
    public void clear_page() {
		// Only these two CBData stores are cleared. The checkboxes and title labels are not reset
		// here.
		CBData.DescInd.clear();
        CBData.DescExp.clear();
	}

    public CHValid_Grp validar_pg() {
    	// The group is titled with the caption of the "Texto1B_2" page. No validation results are
    	// added, so the group carries no entries from this page.
    	CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("Texto1B_2"));
 
    	
    	return grp;
    }
    
    /**
     * Sets up the Sim box for question 1, with its text placed left of the box and right-to-left
     * orientation. The other five getters repeat this setup and differ only in row (y 90, 120,
     * 150), column (x 410 for Sim, 488 for Não) and text.
     */
    private JCheckBox getJCheckBox_p1s() {
        if (jCheckBox_p1s == null) {
        	jCheckBox_p1s = new JCheckBox();
        	jCheckBox_p1s.setBounds(new Rectangle(410, 90, 49, 18));
        	jCheckBox_p1s.setFont(fmeFrame.letra);
        	jCheckBox_p1s.setHorizontalTextPosition(SwingConstants.LEFT);
        	jCheckBox_p1s.setText("Sim");
        	jCheckBox_p1s.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        	
        }
        return jCheckBox_p1s;
      }
    
    private JCheckBox getJCheckBox_p1n(){
        if (jCheckBox_p1n == null) {
        	jCheckBox_p1n = new JCheckBox();
        	jCheckBox_p1n.setFont(fmeFrame.letra);
        	jCheckBox_p1n.setHorizontalTextPosition(SwingConstants.LEFT);
        	jCheckBox_p1n.setText("N\u00E3o");
        	jCheckBox_p1n.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        	jCheckBox_p1n.setBounds(new Rectangle(488, 90, 49, 18));
        	
        }
        return jCheckBox_p1n;
      }

    private JCheckBox getJCheckBox_p2s() {
        if (jCheckBox_p2s == null) {
        	jCheckBox_p2s = new JCheckBox();
        	jCheckBox_p2s.setBounds(new Rectangle(410, 120, 49, 18));
        	jCheckBox_p2s.setFont(fmeFrame.letra);
        	jCheckBox_p2s.setHorizontalTextPosition(SwingConstants.LEFT);
        	jCheckBox_p2s.setText("Sim");
        	jCheckBox_p2s.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        	
        }
        return jCheckBox_p2s;
      }
    
    private JCheckBox getJCheckBox_p2n(){
        if (jCheckBox_p2n == null) {
        	jCheckBox_p2n = new JCheckBox();
        	jCheckBox_p2n.setFont(fmeFrame.letra);
        	jCheckBox_p2n.setHorizontalTextPosition(SwingConstants.LEFT);
        	jCheckBox_p2n.setText("N\u00E3o");
        	jCheckBox_p2n.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        	jCheckBox_p2n.setBounds(new Rectangle(488, 120, 49, 18));
        	
        }
        return jCheckBox_p2n;
      }

    private JCheckBox getJCheckBox_p3s() {
        if (jCheckBox_p3s == null) {
        	jCheckBox_p3s = new JCheckBox();
        	jCheckBox_p3s.setBounds(new Rectangle(410, 150, 49, 18));
        	jCheckBox_p3s.setFont(fmeFrame.letra);
        	jCheckBox_p3s.setHorizontalTextPosition(SwingConstants.LEFT);
        	jCheckBox_p3s.setText("Sim");
        	jCheckBox_p3s.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        	
        }
        return jCheckBox_p3s;
      }
    
    /**
     * Last of the six box getters. Like the others it only builds the component; its grouping
     * happens in getJButtonGroup_p3.
     */
    private JCheckBox getJCheckBox_p3n(){
        if (jCheckBox_p3n == null) {
        	jCheckBox_p3n = new JCheckBox();
        	jCheckBox_p3n.setFont(fmeFrame.letra);
        	jCheckBox_p3n.setHorizontalTextPosition(SwingConstants.LEFT);
        	jCheckBox_p3n.setText("N\u00E3o");
        	jCheckBox_p3n.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        	jCheckBox_p3n.setBounds(new Rectangle(488, 150, 49, 18));
        	
        }
        return jCheckBox_p3n;
      }
}
