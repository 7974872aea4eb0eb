/*
 * Main window of the test engine. It loads questions from two classpath XML resources, applies
 * stored answers to them, and shows three card-layout panes (front, session, summary) that are
 * switched by the Start, Finish and Restart actions. A first argument ending in .xml turns on edit
 * mode: answers are read from that file, preselected in the questions, and written out again when
 * the window closes.
 */
package no.galmedex.engine;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Main GUI.
 */
public class App {
	List questions;
	Session session;
	SessionGUI gui;
	SummaryGUI summary;
	/**
	 * Path given on the command line, or null; a non-null value means edit mode, which Session
	 * also receives as a flag.
	 */
	String edit;

	public static void main(String[] args) throws FileNotFoundException, IOException {
		// Only an argument ending in .xml is taken as the file to edit; any other argument, or
		// none, starts normal mode.
		new App(args.length > 0 && args[0].endsWith(".xml") ? args[0] : null);
	}

	public App(String e) {
		edit = e;
		new UseNativeLAF();

		QuestionFactory qf = new QuestionFactory();
		// Both resources feed the same pool, so questions from the first file come before those
		// from the second.
		qf.loadQuestions("PGJC3_AppF.xml");
		qf.loadQuestions("extra.xml");
		questions = qf.questionPool;
		// Must run after questions is set, because answers are matched to questions by id.
		loadAnswers();

		final JPanel panes = new JPanel();
		final CardLayout pager = new CardLayout();
		panes.setLayout(pager);

		AbstractAction start = new AbstractAction("Start...") {
			public void actionPerformed(ActionEvent ev) {
				session.start();
				gui.setSession(session);
				pager.show(panes, "session");
			}
		};

		AbstractAction finish = new AbstractAction("Finish") {
			public void actionPerformed(ActionEvent ev) {
				summary.setSession(session);
				pager.show(panes, "summary");
			}
		};

		AbstractAction restart = new AbstractAction("Restart") {
			public void actionPerformed(ActionEvent ev) {
				// Restart builds a fresh Session over the same question list; the session pane
				// gets it only when Start is pressed again.
				session = new Session(questions, edit != null);
				pager.show(panes, "front");
			}
		};

		Front      front  = new Front(start);

		// An initial session must exist before the Start action runs, because that action calls
		// session.start() on whatever session is current.
		session = new Session(questions, edit != null);
		gui = new SessionGUI(finish);
		gui.setSession(session);

		summary = new SummaryGUI(restart);

		panes.add(front.getPane(), "front");
		panes.add(gui.getPane(),   "session");
		panes.add(summary.getPane(), "summary");
		JFrame frame = new JFrame("Test engine" + (edit != null ? " - Editing " + edit : ""));
		frame.setContentPane(panes);
		frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent ev) {
					// Answers are saved only in edit mode, before the process exits.
					if (edit != null)
						saveAnswers();
					System.exit(0);
				}
			});
		frame.pack();
		frame.show();
	}

	/**
	 * Reads a map from question id to answer and stores each value as the correct answer. The
	 * source is the edit file if one was given and could be opened, otherwise correct.xml from the
	 * classpath. Ids with no matching question are skipped, and any error is printed instead of
	 * thrown, leaving the questions unchanged from that point on.
	 */
	void loadAnswers() {
		HashMap questionIds = new HashMap();
		for (Iterator i = questions.iterator(); i.hasNext(); ) {
			Question q = (Question) i.next();
			questionIds.put(q.id, q);
		}
		InputStream is = null;
		try {
			if (edit != null) {
				is = new FileInputStream(edit);
				if (is == null)
					System.out.println("No " + edit + " available.");
			}
		} catch (Exception e) {
			System.out.println("Could not read " + edit + ": " + e);
		}
		try {
			if (is == null) {
				is = ClassLoader.getSystemResourceAsStream("correct.xml");
			}
			if (is == null) {
				System.out.println("No correct answers available.");
				return;
			}
			XMLDecoder d = new XMLDecoder(is);
			// The root object must be a HashMap keyed by question id; any other type fails the
			// cast and is reported by the catch below.
			HashMap answers = (HashMap) d.readObject();
			d.close();
			is.close();
			for (Iterator i = answers.entrySet().iterator(); i.hasNext(); ) {
				Map.Entry ent = (Map.Entry) i.next();
				Question q = (Question) questionIds.get(ent.getKey());
				if (q == null)
					continue;
				Object ans = ent.getValue();
				// Both correct and answer.
				q.setCorrect(ans);
				// In edit mode the stored answer is also preselected, so the editor starts from
				// the saved state.
				if (edit != null)
					q.setAnswer(ans);
			}
		} catch (Exception e) {
			System.out.println("Error loading correct answers: " + e);
		}
	}

	/**
	 * Collects each question's current answer under its id and writes the map with XMLEncoder to
	 * answers.xml in the working directory, in the same shape that loadAnswers decodes.
	 */
	void saveAnswers() {
		HashMap answers = new HashMap();
		for (Iterator i = questions.iterator(); i.hasNext(); ) {
			Question q = (Question) i.next();
			// Hm.... this code does not work particularly well. It just writes out the
			// answers, but after that, they will always be correct
			answers.put(q.id, q.getAnswer());
		}
		try {
			FileOutputStream fos = new FileOutputStream("answers.xml");
			XMLEncoder e = new XMLEncoder(fos);
			e.writeObject(answers);
			e.flush();
			e.close();
			fos.close();
		} catch (Exception e) {
			System.out.println("Error saving answers: " + e);
		}
	}
}
