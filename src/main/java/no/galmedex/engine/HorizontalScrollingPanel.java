/*
 * Panel for a scroll pane that always tracks the viewport width, so content is fitted to the width
 * rather than scrolled sideways, while its height may exceed the viewport and scroll vertically.
 * Unit and block scroll steps are taken from the editor pane set by addCenter.
 */
package no.galmedex.engine;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.Scrollable;

class HorizontalScrollingPanel extends JPanel implements Scrollable {
	JEditorPane center;

	void addCenter(JEditorPane ed) {
		center = ed;
		add(center, BorderLayout.CENTER);
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect,
					      int orientation, int direction)  {
		// addCenter must have been called before the scroll pane asks for increments, since both
		// methods forward to center.
		return center.getScrollableUnitIncrement(visibleRect, orientation, direction);
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect,
					       int orientation, int direction) {
		return center.getScrollableBlockIncrement(visibleRect, orientation, direction);
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
}
