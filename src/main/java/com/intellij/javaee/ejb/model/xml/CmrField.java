/*
 * Relationship field read from the descriptor, whose answers all come from the enclosing relation.
 * Multiplicity and its own entity come from its own role, while the opposite field and entity come
 * from the relation's other role.
 */
package com.intellij.javaee.ejb.model.xml;

import com.intellij.javaee.ejb.model.Multiplicity;
import com.intellij.util.xml.GenericValue;

public interface CmrField extends com.intellij.javaee.ejb.model.CmrField {
  default EjbRelation.Role getRole() {
    return getParentOfType(EjbRelation.Role.class, true);
  }

  default EjbRelation.Role getOppositeRole() {
    // The opposite role is the first role of the enclosing relation that is not this field's own
    // role, compared by identity; the result is null when the relation lists no other role.
    return getParentOfType(EjbRelation.class, true).getEjbRelationshipRoles().stream().filter(role -> role != getRole())
      .findFirst().orElse(null);
  }

  default GenericValue<Multiplicity> getMultiplicity() {
    return getRole().getMultiplicity();
  }

  default CmrField getOppositeField() {
    return getOppositeRole().getCmrField();
  }

  default EntityBean getOppositeEntity() {
    return getOppositeRole().getEntityBean();
  }

  default String getEntityBeanName() {
    // Takes the name straight from the role's source text without resolving it, so the name has a
    // value even when no bean carries it.
    return getRole().getRelationshipRoleSource().getEjbName().getValue();
  }

  default EntityBean getEntityBean() {
    return getRole().getEntityBean();
  }
}
