/*
 * A shared verifier runs when a text field loses focus or Enter is pressed. It checks the text
 * through the field's CFType and rewrites it in display form. It then stores the stored form in v
 * and tells the owning register.
 */
package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

// confirma o CHCampo_Text guardado na propriedade "CHCampo" do componente
class CHCampo_InputVerifier extends InputVerifier
{
	public boolean verify(JComponent jc)
	{
		Object o = jc.getClientProperty("CHCampo");
		// Components with no CHCampo_Text attached always pass.
		if (!(o instanceof CHCampo_Text)) return true;
		CHCampo_Text f = (CHCampo_Text) o;
		String s = f.c.getText();
		if (f.t != null) {
			// An invalid entry shows a dialog and returns false, so Swing keeps focus in the field
			// and v is not changed here.
			if (!f.t.setText(s, true)) return false;
			String txt = f.t.getText(); // reformatado
			s = f.t.getString();
			// The text is only rewritten when formatting changed it, for example a number typed
			// without its decimals.
			if (!txt.equals(f.c.getText())) f.c.setText(txt);
		}
		f.v = s;
		// The register hears about the change only after v holds the checked stored value.
		if (f.reg != null) f.reg.on_update(f.tag);
		return true;
	}
}
