package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Ctrl+N nova linha, Insert inserir, Ctrl+Delete apagar, Ctrl+Up subir, Ctrl+D copiar
class TableKeyListener extends KeyAdapter
{
	CBTabela tab;

	TableKeyListener(CBTabela tab) { this.tab = tab; }

	public void keyPressed(KeyEvent e)
	{
		CHTabela h = tab.handler;
		// só a tabela do próprio handler; um evento já tratado (vários listeners na mesma tabela) é ignorado
		if (e.isConsumed() || h == null || e.getComponent() != h.j) return;
		int k = e.getKeyCode();
		boolean c = e.isControlDown();
		if (c && k == KeyEvent.VK_N) tab.on_add_row();
		else if (k == KeyEvent.VK_INSERT) tab.on_ins_row();
		else if (c && k == KeyEvent.VK_DELETE) tab.on_del_row();
		else if (c && k == KeyEvent.VK_UP) tab.on_up_row();
		else if (c && k == KeyEvent.VK_D) tab.on_copy_row();
		else return;
		e.consume();
	}
}
