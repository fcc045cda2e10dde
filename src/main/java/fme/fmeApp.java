/*
 * Starts the application on the Swing event thread. It sets the Portuguese locale, creates the
 * main window and registers every page, in index order, with its name and numbered caption. It
 * then calls CBData.criar, builds the window's index and desktop, and shows the first page.
 */
package fme;

import java.util.HashMap;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Arranque: a janela, as páginas, os dados
class fmeApp {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			fmeFrame f = iniciar();
			// Replaces the frame's own DISPOSE_ON_CLOSE, so closing the main window ends the
			// program.
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.setVisible(true);
		});
	}

	static fmeFrame iniciar() {
		// Set before any frame is built, so default-locale formatting created afterwards, such as
		// _lib.to_format, uses Portuguese conventions.
		Locale.setDefault(new Locale("pt", "PT"));
		fmeFrame f = new fmeFrame();
		Paginas p = fmeFrame.Paginas;
		p.add("sitActual", "1. Caracterização da Operação (1)", new Frame_sitActual(), null);
		p.add("Descricao", "2. Caracterização da Operação (2)", new Frame_Descricao(), null);
		p.add("sitActual2", "3. Caracterização da Operação (3)", new Frame_sitActual2(), null);
		p.add("EstruturaFundiaria", "4. Estrutura Fundiária", new Frame_EstruturaFundiaria(), null);
		// Text pages receive their heading and prompt through par's DESIGN and SUBDESIGN map,
		// which Paginas.add passes to set_params.
		p.add("txt_proj_introducao", "5. Introdução", new Frame_Texto1B_4(),
				par("Introdução", "Apresentação sumária da operação e do promotor"));
		p.add("txt_proj_objectivos", "6. Objectivos da Operação", new Frame_Texto1B_2(),
				par("Objectivos da Operação", "Descreva os objectivos que se pretendem atingir com a operação"));
		p.add("txt_proj_fundamentacao", "7. Fundamentação", new Frame_Texto1B_2(),
				par("Fundamentação", "Fundamente a necessidade e a oportunidade da operação"));
		p.add("QInv", "8. Quadro de Investimentos", new Frame_QInv(), null);
		// "aprovHidro" is also the key Frame_aprovHidro.validar_pg uses to look up its caption.
		p.add("aprovHidro", "9. Financiamento da Operação", new Frame_aprovHidro(), null);
		p.add("QInvAgr", "10. Modernização", new Frame_QInvAgr(), null);
		p.add("RestoAgr", "11. Dados Adicionais", new Frame_RestoAgr(), null);
		p.add("ProdAgr", "12. Produção Agrícola", new Frame_ProdAgr(), null);
		p.add("Animais", "13. Efectivos Animais", new Frame_Animais(), null);
		p.add("Vendas", "14. Destino das Vendas", new Frame_Vendas(), null);
		p.add("Rentab", "15. Rentabilidade", new Frame_Rentab(), null);
		p.add("FinancAgr", "16. Financiamento (Agrícola)", new Frame_FinancAgr(), null);
		p.add("Financ", "17. Financiamento", new Frame_Financ(), null);
		p.add("Docs", "18. Documentos", new Frame_Docs(), null);
		// Every page must be registered before montar, which places them on the desktop and in the
		// index. mostrar then opens nomes.get(0), the first registered page.
		CBData.criar();
		f.montar();
		f.mostrar(p.nomes.get(0));
		return f;
	}

	static HashMap<String, String> par(String design, String subdesign) {
		HashMap<String, String> h = new HashMap<String, String>();
		h.put("DESIGN", design);
		h.put("SUBDESIGN", subdesign);
		return h;
	}
}
