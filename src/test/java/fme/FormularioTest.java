/*
 * Checks the whole form: each page's validation text and the joined text of all pages, clearing
 * one page, printing a page into an image, and saving to XML and reopening. formulario gathers
 * every page's validar_pg under one untitled group. estado renders every field and row as text, so
 * equal strings mean equal data.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class FormularioTest extends FormBase {
	static Pagina_Base pag(String n) {
		return (Pagina_Base) fmeFrame.Paginas.getPage(n);
	}

	static String formulario() {
		CHValid_Grp g = new CHValid_Grp("");
		for (String n : fmeFrame.Paginas.nomes) g.add_grp(pag(n).validar_pg());
		return g.texto();
	}

	// validar a página (blocos e tabelas do QInv) e o formulário inteiro
	@Test
	public void validar() {
		Pagina_Base p = pag("QInv");
		digitar(CBData.LocalInd, "local", 0, "Herdade");
		((Frame_QInv) p).getJCheckBox_iva2().doClick();
		digitar(CBData.QInv, "descricao_d", 1, "Redes de rega");
		String c = "8. Quadro de Investimentos / ", o = " - preenchimento obrigatório";
		// Messages read page caption / group: row-level detail; row 2 has only its description, so
		// the eight listed columns are reported in this order.
		String e = c + "Locais do Investimento: Linha 1 incompleta: Concelho" + o + "\n" + c + "Regime de IVA: Percentagem de pro rata" + o;
		for (String t : "Nº,Unidade,Quantidade,Data de Início,Data de Conclusão,Investimento,Taxa de IVA,Investimento Total".split(","))
			e += "\n" + c + "Classificação dos Investimentos: Linha 2 incompleta: " + t + o;
		assertEquals(e, p.validar_pg().texto());
		String f = formulario();
		assertTrue(f.contains(e) && f.contains("14. Destino das Vendas / Destino das Vendas: Lista vazia"));
		// No %o, %L or %T placeholder may survive into any message.
		assertFalse(f.matches("(?s).*%[oLT].*"));
		digitar(CBData.LocalInd, "concelho_d", 0, "Beja");
		escrever(CBData.QInvReg, "pro_rata", "25");
		String[][] v = {{"n_ordem_d", "1"}, {"unicap_d", "m"}, {"unidades", "10"}, {"calendario_in", "01/02/2025"},
				{"calendario_fim", "01/02/2026"}, {"montante", "1000"}, {"taxaiva", "23"}};
		for (String[] x : v) digitar(CBData.QInv, x[0], 1, x[1]);
		// Consistent with 1000 plus 23% VAT reduced by the 25% pro rata: 1000 + 230 × 0.75 =
		// 1172.5, stored with a dot.
		assertEquals("1172.5", CBData.QInv.getColValue("iva", 1));
		assertEquals(0, p.validar_pg().count());
		assertFalse(formulario().contains(c));
	}

	// limpar uma página (aprovHidro, Introdução): os seus blocos e tabelas vazios, linhas fixas mantidas, outras páginas intactas
	@Test
	public void limparPagina() {
		digitar(CBData.Vendas, "produto", 0, "Milho");
		// Runs twice, so a page that has already been cleared clears again.
		for (int i = 0; i < 2; i++) {
			digitar(CBData.fOper, "col2", 1, "5000");
			digitar(CBData.planoFinanc, "apoio", 0, "100");
			digitar(CBData.planoFinanc, "autoFinanc", 0, "50");
			CBData.planoFinanc.handler.j.setRowSelectionInterval(0, 0);
			assertTrue(CBData.planoFinanc.on_add_row());
			// With no eligible QInv amount, private financing equals the cost, held as "5000.0".
			assertEquals("5000.0", CBData.fOper.getColValue("col2", 5));
			assertEquals("150", ((CHCampo_Text) CBData.TotFinanc.getByName("inv")).v);
			pag("aprovHidro").clear_page();
			assertEquals("Custo Total do Investimento", CBData.fOper.getColValue("col1", 1));
			assertEquals("Financiamento Privado", CBData.fOper.getColValue("col1", 5));
			for (int r = 0; r < 6; r++) assertEquals("", CBData.fOper.getColValue("col2", r));
			assertTrue(CBData.planoFinanc.isEmpty());
			assertEquals(8, CBData.planoFinanc.dados.size());
			// Text and value are joined so one assertion checks that both are empty.
			for (CHCampo k : CBData.TotFinanc.Campos) assertEquals("", ((CHCampo_Text) k).c.getText() + k.v);
		}
		// Clearing aprovHidro left the Vendas page intact.
		assertEquals("Milho", CBData.Vendas.getColValue("produto", 0));
	}

	static boolean tinta(BufferedImage im, int x0, int y0, int x1, int y1) {
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (im.getRGB(x, y) != -1) return true;
		return false;
	}

	// imprimir a página Vendas: cabeçalho, conteúdo à escala, rodapé com página e promotor
	@Test
	public void imprimirPagina() {
		escrever(CBData.Promotor, "nome", "Associação de Regantes");
		DefaultFrame p = fmeFrame.Paginas.getPage("Vendas");
		// Reset so print builds a new handler that is read afterwards.
		p.print_handler = null;
		PageFormat pf = new PageFormat();
		// Letter size in points, matching the default PageFormat; with 1-inch margins the
		// printable area is 72 to 540 across and 72 to 720 down.
		BufferedImage im = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 612, 792);
		assertEquals(Printable.PAGE_EXISTS, ((Pagina_Base) p).print(g, pf, 0));
		CHPrint h = p.print_handler;
		assertEquals("Destino das Vendas|Formulário PRODER|14|Associação de Regantes",
				h.header + "|" + h.footer_medida + "|" + h.footer_pag + "|" + h.footer_promotor);
		assertTrue(tinta(im, 72, 72, 200, 90) && tinta(im, 72, 120, 540, 300));
		// Three footer spots, left, centre and right, must be inked.
		assertTrue(tinta(im, 72, 704, 150, 720) && tinta(im, 280, 704, 330, 720) && tinta(im, 480, 704, 540, 720));
		// Nothing may be drawn past the right margin.
		assertFalse(tinta(im, 541, 0, 612, 792));
		// The page prints on one sheet only.
		assertEquals(Printable.NO_SUCH_PAGE, ((Pagina_Base) p).print(g, pf, 1));
	}

	static String estado() {
		String s = "";
		for (CBRegisto r : CBData.registos) for (CHCampo c : r.Campos) s += r.tag + "." + c.tag + "=" + c.v + "\n";
		for (CBTabela t : CBData.tabelas) for (String[] l : t.dados) s += t.tag + Arrays.toString(l) + "\n";
		return s;
	}

	// gravar o formulário e abri-lo de novo: tudo volta como escrito, cada "Financ" à sua página
	@Test
	public void gravarAbrir() throws Exception {
		escrever(CBData.Promotor, "nome", "Associação de Regantes");
		escrever(CBData.Barragem, "anoConcl", "2027");
		((Frame_Descricao) fmeFrame.Paginas.getPage("Descricao")).getJCheckBox_avifaunaNao().doClick();
		((Frame_Descricao) fmeFrame.Paginas.getPage("Descricao")).getJCheckBox_grupo3().doClick();
		((Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr")).getJTextArea_InfComp().setText("Rega <nova> & \"velha\"\nfim");
		String[][] v = {{"produto", "Milho & <trigo>"}, {"pais_d", "Espanha"}, {"unidade_d", "kg"}, {"quant_p", "1234,5"}};
		for (String[] x : v) digitar(CBData.Vendas, x[0], 0, x[1]);
		v = new String[][] {{"concelho_d", "Serpa"}, {"freguesia_d", "Pias"}, {"sector_d", "Bovinos de leite"},
				{"activ_d", "Leite de vaca"}, {"area_cab", "12"}};
		for (String[] x : v) digitar(CBData.RestoAgr, x[0], 2, x[1]);
		digitar(CBData.FinancAgr, "val_0", 1, "100");
		digitar(CBData.FinancInd, "val_1", 2, "250");
		digitar(CBData.planoFinanc, "data", 0, "01/01/2026");
		String antes = estado();
		File f = File.createTempFile("fme", ".xml");
		f.deleteOnExit();
		CBData.gravar(f);
		String x = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		// Two tables share the tag Financ and are told apart in the file by their pagina
		// attribute.
		assertTrue(x.contains("d=\"Pias\"") && x.contains("pagina=\"FinancAgr\" tag=\"Financ\"") && x.contains("pagina=\"Financ\" tag=\"Financ\""));
		limpar();
		// Clearing must change the state, or the reopen check below would prove nothing.
		assertNotEquals(antes, estado());
		CBData.abrir(f);
		assertEquals(antes, estado());
		// Code columns and totals hidden from view must come back after opening; ".0" is removed
		// so "100.0" compares as "100".
		assertEquals("ES|2|021302|21|906|100|250", CBData.Vendas.getColValue("pais", 0) + "|" + CBData.Vendas.getColValue("unidade", 0) + "|"
				+ CBData.RestoAgr.getColValue("freguesia", 2) + "|" + CBData.RestoAgr.getColValue("sector", 2) + "|"
				+ CBData.RestoAgr.getColValue("activ", 2) + "|" + CBData.FinancAgr.getColValue("total", 1).replace(".0", "") + "|"
				+ CBData.FinancInd.getColValue("total", 2).replace(".0", ""));
	}
}
