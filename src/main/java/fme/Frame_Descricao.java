/*
 * Builds a form page with one titled panel of check-box questions, each placed at fixed
 * coordinates. Each getter creates its box on the first call and returns the same instance
 * afterwards. Clearing and validation both work on the single record CBData.Descricao, which must
 * already exist when they are called.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class Frame_Descricao extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel_Descricao;
	private JCheckBox jCheckBox_avifaunaSim, jCheckBox_avifaunaNao, jCheckBox_gravidade3, jCheckBox_pressao1,
			jCheckBox_baixa_pressao1, jCheckBox_superficial, jCheckBox_subterranea;
	private JCheckBox[] jCheckBox_grupo = new JCheckBox[4];
	JCheckBox jCheckBox_avifauna_Clear = new JCheckBox(), jCheckBox_gravidade_Clear = new JCheckBox();
	JCheckBox jCheckBox_pressao_Clear = new JCheckBox(), jCheckBox_baixapressao_Clear = new JCheckBox();
	JCheckBox jCheckBox_superficial_Clear = new JCheckBox(), jCheckBox_subterranea_Clear = new JCheckBox();
	JCheckBox jCheckBox_grupo_Clear = new JCheckBox();

	public Frame_Descricao() {
		super();
		JPanel c = novoConteudo("CARACTERIZAÇÃO DA OPERAÇÃO (2)");
		JPanel p = jPanel_Descricao = empilhar(c, "Dados gerais do perímetro", 160);
		novoRotulo(p, "A operação incide em áreas com valor para a avifauna?", 15, 36, 440);
		p.add(getJCheckBox_avifaunaSim());
		p.add(getJCheckBox_avifaunaNao());
		novoRotulo(p, "Forma de fornecimento de água:", 15, 66, 210);
		p.add(getJCheckBox_gravidade3());
		p.add(getJCheckBox_pressao1());
		p.add(getJCheckBox_baixa_pressao1());
		novoRotulo(p, "Origem da água:", 15, 96, 210);
		p.add(getJCheckBox_superficial());
		p.add(getJCheckBox_subterranea());
		novoRotulo(p, "Classificação da obra:", 15, 126, 210);
		for (int i = 1; i <= 4; i++) p.add(grupo(i));
		// The height is yPag + 10, read after the panel has been added.
		setSize(670, yPag + 10);
	}

	public JCheckBox getJCheckBox_avifaunaSim() {
		// The Sim and Não boxes sit at x 470 and 540 on the same row as their question.
		if (jCheckBox_avifaunaSim == null) jCheckBox_avifaunaSim = novaCaixa("Sim", 470, 36, 60);
		return jCheckBox_avifaunaSim;
	}

	public JCheckBox getJCheckBox_avifaunaNao() {
		if (jCheckBox_avifaunaNao == null) jCheckBox_avifaunaNao = novaCaixa("Não", 540, 36, 60);
		return jCheckBox_avifaunaNao;
	}

	public JCheckBox getJCheckBox_gravidade3() {
		if (jCheckBox_gravidade3 == null) jCheckBox_gravidade3 = novaCaixa("Gravidade", 230, 66, 100);
		return jCheckBox_gravidade3;
	}

	public JCheckBox getJCheckBox_pressao1() {
		if (jCheckBox_pressao1 == null) jCheckBox_pressao1 = novaCaixa("Pressão", 340, 66, 100);
		return jCheckBox_pressao1;
	}

	public JCheckBox getJCheckBox_baixa_pressao1() {
		if (jCheckBox_baixa_pressao1 == null) jCheckBox_baixa_pressao1 = novaCaixa("Baixa pressão", 450, 66, 130);
		return jCheckBox_baixa_pressao1;
	}

	public JCheckBox getJCheckBox_superficial() {
		if (jCheckBox_superficial == null) jCheckBox_superficial = novaCaixa("Superficial", 230, 96, 100);
		return jCheckBox_superficial;
	}

	public JCheckBox getJCheckBox_subterranea() {
		if (jCheckBox_subterranea == null) jCheckBox_subterranea = novaCaixa("Subterrânea", 340, 96, 120);
		return jCheckBox_subterranea;
	}

	private JCheckBox grupo(int i) {
		if (jCheckBox_grupo[i - 1] == null)
			jCheckBox_grupo[i - 1] = novaCaixa("Grupo " + new String[] {"I", "II", "III", "IV"}[i - 1], 140 + 90 * i, 126, 85);
		return jCheckBox_grupo[i - 1];
	}

	public JCheckBox getJCheckBox_grupo1() { return grupo(1); }

	public JCheckBox getJCheckBox_grupo2() { return grupo(2); }

	public JCheckBox getJCheckBox_grupo3() { return grupo(3); }

	public JCheckBox getJCheckBox_grupo4() { return grupo(4); }

	public void print_page() {
		// The print width is 1.05 times the panel width; for example, a 640-pixel panel prints at
		// 672.
		imprimir((int) (1.05 * jPanel_Descricao.getWidth()));
	}

	public void clear_page() {
		CBData.Descricao.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Descricao"));
		// The record's validation result is added as one subgroup under the page caption.
		grp.add_grp(CBData.Descricao.validar(null));
		return grp;
	}
}
