/*
 * Operations the main window calls on the current page.
 */
package fme;

import java.awt.Graphics;
import java.awt.print.PageFormat;

interface Pagina_Base {
	void print_page();

	int print(Graphics g, PageFormat pf, int pageIndex);

	void clear_page();

	CHValid_Grp validar_pg();
}
