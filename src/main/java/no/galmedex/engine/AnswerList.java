/*
 * Hands each entry of an answer-list element to a collector that adds it to the shared
 * QuestionBuilder as an answer option; unknown entries are logged and their whole subtree is
 * skipped.
 */
package no.galmedex.engine;

import org.xml.sax.Attributes;

class AnswerList extends Handler {
	QuestionBuilder qb;

	AnswerList(QuestionBuilder qb) {
		this.qb = qb;
	}

	/**
	 * The plain code collectors extend the option already being built, while the Flush and text
	 * collectors first close any pending code option, so each of them starts a new option.
	 */
	public Handler start(String localName, Attributes atts) {
		if (localName == "RQ-prg1-1-dpy")
			return new ExamLlprgLst(qb);
		if (localName == "RQ-prg1-2-dpy")
			return new ExamLlprgLst(qb);
		if (localName == "RevQ-llprg1-2-lst")
			return new ExamLlprgLstFlush(qb);
		if (localName == "Exam-llprg1-1-lst")
			return new ExamLlprgLstFlush(qb);
		if (localName == "Exam-llprg1-2-lst")
			return new ExamLlprgLstFlush(qb);
		if (localName == "Exam-lltxt1-1-lst")
			return new ExamLltxtLst(qb);
		if (localName == "Exam-lltxt1-2-lst")
			return new ExamLltxtLst(qb);
		System.out.println("ANSWER IGNORE: " + localName);
		return IGNORE;
	}
}
