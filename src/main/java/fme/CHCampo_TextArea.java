/*
 * Binds a record field to a JTextArea: every change to the area's document copies the text into v
 * and calls the record's on_update with the field's tag.
 */
package fme;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class CHCampo_TextArea extends CHCampo
{
	private JTextArea c;

	CHCampo_TextArea(String tag, JTextArea c, CBRegisto reg)
	{
		this.tag = tag;
		this.c = c;
		this.reg = reg;
		c.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { changedUpdate(e); }
			public void removeUpdate(DocumentEvent e) { changedUpdate(e); }
			public void changedUpdate(DocumentEvent e) { extract(); reg.on_update(tag); }
		});
	}

	void extract() { v = c.getText(); }

	void setStringValue(String s)
	{
		// setText fires the document listener, so on_update also runs when a value is loaded.
		c.setText(s);
		v = s;
	}
}
