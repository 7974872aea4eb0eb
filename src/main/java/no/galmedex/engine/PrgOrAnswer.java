/*
 * A listing goes to the question text before the answer section, otherwise it becomes code in the
 * current answer option.
 */
package no.galmedex.engine;

class PrgOrAnswer extends CDataCollector {
	PrgOrAnswer(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		qb.writeQuestionOrCodeAnswerHtml(html);
	}
}
