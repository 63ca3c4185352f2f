/*
 * Model of a container-managed persistent field: its name value and the entity bean that owns it.
 */
package com.intellij.javaee.ejb.model;

import com.intellij.javaee.model.JavaeeModelElement;
import com.intellij.util.xml.GenericValue;

public interface CmpField extends JavaeeModelElement {
  GenericValue<String> getFieldName();
  EntityBean getEntityBean();
}
