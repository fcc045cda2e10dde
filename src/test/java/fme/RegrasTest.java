/*
 * Checks lower-level rules on the shared CBData tables and on fresh type objects. It covers when a
 * row counts as empty, how a required-column mask becomes row/column errors, which text each field
 * type accepts and how numbers are stored and shown. It also checks that opening a file that is
 * not a form fails without touching typed data.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class RegrasTest extends FormBase {
	/**
	 * Joins errors as row:col:title; a null array gives an empty string.
	 */
	static String erros(TabError[] e) {
		String s = "";
		for (int i = 0; e != null && i < e.length; i++) s += e[i].row + ":" + e[i].col + ":" + e[i].title + ";";
		return s;
	}

	// linhas vazias só pelas colunas visíveis; máscaras marcam as células obrigatórias vazias
	@Test
	public void mascaras() {
		CBTabela t = CBData.Vendas;
		t.setColValue("pais", 0, "PT");
		t.setColValue("n_ordem", 0, "1");
		// pais and n_ordem are set directly but are not visible columns, so row and table still
		// count as empty.
		assertTrue(t.isRowEmpty(0) && t.isEmpty());
		assertNull(t.isIncompletAll(0, "RRRRRRRRRR"));
		t.setColValue("produto", 1, "Milho");
		t.setColValue("val_c", 1, "5");
		assertFalse(t.isRowEmpty(1) || t.isEmpty());
		// Each R marks a required column; the two typed values fill columns 1 and 9, so 3, 5 and 8
		// are reported.
		assertEquals("1:3:Mercado (Pais);1:5:Unidade Física;1:8:Quant.;", erros(t.isIncompletAll(1, "-R-R-R--RR")));
		// A shorter mask checks only the columns it covers.
		assertEquals("1:3:Mercado (Pais);", erros(t.isIncompletAll(1, "-R-R")));
		assertNull(t.isIncompletAll(1, "-R-----------R"));
		CBTabela p = CBData.Perimetro;
		assertEquals("Área total beneficiada- preenchimento obrigatório", msgs(p.validar(null)).get(0));
		// A comma decimal is accepted, and the next two required fields are then reported.
		digitar(p, "val", 0, "12,5");
		assertEquals("[Nº de Agricultores abrangidos- preenchimento obrigatório, Nº Blocos do aproveitamento- preenchimento obrigatório]",
				msgs(p.validar(null)).toString());
	}

	// texto mal escrito recusado pelos tipos, sem diálogo
	@Test
	public void tiposRecusam() {
		CFTypeNumber a = new CFType_Ano();
		// Years from 1900 to 2100 are accepted after trimming spaces; letters, decimals and values
		// out of range are refused.
		for (String s : new String[] {"1899", "2101", "20a5", "2025,5"}) assertFalse(s, a.setText(s, false));
		assertTrue(a.setText("2100", false) && a.setText(" 1900 ", false));
		assertEquals("1900", a.getString());
		for (String s : new String[] {"-5", "1,2,3", "12a"}) assertFalse(s, new CFType_Valor().setText(s, false));
		CFTypeNumber v = new CFType_ValorS();
		// ValorS accepts a sign and stores a dot decimal.
		assertTrue(v.setText("-5,5", false) && "-5.5".equals(v.getString()));
		// Empty text is accepted and leaves both stored and shown values empty.
		assertTrue(v.setText("", false) && "".equals(v.getString() + v.getText()));
		CFType d = new CFType_Data();
		// Only real dates with a four-digit year pass; single-digit day and month are allowed, and
		// 29/02 is allowed in a leap year.
		for (String s : new String[] {"31/02/2025", "2025-02-01", "1/2/25"}) assertFalse(s, d.setText(s, false));
		assertTrue(d.setText("29/02/2024", false) && d.setText("1/2/2025", false) && d.setText("", false));
	}

	// valores guardados simples ("3" para 3,0; sem expoente), mostrados formatados, ida e volta
	@Test
	public void formatos() {
		CFTypeNumber v = new CFType_Valor0();
		// Spaces group thousands on input; the stored string uses a dot and no grouping.
		assertTrue(v.setText("1 234,5", false));
		assertEquals("1234.5", v.getString());
		String f = v.getText();
		// Shown with a non-breaking space between thousands and two decimals.
		assertEquals("1\u00a0234,50", f);
		assertTrue(v.setText(f, false) && v.setText("1234.5", false) && v.getString().equals("1234.5"));
		assertTrue(v.setString("1234.5") && v.getText().equals(f));
		assertTrue(v.setText("3,00", false) && v.getString().equals("3"));
		assertTrue(v.setText("10 000 000", false) && v.getString().equals("10000000"));
		// Two decimals are kept, so 0,005 rounds up to 0.01.
		assertTrue(v.setText("0,005", false) && v.getString().equals("0.01"));
		CFTypeNumber n = new CFType_Num0();
		assertTrue(n.setText("3", false) && n.getString().equals("3") && n.getText().equals("3"));
		// Typed into the table, 3,0 is stored as 3, shown as 3,00 and sets numBlocos to 3.
		digitar(CBData.Perimetro, "val", 2, "3,0");
		assertEquals("3", CBData.Perimetro.getColValue("val", 2));
		assertEquals("3,00", CBData.Perimetro.handler.j.getValueAt(2, 2));
		assertEquals(3, CBTabela_Perimetro.numBlocos);
		digitar(CBData.Perimetro, "val", 2, "1");
	}

	// um ficheiro que não é um formulário: erro, e o que estava escrito fica
	@Test
	public void ficheiroErrado() throws Exception {
		digitar(CBData.Vendas, "produto", 0, "Milho");
		File f = File.createTempFile("fme", ".xml");
		f.deleteOnExit();
		// Well-formed XML whose root is not a form gets this specific message, even with a table
		// element inside.
		Files.write(f.toPath(), "<outro><tabela tag=\"VendPrestServ\" pagina=\"Vendas\"/></outro>".getBytes());
		try {
			CBData.abrir(f);
			// fail throws an AssertionError, which the catch of Exception does not intercept.
			fail();
		} catch (Exception e) {
			assertEquals("O ficheiro não contém um formulário.", e.getMessage());
		}
		// Non-XML text and an empty file must also throw, with any message.
		for (String s : new String[] {"não é xml", ""}) {
			Files.write(f.toPath(), s.getBytes("UTF-8"));
			try {
				CBData.abrir(f);
				fail();
			} catch (Exception e) {
			}
		}
		// After each failed open the typed value is still there.
		assertEquals("Milho", CBData.Vendas.getColValue("produto", 0));
	}
}
