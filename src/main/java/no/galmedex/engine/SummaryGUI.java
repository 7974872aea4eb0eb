/*
 * Shows the result page for a finished session above a Close button wired to the listener given to
 * the constructor. setSession() tallies correct answers over all questions and replaces the
 * panel's centre with an HTML summary of pass or fail and the score.
 */
package no.galmedex.engine;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SummaryGUI
{
    Session session;
    JPanel gui;
    JComponent body;
    Box commands = new Box(BoxLayout.X_AXIS);

    SummaryGUI(ActionListener options)
    {
        JButton finish = new JButton("Close");
        finish.addActionListener(options);
        commands.add(finish);
        gui = new JPanel();
        gui.setBorder(GUIStyle.paddingBorder);
        gui.setLayout(new BorderLayout());
        gui.add(commands, BorderLayout.SOUTH);

    }

    public void setSession(Session sess)
    {
        // Removing the old body means each call leaves only one summary view in the panel.
        if (body != null)
            gui.remove(body);
        session = sess;
        int noq = session.getQuestionCount();
        int grandTotal = 0;
        Map sections = new HashMap();
        // Per-section counts go into SectionInfo entries keyed by section name, created the first
        // time a section appears.
        for (int i = 0; i < noq; ++i)
        {
            Question q = session.getQuestion(i);
            String section = q.getSection();
            SectionInfo info = (SectionInfo) sections.get(section);
            if (null == info)
            {
                info = new SectionInfo();
                info.name = section;
                sections.put(section, info);
            }
            
            info.total += 1;
            if (q.isCorrect())
            {
                grandTotal += 1;
                info.correct += 1;
            }
        }

        // Rounded percentage with a pass mark of 65: 47 of 72 is 65.28, rounded to 65, Passed; 46
        // of 72 gives 64, Failed. With no questions the ratio is NaN, which Math.round turns into
        // 0.
        int grandPercent = (int) Math.round(100.0 * grandTotal / noq);
        String summary = grandPercent >= 65 ? "Passed" : "Failed";
        summary = "<title>Summary</title><h1>" +
                  summary + "</h1>" +
                  "<hr>" +
                  "<p>Final score: " + grandPercent + "%" +
                  " (" + grandTotal + " of " + noq + " correct)" +
                  "</p><hr>";

        JEditorPane view = new JEditorPane("text/html", summary);
        view.setEditable(false);
        body = new JScrollPane(view);
        gui.add(body, BorderLayout.CENTER);
    }

    public Container getPane()
    {
        return gui;
    }
}
