package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

// Combo cujo popup pode ser mais largo que a célula: o popup lê getSize(), o layout não
class SteppedComboBox extends JComboBox
{
	private int popupWidth;
	private boolean layingOut;

	SteppedComboBox() { }

	void setPopupWidth(int w) { popupWidth = w; }

	public void doLayout()
	{
		layingOut = true;
		try { super.doLayout(); } finally { layingOut = false; }
	}

	public Dimension getSize()
	{
		Dimension d = super.getSize();
		if (!layingOut) d.width = Math.max(d.width, popupWidth);
		return d;
	}
}
