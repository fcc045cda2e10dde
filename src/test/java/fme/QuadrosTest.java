/*
 * Exercises the form's pages end to end by typing into the shared CBData tables and registers,
 * then reading back derived codes, totals, row numbers, combo choices and validation messages.
 * Small static helpers type column/value pairs, read stored values, collect a column, fill a
 * throwaway combo through a populate method, select a row and click a page button found by its
 * tooltip. The tests depend on cascades between tables. Typing in semProj or comProj recomputes
 * aH, QInv feeds QInvReg and fOper, and ProdAgr rows are mirrored in VendasAgr, SubsidAgr and
 * CustosAgr. Several tests first assert the empty-list message, so they expect the shared data to
 * start empty.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

public class QuadrosTest extends FormBase {
	/**
	 * Suffix appended to each required-field message; the tests join it to the field label.
	 */
	static final String O = " - preenchimento obrigatório";

	/**
	 * Arguments come as column, value pairs typed into row r; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last column.
	 */
	static void d(CBTabela t, int r, String... cv) {
		for (int i = 0; i < cv.length; i += 2) digitar(t, cv[i], r, cv[i + 1]);
	}

	/**
	 * Returns the stored value, which for description columns is the code rather than the text
	 * shown.
	 */
	static String v(CBTabela t, String c, int r) { return t.getColValue(c, r); }

	/**
	 * Fixed-size list, so a whole group of values is compared in one assertEquals and every
	 * mismatch shows at once.
	 */
	static List<String> l(String... s) { return Arrays.asList(s); }

	/**
	 * Stored values of column c for rows 0 to n-1, used to check row order and numbering.
	 */
	static List<String> col(CBTabela t, String c, int n) {
		List<String> x = new ArrayList<>();
		for (int i = 0; i < n; i++) x.add(v(t, c, i));
		return x;
	}

	/**
	 * Runs a table's combo-filling method on a new empty combo for row r and returns its items as
	 * text, so the choices offered for that row are checked without opening an editor; a null item
	 * reads as the string null.
	 */
	static List<String> itens(BiConsumer<SteppedComboBox, Integer> f, int r) {
		SteppedComboBox c = new SteppedComboBox();
		f.accept(c, r);
		List<String> x = new ArrayList<>();
		for (int i = 0; i < c.getItemCount(); i++) x.add("" + c.getItemAt(i));
		return x;
	}

	/**
	 * Selects only row r, since the row commands act on the current selection.
	 */
	static void sel(CBTabela t, int r) { t.handler.j.setRowSelectionInterval(r, r); }

	static DefaultFrame pg(String n) { return fmeFrame.Paginas.getPage(n); }

	/**
	 * Searches the component tree depth first and sends a MOUSE_CLICKED event to every JButton
	 * whose tooltip equals tip; such an event reaches the button's mouse listeners, not its action
	 * listeners.
	 */
	static void clicar(Container c, String tip) {
		for (Component x : c.getComponents())
			if (x instanceof JButton && tip.equals(((JButton) x).getToolTipText()))
				x.dispatchEvent(new MouseEvent(x, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			else if (x instanceof Container) clicar((Container) x, tip);
	}

	// 7: margem bruta, VAB e totais da linha; rendimentos e encargos no resumo aH
	@Test
	public void rentab() {
		CBTabela s = CBData.semProj, c = CBData.comProj, a = CBData.aH;
		// Without the project: margin 1000 - 400 = 600, VAB 600 × 2 = 1200, and the row totals
		// scale by area to 2000 and 800.
		d(s, 0, "cultura", "Milho", "rendimentos", "1000", "encargos", "400", "area", "2");
		assertEquals(l("600.0", "1200.0", "2000.0", "800.0"), l(v(s, "margem", 0), v(s, "vab", 0), v(s, "rendimentos_tot", 0), v(s, "encargos_tot", 0)));
		// Row 1 gets figures before a crop, and its first column must still be editable so the
		// crop can be typed afterwards.
		d(c, 1, "area", "3", "rendimentos", "500", "encargos", "100", "encargos_agua", "50");
		assertTrue(c.handler.j.isCellEditable(1, 0));
		d(c, 1, "cultura", "Tomate");
		assertEquals(0, c.validar(null).count());
		// With the project the water cost also comes off: 500 - 100 - 50 = 350, VAB 350 × 3 =
		// 1050; water total 50 × 3 = 150 is kept apart from encargos_tot 100 × 3 = 300.
		assertEquals(l("350.0", "1050.0", "1500.0", "300.0", "150.0"), l(v(c, "margem", 1), v(c, "vab", 1), v(c, "rendimentos_tot", 1), v(c, "encargos_tot", 1), v(c, "encargos_agua_tot", 1)));
		// aH holds revenue in row 0 and costs in row 1, written without decimals; the com cost row
		// holds 300, so it leaves out the water cost.
		assertEquals(l("2000", "800", "1500", "300"), l(v(a, "sem", 0), v(a, "sem", 1), v(a, "com", 0), v(a, "com", 1)));
		// With one filled row these return its per-hectare figures, 500 and 100, not the area
		// totals.
		assertEquals(Arrays.asList(500.0, 100.0), Arrays.asList(CBData.comProj.getTotalRendimentos(), CBData.comProj.getTotalEncargos()));
	}

	// 7: margem e VAB negativos; cada alteração de rendimento, encargo ou área refaz aH; linhas incompletas
	@Test
	public void rentabAlteracoes() {
		CBTabela s = CBData.semProj, c = CBData.comProj, a = CBData.aH;
		// An empty table fails validation with a single message.
		assertEquals(l("Lista vazia"), msgs(s.validar(null)));
		d(s, 0, "area", "2", "rendimentos", "300", "encargos", "400");
		d(c, 0, "rendimentos", "500", "encargos", "100", "encargos_agua", "450", "area", "2");
		// Negatives are kept: 300 - 400 = -100, × 2 = -200; with the project 500 - 100 - 450 =
		// -50, × 2 = -100.
		assertEquals(l("-100.0", "-200.0", "-50.0", "-100.0"), l(v(s, "margem", 0), v(s, "vab", 0), v(c, "margem", 0), v(c, "vab", 0)));
		assertEquals(l("600", "800", "1000", "200"), l(v(a, "sem", 0), v(a, "sem", 1), v(a, "com", 0), v(a, "com", 1)));
		// A new area recomputes aH at once: 300 × 1 and 400 × 1.
		d(s, 0, "area", "1");
		assertEquals(l("300", "400"), l(v(a, "sem", 0), v(a, "sem", 1)));
		// The row has figures but no crop, so it is reported as incomplete instead of the list as
		// empty.
		assertEquals(l("Linha 1 incompleta: cultura" + O), msgs(s.validar(null)));
	}

	// 8: mercado e unidade → códigos, linhas numeradas, sem erros
	@Test
	public void vendas() {
		CBTabela t = CBData.Vendas;
		// Choosing country and unit descriptions stores their codes in pais and unidade.
		d(t, 1, "produto", "Tomate", "pais_d", "Espanha", "unidade_d", "t", "quant_c", "10", "val_c", "500");
		// Only filled rows are numbered: row 0 stays blank and row 1 gets 1.
		assertEquals(l("ES", "1", "", "1"), l(v(t, "pais", 1), v(t, "unidade", 1), v(t, "n_ordem", 0), v(t, "n_ordem", 1)));
		assertEquals(0, t.validar(null).count());
	}

	// 8: lista vazia, linhas incompletas, numeração refeita
	@Test
	public void vendasIncompletas() {
		CBTabela t = CBData.Vendas;
		assertEquals(l("Lista vazia"), msgs(t.validar(null)));
		// Rows are filled out of order so numbering has to skip the blank row 1.
		d(t, 2, "produto", "Melão", "unidade_d", "kg");
		d(t, 0, "pais_d", "França");
		assertEquals(l("1", "", "2"), col(t, "n_ordem", 3));
		// Messages go row by row and, within a row, in column order; row 1 has only its country,
		// row 3 only product and unit.
		assertEquals(l("Linha 1 incompleta: Produto" + O, "Linha 1 incompleta: Unidade Física" + O, "Linha 1 incompleta: Quant." + O,
			"Linha 1 incompleta: Valor" + O, "Linha 3 incompleta: Mercado (Pais)" + O, "Linha 3 incompleta: Quant." + O,
			"Linha 3 incompleta: Valor" + O), msgs(t.validar(null)));
		// Clearing its only value empties row 0, so numbering restarts at row 2 and the country
		// code goes with its description.
		d(t, 0, "pais_d", "");
		assertEquals(l("", "", "1"), col(t, "n_ordem", 3));
		assertEquals("", v(t, "pais", 0));
	}

	// 9: locais no combo Nº, códigos, IVA pro rata, total → QInvReg e financOper
	@Test
	public void qinv() {
		CBTabela li = CBData.LocalInd, f = CBData.fOper;
		CBTabela_QInv q = CBData.QInv;
		// Concelho Beja stores code 0205; LocalInd numbering skips the blank row 1.
		d(li, 0, "local", "Herdade", "concelho_d", "Beja");
		d(li, 2, "local", "Monte", "concelho_d", "Serpa");
		assertEquals(l("0205", "1", "", "2"), l(v(li, "concelho", 0), v(li, "n_ordem", 0), v(li, "n_ordem", 1), v(li, "n_ordem", 2)));
		// The local-number combo in QInv offers a blank plus the numbers of filled LocalInd rows.
		assertEquals(l("", "1", "2"), itens(q::_populate_n_local2, 0));
		d(q, 0, "n_ordem_d", "2", "descricao_d", "Redes de rega", "unicap_d", "m³", "montante", "1000");
		// Before any VAT regime is chosen, iva equals montante.
		assertEquals(l("3", "3", "1000"), l(v(q, "descricao", 0), v(q, "unicap", 0), v(q, "iva", 0)));
		((Frame_QInv) pg("QInv")).getJCheckBox_iva2().doClick();
		// Regime 2 with 40 % pro rata and a 23 % rate gives iva = 1000 + 230 × 0.6 = 1138; the 0 %
		// row stays at 100.
		escrever(CBData.QInvReg, "pro_rata", "40");
		d(q, 0, "taxaiva", "23");
		d(q, 1, "montante", "100", "taxaiva", "0");
		assertEquals(l("1138", "100"), col(q, "iva", 2));
		// total_inv is the sum of the iva column: 1138 + 100.
		assertEquals("1238", CBData.QInvReg.getByName("total_inv").v);
		sel(q, 1);
		// Copying the selected 100 row raises the total by 100 and deleting it lowers it again, so
		// row commands refresh the total.
		q.on_copy_row();
		assertEquals("1338", CBData.QInvReg.getByName("total_inv").v);
		q.on_del_row();
		assertEquals("1238", CBData.QInvReg.getByName("total_inv").v);
		// Financing 1500 against investment 1238 puts the difference 262 in fOper rows 2 and 5,
		// and the investment in row 3.
		d(f, 1, "col2", "1500");
		assertEquals(l("1500", "262.0", "1238.0", "262.0"), l(v(f, "col2", 1), v(f, "col2", 2), v(f, "col2", 3), v(f, "col2", 5)));
	}

	// 9: regimes de IVA (colunas, taxa, pro rata alterado) e as mensagens do regime
	@Test
	public void qinvRegimes() {
		Frame_QInv p = (Frame_QInv) pg("QInv");
		CBTabela_QInv q = CBData.QInv;
		CBRegisto r = CBData.QInvReg;
		// With no regime chosen the register reports a single required message.
		assertEquals(l("Regime de IVA" + O), msgs(r.validar(null)));
		d(q, 0, "montante", "1000");
		p.getJCheckBox_iva2().doClick();
		// Regime 2 shows column 10 and leaves iva blank until taxaiva is typed.
		assertTrue(q.cols[10].shown());
		assertEquals("", v(q, "iva", 0));
		assertEquals(l("Percentagem de pro rata" + O), msgs(r.validar(null)));
		d(q, 0, "taxaiva", "23");
		// With pro rata still blank the full rate is added: 1000 × 1.23 = 1230.
		assertEquals("1230", v(q, "iva", 0));
		escrever(r, "pro_rata", "150");
		// A pro rata above 100 is reported by validation.
		assertEquals(l("A percentagem de pro rata deve estar entre 0 e 100"), msgs(r.validar(null)));
		escrever(r, "pro_rata", "50");
		// At 50 % half the VAT counts: 1000 + 230 × 0.5 = 1115.
		assertEquals("1115", v(q, "iva", 0));
		p.getJCheckBox_iva3().doClick();
		// Regime 3 adds the full rate again, so the total returns to 1230.
		assertEquals("1230", r.getByName("total_inv").v);
		p.getJCheckBox_iva1().doClick();
		assertFalse(q.cols[10].shown());
		// Regime 1 hides column 10 and makes iva equal montante; the register then validates.
		assertEquals(l("1000", "1000"), l(v(q, "iva", 0), r.getByName("total_inv").v));
		assertEquals(0, r.validar(null).count());
	}

	// 10: validado só com a Modernização; beneficiários sim/não; texto complementar
	@Test
	public void qinvAgr() {
		Frame_QInvAgr p = (Frame_QInvAgr) pg("QInvAgr");
		// The page has nothing to validate until Modernização is ticked on the choice page.
		assertEquals(0, p.validar_pg().count());
		CBData.escolhaOp.PAG.getJcheckModerAH().doClick();
		assertEquals(l("Lista vazia", "Selecione beneficiário" + O), msgs(p.validar_pg()));
		d(CBData.QInvAgr, 1, "nome", "Ana", "morada", "Rua", "cod_pos", "7800", "local", "Beja", "nr", "3");
		p.getJCheckBox_benefNao().doClick();
		// The No box stores 1 and the Yes box stores 0 in benefOpercao.
		assertEquals("1", CBData.BenefOper.getByName("benefOpercao").v);
		// Row 2 lacks only its area, and once a beneficiary choice is made that is the sole error.
		assertEquals(l("Linha 2 incompleta: Área" + O), msgs(p.validar_pg()));
		p.getJCheckBox_benefSim().doClick();
		p.getJTextArea_InfComp().setText("Obra");
		assertEquals(l("0", "Obra"), l(CBData.BenefOper.getByName("benefOpercao").v, CBData.InfQInv.getByName("texto").v));
		p.clear_page();
		// clear_page resets the choice, the text area and the list.
		assertEquals(l("", "", "true"), l(CBData.BenefOper.getByName("benefOpercao").v, p.getJTextArea_InfComp().getText(), "" + CBData.QInvAgr.isEmpty()));
	}

	// 11: concelho → freguesias, sector → actividades, códigos guardados
	@Test
	public void restoAgr() {
		CBTabela_RestoAgr t = CBData.RestoAgr;
		// With no concelho the parish list holds only the blank entry.
		assertEquals(l(""), itens(t::_filter_populate_freguesias, 0));
		d(t, 0, "concelho_d", "Serpa");
		assertEquals(l("", "Brinches", "Pias", "Vila Verde de Ficalho"), itens(t::_filter_populate_freguesias, 0));
		// Typing the same concelho again must keep the parish already chosen.
		d(t, 0, "freguesia_d", "Pias", "sector_d", "Fruticultura", "concelho_d", "Serpa");
		assertEquals(l("", "Pêra Rocha", "Pêssego"), itens(t::_filter_populate_actividades, 0));
		d(t, 0, "activ_d", "Pêssego", "sector_d", "Fruticultura");
		assertEquals(l("0213", "021302", "13", "132"), l(v(t, "concelho", 0), v(t, "freguesia", 0), v(t, "sector", 0), v(t, "activ", 0)));
		// Changing concelho clears the parish code and description, and changing sector clears the
		// activity.
		d(t, 0, "concelho_d", "Beja", "sector_d", "Viticultura");
		assertEquals(l("0205", "", "", "14", "", ""), l(v(t, "concelho", 0), v(t, "freguesia", 0), v(t, "freguesia_d", 0), v(t, "sector", 0), v(t, "activ", 0), v(t, "activ_d", 0)));
	}

	// 11: os botões da página copiam, trocam, acrescentam, inserem e apagam linhas
	@Test
	public void restoAgrBotoes() {
		CBTabela t = CBData.RestoAgr;
		Container p = pg("RestoAgr").getContentPane();
		d(t, 0, "concelho_d", "Beja");
		d(t, 1, "concelho_d", "Serpa");
		sel(t, 1);
		clicar(p, "Copiar Linha");
		// Copy Line inserts the copy just below the selected row.
		assertEquals(l("0205", "0213", "0213", ""), col(t, "concelho", 4));
		sel(t, 1);
		clicar(p, "Trocar Linhas");
		// Swap Lines with row 1 selected exchanges it with row 0.
		assertEquals(l("0213", "0205", "0213", ""), col(t, "concelho", 4));
		sel(t, 0);
		clicar(p, "Inserir Linha");
		clicar(p, "Nova Linha");
		// Insert Line puts a blank row at the selection and pushes the rest down; New Line appends
		// beyond the four rows read.
		assertEquals(l("", "0213", "0205", "0213"), col(t, "concelho", 4));
		sel(t, 2);
		clicar(p, "Apagar Linha");
		// Delete Line removes row 2, the 0205 row.
		assertEquals(l("", "0213", "0213", ""), col(t, "concelho", 4));
		assertEquals(16, t.dados.size());
	}

	// 12: local → sectores, sector → actividades (unidade), qualidade; a linha segue em VendasAgr/SubsidAgr/CustosAgr
	@Test
	public void prodAgr() {
		CBTabela li = CBData.LocalInd;
		CBTabela_ProdAgr t = CBData.ProdAgr;
		d(li, 0, "local", "Herdade", "concelho_d", "Coruche");
		d(li, 1, "local", "Quinta", "concelho_d", "Seia");
		assertEquals(l(""), itens(t::_filter_populate_sectores, 0));
		// Sectors are offered only once the row names a local, and follow that local's concelho.
		d(t, 0, "n_estab", "1");
		assertTrue(itens(t::_filter_populate_sectores, 0).contains("Orizicultura"));
		d(t, 0, "sector_d", "Orizicultura");
		assertEquals(l("", "Arroz carolino"), itens(t::_filter_populate_actividades, 0));
		d(t, 0, "activ_d", "Arroz carolino", "qual_d", "MPB");
		// Choosing the activity fills its unit in both unid_a and unid_d.
		assertEquals(l("1", "16", "161", "t", "t"), l(v(t, "n_ordem", 0), v(t, "sector", 0), v(t, "activ", 0), v(t, "unid_a", 0), v(t, "unid_d", 0)));
		// Quality choices depend on the row: DOP is missing here but offered for the sheep and
		// goat row on local 2.
		assertEquals(l("", "MPB", "IGP", "ETG"), itens(t::_filter_populate_qualidade, 0));
		// Row 1 stays blank, so row 2 is numbered 2; each follower table must copy number, local,
		// sector, activity and quality.
		d(t, 2, "n_estab", "2", "sector_d", "Ovinos e caprinos");
		assertFalse(itens(t::_filter_populate_sectores, 2).contains("Orizicultura"));
		assertEquals(l("", "MPB", "DOP", "IGP", "ETG"), itens(t::_filter_populate_qualidade, 2));
		for (CBTabela s : new CBTabela[] {CBData.VendasAgr, CBData.SubsidAgr, CBData.CustosAgr})
			assertEquals(l("1", "1", "16", "Orizicultura", "Arroz carolino", "MPB", "2", "2"), l(v(s, "n_ordem", 0), v(s, "n_estab", 0),
				v(s, "sector", 0), v(s, "sector_d", 0), v(s, "activ_d", 0), v(s, "qual", 0), v(s, "n_ordem", 2), v(s, "n_estab", 2)));
		// Local 2 does not offer rice growing, so no activities are offered for row 0.
		d(t, 0, "n_estab", "2");
		assertEquals(l(""), itens(t::_filter_populate_actividades, 0));
	}

	// 12: acrescentar, inserir e apagar linhas e esvaziar uma linha fazem o mesmo nas tabelas seguidoras; copiar e subir não se fazem
	@Test
	public void prodAgrLinhas() {
		CBTabela_ProdAgr t = CBData.ProdAgr;
		d(t, 0, "sector_d", "Viticultura");
		d(t, 1, "sector_d", "Fruticultura");
		// Typing then clearing a value leaves row 2 empty, which must also empty it in the
		// followers.
		d(t, 2, "area_cab_a", "5");
		d(t, 2, "area_cab_a", "");
		sel(t, 0);
		t.on_ins_row();
		t.on_add_row();
		sel(t, 1);
		t.on_del_row();
		// Copy and move-up are refused and return false; the || still calls on_up_row when
		// on_copy_row returns false.
		assertFalse(t.on_copy_row() || t.on_up_row());
		for (CBTabela s : new CBTabela[] {t, CBData.VendasAgr, CBData.SubsidAgr, CBData.CustosAgr}) {
			assertEquals(l("", "Fruticultura", ""), col(s, "sector_d", 3));
			assertEquals(l("", "1", "", ""), col(s, "n_ordem", 4));
			// All four tables end with the same 13 rows.
			assertEquals(13, s.dados.size());
		}
	}

	// 13: grupo → raças → tipos de animal, códigos; colunas dos anos desde o primeiro ano da candidatura
	@Test
	public void animais() {
		CBTabela_Animais t = CBData.Animais;
		int a = CFLib.VLD_ANO_CAND.ano_inicial;
		// Titles carry years counted from the first application year: column 8 is year a, column
		// 25 year a + 8, and column 26 is tagged med_c.
		assertEquals(l("Efectivo<br>Médio " + a, "Fim do<br>Ano " + (a + 8), "med_c"), l(t.cols[8].title, t.cols[25].title, t.cols[26].col_tag));
		// The view shows 25 columns although cols reaches index 26.
		assertEquals(25, t.handler.j.getColumnCount());
		assertEquals(l(""), itens(t::_filter_populate_racas, 0));
		d(t, 0, "grupo_d", "Bovinos");
		assertEquals(l("", "Holstein-Frísia", "Mirandesa", "Barrosã"), itens(t::_filter_populate_racas, 0));
		assertEquals(l(""), itens(t::_filter_populate_actividades, 0));
		d(t, 0, "raca_d", "Holstein-Frísia");
		assertEquals(l("", "Vitelos", "Leite de vaca"), itens(t::_filter_populate_actividades, 0));
		d(t, 0, "existe_d", "Leite de vaca");
		// Stored codes for group, breed and animal type.
		assertEquals(l("1", "31", "906"), l(v(t, "grupo", 0), v(t, "raca", 0), v(t, "existe", 0)));
		// A new breed keeps the group but clears the animal type.
		d(t, 0, "raca_d", "Mirandesa");
		assertEquals(l("32", "", ""), l(v(t, "raca", 0), v(t, "existe", 0), v(t, "existe_d", 0)));
		// A new group clears breed and type, even the type typed earlier in the same call.
		d(t, 0, "existe_d", "Vitelos", "grupo_d", "Suínos");
		assertEquals(l("6", "", "", "", ""), l(v(t, "grupo", 0), v(t, "raca", 0), v(t, "raca_d", 0), v(t, "existe", 0), v(t, "existe_d", 0)));
	}

	// 14: fórmulas, Total, %, financiamento ≠ investimento, linhas fixas, notas (FinancAgr e Financ)
	@Test
	public void financ() {
		int a = CFLib.VLD_ANO_CAND.ano_inicial;
		for (CBTabela t : new CBTabela[] {CBData.FinancAgr, CBData.FinancInd}) {
			// Columns 2 to 7 are titled with the years a to a + 5.
			assertEquals(l("" + a, "" + (a + 5)), l(t.cols[2].title, t.cols[7].title));
			d(t, 8, "val_0", "600");
			// With no financing the message shows 0,00 and row 0 has no percentage.
			assertEquals(l("", "O Financiamento (0,00) deve ser igual ao Investimento."), l(v(t, "perc", 0), msgs(t.validar(null)).get(0)));
			d(t, 1, "val_0", "100");
			d(t, 2, "val_0", "50");
			d(t, 4, "val_1", "200");
			d(t, 6, "val_0", "150");
			// Row 0 sums rows 1 and 2 (150), row 3 takes row 4 (200), and row 7 gives 150 + 150 =
			// 300 in the first year and 200 in the second.
			assertEquals(l("150", "200", "300", "200"), l(v(t, "val_0", 0), v(t, "val_1", 3), v(t, "val_0", 7), v(t, "val_1", 7)));
			// perc is the row total over row 7's total of 500: 150 gives 30.0 and 200 gives 40.0;
			// row 8 has a total but no percentage.
			assertEquals(l("150.0", "30.0", "40.0", "100.0", "600.0", ""), l(v(t, "total", 0), v(t, "perc", 0), v(t, "perc", 3), v(t, "perc", 7), v(t, "total", 8), v(t, "perc", 8)));
			assertEquals(l("O Financiamento (500,00) deve ser igual ao Investimento."), msgs(t.validar(null)));
			d(t, 8, "val_0", "500");
			assertEquals(0, t.validar(null).count());
			// Formula row 0 is read-only, while input row 1 can be edited.
			assertEquals(l("false", "true"), l("" + t.handler.j.isCellEditable(0, 1), "" + t.handler.j.isCellEditable(1, 1)));
		}
		// Both notes end with this sentence; only FinancAgr adds the lines on loans and public
		// support.
		String n = "O Total do Financiamento deve ser igual ao Total do Investimento.</html>";
		assertEquals("<html>Empréstimos bancários: de médio e longo prazo.<br>Apoio público: o previsto para a operação.<br>" + n, ((Frame_FinancAgr) pg("FinancAgr")).jLabel_nota.getText());
		assertEquals("<html>" + n, ((Frame_Financ) pg("Financ")).jLabel_nota.getText());
	}

	// 15: compromissos enviar/manter obrigatórios; a caixa do documento de IVA segue o regime de IVA
	@Test
	public void docs() {
		CBRegisto_Doc1 r = CBData.Doc1;
		Frame_Docs p = r.PAG;
		// Both commitments are required and reported in this order.
		assertEquals(l("O promotor compromete-se a enviar..." + O, "O promotor compromete-se a manter..." + O), msgs(p.validar_pg()));
		p.getJCheckBox_Enviar().doClick();
		assertEquals(l("O promotor compromete-se a manter..." + O), msgs(p.validar_pg()));
		p.getJCheckBox_Manter().doClick();
		assertEquals(0, p.validar_pg().count());
		Frame_QInv q = (Frame_QInv) pg("QInv");
		JCheckBox b = (JCheckBox) r.mostra.jc[5].get(2);
		q.getJCheckBox_iva2().doClick();
		// Regime 2 ticks the box and stores 1 in doc_6, regime 1 clears both, and regime 3 ticks
		// it again.
		assertEquals(l("true", "1"), l("" + b.isSelected(), r.getByName("doc_6").v));
		q.getJCheckBox_iva1().doClick();
		assertEquals(l("false", ""), l("" + b.isSelected(), r.getByName("doc_6").v));
		q.getJCheckBox_iva3().doClick();
		assertTrue(b.isSelected());
	}
}
