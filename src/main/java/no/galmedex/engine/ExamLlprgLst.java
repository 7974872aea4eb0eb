/*
 * Appends the collected code to the current answer option without closing it.
 */
package no.galmedex.engine;

class ExamLlprgLst extends CDataCollector {
	ExamLlprgLst(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		qb.addCodeAnswerHtml(html);
	}
}
