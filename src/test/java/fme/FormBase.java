package fme;

import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;

// Base dos testes: o programa arrancado uma vez (fmeApp.iniciar), o formulário limpo antes de cada teste
public abstract class FormBase {
	static fmeFrame janela;

	@BeforeClass
	public static void arrancar() {
		// janela is static, so the program starts once per JVM, shared by all test classes.
		if (janela == null) janela = fmeApp.iniciar();
	}

	@Before
	public void limpar() {
		// Every register and table is emptied before each test, so no test sees another's data.
		for (CBRegisto r : CBData.registos) r.clear();
		for (CBTabela t : CBData.tabelas) t.clear();
	}

	// o utilizador escreve numa célula (coluna pelo seu tag): passa pelo modelo da JTable e pelo on_update
	static void digitar(CBTabela t, String col, int row, String texto) {
		int c = t.getColIndex(col), v = 0;
		// The model column index becomes a view index by counting the shown columns before it.
		for (int i = 0; i < c; i++) if (t.cols[i].shown()) v++;
		t.handler.j.setValueAt(texto, row, v);
	}

	// o utilizador escreve num campo e sai dele
	static void escrever(CBRegisto r, String campo, String texto) {
		JTextField c = ((CHCampo_Text) r.getByName(campo)).c;
		c.setText(texto);
		// verify is called directly, as when focus leaves the field.
		c.getInputVerifier().verify(c);
	}

	// mensagens de um grupo (e dos seus subgrupos)
	static Vector<String> msgs(CHValid_Grp g) {
		Vector<String> m = new Vector<String>();
		// A null group gives an empty list.
		if (g == null) return m;
		for (CHValid_Msg x : g.msgs) m.add(x.msg);
		for (CHValid_Grp s : g.grps) m.addAll(msgs(s));
		return m;
	}
}
