/*
 * Adds a program listing to the question text inside a preformatted block.
 */
package no.galmedex.engine;

class PrgDpy extends CDataCollector {
	PrgDpy(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		qb.ensurePre();
		qb.writeQuestionHtml(html);
	}
}
