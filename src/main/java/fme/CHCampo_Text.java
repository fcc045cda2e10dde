package fme;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field bound to a JTextField with an optional CFType. Typing updates v quietly. Leaving the
 * field or pressing Enter goes through the shared verifier, which checks, reformats and notifies
 * the register.
 */
class CHCampo_Text extends CHCampo
{
	JTextField c;
	CFType t;

	CHCampo_Text(String tag, JTextField c, CFType t)
	{
		this.tag = tag;
		this.c = c;
		this.t = t;
		// The shared verifier uses this property to find the field object behind the component.
		c.putClientProperty("CHCampo", this);
		c.setInputVerifier(CFLib.CHInputVerifier);
		// Enter valida como a saída do campo
		c.addActionListener(e -> CFLib.CHInputVerifier.verify(c));
		// Keeps v current on each keystroke without dialogs and without calling on_update.
		c.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { extract(); }
			public void removeUpdate(DocumentEvent e) { extract(); }
			public void changedUpdate(DocumentEvent e) { extract(); }
		});
	}

	// sem diálogo: texto mal escrito fica como está
	void extract()
	{
		String s = c.getText();
		// When the type rejects the text, or there is no type, v holds the raw text.
		v = t != null && t.setText(s, false) ? t.getString() : s;
	}

	void setStringValue(String s)
	{
		// Shows the display form of a valid stored value, and otherwise the raw string; v always
		// takes the given stored string.
		c.setText(t != null && t.setString(s) ? t.getText() : s);
		v = s;
	}
}
