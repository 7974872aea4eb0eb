/*
 * Routes a trimmed body paragraph: text starting with "Select the" opens the answer section;
 * anything else becomes a question paragraph.
 */
package no.galmedex.engine;

class BodyTxt extends CDataCollector {
	BodyTxt(QuestionBuilder qb) {
		super(qb);
	}

	public void end() {
		html = html.trim();
		if (html.startsWith("Select the")) {
			qb.startAnswerSection(html);
		} else {
			qb.ensureNotPre();
			qb.writeQuestionHtml("<p>");
			qb.writeQuestionHtml(html);
			qb.writeQuestionHtml("</p>");
		}
	}
}
