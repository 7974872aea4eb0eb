/*
 * Closes any pending option, then adds this text as its own paragraph option, rewording the "(a)
 * to (e)" phrase.
 */
package no.galmedex.engine;

class ExamLltxtLst extends CDataCollector {
	ExamLltxtLst(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		qb.flushCodeAnswer();
		html = html.replace("alternative from (a) to (e)", "alternative above");
		qb.addAnswerHtml("<p>" + html + "</p>");
	}
}
