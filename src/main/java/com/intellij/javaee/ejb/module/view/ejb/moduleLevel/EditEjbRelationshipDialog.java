/*
 * Dialog entry points for an existing relation, or for a new relation between two named beans of
 * an EjbJar.
 */
package com.intellij.javaee.ejb.module.view.ejb.moduleLevel;

import com.intellij.javaee.ejb.model.xml.*;

// Editing and creating relations are not done.
public class EditEjbRelationshipDialog {
  public EditEjbRelationshipDialog(EjbRelation relation) {
  }

  public EditEjbRelationshipDialog(EjbJar ejbJar, String from, String to) {
  }

  public void show() {
  }
}
