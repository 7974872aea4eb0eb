/*
 * A question-number heading finishes the previous question, then starts the next question's text.
 */
package no.galmedex.engine;

class ExamQnoRulHd extends CDataCollector {
	ExamQnoRulHd(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		qb.flush();
		qb.writeQuestionHtml("<p>" + html + "</p>");
	}
}
