/*
 * Accumulates one multiple-choice question at a time as the SAX handlers feed it HTML, then builds
 * a SelectOne or SelectAll and adds it to the shared collection. qfrag holds the fragment in
 * progress: question text until an instruction arrives, the current answer option after that.
 * startAnswerSection moves the fragment into question, flushCodeAnswer turns it into one option,
 * and flush builds the question and resets everything.
 */
package no.galmedex.engine;

import java.util.ArrayList;
import java.util.Collection;

class QuestionBuilder {
	Collection questions;
	private String qfrag;
	String question;
	/**
	 * True while a pre block opened by ensurePre is still open in qfrag.
	 */
	boolean inpre;
	private String instruction;
	String id;
	ArrayList<String> answers;

	QuestionBuilder(Collection qs) {
		questions = qs;
		reset();
	}

	void startAnswerSection(String instruction) {
		ensureNotPre();
		this.instruction = instruction;
		question = qfrag;
		qfrag = "";
	}

	/**
	 * Only & and < are escaped, which is enough for text placed between tags.
	 */
	static String escapeXmlText(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}

	void writeQuestionText(String text) {
		qfrag += escapeXmlText(text);
	}

	void writeQuestionHtml(String html) {
		assert(answers.size() == 0) : "Cant write question HTML after answers";
		qfrag += html;
	}

	void reset() {
		qfrag = "";
		question = "";
		inpre = false;
		answers = new ArrayList<String>();
		instruction = null;
		id = null;
	}

	/**
	 * The first id seen wins; later ones are ignored until reset.
	 */
	void gotId(String id) {
		if (this.id != null)
			return;
		this.id = id;
	}

	void ensurePre() {
		if (inpre)
			return;
		// Code inside the question is shown in a blue indented block, while code in an answer is a
		// plain pre block.
		qfrag += inQuestion() ? "<blockquote><pre><font color=blue>" : "<pre>";
		inpre = true;
	}

	void ensureNotPre() {
		if (inpre)
			qfrag += inQuestion() ? "</font></pre></blockquote>" : "</pre>";
		inpre = false;
	}

	void flush() {
		ensureNotPre();
		flushCodeAnswer();
		// With no instruction seen, nothing was recognized as answers, so the collected text is
		// dropped.
		if (instruction == null) {
			reset();
			return;
		}
		if (!question.equals("")) {
			String q = "<html>" + question + "</html>";
			String[] as = answers.toArray(new String[0]);
			MultipleChoice mc;
			// Instructions starting "Select the one" give a SelectOne with option 0 marked
			// correct; any other instruction gives a SelectAll with every flag false.
			// App.loadAnswers replaces these with the stored correct answers.
			if (instruction.startsWith("Select the one"))
				mc = new SelectOne(id, q, instruction, as, 0);
			else {
				boolean[] bs = new boolean[answers.size()];
				mc = new SelectAll(id, q, instruction, as, bs);
			}
			questions.add(mc);
		}
		reset();
	}

	public void addCodeAnswerHtml(String html) {
		assert(!inQuestion()) : "Tried to add <" + html + "> to answer before answer section.";
		ensurePre();
		qfrag += html;
	}

	public void addAnswerHtml(String html) {
		assert(!inQuestion());
		ensureNotPre();
		qfrag += html;
	}

	public void flushCodeAnswer() {
		ensureNotPre();
		if (!qfrag.equals("")) {
			answers.add("<html>" + qfrag + "</html>");
			qfrag = "";
		}
	}

	void startQuestion(String heading) {
		flush();
		qfrag += "<p>" + escapeXmlText(heading) + "</p>";
	}

	/**
	 * A null instruction means the answer section has not started yet.
	 */
	boolean inQuestion() {
		return instruction == null;
	}

	void writeQuestionOrCodeAnswerHtml(String html) {
		if (inQuestion()) {
			ensurePre();
			writeQuestionHtml(html);
		} else
			addCodeAnswerHtml(html);
	}
}
