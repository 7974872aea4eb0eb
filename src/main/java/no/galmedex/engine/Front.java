/*
 * Builds the white start screen, with the splash image at the top and a start button at the
 * bottom. The caller's listener receives the button's clicks, and getPane returns the panel for
 * the caller to display.
 */
package no.galmedex.engine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Front {
    JPanel gui = new JPanel();
    /**
     * Looks up splash.jpg on the classpath through the system class loader each time a Front is
     * created.
     */
    ImageIcon img = new ImageIcon(ClassLoader.getSystemResource("splash.jpg"));
    JLabel label = new JLabel(img);
    Box top = new Box(BoxLayout.X_AXIS);
    Box nav = new Box(BoxLayout.X_AXIS);
    JButton start = new JButton("Click to begin...");

    public Front(ActionListener listener) {
        nav.add(start);
        nav.setBackground(Color.white);

        top.add(label);
        top.setBackground(Color.white);

        gui.setLayout(new BorderLayout());
        gui.setBackground(Color.white);
        gui.add(top, BorderLayout.NORTH);
        gui.add(nav, BorderLayout.SOUTH);

        start.addActionListener(listener);
  }

  public Container getPane() {
    return gui;
  }
}
