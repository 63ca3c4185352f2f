// Host IDE stand-in.
package com.intellij.persistence.diagram;

public interface PersistenceDiagramSupport<Unit, Entity, Attribute> {
}
