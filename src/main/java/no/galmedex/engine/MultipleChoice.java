package no.galmedex.engine;

import javax.swing.JComponent;

/**
 * A question answered by choosing among a fixed list of options.
 */
public abstract class MultipleChoice extends Question {
	String instruction;
	String[] options;

	public MultipleChoice(String id, String question, String instruction, String[] options) {
		super(id, question);
		this.instruction = instruction;
		this.options = options;
	}

	void applyInstructionBorder(JComponent jc) {
		applyBorder(jc, instruction);
	}
}
