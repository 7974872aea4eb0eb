/*
 * Switches Swing to the platform's native look and feel when the class loads, and ignores any
 * failure so the current look stays.
 */
package no.galmedex.engine;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class UseNativeLAF {

  static {
    try {
      UIManager.setLookAndFeel(
        UIManager.getSystemLookAndFeelClassName());
    } catch (IllegalAccessException ex) {}
      catch (ClassNotFoundException ex) {}
      catch (InstantiationException ex) {}
      catch (UnsupportedLookAndFeelException ex) {}
    }

}
