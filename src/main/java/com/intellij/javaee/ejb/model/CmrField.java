/*
 * Model of a container-managed relationship field. It gives the field's name and multiplicity, the
 * field and entity on the opposite side, and its own entity along with that entity's name.
 */
package com.intellij.javaee.ejb.model;

import com.intellij.javaee.model.JavaeeModelElement;
import com.intellij.util.xml.GenericValue;

public interface CmrField extends JavaeeModelElement {
  GenericValue<String> getCmrFieldName();
  GenericValue<Multiplicity> getMultiplicity();
  CmrField getOppositeField();
  EntityBean getOppositeEntity();
  String getEntityBeanName();
  EntityBean getEntityBean();
}
