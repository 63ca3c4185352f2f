/*
 * Wraps one parsed descriptor. getEjbJar returns the descriptor's root as an EjbJar, and the
 * tracker reads the descriptor's modification count afresh on every call.
 */
package com.intellij.javaee.ejb.facet;

import com.intellij.javaee.ejb.model.xml.EjbJar;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.util.xml.DomFile;

public record EjbFacet(DomFile descriptor) {
  public EjbJar getEjbJar() {
    return descriptor.getRootElement(EjbJar.class);
  }

  public ModificationTracker getModificationTracker() {
    return descriptor::getModificationCount;
  }
}
