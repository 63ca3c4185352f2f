/*
 * Model of an entity bean, adding persistent fields, relationship fields, the primary-key field
 * and the primary-key class to the common bean model.
 */
package com.intellij.javaee.ejb.model;

import com.intellij.psi.PsiClass;
import com.intellij.util.xml.GenericValue;
import java.util.List;

public interface EntityBean extends EnterpriseBean {
  List<? extends CmpField> getCmpFields();
  List<? extends CmrField> getCmrFields();
  GenericValue<? extends CmpField> getPrimkeyField();
  GenericValue<PsiClass> getPrimKeyClass();
}
