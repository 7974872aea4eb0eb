/*
 * Drives the application end to end through its Swing frame, using the shipped question resources.
 * Each test builds an App, usually clicks the front page's begin button, then presses previous,
 * next, done and option buttons and checks widgets and session state. The helpers find buttons by
 * label through the component tree, look questions up by id, and read options from the answer area
 * by index, so option(i) always refers to the question currently shown. The frame is disposed
 * after every test, so each test must set app.
 */
package no.galmedex.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test for each thing a user does, through App, on the shipped resources.
 */
public class AppTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	App app;

	@After
	public void close() {
		// The frame is found through app, so every test must have created an App; disposing it
		// keeps windows from one test out of the next.
		frame().dispose();
	}

	JFrame frame() {
		// The first test calls this before begin is clicked, so the question pane already has the
		// frame as its window ancestor on the front page.
		return (JFrame) SwingUtilities.getWindowAncestor(app.gui.getPane());
	}

	/**
	 * Depth-first search that checks a component before its children and returns the first button
	 * whose text equals the given text, or null if none matches; buttons are Containers too, so
	 * they are searched as well.
	 */
	static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
				return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * Linear search over a raw list whose elements are all cast to Question; returns null when no
	 * id matches.
	 */
	static Question byId(List questions, String id) {
		for (Object q : questions)
			if (id.equals(((Question) q).id))
				return (Question) q;
		return null;
	}

	/**
	 * A null edit path starts the normal test; a file path starts edit mode with that key.
	 */
	void begin(String edit) {
		app = new App(edit);
		button(frame(), "Click to begin...").doClick();
	}

	/**
	 * The answer area holds only the option buttons, in option order, so index i is the question's
	 * choice index, as the scoring test relies on.
	 */
	AbstractButton option(int i) {
		return (AbstractButton) app.gui.answerArea.getComponent(i);
	}

	@Test
	public void startShowsFrontPageWithQuestionsAndKey() {
		app = new App(null);
		assertEquals("Test engine", frame().getTitle());
		assertTrue(button(frame(), "Click to begin...").isShowing());
		// These numbers come from the shipped question file: six questions, X1's correct choice is
		// 1 and F2's key is first and third.
		assertEquals(6, app.questions.size());
		assertEquals(1, ((SelectOne) byId(app.questions, "X1")).correctChoice);
		assertArrayEquals(new boolean[] {true, false, true, false},
				((SelectAll) byId(app.questions, "F2")).correctChoices);
	}

	@Test
	public void beginShowsFirstQuestionCopyAndClock() throws Exception {
		begin(null);
		assertTrue(app.gui.getPane().isShowing());
		assertEquals("Question 1:", app.gui.title.getText());
		assertEquals(6, app.session.getQuestionCount());
		MultipleChoice q = (MultipleChoice) app.session.getQuestion(0);
		// The session's question is not found in app.questions, so the session works on copies and
		// answers given there leave the pool untouched.
		assertFalse(app.questions.contains(q));
		assertTrue(app.gui.questionArea.getText().contains("<p>"));
		CompoundBorder border = (CompoundBorder) app.gui.answerArea.getBorder();
		assertEquals(q.instruction, ((TitledBorder) border.getOutsideBorder()).getTitle());
		// After 1.5 s the clock has ticked at least once and shows just under three and a half
		// hours in h:mm:ss form.
		Thread.sleep(1500);
		assertTrue(app.gui.time.getText().matches("3:29:\\d\\d"));
	}

	@Test
	public void choicesOfBothKindsAreKeptWhenMovingAwayAndBack() {
		begin(null);
		int n = app.session.getQuestionCount();
		for (int i = 0; i < n; i++) {
			Question q = app.session.getQuestion(i);
			assertEquals(q instanceof SelectOne ? JRadioButton.class : JCheckBox.class,
					option(0).getClass());
			option(1).doClick();
			// On the last question next is disabled, and doClick on a disabled button fires
			// nothing, so the backward loop starts from the last question.
			app.gui.next.doClick();
		}
		for (int i = n - 1; i >= 0; i--) {
			assertTrue(option(1).isSelected());
			app.gui.previous.doClick();
		}
	}

	@Test
	public void previousAndNextMoveAndStopAtTheEnds() {
		begin(null);
		assertFalse(app.gui.previous.isEnabled());
		app.gui.next.doClick();
		assertEquals("Question 2:", app.gui.title.getText());
		assertTrue(app.gui.previous.isEnabled());
		while (app.gui.next.isEnabled())
			app.gui.next.doClick();
		assertEquals("Question 6:", app.gui.title.getText());
		app.gui.previous.doClick();
		assertEquals("Question 5:", app.gui.title.getText());
	}

	@Test
	public void timeUpDisablesMovingAndOptionsButNotFinish() throws Exception {
		begin(null);
		// Setting the end one second in the past and waiting 1.5 s lets the clock's next tick see
		// the time as up.
		app.session.endTime = new Date(System.currentTimeMillis() - 1000);
		Thread.sleep(1500);
		assertEquals("Time is up", app.gui.time.getText());
		assertFalse(app.gui.previous.isEnabled());
		assertFalse(app.gui.next.isEnabled());
		for (Component o : app.gui.answerArea.getComponents())
			assertFalse(o.isEnabled());
		// Finishing must still work after time is up and must show the summary.
		app.gui.done.doClick();
		assertTrue(app.summary.getPane().isShowing());
	}

	@Test
	public void finishScoresTheAnswersGiven() throws Exception {
		begin(null);
		for (int i = 0; i < app.session.getQuestionCount(); i++) {
			Question q = app.session.getQuestion(i);
			if (q instanceof SelectOne)
				option(((SelectOne) q).correctChoice).doClick();
			else
				for (int k = 0; k < ((SelectAll) q).correctChoices.length; k++)
					if (((SelectAll) q).correctChoices[k])
						option(k).doClick();
			app.gui.next.doClick();
		}
		app.gui.done.doClick();
		String text = RulesTest.text(app.summary);
		assertTrue(text, text.contains("Passed"));
		assertTrue(text, text.contains("Final score: 100% (6 of 6 correct)"));
	}

	@Test
	public void closeGoesBackToFrontAndBeginsAFreshSession() {
		begin(null);
		// Giving an answer before finishing lets the fresh session be checked for answers carried
		// over.
		option(0).doClick();
		app.gui.done.doClick();
		Session old = app.session;
		button(frame(), "Close").doClick();
		assertTrue(button(frame(), "Click to begin...").isShowing());
		assertNotSame(old, app.session);
		button(frame(), "Click to begin...").doClick();
		for (int i = 0; i < app.session.getQuestionCount(); i++) {
			// In a fresh session a SelectOne answer is the Integer -1 and any other answer is a
			// boolean array whose first entry is off.
			Object answer = app.session.getQuestion(i).getAnswer();
			if (answer instanceof Integer)
				assertEquals(-1, answer);
			else
				assertFalse(((boolean[]) answer)[0]);
		}
	}

	@Test
	public void editModeShowsKeyInFileOrderAndSavesAnswers() throws Exception {
		File key = folder.newFile("KEY.xml");
		HashMap<String, Object> given = new HashMap<String, Object>();
		given.put("X1", 2);
		// The key is a map from question id to answer, written with XMLEncoder, the form edit mode
		// reads.
		XMLEncoder e = new XMLEncoder(new FileOutputStream(key));
		e.writeObject(given);
		e.close();

		begin(key.getPath());
		assertEquals("Test engine - Editing " + key.getPath(), frame().getTitle());
		// In edit mode the questions come in the order of the question file.
		String[] order = {"F1", "F2", "F3", "F4", "X1", "X2"};
		for (int i = 0; i < order.length; i++)
			assertEquals(order[i], app.session.getQuestion(i).id);
		// Four clicks reach index 4, which is X1, whose option 2 comes preselected from the key.
		for (int i = 0; i < 4; i++)
			app.gui.next.doClick();
		assertTrue(option(2).isSelected());
		option(0).doClick();

		// saveAnswers writes answers.xml in the working directory, so the test reads it there and
		// deletes it even when an assertion fails.
		File saved = new File("answers.xml");
		try {
			app.saveAnswers();
			XMLDecoder d = new XMLDecoder(new FileInputStream(saved));
			Map answers = (Map) d.readObject();
			d.close();
			assertEquals(0, answers.get("X1"));
			// One entry per question, with X1 holding the choice clicked just before saving.
			assertEquals(order.length, answers.size());
		} finally {
			saved.delete();
		}
	}

	@Test
	public void editModeFallsBackToCorrectXmlWhenTheKeyCannotBeRead() {
		// The key file does not exist, so the answers come from correct.xml and X1 is preselected
		// at its correct choice, 1.
		app = new App(new File(folder.getRoot(), "missing.xml").getPath());
		assertEquals(1, ((SelectOne) byId(app.questions, "X1")).getSelected());
	}
}
