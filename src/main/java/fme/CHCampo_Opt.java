/*
 * Option field backed by check boxes, where box i stands for opts[i]. From the second box on, the
 * boxes share a ButtonGroup, so at most one can be ticked. A single box stays ungrouped and can be
 * unticked. Each box change re-reads the value and notifies the register.
 */
package fme;

import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo
{
	public JCheckBox dummy;
	private String[] opts;
	private Vector<JCheckBox> boxes = new Vector<JCheckBox>();
	private ButtonGroup group;

	CHCampo_Opt(String tag, String[] opts, CBRegisto reg)
	{
		this.tag = tag;
		this.opts = opts;
		this.reg = reg;
	}

	CHCampo_Opt(String tag, CBRegisto reg) { this(tag, new String[0], reg); }

	void setOptions(String... opts) { this.opts = opts; }

	// caixa i <-> opts[i]
	void addComponent(JCheckBox b)
	{
		// An existing group on the box's model is reused; otherwise the new box joins the current
		// group, or on the second box a new group is made holding the first box and this one.
		ButtonGroup g = ((DefaultButtonModel) b.getModel()).getGroup();
		if (g != null) group = g;
		else if (group != null) group.add(b);
		else if (boxes.size() > 0) {
			group = new ButtonGroup();
			group.add(boxes.get(0));
			group.add(b);
		}
		boxes.add(b);
		b.addItemListener(e -> {
			// num grupo, a caixa que sai é avisada antes da que entra: só conta a que entra
			if (e.getStateChange() == ItemEvent.DESELECTED && group != null && group.getSelection() != null) return;
			extract();
			if (reg != null) reg.on_update(tag);
		});
	}

	void extract()
	{
		// v is the option of the ticked box, "" when none is ticked, and boxes past the end of
		// opts are ignored.
		v = "";
		for (int i = 0; i < boxes.size() && i < opts.length; i++)
			if (boxes.get(i).isSelected()) v = opts[i];
	}

	void setStringValue(String s)
	{
		// The group's selection is cleared first, because a ButtonGroup does not let
		// setSelected(false) untick its selected box; without this, setting "" would leave the old
		// option ticked.
		if (group != null) group.clearSelection();
		for (int i = 0; i < boxes.size(); i++)
			boxes.get(i).setSelected(i < opts.length && s.length() > 0 && opts[i].equals(s));
		extract();
	}
}
