/*
 * Builds the operation-data page: three panels of text fields, text areas and check boxes at fixed
 * coordinates, followed by ten table panels in a column. Each component is created on the first
 * call of its getter and reused afterwards, and the public getters expose them to other code. The
 * number typed in jtextQuant decides, through mostrarNomes, how many of the five name rows are
 * visible. Clearing and validation cover four records and ten tables, read from CBData when the
 * call is made.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class Frame_sitActual extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private static final int PEQ = 100, GRD = 310; // alturas das tabelas (3 linhas / com barra)
	private JPanel jPanel_Operacao;
	private JTextField jtextPromotor, jtextNomeAss, jtextAnoConcl, jtextQuant;
	private JTextArea jtextObjectOp1, jtextObjectOp, jtextUrgencia;
	private JTextField[] jtextNome = new JTextField[5];
	private JLabel[] jLabel_Nome = new JLabel[5];
	private JCheckBox jcheckModerAH, jcheckEntSim, jcheckEntNao, jcheckEntSim1, jcheckEntNao1, jcheckBarrSim, jcheckBarrNao;
	private JCheckBox jCheckBox_gravidade3, jCheckBox_baixa_pressao1, jCheckBox_pressao1;
	private JCheckBox[] jCheckBox_grupo = new JCheckBox[4];
	JCheckBox JCheckBox_ent2_Clear = new JCheckBox(), JCheckBox_ent_Clear = new JCheckBox();
	JCheckBox JCheckBox_Barr_Clear = new JCheckBox(), jCheckBox_grupo_Clear = new JCheckBox();
	private JTable_Tip jTableEmpr, jTableEmpr2, jtableCaractBarr, jTableCarFutur, jtableCaractCentral, jTableDadosGer,
			jTableDadosGerais, jtableEstruturas, jTableObjOp, jTable_dados_perimetro;
	private JScrollPane jScrollPaneEmpr, jScrollPaneEmpr2, jScrollPaneCarBarr, jScrollPaneCarFutur, jScrollPaneCarCentral,
			jScrollDadosGer, jScrollDadosGerais, jScrollPaneEstruContr, jScrollPane_ObjOp, jScrollPane_dados_perimetro;

	public Frame_sitActual() {
		super();
		initialize();
	}

	private void initialize() {
		JPanel c = novoConteudo("CARACTERIZAÇÃO DA OPERAÇÃO (1)");
		// The first panel, 90 high, holds the promoter field at y 36 and a check box at y 62.
		JPanel p = jPanel_Operacao = empilhar(c, "Identificação da operação", 90);
		novoRotulo(p, "Nome do promotor", 15, 36, 130);
		p.add(getJtextPromotor());
		p.add(getJcheckModerAH());

		// The second panel, 410 high, holds three 60-high text areas at y 54, 140 and 226,
		// followed by the yes/no rows at y 298 and 350.
		p = empilhar(c, "Dados da operação", 410);
		novoRotulo(p, "Objectivo da operação", 15, 34, 600);
		p.add(novoRolo(getJtextObjectOp1(), 15, 54, 610, 60));
		novoRotulo(p, "Objecto da operação", 15, 120, 600);
		p.add(novoRolo(getJtextObjectOp(), 15, 140, 610, 60));
		novoRotulo(p, "Urgência da operação", 15, 206, 600);
		p.add(novoRolo(getJtextUrgencia(), 15, 226, 610, 60));
		novoRotulo(p, "A entidade que vai executar a operação é a Autoridade Nacional de Regadio?", 15, 298, 440);
		p.add(getJcheckEntSim());
		p.add(getJcheckEntNao());
		novoRotulo(p, "Nome da entidade executora", 15, 324, 170);
		p.add(getJtextNomeAss());
		novoRotulo(p, "A entidade está credenciada pela Autoridade Nacional de Regadio?", 15, 350, 440);
		p.add(getJcheckEntSim1());
		p.add(getJcheckEntNao1());
		novoRotulo(p, "Ano de conclusão", 15, 376, 170);
		p.add(getJtextAnoConcl());

		// The third panel, 280 high, places the quantity field at y 62, the five name rows from y
		// 88 and the box rows at y 214 and 240.
		p = empilhar(c, "Dados gerais do aproveitamento", 280);
		novoRotulo(p, "Existem barragens no aproveitamento?", 15, 36, 440);
		p.add(getJcheckBarrSim());
		p.add(getJcheckBarrNao());
		novoRotulo(p, "Nº de barragens (até 5)", 15, 62, 170);
		p.add(getJtextQuant());
		for (int i = 0; i < 5; i++) {
			// Each name row sits 24 pixels below the one before it; for example, i = 4 gives y =
			// 88 + 96 = 184.
			jLabel_Nome[i] = novoRotulo(p, "Nome da barragem " + (i + 1), 15, 88 + 24 * i, 170);
			p.add(nome(i));
		}
		novoRotulo(p, "Forma de fornecimento de água:", 15, 214, 210);
		p.add(getJCheckBox_gravidade3());
		p.add(getJCheckBox_baixa_pressao1());
		p.add(getJCheckBox_pressao1());
		novoRotulo(p, "Classificação da obra:", 15, 240, 210);
		for (int i = 1; i <= 4; i++) p.add(grupo(i));
		// This call runs once all labels and fields exist; with the quantity field empty, n is 0
		// and all five name rows start hidden.
		mostrarNomes();

		// The table panels appear in this order below the three panels above.
		empilharTabela(c, "Características da barragem e da albufeira", getJScrollPaneCarBarr());
		empilharTabela(c, "Impacto previsto no emprego", getJScrollPaneEmpr());
		empilharTabela(c, "Características da central hidroeléctrica", getJScrollPaneCarCentral());
		empilharTabela(c, "Impacto previsto no emprego (2)", getJScrollPaneEmpr2());
		empilharTabela(c, "Dados gerais do aproveitamento hidroagrícola", getJScrollDadosGer());
		empilharTabela(c, "Características futuras do aproveitamento", getJScrollPaneCarFutur());
		empilharTabela(c, "Dados gerais do aproveitamento hidroagrícola (2)", getJScrollDadosGerais());
		empilharTabela(c, "Estruturas de controlo e regulação do escoamento em canais", getJScrollPaneEstruContr());
		empilharTabela(c, "Objectivos da operação", getJScrollPane_ObjOp());
		empilharTabela(c, "Dados gerais do perímetro", getJScrollPane_dados_perimetro());
		// The height is yPag + 10, read after every panel has been added.
		setSize(670, yPag + 10);
	}

	// só se mostram os nomes das barragens indicadas
	private void mostrarNomes() {
		// Text that isn't an integer, including an empty field, leaves n at 0 and hides every name
		// row. A value of 5 or more shows all five rows, and a value of 0 or less hides them all.
		int n = 0;
		try {
			n = Integer.parseInt(getJtextQuant().getText().trim());
		} catch (NumberFormatException e) {
		}
		// The loop stops at the first label not yet created, so a call before the name rows exist
		// changes nothing for those rows.
		for (int i = 0; i < 5 && jLabel_Nome[i] != null; i++) {
			nome(i).setVisible(i < n);
			// For example, n = 3 shows labels and fields 1 to 3 and hides 4 and 5.
			jLabel_Nome[i].setVisible(i < n);
		}
	}

	public JTextField getJtextPromotor() {
		if (jtextPromotor == null) jtextPromotor = novoTexto(150, 36, 470);
		return jtextPromotor;
	}

	public JCheckBox getJcheckModerAH() {
		if (jcheckModerAH == null) jcheckModerAH = novaCaixa("Modernização do aproveitamento hidroagrícola", 11, 62, 400);
		return jcheckModerAH;
	}

	public JTextArea getJtextObjectOp1() {
		if (jtextObjectOp1 == null) jtextObjectOp1 = novaArea();
		return jtextObjectOp1;
	}

	public JTextArea getJtextObjectOp() {
		if (jtextObjectOp == null) jtextObjectOp = novaArea();
		return jtextObjectOp;
	}

	public JTextArea getJtextUrgencia() {
		if (jtextUrgencia == null) jtextUrgencia = novaArea();
		return jtextUrgencia;
	}

	public JTextField getJtextNomeAss() {
		if (jtextNomeAss == null) jtextNomeAss = novoTexto(190, 324, 435);
		return jtextNomeAss;
	}

	public JTextField getJtextAnoConcl() {
		if (jtextAnoConcl == null) jtextAnoConcl = novoTexto(190, 376, 60);
		return jtextAnoConcl;
	}

	public JTextField getJtextQuant() {
		if (jtextQuant == null) {
			jtextQuant = novoTexto(190, 62, 40);
			// Every insert, removal or attribute change in the quantity text re-runs mostrarNomes,
			// so the visible rows follow what is typed.
			jtextQuant.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) { mostrarNomes(); }
				public void removeUpdate(DocumentEvent e) { mostrarNomes(); }
				public void changedUpdate(DocumentEvent e) { mostrarNomes(); }
			});
		}
		return jtextQuant;
	}

	private JTextField nome(int i) {
		// Each name field lines up with its label row: y = 88 + 24 × i, x 190, width 435.
		if (jtextNome[i] == null) jtextNome[i] = novoTexto(190, 88 + 24 * i, 435);
		return jtextNome[i];
	}

	public JTextField getJtextNome1() { return nome(0); }

	public JTextField getJtextNome2() { return nome(1); }

	public JTextField getJtextNome3() { return nome(2); }

	public JTextField getJtextNome4() { return nome(3); }

	public JTextField getJtextNome5() { return nome(4); }

	public JCheckBox getJcheckEntSim() {
		// Sim boxes sit at x 470 and Não boxes at x 540, on the y of their question: 298, 350, or
		// 36 for the barrage question.
		if (jcheckEntSim == null) jcheckEntSim = novaCaixa("Sim", 470, 298, 60);
		return jcheckEntSim;
	}

	public JCheckBox getJcheckEntNao() {
		if (jcheckEntNao == null) jcheckEntNao = novaCaixa("Não", 540, 298, 60);
		return jcheckEntNao;
	}

	public JCheckBox getJcheckEntSim1() {
		if (jcheckEntSim1 == null) jcheckEntSim1 = novaCaixa("Sim", 470, 350, 60);
		return jcheckEntSim1;
	}

	public JCheckBox getJcheckEntNao1() {
		if (jcheckEntNao1 == null) jcheckEntNao1 = novaCaixa("Não", 540, 350, 60);
		return jcheckEntNao1;
	}

	public JCheckBox getJcheckBarrSim() {
		if (jcheckBarrSim == null) jcheckBarrSim = novaCaixa("Sim", 470, 36, 60);
		return jcheckBarrSim;
	}

	public JCheckBox getJcheckBarrNao() {
		if (jcheckBarrNao == null) jcheckBarrNao = novaCaixa("Não", 540, 36, 60);
		return jcheckBarrNao;
	}

	public JCheckBox getJCheckBox_gravidade3() {
		if (jCheckBox_gravidade3 == null) jCheckBox_gravidade3 = novaCaixa("Gravidade", 230, 214, 100);
		return jCheckBox_gravidade3;
	}

	public JCheckBox getJCheckBox_baixa_pressao1() {
		if (jCheckBox_baixa_pressao1 == null) jCheckBox_baixa_pressao1 = novaCaixa("Baixa pressão", 340, 214, 120);
		return jCheckBox_baixa_pressao1;
	}

	public JCheckBox getJCheckBox_pressao1() {
		if (jCheckBox_pressao1 == null) jCheckBox_pressao1 = novaCaixa("Pressão", 470, 214, 100);
		return jCheckBox_pressao1;
	}

	private JCheckBox grupo(int i) {
		if (jCheckBox_grupo[i - 1] == null)
			jCheckBox_grupo[i - 1] = novaCaixa("Grupo " + new String[] {"I", "II", "III", "IV"}[i - 1], 140 + 90 * i, 240, 85);
		return jCheckBox_grupo[i - 1];
	}

	public JCheckBox getJCheckBox_grupo1() { return grupo(1); }

	public JCheckBox getJCheckBox_grupo2() { return grupo(2); }

	public JCheckBox getJCheckBox_grupo3() { return grupo(3); }

	public JCheckBox getJCheckBox_grupo4() { return grupo(4); }

	public JTable_Tip getJTableEmpr() {
		if (jTableEmpr == null) jTableEmpr = novaTabela();
		return jTableEmpr;
	}

	public JScrollPane getJScrollPaneEmpr() {
		// PEQ gives this table a 100-high scroll pane, while the GRD ones are 310.
		if (jScrollPaneEmpr == null) jScrollPaneEmpr = novoRolo(getJTableEmpr(), 14, 36, 610, PEQ);
		return jScrollPaneEmpr;
	}

	public JTable_Tip getJTableEmpr2() {
		if (jTableEmpr2 == null) jTableEmpr2 = novaTabela();
		return jTableEmpr2;
	}

	public JScrollPane getJScrollPaneEmpr2() {
		if (jScrollPaneEmpr2 == null) jScrollPaneEmpr2 = novoRolo(getJTableEmpr2(), 14, 36, 610, PEQ);
		return jScrollPaneEmpr2;
	}

	public JTable_Tip getJtableCaractBarr() {
		if (jtableCaractBarr == null) jtableCaractBarr = novaTabela();
		return jtableCaractBarr;
	}

	public JScrollPane getJScrollPaneCarBarr() {
		if (jScrollPaneCarBarr == null) jScrollPaneCarBarr = novoRolo(getJtableCaractBarr(), 14, 36, 610, GRD);
		return jScrollPaneCarBarr;
	}

	public JTable_Tip getJTableCarFutur() {
		if (jTableCarFutur == null) jTableCarFutur = novaTabela();
		return jTableCarFutur;
	}

	public JScrollPane getJScrollPaneCarFutur() {
		if (jScrollPaneCarFutur == null) jScrollPaneCarFutur = novoRolo(getJTableCarFutur(), 14, 36, 610, GRD);
		return jScrollPaneCarFutur;
	}

	public JTable_Tip getJtableCaractCentral() {
		if (jtableCaractCentral == null) jtableCaractCentral = novaTabela();
		return jtableCaractCentral;
	}

	public JScrollPane getJScrollPaneCarCentral() {
		if (jScrollPaneCarCentral == null) jScrollPaneCarCentral = novoRolo(getJtableCaractCentral(), 14, 36, 610, GRD);
		return jScrollPaneCarCentral;
	}

	public JTable_Tip getJTableDadosGer() {
		if (jTableDadosGer == null) jTableDadosGer = novaTabela();
		return jTableDadosGer;
	}

	public JScrollPane getJScrollDadosGer() {
		if (jScrollDadosGer == null) jScrollDadosGer = novoRolo(getJTableDadosGer(), 14, 36, 610, GRD);
		return jScrollDadosGer;
	}

	public JTable_Tip getJTableDadosGerais() {
		if (jTableDadosGerais == null) jTableDadosGerais = novaTabela();
		return jTableDadosGerais;
	}

	public JScrollPane getJScrollDadosGerais() {
		if (jScrollDadosGerais == null) jScrollDadosGerais = novoRolo(getJTableDadosGerais(), 14, 36, 610, GRD);
		return jScrollDadosGerais;
	}

	public JTable_Tip getJtableEstruturas() {
		if (jtableEstruturas == null) jtableEstruturas = novaTabela();
		return jtableEstruturas;
	}

	public JScrollPane getJScrollPaneEstruContr() {
		if (jScrollPaneEstruContr == null) jScrollPaneEstruContr = novoRolo(getJtableEstruturas(), 14, 36, 610, PEQ);
		return jScrollPaneEstruContr;
	}

	public JTable_Tip getJTableObjOp() {
		if (jTableObjOp == null) jTableObjOp = novaTabela();
		return jTableObjOp;
	}

	public JScrollPane getJScrollPane_ObjOp() {
		if (jScrollPane_ObjOp == null) jScrollPane_ObjOp = novoRolo(getJTableObjOp(), 14, 36, 610, GRD);
		return jScrollPane_ObjOp;
	}

	public JTable_Tip getJTable_dados_perimetro() {
		if (jTable_dados_perimetro == null) jTable_dados_perimetro = novaTabela();
		return jTable_dados_perimetro;
	}

	public JScrollPane getJScrollPane_dados_perimetro() {
		if (jScrollPane_dados_perimetro == null) jScrollPane_dados_perimetro = novoRolo(getJTable_dados_perimetro(), 14, 36, 610, PEQ);
		return jScrollPane_dados_perimetro;
	}

	public void print_page() {
		imprimir((int) (1.05 * jPanel_Operacao.getWidth()));
	}

	private CBRegisto[] registos() {
		// The array is read from the static fields at each call, so it holds the objects from the
		// latest CBData.criar; before criar has run, its entries are null.
		return new CBRegisto[] {CBData.Barragem, CBData.DadosPer, CBData.escolhaOp, CBData.Promotor};
	}

	private CBTabela[] tabelas() {
		return new CBTabela[] {CBData.Emprego, CBData.Emprego2, CBData.TabBarragem, CBData.CentralH, CBData.CarFutur,
				CBData.DadosGer, CBData.Dados_Gerais, CBData.EstrutContr, CBData.ObjOp, CBData.Perimetro};
	}

	/**
	 * Clears the four records first, then the ten tables, the same objects that validar_pg checks.
	 */
	public void clear_page() {
		for (CBRegisto r : registos()) r.clear();
		for (CBTabela t : tabelas()) t.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("sitActual"));
		// Each record and then each table adds its validation result as a subgroup under the page
		// caption.
		for (CBRegisto r : registos()) grp.add_grp(r.validar(null));
		for (CBTabela t : tabelas()) grp.add_grp(t.validar(null));
		return grp;
	}
}
