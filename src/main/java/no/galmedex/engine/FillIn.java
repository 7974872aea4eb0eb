/*
 * Models a fill-in-the-blank question that keeps a list of accepted solutions and the learner's
 * current text, starting empty. isCorrect compares them after removing all whitespace.
 * constructOptions adds a text field that keeps attempt in step with the typed text. getAnswer and
 * setAnswer expose attempt as an Object, and setCorrect replaces the solutions.
 */
package no.galmedex.engine;

import java.awt.Container;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class FillIn extends Question {
    String[] possibleSolutions;
    String attempt = "";

    public FillIn(String id, String problem, String[] possibleSolutions) {
        super(id, problem);
        this.possibleSolutions = possibleSolutions;
    }

    /**
     * Drops whitespace anywhere in the string, not only at the ends; for example "4 2 " becomes
     * "42".
     */
    public static String blankStrip(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public void fillIn(String s) {
        this.attempt = s;
    }

    public String getAttempt() {
        return attempt;
    }

    /**
     * Case-sensitive, and an empty solution array always gives false.
     */
    public boolean isCorrect() {
        for (int i = 0; i < possibleSolutions.length; i++)
            if (blankStrip(attempt).equals(blankStrip(possibleSolutions[i])))
                return true;
        return false;
    }

    void constructOptions(Container container) {
        final JTextField tx = new JTextField(attempt);
        container.add(tx);
        // Caret events fire on typing as well as cursor moves, so attempt tracks the field with no
        // submit step.
        tx.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent ev) {
                attempt = tx.getText();
            }
        });
    }

    Object getAnswer() {
        return attempt;
    }

    void setAnswer(Object o) {
        attempt = (String) o;
    }

    void setCorrect(Object o) {
        // Discards every earlier solution and leaves exactly one.
        possibleSolutions = new String[] { (String) o };
    }
}
