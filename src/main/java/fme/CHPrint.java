/*
 * Prints one form page. The content pane is scaled to the printable width and cut into as many
 * vertical slices as its height needs. Each sheet gets a header line with a rule and a footer with
 * three texts: left, centre ("Pág. ..." ) and right. print_page opens the print dialog. The print
 * system then calls print once for each page index until NO_SUCH_PAGE is returned. start captures
 * the pane and its width before the first page.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// Impressão de uma página: cabeçalho, conteúdo à escala, rodapé
class CHPrint implements Printable {
	DefaultFrame page;
	Container c;
	/**
	 * largura is the pane width mapped to the printable width, and can be set by scaleToWidth;
	 * margem_y is the top gap reserved for the header.
	 */
	int largura, margem_x, margem_y = 30;
	String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

	CHPrint(DefaultFrame page) {
		this.page = page;
	}

	void start() {
		c = page.getContentPane();
		largura = c.getWidth();
	}

	void scaleToWidth(int w) {
		largura = w;
	}

	void print_page() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setJobName(header);
		job.setPrintable(this);
		// Cancelling the dialog prints nothing; a printer failure is shown in a dialog instead of
		// being thrown.
		if (job.printDialog()) try {
			job.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(page, "Erro na impressão: " + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	public int print(Graphics g, PageFormat pf, int n) {
		if (c == null) start();
		int h = 0;
		// h is the bottom edge of the lowest visible component, which can be taller than the
		// pane's current height.
		for (Component k : c.getComponents())
			if (k.isVisible()) h = Math.max(h, k.getY() + k.getHeight());
		// página nunca mostrada: dar-lhe tamanho e arrumar os componentes
		if (c.getWidth() == 0 || c.getHeight() < h) c.setSize(Math.max(c.getWidth(), page.getWidth()), Math.max(c.getHeight(), h));
		// Lays out the whole tree, so that pages and tables never shown get their positions and
		// table headers.
		arrumar(c);
		double ix = pf.getImageableX(), iy = pf.getImageableY(), iw = pf.getImageableWidth(), ih = pf.getImageableHeight();
		double x0 = ix + margem_x, cw = iw - 2 * margem_x, ch = ih - margem_y - 24;
		// Scale factor: printable width over the content width, with largura preferred and never
		// below 1 pixel, so a zero width cannot divide by zero.
		double s = cw / Math.max(largura > 0 ? largura : c.getWidth(), 1);
		// Page count is ceil(h·s/ch), at least 1: h=1500, s=0.5 and ch=700 give 750/700, so 2
		// pages (indices 0 and 1), and index 2 ends the job.
		if (n >= Math.max(1, Math.ceil(h * s / ch))) return NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.black);
		g2.setFont(new Font("SansSerif", Font.BOLD, 11));
		g2.drawString(header, (float) x0, (float) iy + 14);
		g2.draw(new Line2D.Double(x0, iy + 20, x0 + cw, iy + 20));
		g2.draw(new Line2D.Double(x0, iy + ih - 18, x0 + cw, iy + ih - 18));
		g2.setFont(new Font("SansSerif", Font.PLAIN, 8));
		FontMetrics fm = g2.getFontMetrics();
		String pag = "Pág. " + footer_pag;
		float yf = (float) (iy + ih - 6);
		g2.drawString(footer_medida, (float) x0, yf);
		g2.drawString(pag, (float) (ix + (iw - fm.stringWidth(pag)) / 2), yf);
		g2.drawString(footer_promotor, (float) (x0 + cw - fm.stringWidth(footer_promotor)), yf);

		// The clip keeps the content out of the header and footer areas.
		g2.clip(new Rectangle2D.Double(x0, iy + margem_y, cw, ch));
		// Moving up by n·ch puts slice n of the content in the body area of sheet n.
		g2.translate(x0, iy + margem_y - n * ch);
		g2.scale(s, s);
		c.printAll(g2);
		g2.dispose();
		return PAGE_EXISTS;
	}

	// layout de componentes nunca mostrados (tabelas com cabeçalho)
	static void arrumar(Component k) {
		if (k instanceof JScrollPane && ((JScrollPane) k).getViewport().getView() instanceof JTable) {
			JScrollPane s = (JScrollPane) k;
			if (s.getColumnHeader() == null || s.getColumnHeader().getView() == null)
				s.setColumnHeaderView(((JTable) s.getViewport().getView()).getTableHeader());
		}
		if (k instanceof Container) {
			((Container) k).doLayout();
			for (Component x : ((Container) k).getComponents()) arrumar(x);
		}
	}
}
