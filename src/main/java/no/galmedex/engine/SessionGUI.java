/*
 * Builds the Swing panel for answering a session: a header with title and remaining time, a
 * scrolling area with the question HTML above an answer panel, and Previous, Next and Finish
 * buttons. setSession() must run before the buttons are used; it resets to the first question,
 * starts a one-second timer and shows that question. Previous and Next move currentQuestion and
 * call prepareQuestion(), which swaps in a fresh answer panel from QuestionPanelFactory. Finish
 * stops the timer, removes the answer panel and forwards the event to the constructor's listener.
 */
package no.galmedex.engine;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class SessionGUI
{
    Session session;

    JPanel gui;

    JEditorPane questionArea = new JEditorPane("text/html", "<html></html>");
    HorizontalScrollingPanel qa = new HorizontalScrollingPanel();
    Box navigation = new Box(BoxLayout.X_AXIS);
    QuestionPane answerArea;
    JButton next = new JButton("Next >>");
    JButton previous = new JButton("<< Previous");
    JButton done = new JButton("Finish");
    JLabel title = new JLabel("Dummy title");
    JLabel time = new JLabel("-:--:--");
    Timer timer;

    /**
     * Zero-based index into the session's questions; prepareQuestion() disables Previous and Next
     * at the ends so it stays in range.
     */
    int currentQuestion;


    public SessionGUI(final ActionListener finishAction)
    {
        qa.setLayout(new BorderLayout());
        questionArea.setEditable(false);
        questionArea.setMargin(GUIStyle.paddingInsets);
        qa.addCenter(questionArea);
        navigation.add(previous);
        navigation.add(next);
        navigation.add(Box.createHorizontalGlue());
        navigation.add(done);

        title.setFont(GUIStyle.largeFont);
        time.setFont(GUIStyle.largeFont);

        Box header = new Box(BoxLayout.X_AXIS);
        header.add(title);
        header.add(Box.createHorizontalGlue());
        header.add(time);

        gui = new JPanel();
        gui.setLayout(new BorderLayout());
        gui.setBorder(GUIStyle.paddingBorder);
        gui.add(header, BorderLayout.NORTH);
        JScrollPane jsp = new JScrollPane(qa,
                                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // The custom viewport layout gives the view the viewport's width, so with the horizontal
        // scrollbar off the content is laid out to fit across.
        jsp.getViewport().setLayout(new VerticalViewportLayout());
        gui.add(jsp, BorderLayout.CENTER);

        gui.add(navigation, BorderLayout.SOUTH);

        // Then assign behaviours to the buttons.
        previous.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    currentQuestion--;
                    prepareQuestion();
                }
            });
        next.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    currentQuestion++;
                    prepareQuestion();
                }
            });
        done.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    timer.stop();
                    flush();
                    finishAction.actionPerformed(e);
                }
            });
    }

    public void prepareQuestion()
    {
        // Removes and disposes the previous answer panel before the new one is added to SOUTH.
        flush();
        Question q = session.getQuestion(currentQuestion);
        answerArea = QuestionPanelFactory.createQuestionPanel(q);

        questionArea.invalidate();
        questionArea.setText(q.getProblem());
        // Puts the caret at the start of the newly set text.
        questionArea.setCaretPosition(0);
        questionArea.validate();

        qa.add(answerArea, BorderLayout.SOUTH);
        previous.setEnabled(currentQuestion != 0);
        // Next is disabled on the last question: with 72 questions, index 71 gives 72 == 72.
        next.setEnabled(currentQuestion + 1 != session.getQuestionCount());
        title.setText("Question " + (currentQuestion + 1) + ":");
        qa.validate();
    }

    public void flush()
    {
        if (answerArea != null)
        {
            qa.remove(answerArea);
            answerArea.dispose();
            answerArea = null;
        }

        // Invalidates qa even when no panel was removed, so the next validate() lays it out again.
        qa.invalidate();
    }

    public void setSession(Session test)
    {
        session = test;
        currentQuestion = 0;

        // Each tick copies the remaining time into the label, so it reads -:--:-- for the first
        // second; when time is up it disables navigation and the question area, leaving Finish
        // enabled, and stops itself.
        timer = new Timer(1000, new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    time.setText(session.getTimeLeft());
                    if (session.isTimeUp())
                    {
                        time.setText("Time is up");
                        previous.setEnabled(false);
                        next.setEnabled(false);
                        questionArea.setEnabled(false);
                        qa.setEnabled(false);
                        if (answerArea != null)
                            answerArea.setEnabled(false);
                        title.setEnabled(false);
                        timer.stop();
                    }
                }
            });
        timer.start();

        prepareQuestion();
    }

    public Container getPane()
    {
        return gui;
    }
}
