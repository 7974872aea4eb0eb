/*
 * Checks the rules below the GUI: how format.xml is loaded into questions, how SelectAll is
 * scored, where the pass mark lies in the summary and how the session clock behaves. summary
 * builds a session of 72 questions directly and reads the summary text through text, which AppTest
 * also uses.
 */
package no.galmedex.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.Test;

/**
 * The rules the program rests on: the question file format, scoring and time.
 */
public class RulesTest {
	@Test
	public void questionFileFormat() {
		QuestionFactory qf = new QuestionFactory();
		qf.loadQuestions("format.xml");
		assertEquals(2, qf.questionPool.size());

		SelectOne one = (SelectOne) qf.questionPool.get(0);
		assertEquals("one", one.id);
		assertEquals("Select the one correct answer.", one.instruction);
		// The expected problem HTML: paragraphs, inline code with an escaped less-than sign, and a
		// code block as blue pre text inside a blockquote, with its newline kept.
		assertEquals("<html><p>1</p><p>Is <code>a&lt;b</code> true?</p>"
				+ "<blockquote><pre><font color=blue>int a = 1;\nint b = 2;</font></pre></blockquote></html>",
				one.getProblem());
		assertArrayEquals(new String[] {"<html><p>Yes</p></html>", "<html><p>No</p></html>"}, one.options);

		SelectAll two = (SelectAll) qf.questionPool.get(1);
		assertEquals("two", two.id);
		// Options made of code keep their newlines inside pre.
		assertArrayEquals(new String[] {"<html><pre>int x;\nx = 1;</pre></html>", "<html><pre>int y;</pre></html>"},
				two.options);
	}

	@Test
	public void selectAllCountsOnlyAnExactMatch() {
		SelectAll q = new SelectAll("q", "<html>q</html>", "Select the two correct answers.",
				new String[] {"a", "b", "c"}, new boolean[] {true, false, true});
		// One correct choice missing makes it wrong, and so does one extra choice.
		q.setAnswer(new boolean[] {true, false, false});
		assertFalse(q.isCorrect());
		q.setAnswer(new boolean[] {true, true, true});
		assertFalse(q.isCorrect());
		q.setAnswer(new boolean[] {true, false, true});
		assertTrue(q.isCorrect());
	}

	static String summary(int correct) throws Exception {
		List questions = new ArrayList();
		for (int i = 0; i < 72; i++) {
			SelectOne q = new SelectOne("q" + i, "<html>q</html>", "Select the one correct answer.",
					new String[] {"a", "b"}, 0);
			// Each question's correct choice is 0, so the first correct questions are answered
			// right and the rest wrong.
			q.setSelected(i < correct ? 0 : 1);
			questions.add(q);
		}
		SummaryGUI gui = new SummaryGUI(null);
		gui.setSession(new Session(questions, true));
		return text(gui);
	}

	/**
	 * The summary's text as the user reads it.
	 */
	static String text(SummaryGUI gui) throws Exception {
		// The body is a scroll pane around a JEditorPane; reading its document gives the text
		// without markup.
		JEditorPane view = (JEditorPane) ((JScrollPane) gui.body).getViewport().getView();
		return view.getDocument().getText(0, view.getDocument().getLength());
	}

	@Test
	public void passMarkAppliesToTheRoundedPercentage() throws Exception {
		// 47 of 72 is 65.28%, shown as 65% and passed; 46 of 72 is 63.89%, shown as 64% and
		// failed.
		String pass = summary(47);
		assertTrue(pass, pass.contains("Passed") && pass.contains("65% (47 of 72 correct)"));
		String fail = summary(46);
		assertTrue(fail, fail.contains("Failed") && fail.contains("64% (46 of 72 correct)"));
	}

	@Test
	public void timeLeftAndTimeUpBeforeAndAfterStart() {
		Session s = new Session(new ArrayList(), false);
		// Before start there is no time left to show and time is not up.
		assertNull(s.getTimeLeft());
		assertFalse(s.isTimeUp());
		s.start();
		// Right after start the clock reads 3:30:00 or a few seconds less.
		assertTrue(s.getTimeLeft().matches("3:(30:00|29:5\\d)"));
		assertFalse(s.isTimeUp());
		s.endTime = new Date(System.currentTimeMillis() - 1000);
		assertTrue(s.isTimeUp());
	}
}
