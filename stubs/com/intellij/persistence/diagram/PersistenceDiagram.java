// Host IDE stand-in.
package com.intellij.persistence.diagram;

public record PersistenceDiagram<Unit, Entity, Attribute>(Unit getUnit, Entity getSelectedEntity, Attribute getSelectedAttribute) {
}
