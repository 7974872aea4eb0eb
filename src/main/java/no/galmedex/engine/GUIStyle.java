/*
 * Shared Swing styling: a 10-pixel empty border and matching insets on every side, plus a font
 * twice the default label size.
 */
package no.galmedex.engine;

import java.awt.Font;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class GUIStyle {
  public static final Border paddingBorder =
    BorderFactory.createEmptyBorder(10, 10, 10, 10);
  public static final Insets paddingInsets =
    new Insets(10, 10, 10, 10);
  public static final Font largeFont;

  static {
    // A throwaway label supplies the default font, whose attributes are reused with only the size
    // doubled, for example 12 to 24.
    JLabel dummy = new JLabel("dummy");
    Font defFont = dummy.getFont();
    Map mapDefault = defFont.getAttributes();
    float size = defFont.getSize2D();
    mapDefault.put(TextAttribute.SIZE, new Float(size * 2));
    largeFont = new Font(mapDefault);
  }
}
