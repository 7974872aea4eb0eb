package no.galmedex.engine;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The answer panel of one question: its options, one under another.
 */
class QuestionPane extends JPanel {
	QuestionPane() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/**
	 * Enables or disables the options too.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		Component[] options = getComponents();
		for (int i = 0; i < options.length; i++)
			options[i].setEnabled(enabled);
	}

	/**
	 * Called when the pane is taken out; the options keep their answers through their listeners.
	 */
	public void dispose() {
	}
}
