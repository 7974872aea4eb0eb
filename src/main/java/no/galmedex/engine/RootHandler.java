/*
 * Top-level dispatcher that maps element names to collectors sharing one QuestionBuilder. When a
 * second ap-a2-hd element starts, that element and every later top-level element are ignored, so
 * only content before it is read. Known elements with nothing of interest are ignored silently,
 * and unknown ones are logged.
 */
package no.galmedex.engine;

import org.xml.sax.Attributes;

class RootHandler extends Handler {
	QuestionBuilder qb;
	int apa2hdCount;

	RootHandler(QuestionBuilder qb) {
		this.qb = qb;
		apa2hdCount = 0;
	}

	public Handler start(String localName, Attributes atts) {
		if (localName.equals("ap-a2-hd"))
			apa2hdCount++;
		// The count is raised before this check, so the second ap-a2-hd itself is already ignored.
		if (apa2hdCount > 1) {
			return IGNORE;
		}
		// Returning this for the root element keeps its children dispatched here.
		if (localName == "XML")
			return this;
		// List wrappers go to AnswerList, which picks a collector for each entry; bare list
		// entries are handled directly further down.
		if (localName == "Exam-llprg1-1-lstList")
			return new AnswerList(qb);
		if (localName == "Exam-llprg1-2-lstList")
			return new AnswerList(qb);
		if (localName == "Exam-lltxt1-1-lstList")
			return new AnswerList(qb);
		if (localName == "Exam-lltxt1-2-lstList")
			return new AnswerList(qb);
		if (localName == "Exam-qno-rul-hd")
			return new ExamQnoRulHd(qb);
		if (localName == "body2-txt")
			return new BodyTxt(qb);
		if (localName == "prg1-1-dpy")
			return new PrgDpy(qb);
		if (localName == "prg1-2-dpy")
			return new PrgDpy(qb);
		// Outside an answer list these listings may belong to either part, so the builder decides
		// by whether the instruction has been seen.
		if (localName == "RQ-prg1-1-dpy")
			return new PrgOrAnswer(qb);
		if (localName == "RQ-prg1-2-dpy")
			return new PrgOrAnswer(qb);
		if (localName == "Exam-llprg1-1-lst")
			return new ExamLlprgLst(qb);
		if (localName == "Exam-llprg1-2-lst")
			return new ExamLlprgLst(qb);
		if (localName == "RevQ-prg1-1-dpy")
			return new PrgOrAnswer(qb);
		if (localName == "RevQ-prg1-2-dpy")
			return new PrgOrAnswer(qb);
		if (localName == "Exam-lltxt1-1-lst")
			return new ExamLltxtLst(qb);
		if (localName == "Exam-lltxt1-2-lst")
			return new ExamLltxtLst(qb);
		if (localName.equals("ap-no-rh"))
			return IGNORE;
		if (localName.equals("ap-tit-rh"))
			return IGNORE;
		if (localName.equals("ap-a2-hd"))
			return IGNORE;
		if (localName.equals("TITLE"))
			return IGNORE;
		if (localName.equals("body1-txt"))
			return IGNORE;
		System.out.println("UNHANDLED: " + localName);
		return IGNORE;
	}
}
