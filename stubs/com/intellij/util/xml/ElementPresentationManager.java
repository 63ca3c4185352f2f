// Host IDE stand-in.
package com.intellij.util.xml;

import java.awt.image.BufferedImage;
import javax.swing.*;

public class ElementPresentationManager {
  public static String getTypeNameForObject(Object o) {
    return o.getClass().getInterfaces()[0].getSimpleName().replaceAll("(?<=[a-z])(?=[A-Z])", " ");
  }

  public static Icon getIcon(Object o) {
    // Always a blank icon here, unlike IntelliJ.
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
