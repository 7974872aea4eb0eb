package no.galmedex.engine;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * A question where exactly one option is correct.
 */
public class SelectOne extends MultipleChoice {
	int correctChoice;

	/**
	 * Constructs a SelectOne instance.
	 *
	 * @param question the question to ask.
	 * @param options the array of possible answers.
	 */
	public SelectOne(String id, String question, String instruction, String[] options,
			 int correctChoice) {
		super(id, question, instruction, options);

		this.correctChoice = correctChoice;
	}

	int selected = -1;

	/**
	 * Sets selected answer.
	 *
	 * @param selected the index of the selected option.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
	}

	/**
	 * Get selected choice.
	 *
	 * @return the index of the selected option.
	 */
	public int getSelected() {
		return selected;
	}

	public boolean isCorrect() {
		return selected == correctChoice;
	}

	void constructOptions(Container container) {
		int j = options.length;
		ButtonGroup bg = new ButtonGroup();
		for (int i = 0; i < j; i++) {
			// Make sure the listener can access the value from the outer scope.
			final int num = i;

			JRadioButton jo = new JRadioButton(options[i]);
			addOption(container, jo);
			bg.add(jo);
			if (num == selected)
				jo.setSelected(true);

			jo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					selected = num;
				}
			});
		}
	}

	Object getAnswer() {
		return selected;
	}

	void setAnswer(Object o) {
		selected = ((Integer) o).intValue();
	}

	void setCorrect(Object o) {
		correctChoice = ((Integer) o).intValue();
	}
}
