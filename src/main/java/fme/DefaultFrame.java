/*
 * Base internal frame for the form pages. novoConteudo installs an absolute-layout content pane
 * topped by a framed header label, and static helpers build labels, checkboxes, fields, text
 * areas, scroll panes and tables in the shared fonts. empilhar stacks titled panels downwards
 * using yPag. Printing goes through a CHPrint handler that preparar builds: imprimir always
 * rebuilds it at an explicit width, while print builds it only when none exists yet, using the
 * frame's own width.
 */
package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// Base das páginas (e pequenas ajudas de composição das páginas novas)
class DefaultFrame extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	JLabel jLabel_PAG;
	String titulo;
	CHPrint print_handler;
	/**
	 * Next free y for empilhar; 50 sits just below the header label, which runs from y 10 to 40,
	 * and each stacked panel moves it down.
	 */
	int yPag = 50;

	/**
	 * Does nothing here; pages that take parameters override it.
	 */
	public void set_params(HashMap params) {
	}

	void imprimir(int largura) {
		preparar(largura);
		print_handler.print_page();
	}

	private void preparar(int largura) {
		// Falls back to the current caption, then takes the caption of any registered page name
		// whose page is this frame; the loop doesn't stop, so the last match wins.
		String caption = fmeFrame.Paginas.getCaption();
		for (String n : fmeFrame.Paginas.nomes)
			if (fmeFrame.Paginas.getPage(n) == this) caption = fmeFrame.Paginas.getCaption(n);
		// A fresh handler on every call, so print afterwards reuses whatever imprimir set up last.
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth(largura);
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter footer is left empty while no promoter record exists.
		print_handler.footer_promotor = CBData.Promotor == null ? "" : CBData.Promotor.getByName("nome").v;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Only prepares when nothing has printed yet; then the scale follows the frame's current
		// width.
		if (print_handler == null) preparar(getWidth());
		return print_handler.print(g, pf, pageIndex);
	}

	JPanel novoConteudo(String t) {
		// The three leading spaces end up in titulo too, since titulo is read back from the label.
		jLabel_PAG = new JLabel("   " + t);
		jLabel_PAG.setBounds(15, 10, 640, 30);
		jLabel_PAG.setFont(fmeFrame.letra_titulo);
		jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
		titulo = jLabel_PAG.getText();
		JPanel c = new JPanel(null);
		c.add(jLabel_PAG);
		// Replaces the whole content pane, so call it once, before adding panels to the returned
		// c.
		setContentPane(c);
		setResizable(false);
		setBorder(null);
		return c;
	}

	// painel com título em (15, y)
	static JPanel painel(String t, int y, int h) {
		JPanel p = new JPanel(null);
		p.setBounds(15, y, 640, h);
		p.setBorder(BorderFactory.createEtchedBorder());
		JLabel l = new JLabel(t);
		l.setBounds(12, 10, 610, 18);
		l.setFont(fmeFrame.letra_titulo);
		p.add(l);
		return p;
	}

	// painel com título, empilhado por baixo do anterior
	JPanel empilhar(JPanel c, String t, int h) {
		JPanel p = painel(t, yPag, h);
		c.add(p);
		// Leaves a 10 px gap: with yPag 50 and h 225 the panel sits at 50 and the next starts at
		// 285.
		yPag += h + 10;
		return p;
	}

	JPanel empilharTabela(JPanel c, String t, JScrollPane s) {
		// Adds 50 to the scroll height, the 36 offset that scroll uses plus 14 below; a 175 px
		// table gives a 225 px panel.
		JPanel p = empilhar(c, t, s.getHeight() + 50);
		p.add(s);
		return p;
	}

	static JLabel novoRotulo(JPanel p, String t, int x, int y, int w) {
		JLabel l = new JLabel(t);
		l.setFont(fmeFrame.letra);
		l.setBounds(x, y, w, 20);
		p.add(l);
		return l;
	}

	static JCheckBox novaCaixa(String t, int x, int y, int w) {
		JCheckBox b = new JCheckBox(t);
		b.setFont(fmeFrame.letra);
		b.setBounds(x, y, w, 20);
		return b;
	}

	static JTextField novoTexto(int x, int y, int w) {
		JTextField f = new JTextField();
		f.setFont(fmeFrame.letra);
		f.setBounds(x, y, w, 20);
		return f;
	}

	static JTextArea novaArea() {
		JTextArea a = new JTextArea();
		a.setFont(fmeFrame.letra);
		a.setLineWrap(true);
		a.setWrapStyleWord(true);
		a.setMargin(new Insets(3, 5, 3, 5));
		return a;
	}

	static JScrollPane novoRolo(Component c, int x, int y, int w, int h) {
		JScrollPane s = new JScrollPane(c);
		s.setBounds(x, y, w, h);
		s.setBorder(BorderFactory.createEtchedBorder());
		return s;
	}

	static JTable_Tip novaTabela() {
		JTable_Tip t = new JTable_Tip(18, 610);
		t.setRowHeight(18);
		t.setFont(fmeFrame.letra);
		return t;
	}

	// tabela num rolo em (15, 36) do seu painel
	static JScrollPane scroll(JTable_Tip t, int h, int vsb) {
		JScrollPane s = novoRolo(t, 15, 36, 610, h);
		// vsb is one of the JScrollPane vertical scrollbar policy constants.
		s.setVerticalScrollBarPolicy(vsb);
		return s;
	}
}
