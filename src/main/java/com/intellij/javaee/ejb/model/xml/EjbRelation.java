/*
 * A relation given by its roles. Each role names its source bean and its multiplicity, and
 * optionally the relationship field on that side.
 */
package com.intellij.javaee.ejb.model.xml;

import com.intellij.javaee.ejb.model.Multiplicity;
import com.intellij.util.xml.*;
import java.util.List;

public interface EjbRelation extends DomElement {
  GenericValue<String> getEjbRelationName();
  List<Role> getEjbRelationshipRoles();

  interface Role extends DomElement {
    GenericValue<Multiplicity> getMultiplicity();
    Source getRelationshipRoleSource();
    CmrField getCmrField();

    /**
     * Resolves the source's ejb name through the enclosing EjbJar, so a role that names an
     * undeclared bean yields null.
     */
    default EntityBean getEntityBean() {
      return getParentOfType(EjbJar.class, true).findEntityBean(getRelationshipRoleSource().getEjbName().getValue());
    }
  }

  interface Source extends DomElement {
    GenericValue<String> getEjbName();
  }
}
