/*
 * Main window, with the page index on the left and a desktop on the right holding every page as a
 * title-less internal frame, only one visible at a time. Selecting in the list calls mostrar,
 * which hides the previous page and shows the chosen one. The menus route through acao, which
 * first stops any cell editing and then opens or saves the form file, validates the page or the
 * whole form, prints or clears. The static Paginas registry is shared with fmeApp and the pages;
 * fmeApp must register all pages before montar runs.
 */
package fme;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

// Janela principal: índice das páginas à esquerda, a página à direita
class fmeFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Inside this class, Paginas names this shared field and not the class, so Paginas.getPage
	 * calls the instance method.
	 */
	static Paginas Paginas = new Paginas();
	static Font letra = new Font("Dialog", Font.PLAIN, 11), letra_titulo = new Font("Dialog", Font.BOLD, 12);
	/**
	 * The five row-button icons are drawn once at class load by icone, using kinds 0 to 4.
	 */
	static ImageIcon copiarLinha = icone(0), subirLinha = icone(1), novaLinha = icone(2), inserirLinha = icone(3),
			apagarLinha = icone(4);

	DefaultListModel<String> modelo = new DefaultListModel<String>();
	JList<String> lista = new JList<String>(modelo);
	JDesktopPane desk = new JDesktopPane() {
		private static final long serialVersionUID = 1L;

		// The desktop asks for the current page's size, so the scroll pane can scroll over the
		// whole page; 670x600 is used while no page is shown.
		public Dimension getPreferredSize() {
			DefaultFrame p = Paginas.getPage(Paginas.atual);
			return p == null ? new Dimension(670, 600) : p.getSize();
		}
	};
	JScrollPane rolo = new JScrollPane(desk);
	JFileChooser fc;

	fmeFrame() {
		super("Formulário PRODER - Aproveitamentos Hidroagrícolas");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		lista.setFont(letra);
		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Indices outside nomes are ignored, including -1 when the selection is cleared.
		lista.addListSelectionListener(e -> {
			int i = lista.getSelectedIndex();
			if (i >= 0 && i < Paginas.nomes.size()) mostrar(Paginas.nomes.get(i));
		});
		JScrollPane l = new JScrollPane(lista);
		l.setPreferredSize(new Dimension(240, 600));
		rolo.getVerticalScrollBar().setUnitIncrement(18);
		// Ctrl+F5 é "Validar formulário", não o restaurar do ambiente de trabalho
		desk.getInputMap(JDesktopPane.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("control F5"), "none");
		getContentPane().add(l, BorderLayout.WEST);
		getContentPane().add(rolo, BorderLayout.CENTER);
		JMenuBar mb = new JMenuBar();
		JMenu m = new JMenu("Ficheiro");
		item(m, "Abrir...", "control O", 0);
		item(m, "Gravar...", "control S", 1);
		m.addSeparator();
		item(m, "Sair", null, 2);
		mb.add(m);
		m = new JMenu("Página");
		item(m, "Validar página", "F5", 3);
		item(m, "Validar formulário", "control F5", 4);
		item(m, "Limpar página", null, 5);
		item(m, "Imprimir página", "control P", 6);
		mb.add(m);
		setJMenuBar(mb);
		setSize(960, 760);
		setLocationRelativeTo(null);
	}

	/**
	 * Each menu item calls acao with its code: 0 open, 1 save, 2 exit, 3 validate page, 4 validate
	 * form, 5 clear, 6 print.
	 */
	void item(JMenu m, String t, String key, int k) {
		JMenuItem i = new JMenuItem(t);
		if (key != null) i.setAccelerator(KeyStroke.getKeyStroke(key));
		i.addActionListener(e -> acao(k));
		m.add(i);
	}

	// índice e páginas no ambiente de trabalho (cada página sem barra de título)
	void montar() {
		// Clears the list and the desktop first, so calling montar again does not duplicate
		// entries.
		modelo.clear();
		desk.removeAll();
		for (String n : Paginas.nomes) {
			DefaultFrame p = Paginas.getPage(n);
			// Removing the north pane hides the internal frame's title bar; this is only done when
			// the look and feel uses BasicInternalFrameUI.
			if (p.getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) p.getUI()).setNorthPane(null);
			p.setVisible(false);
			desk.add(p);
			modelo.addElement(Paginas.getCaption(n));
		}
	}

	void mostrar(String name) {
		DefaultFrame p = Paginas.getPage(name);
		if (p == null) return;
		// A page not yet on the desktop, such as one registered after montar, triggers a full
		// rebuild.
		if (p.getParent() != desk) montar();
		DefaultFrame a = Paginas.getPage(Paginas.atual);
		if (a != null && a != p) {
			parar(a);
			a.setVisible(false);
		}
		Paginas.atual = name;
		p.setLocation(0, 0);
		p.setVisible(true);
		int i = Paginas.nomes.indexOf(name);
		// The index is set only when it differs, because the list's selection listener calls
		// mostrar again. That call finds the same page already current and the index already
		// selected, so it stops there.
		if (lista.getSelectedIndex() != i) lista.setSelectedIndex(i);
		lista.ensureIndexIsVisible(i);
		desk.revalidate();
		// Each newly shown page starts scrolled to its top-left corner.
		rolo.getViewport().setViewPosition(new Point(0, 0));
		desk.repaint();
	}

	void acao(int k) {
		DefaultFrame p = Paginas.getPage(Paginas.atual);
		// Stops editing before any action, so a value still being typed in a cell is committed
		// before saving, validating, printing or clearing.
		if (p != null) parar(p);
		// Code 2 sends a window-closing event so the frame's close operation applies. Codes 0 and
		// 1 go to ficheiro. The page actions need a current page. Code 5 is the remaining case and
		// asks for confirmation before clearing.
		if (k == 2) dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		else if (k < 2) ficheiro(k == 1);
		else if (p == null) return;
		else if (k == 3) erros(((Pagina_Base) p).validar_pg());
		else if (k == 4) {
			CHValid_Grp g = new CHValid_Grp("");
			for (String n : Paginas.nomes) {
				// Stops editing on every page, not only the shown one, before each page is
				// validated.
				parar(Paginas.getPage(n));
				g.add_grp(((Pagina_Base) Paginas.getPage(n)).validar_pg());
			}
			erros(g);
		} else if (k == 6) ((Pagina_Base) p).print_page();
		else if (JOptionPane.showConfirmDialog(this, "Apagar todos os dados desta página?", "Limpar página",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			((Pagina_Base) p).clear_page();
			// Repaints so the cleared data shows at once.
			p.repaint();
		}
	}

	void ficheiro(boolean gravar) {
		try {
			// A cancelled dialog or a refused overwrite returns null and nothing is done.
			File f = escolher(gravar);
			if (f == null) return;
			if (gravar) {
				CBData.gravar(f);
				JOptionPane.showMessageDialog(this, "Formulário gravado em " + f.getName() + ".", "Gravar", JOptionPane.INFORMATION_MESSAGE);
			} else {
				CBData.abrir(f);
				// Shows the current page again after loading, so it reflects the new data. If no
				// page is current, mostrar gets null and returns.
				mostrar(Paginas.atual);
				repaint();
			}
		} catch (Exception e) {
			// Any exception from saving or loading ends here and is shown with its message.
			JOptionPane.showMessageDialog(this, "Erro: " + e.getMessage(), gravar ? "Gravar" : "Abrir", JOptionPane.ERROR_MESSAGE);
		}
	}

	File escolher(boolean gravar) {
		if (fc == null) {
			fc = new JFileChooser();
			fc.setFileFilter(new FileNameExtensionFilter("Formulário PRODER (*.xml)", "xml"));
		}
		if ((gravar ? fc.showSaveDialog(this) : fc.showOpenDialog(this)) != JFileChooser.APPROVE_OPTION) return null;
		File f = fc.getSelectedFile();
		// "plano" becomes "plano.xml", while "Plano.XML" is kept because the check lowercases the
		// name.
		if (gravar && !f.getName().toLowerCase().endsWith(".xml")) f = new File(f.getPath() + ".xml");
		// The overwrite check runs after the extension is added, so it tests the file that will
		// actually be written.
		if (gravar && f.exists() && JOptionPane.showConfirmDialog(this, "O ficheiro " + f.getName() + " já existe. Substituir?",
				"Gravar", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return null;
		return f;
	}

	void erros(CHValid_Grp g) {
		// With no errors a short notice appears. Otherwise g.texto() is shown in a scrollable,
		// word-wrapped, read-only text area.
		if (g.count() == 0) {
			JOptionPane.showMessageDialog(this, "Sem erros.", "Validação", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JTextArea t = new JTextArea(g.texto());
		t.setEditable(false);
		t.setFont(letra);
		t.setLineWrap(true);
		t.setWrapStyleWord(true);
		JScrollPane s = new JScrollPane(t);
		s.setPreferredSize(new Dimension(620, 360));
		JOptionPane.showMessageDialog(this, s, "Validação: " + g.count() + " erro(s)", JOptionPane.WARNING_MESSAGE);
	}

	// termina a edição de células em curso
	static void parar(Container c) {
		// The walk recurses into every container, including tables themselves, so tables nested at
		// any depth are reached.
		for (Component k : c.getComponents()) {
			if (k instanceof JTable && ((JTable) k).isEditing()) ((JTable) k).getCellEditor().stopCellEditing();
			if (k instanceof Container) parar((Container) k);
		}
	}

	// ícones 16x16 dos botões de linhas
	static ImageIcon icone(int k) {
		BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = im.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(30, 60, 130));
		g.setStroke(new BasicStroke(1.6f));
		// Any kind other than 0 to 3 falls to the last branch and draws the red x.
		if (k == 0) { // copiar: duas folhas
			g.drawRect(2, 2, 7, 8);
			g.drawRect(6, 5, 7, 8);
		} else if (k == 1) { // trocar: setas para cima e para baixo
			g.drawLine(5, 14, 5, 2);
			g.drawLine(2, 5, 5, 2);
			g.drawLine(8, 5, 5, 2);
			g.drawLine(11, 2, 11, 14);
			g.drawLine(8, 11, 11, 14);
			g.drawLine(14, 11, 11, 14);
		} else if (k == 2) { // nova: +
			g.drawLine(8, 2, 8, 14);
			g.drawLine(2, 8, 14, 8);
		} else if (k == 3) { // inserir: + entre duas linhas
			g.drawLine(1, 2, 15, 2);
			g.drawLine(1, 14, 15, 14);
			g.drawLine(8, 5, 8, 11);
			g.drawLine(5, 8, 11, 8);
		} else { // apagar: x
			g.setColor(new Color(170, 30, 30));
			g.drawLine(3, 3, 13, 13);
			g.drawLine(13, 3, 3, 13);
		}
		g.dispose();
		return new ImageIcon(im);
	}
}
