/*
 * Asks through a modal Swing yes/no dialog whether to delete the element, named by its type. Only
 * an explicit Yes confirms, and closing the dialog counts as a no.
 */
package com.intellij.javaee.ui;

import com.intellij.util.xml.ElementPresentationManager;
import javax.swing.JOptionPane;

public record DefaultUserResponse(Object element) implements UserResponse {
  public boolean confirmDelete() {
    return JOptionPane.showConfirmDialog(null, "Delete " + ElementPresentationManager.getTypeNameForObject(element) + "?", "Delete",
      JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }
}
