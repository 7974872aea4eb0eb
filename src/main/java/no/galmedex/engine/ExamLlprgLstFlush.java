/*
 * Closes any pending answer option, then starts a new one with this code.
 */
package no.galmedex.engine;

class ExamLlprgLstFlush extends CDataCollector {
	ExamLlprgLstFlush(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		qb.flushCodeAnswer();
		qb.addCodeAnswerHtml(html);
	}
}
