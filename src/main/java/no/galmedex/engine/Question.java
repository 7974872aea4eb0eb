package no.galmedex.engine;

import java.awt.Container;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Abstract question.
 */
public abstract class Question implements Serializable, Cloneable {
	String id;
	private String section;
	private String problem;

	public Question(String id, String problem) {
		this.id = id;
		this.problem = problem;
	}

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	/**
	 * Checks if the current answer is correct.
	 *
	 * @return true if the current answer is correct.
	 */
	public abstract boolean isCorrect();

	/**
	 * Sets the section this question belongs to.
	 *
	 * @param section a section identifier. Sections are numbers, with dots separating subsections.
	 */
	public void setSection(String section) {
		this.section = section;
	}

	/**
	 * Gets the section this question belongs to.
	 *
	 * @return the section identifier
	 */
	public String getSection() {
		return section;
	}

	/**
	 * Clones this question.
	 *
	 * @return a copy of this question.
	 */
	public Question copy() {
		try {
			return (Question) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	void applyInstructionBorder(JComponent jc) {
		applyBorder(jc, "Do something.");
	}

	static void applyBorder(JComponent jc, String title) {
		Border e1 = BorderFactory.createTitledBorder(title);
		Border e2 = BorderFactory.createEmptyBorder(6, 6, 6, 6);
		Border e3 = BorderFactory.createCompoundBorder(e1, e2);
		jc.setBorder(e3);
	}

	void addOption(final Container container, final AbstractButton source) {
		source.setBorderPainted(true);
		source.setBorder(BorderFactory.createEtchedBorder());
		container.add(source);
	}

	/**
	 * Constructs the options on the given container.
	 *
	 * @param container the container on which to place the options.
	 */
	abstract void constructOptions(Container container);

	abstract Object getAnswer();
	abstract void setAnswer(Object obj);
	abstract void setCorrect(Object obj);
}
