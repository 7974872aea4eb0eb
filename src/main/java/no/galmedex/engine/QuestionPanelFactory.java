package no.galmedex.engine;

/**
 * A <code>QuestionPanelFactory</code> creates <code>QuestionPane</code>s
 * for a given <code>Question</code>.
 *
 */
public class QuestionPanelFactory {

	/**
	 * Creates <code>QuestionPane</code> for the given <code>Question</code>.
	 *
	 * @param question <code>Question</code> to create panel for.
	 * @return <code>QuestionPane</code> which represents <code>Question</code>.
	 */
	public static QuestionPane createQuestionPanel(Question question) {
		QuestionPane questionPanel = new QuestionPane();
		question.constructOptions(questionPanel);
		question.applyInstructionBorder(questionPanel);

		return questionPanel;
	}

}
