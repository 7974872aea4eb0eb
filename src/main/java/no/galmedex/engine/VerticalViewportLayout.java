/*
 * Lays out a JViewport's view so it always matches the viewport's width while keeping its
 * preferred height, letting content scroll only vertically.
 */
package no.galmedex.engine;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;

import javax.swing.JViewport;

// The ViewPort's layout manager (extremely simple)
class VerticalViewportLayout implements LayoutManager
{
    public void addLayoutComponent(String name, Component comp) {}
    public void removeLayoutComponent(Component comp) {}
    public Dimension preferredLayoutSize(Container parent)
    {
        // With no view the viewport asks for no space.
        Component view = ((JViewport) parent).getView();
        if (view == null)
            return new Dimension(0, 0);
        else
            return view.getPreferredSize();
    }
    public Dimension minimumLayoutSize(Container parent)
    {
        // Most extreme minimum size that we will ever tolerate
        return new Dimension(4, 4);
    }
    public void layoutContainer(Container parent)
    {
        JViewport vp = (JViewport) parent;
        Component view = vp.getView();
        if (view == null)
            return;

        Dimension prefSize = view.getPreferredSize();
        Dimension size = vp.getSize();
        // Converts the viewport size to view coordinates, giving the visible extent used in the
        // position checks.
        Dimension extentSize = vp.toViewCoordinates(size);
        Dimension newSize = new Dimension(prefSize);
        // The view always takes the viewport's full width
        newSize.width = size.width;

        // Pulls the view position back so the visible extent does not run past the view's end: a
        // viewport 300 high over a 1000-high view at y 900 moves to y 700.
        Point p = vp.getViewPosition();
        if (p.x + extentSize.width > newSize.width)
            p.x = Math.max(0, newSize.width - extentSize.width);
        if (p.y + extentSize.height > newSize.height)
            p.y = Math.max(0, newSize.height - extentSize.height);

        if (p.x == 0 && size.width > prefSize.width)
            newSize.width = size.width;
        // At the top, a view shorter than the viewport is stretched to fill its height.
        if (p.y == 0 && size.height > prefSize.height)
            newSize.height = size.height;

        vp.setViewPosition(p);
        vp.setViewSize(newSize);
    }
}
