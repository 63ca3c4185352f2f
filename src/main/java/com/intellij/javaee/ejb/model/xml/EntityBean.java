/*
 * Entity bean read from the descriptor. Persistent fields, persistence type and cmp version come
 * from the bean's own sub-elements. Relationship fields are gathered from the relations elsewhere
 * in the same descriptor, and the primary-key field is matched by name among the persistent
 * fields.
 */
package com.intellij.javaee.ejb.model.xml;

import com.intellij.util.xml.GenericValue;
import java.util.List;

public interface EntityBean extends com.intellij.javaee.ejb.model.EntityBean {
  List<CmpField> getCmpFields();
  GenericValue<String> getPersistenceType();
  GenericValue<String> getCmpVersion();

  default List<CmrField> getCmrFields() {
    // When the descriptor has no relationships section, the result is an empty list.
    var relationships = getParentOfType(EjbJar.class, true).getRelationships();
    return relationships == null ? List.of() : relationships.getEjbRelations().stream()
      .flatMap(relation -> relation.getEjbRelationshipRoles().stream())
      .filter(role -> role.getEntityBean() == this && role.getCmrField() != null).map(role -> role.getCmrField()).toList();
  }

  default GenericValue<CmpField> getPrimkeyField() {
    // A primkey-field of name yields a value holding the name and the persistent field called
    // name. When the element is missing, both parts are null.
    String name = getXmlTag().getSubTagText("primkey-field");
    return new GenericValue<>(name, getCmpFields().stream().filter(field -> field.getFieldName().getValue().equals(name))
      .findFirst().orElse(null));
  }

  interface CmpField extends com.intellij.javaee.ejb.model.CmpField {
    default EntityBean getEntityBean() {
      return getParentOfType(EntityBean.class, true);
    }
  }
}
