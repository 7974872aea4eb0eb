package no.galmedex.engine;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * A question where one or more options are correct.
 */
public class SelectAll extends MultipleChoice {
	String instruction;

	/**
	 * Constructs a SelectAll instance.
	 *
	 * @param question the question to ask.
	 * @param options the array of possible answers.
	 * @param correctChoices flags marking the correct answers.
	 */
	public SelectAll(String id, String question, String instruction, String[] options,
			 boolean[] correctChoices) {
		super(id, question, instruction, options);

		this.correctChoices = correctChoices;
		this.selected = new boolean[correctChoices.length];
	}

	boolean[] correctChoices;
	boolean[] selected;

	/**
	 * Sets selected answers.
	 *
	 * @param selected flags marking the selected options.
	 */
	public void setSelected(boolean[] selected) {
		this.selected = selected;
	}

	/**
	 * Get selected choices.
	 *
	 * @return flags marking the selected options.
	 */
	public boolean[] getSelected() {
		return selected;
	}

	public boolean isCorrect() {
		for (int i = 0; i < correctChoices.length; ++i)
			if (correctChoices[i] != selected[i])
				return false;
		return true;
	}

	public Question copy() {
		SelectAll ad = (SelectAll) super.copy();
		ad.correctChoices = correctChoices.clone();
		ad.selected = selected.clone();
		return ad;
	}

	void constructOptions(final Container container) {
		int j = options.length;
		for (int i = 0; i < j; i++) {
			// Make sure the listener can access the value from the outer scope.
			final int num = i;

			JCheckBox jo = new JCheckBox(options[i]);
			addOption(container, jo);
			jo.setSelected(selected[i]);
			jo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent ev) {
					selected[num] = ev.getStateChange() == ItemEvent.SELECTED;
				}
			});
		}
	}

	Object getAnswer() {
		return selected;
	}

	void setAnswer(Object o) {
		selected = (boolean[]) o;
	}

	void setCorrect(Object o) {
		correctChoices = ((boolean[]) o).clone();
	}
}
