/*
 * Checks the form's characterization pages against the running program that FormBase starts once
 * and clears before each test. The helpers reach the widgets as a user would. ver reads the
 * JTable's displayed text, blocos counts the visible block panes on EstruturaFundiaria, and tecla
 * sends a key press to a table's listeners. The tests cover which page is shown, record and table
 * validation, derived total rows, block counts, financing sums, yes/no answers and the row
 * shortcut keys.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CaracterizacaoTest extends FormBase {
	/**
	 * Suffix of required-field messages; table messages use O.substring(1), which drops the
	 * leading space.
	 */
	static final String O = " - preenchimento obrigatório";

	static Pagina_Base pg(String n) { return (Pagina_Base) fmeFrame.Paginas.getPage(n); }

	/**
	 * Reads through the JTable, so values come back formatted (e.g. "21,50") and c is a view
	 * column that counts only shown columns.
	 */
	static String ver(CBTabela t, int r, int c) { return t.handler.j.getValueAt(r, c).toString(); }

	static int blocos() {
		Frame_EstruturaFundiaria ef = (Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria");
		int n = 0;
		// Only blocks 1 to 8 exist, so the count never exceeds 8.
		for (int i = 1; i <= 8; i++) if (ef.getJScrollPane_Bloco(i).getParent().isVisible()) n++;
		return n;
	}

	static void tecla(CBTabela t, int row, int mod, int key) {
		JTable j = t.handler.j;
		// A negative row leaves the current selection as it is.
		if (row >= 0) j.setRowSelectionInterval(row, row);
		KeyEvent e = new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, mod, key, KeyEvent.CHAR_UNDEFINED);
		// Each listener gets the same event object directly, so one that consumes it is seen as
		// consumed by the next.
		for (KeyListener l : j.getKeyListeners()) l.keyPressed(e);
	}

	// 1: cada página mostrada sozinha, com as suas tabelas, títulos e linhas fixas
	@Test
	public void paginas() {
		Paginas ps = fmeFrame.Paginas;
		// Expects exactly 18 pages.
		assertEquals(18, ps.nomes.size());
		for (String n : ps.nomes) {
			janela.mostrar(n);
			DefaultFrame p = ps.getPage(n);
			assertEquals(n, ps.atual);
			assertEquals(ps.nomes.indexOf(n), janela.lista.getSelectedIndex());
			// Only the page just shown may be visible.
			for (String m : ps.nomes) assertEquals(m.equals(n), ps.getPage(m).isVisible());
			assertSame(janela.desk, p.getParent());
			assertTrue(p.getContentPane().getComponentCount() > 1);
			for (CBTabela t : CBData.tabelas) {
				// Tables without a handler or from another page are skipped.
				if (t.handler == null || !t.getPagina().equals(n)) continue;
				JTable j = t.handler.j;
				assertTrue(t.tag, SwingUtilities.isDescendingFrom(j, p));
				assertEquals(t.dados.size(), j.getRowCount());
				int v = 0;
				// v advances only for shown columns, keeping model and view indices aligned;
				// markup is stripped from both titles before comparing.
				for (CHTabColModel c : t.cols) if (c.shown())
					assertEquals(c.title.replaceAll("<[^>]*>", ""),
							String.valueOf(j.getColumnModel().getColumn(v++).getHeaderValue()).replaceAll("<[^>]*>", ""));
			}
		}
		// Fixed label rows must be present on an empty form.
		assertEquals("Durante a construção:", ver(CBData.Emprego, 1, 0));
		assertEquals("Nº Blocos do aproveitamento", ver(CBData.Perimetro, 2, 0));
		assertEquals("Explorações entre 1 e 5 ha", ver(CBData.est8, 2, 0));
		assertEquals("Custo Total do Investimento", ver(CBData.fOper, 1, 0));
		janela.mostrar("sitActual");
	}

	// 2: CBRegisto_Barragem.validar
	@Test
	public void barragem() {
		CBRegisto_Barragem b = CBData.Barragem;
		Frame_sitActual p = b.PAG;
		// An empty record yields 5 messages.
		assertEquals(5, b.validar(null).count());
		p.getJtextObjectOp1().setText("a");
		p.getJtextObjectOp().setText("b");
		p.getJtextUrgencia().setText("c");
		// escrever runs the field's input verifier, so the value is stored in the record.
		escrever(b, "anoConcl", "2010");
		assertEquals("2010", b.getByName("anoConcl").v);
		// Answering No for the entity leaves two messages: the entity name and the accreditation
		// question.
		p.getJcheckEntNao().doClick();
		assertEquals(Arrays.asList("Colocar um nome na entidade" + O,
				"A entidade está credenciada pela Autoridade Nacional de Regadio?" + O), msgs(b.validar(null)));
		escrever(b, "nomeEnt", "X");
		p.getJcheckEntNao1().doClick();
		// The text has no space before the dash, so it is written out literally instead of using
		// O.
		assertEquals(Arrays.asList("A entidade tem de estar credenciada pela Autoridade Nacional de Regadio- preenchimento obrigatório"),
				msgs(b.validar(null)));
		p.getJcheckEntSim1().doClick();
		assertEquals(0, b.validar(null).count());
		// Back on Yes for the entity, an empty name is no longer reported.
		escrever(b, "nomeEnt", "");
		p.getJcheckEntNao1().doClick();
		p.getJcheckEntSim().doClick();
		assertEquals("1", b.getByName("check_ANR").v);
		assertEquals(0, b.validar(null).count());
	}

	// 2: o ano de conclusão é um ano
	@Test
	public void anoConclusao() {
		CFType t = ((CHCampo_Text) CBData.Barragem.getByName("anoConcl")).t;
		// The year type rejects 1899, 2101, a letter and a decimal part, and accepts 1900.
		assertFalse(t.setText("1899", false));
		assertFalse(t.setText("2101", false));
		assertFalse(t.setText("20a0", false));
		assertFalse(t.setText("2010,5", false));
		assertTrue(t.setText("1900", false));
	}

	// 2: CBRegisto_DadosPer.validar
	@Test
	public void dadosPer() {
		CBRegisto_DadosPer d = CBData.DadosPer;
		Frame_sitActual p = d.PAG;
		// An empty record reports the two unanswered choice groups.
		assertEquals(Arrays.asList("Tem de escolher uma forma de fornecimento de agua" + O,
				"Tem de escolher uma classificação da obra" + O), msgs(d.validar(null)));
		// One box from each group clears both messages.
		p.getJCheckBox_baixa_pressao1().doClick();
		p.getJCheckBox_grupo3().doClick();
		assertEquals(0, d.validar(null).count());
		p.getJcheckBarrSim().doClick();
		assertEquals(Arrays.asList("Tem de inserir um nr de barragens" + O), msgs(d.validar(null)));
		// With nrBarr 2 and only the first name set, barrage 2 is reported, so names are checked
		// up to nrBarr.
		escrever(d, "nrBarr", "2");
		escrever(d, "nomeBarr1", "Alqueva");
		assertEquals(Arrays.asList("Tem de inserir um nome para a barragem 2" + O), msgs(d.validar(null)));
		// Answering No drops every barrage check even with values filled in.
		p.getJcheckBarrNao().doClick();
		assertEquals(0, d.validar(null).count());
	}

	// 2, 3: Emprego, Emprego2, Perimetro_emp: linha 0 = linha 1 + linha 2
	@Test
	public void empregos() {
		for (CBTabela t : new CBTabela[] {CBData.Emprego, CBData.Emprego2, CBData.Perimetro_emp}) {
			// An empty table gives 6 messages, and total row 0 is read-only.
			assertEquals(6, t.validar(null).count());
			assertFalse(t.tag, t.handler.j.isCellEditable(0, 1));
			// Row 0 sums rows 1 and 2 per column: homens 3 + 4 = 7, mulheres empty + 2 = 2.
			digitar(t, "homens", 1, "3");
			digitar(t, "homens", 2, "4");
			digitar(t, "mulheres", 2, "2");
			assertEquals("7", t.getColValue("homens", 0));
			assertEquals("2", t.getColValue("mulheres", 0));
			// Row 1 still lacks mulheres, so only its label is reported.
			assertEquals(Arrays.asList("Durante a construção:" + O.substring(1)), msgs(t.validar(null)));
		}
	}

	// 2: as linhas obrigatórias das folhas de indicadores
	@Test
	public void indicadores() {
		CBTabela[] s = {CBData.TabBarragem, CBData.CentralH, CBData.CarFutur, CBData.DadosGer, CBData.Dados_Gerais,
				CBData.EstrutContr, CBData.ObjOp, CBData.Perimetro};
		// n holds the expected message counts on an empty table, and r holds the row filled for
		// each table.
		int[] n = {34, 16, 5, 5, 5, 3, 0, 3}, r = {1, 18, 4, 4, 4, 2, 0, 0};
		for (int i = 0; i < s.length; i++) {
			assertEquals(s[i].tag, n[i], s[i].validar(null).count());
			// Fills column 2 (column 1 for index 5, EstrutContr); each fill must remove exactly
			// one message, e.g. 34 to 33, and max keeps ObjOp at 0.
			digitar(s[i], s[i].cols[i == 5 ? 1 : 2].col_tag, r[i], "1");
			assertEquals(s[i].tag, Math.max(0, n[i] - 1), s[i].validar(null).count());
		}
		// Perimetro's last message names its row 2 label.
		assertEquals("Nº Blocos do aproveitamento" + O.substring(1), msgs(CBData.Perimetro.validar(null)).lastElement());
	}

	// 2, 3: o nº de blocos de Perimetro ou de oper_obj (o último mudado) = blocos mostrados
	@Test
	public void numBlocos() {
		digitar(CBData.Perimetro, "val", 2, "7");
		// Perimetro row 2 set to 7 then 3 leaves 3 blocks shown.
		digitar(CBData.Perimetro, "val", 2, "3");
		assertEquals(3, blocos());
		digitar(CBData.opobj, "val", 3, "7");
		// A later change in opobj row 3 wins: 5 blocks.
		digitar(CBData.opobj, "val", 3, "5");
		assertEquals(5, blocos());
		// 12 is capped at the 8 existing blocks.
		digitar(CBData.Perimetro, "val", 2, "12");
		assertEquals(8, blocos());
		digitar(CBData.opobj, "val", 3, "1");
		assertEquals(1, blocos());
	}

	// 2: a caixa Modernização decide se QInvAgr é validado
	@Test
	public void modernizacao() {
		// With Modernização unticked, the empty QInvAgr page gives no messages.
		assertEquals(0, pg("QInvAgr").validar_pg().count());
		CBData.escolhaOp.PAG.getJcheckModerAH().doClick();
		assertTrue(msgs(pg("QInvAgr").validar_pg()).containsAll(Arrays.asList("Lista vazia", "Selecione beneficiário" + O)));
	}

	// 4: totais e % de um bloco; validar2 pela página
	@Test
	public void estrutura() {
		CBTabela_Estrutura e = CBData.est1;
		// Counts 2 + 6 = 8 and areas 1,5 + 20 = 21,50 in row 0; the percentages come from counts:
		// 2/8 = 25,00, 6/8 = 75,00, total 100,00.
		digitar(e, "num", 1, "2");
		digitar(e, "num", 2, "6");
		digitar(e, "area", 1, "1,5");
		digitar(e, "area", 2, "20");
		assertEquals("8", ver(e, 0, 1));
		assertEquals("21,50", ver(e, 0, 2));
		assertEquals("25,00", ver(e, 1, 3));
		assertEquals("75,00", ver(e, 2, 3));
		assertEquals("100,00", ver(e, 0, 3));
		// Two messages while opobj disagrees; row 1 must match the count 8 and row 0 the area
		// 21,5.
		assertEquals(2, pg("EstruturaFundiaria").validar_pg().count());
		digitar(CBData.opobj, "val", 1, "8");
		assertEquals(1, pg("EstruturaFundiaria").validar_pg().count());
		digitar(CBData.opobj, "val", 0, "21,5");
		assertEquals(0, pg("EstruturaFundiaria").validar_pg().count());
	}

	// 4: áreas de vários blocos somadas (0,1 + 0,2 = 0,3) coincidem com oper_obj
	@Test
	public void estruturaAreasDecimais() {
		// In double arithmetic 0.1 + 0.2 is not exactly 0.3, so this checks that the two blocks'
		// summed area still matches opobj's 0,3.
		digitar(CBData.est1, "num", 1, "1");
		digitar(CBData.est1, "area", 1, "0,1");
		digitar(CBData.est2, "num", 1, "1");
		digitar(CBData.est2, "area", 1, "0,2");
		digitar(CBData.opobj, "val", 1, "2");
		digitar(CBData.opobj, "val", 0, "0,3");
		assertEquals(0, CBData.Descricao.validar2(null).count());
	}

	// 5: financOper (custo - elegível do QInv = não elegível = privado); planoFinanc -> TotFinanc, também ao apagar uma linha
	@Test
	public void financiamento() {
		CBTabela f = CBData.fOper, pf = CBData.planoFinanc;
		// Cost 1000 and eligible 600 give non-eligible 1000 - 600 = 400 in row 2 and private
		// financing 400 in row 5.
		digitar(f, "col2", 1, "1000");
		digitar(CBData.QInv, "montante", 0, "600");
		assertEquals("600,00", ver(f, 3, 1));
		assertEquals("400,00", ver(f, 2, 1));
		assertEquals("400,00", ver(f, 5, 1));
		// Each planoFinanc row total is apoio + autoFinanc: 100 + 50 = 150, and 200.
		digitar(pf, "apoio", 0, "100");
		digitar(pf, "autoFinanc", 0, "50");
		digitar(pf, "apoio", 1, "200");
		assertEquals("150,00", ver(pf, 0, 3));
		assertEquals("200,00", ver(pf, 1, 3));
		Frame_aprovHidro p = CBData.fOper.PAG;
		// The page totals sum the columns: apoio 100 + 200 = 300, auto 50, overall 350.
		assertEquals("300,00", p.getJText_Apoio().getText());
		assertEquals("50,00", p.getJText_AutoFinanc().getText());
		assertEquals("350,00", p.getJText_Inv().getText());
		// Ctrl+Delete on row 1 removes the 200, and the totals follow.
		tecla(pf, 1, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_DELETE);
		assertEquals(Arrays.asList("100,00", "50,00", "150,00"), Arrays.asList(p.getJText_Apoio().getText(), p.getJText_AutoFinanc().getText(), p.getJText_Inv().getText()));
	}

	// 6: CBRegisto_DescInd lê as três áreas de texto e as três perguntas sim/não
	@Test
	public void textos() {
		CBRegisto_DescInd d = CBData.DescInd;
		Frame_Texto1B_4 p = (Frame_Texto1B_4) fmeFrame.Paginas.getPage("txt_proj_introducao");
		p.getJTextArea_Txt().setText("intro");
		((Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_objectivos")).getJTextArea_Txt().setText("obj");
		((Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_fundamentacao")).getJTextArea_Txt().setText("fund");
		// p1 gets Yes then No, so the last click wins: value "0" and the Yes box unticked.
		p.jCheckBox_p1s.doClick();
		p.jCheckBox_p1n.doClick();
		p.jCheckBox_p2s.doClick();
		p.jCheckBox_p3n.doClick();
		String[] e = {"p1", "0", "p2", "1", "p3", "0", "txt_proj_introducao", "intro", "txt_proj_objectivos", "obj",
				"txt_proj_fundamentacao", "fund"};
		// e holds pairs of field name and expected value.
		for (int i = 0; i < e.length; i += 2) assertEquals(e[i + 1], d.getByName(e[i]).v);
		assertFalse(p.jCheckBox_p1s.isSelected());
		// clear empties the value and unticks the box.
		d.clear();
		assertEquals("", d.getByName("p2").v);
		assertFalse(p.jCheckBox_p2s.isSelected());
	}

	// 16: avifauna obrigatória
	@Test
	public void avifauna() {
		// On an empty form, the avifauna question is this page's only message.
		assertEquals(Arrays.asList("A Operação Incide em Áreas com valor para Avifauna?" + O), msgs(pg("Descricao").validar_pg()));
		((Frame_Descricao) fmeFrame.Paginas.getPage("Descricao")).getJCheckBox_avifaunaNao().doClick();
		assertEquals("0", CBData.Descricao.getByName("avifauna").v);
		assertEquals(0, pg("Descricao").validar_pg().count());
	}

	// 21: as teclas fazem na tabela com o foco o que fazem os botões
	@Test
	public void teclas() {
		CBTabela t = CBData.planoFinanc;
		int C = KeyEvent.CTRL_DOWN_MASK;
		digitar(t, "apoio", 0, "1");
		digitar(t, "apoio", 1, "2");
		// Ctrl+Up on row 1 swaps rows 0 and 1.
		tecla(t, 1, C, KeyEvent.VK_UP);
		assertEquals("2", t.getColValue("apoio", 0));
		assertEquals("1", t.getColValue("apoio", 1));
		// Ctrl+D on row 0 inserts a copy below it, so 8 rows become 9.
		tecla(t, 0, C, KeyEvent.VK_D);
		assertEquals("2", t.getColValue("apoio", 1));
		assertEquals(9, t.dados.size());
		// Insert adds a blank row at 1, pushing the copy to row 2 (10 rows); Ctrl+Delete on row 0
		// then brings it back to 9 with the blank row first.
		tecla(t, 1, 0, KeyEvent.VK_INSERT);
		assertEquals("", t.getColValue("apoio", 1));
		assertEquals("2", t.getColValue("apoio", 2));
		tecla(t, 0, C, KeyEvent.VK_DELETE);
		assertEquals("", t.getColValue("apoio", 0));
		assertEquals(9, t.dados.size());
		tecla(t, -1, C, KeyEvent.VK_N);
		assertEquals(10, t.dados.size());
		// N without Ctrl does nothing.
		tecla(t, 0, 0, KeyEvent.VK_N);
		// A key sent to Emprego's table acts only there: planoFinanc stays at 10 and Emprego at 3.
		tecla(CBData.Emprego, 1, C, KeyEvent.VK_N);
		assertEquals(10, t.dados.size());
		assertEquals(3, CBData.Emprego.dados.size());
	}

	// 21: QInv refeita pelo regime de IVA (mais um listener na mesma tabela): Ctrl+N acrescenta uma só linha
	@Test
	public void teclasQInvRefeita() {
		CBTabela q = CBData.QInv;
		((Frame_QInv) fmeFrame.Paginas.getPage("QInv")).getJCheckBox_iva2().doClick();
		int n = q.dados.size();
		tecla(q, -1, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_N);
		// The first listener consumes the event and the second skips it, so exactly one row is
		// added.
		assertEquals(n + 1, q.dados.size());
	}
}
