/*
 * Root of the descriptor: the entity bean list, the relationships section, and a lookup of an
 * entity bean by name.
 */
package com.intellij.javaee.ejb.model.xml;

import com.intellij.util.xml.DomElement;
import java.util.*;

public interface EjbJar extends DomElement {
  EnterpriseBeans getEnterpriseBeans();
  Relationships getRelationships();

  /**
   * Scans the entity beans in order and returns the first whose ejb-name value equals the
   * argument, or null when none matches. Because Objects.equals is used, two nulls count as equal.
   */
  default EntityBean findEntityBean(String ejbName) {
    return getEnterpriseBeans().getEntities().stream().filter(bean -> Objects.equals(bean.getEjbName().getValue(), ejbName))
      .findFirst().orElse(null);
  }

  interface EnterpriseBeans extends DomElement {
    List<EntityBean> getEntities();
  }

  interface Relationships extends DomElement {
    List<EjbRelation> getEjbRelations();
  }
}
