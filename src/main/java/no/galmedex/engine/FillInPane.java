/*
 * Edits a FillIn attempt in a text field and copies the text back when disposed.
 */
package no.galmedex.engine;

import javax.swing.JTextField;

class FillInPane extends QuestionPane {
    FillIn q;
    JTextField tx;

    public FillInPane(final FillIn q) {
        this.q = q;

        tx = new JTextField(q.getAttempt());
        add(tx);
    }

    public void dispose() {
        // Saves the typed text before the parent's dispose runs.
        q.fillIn(tx.getText());
        super.dispose();
    }
}
