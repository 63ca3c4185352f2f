/*
 * Common model of an enterprise bean: its implementation class, resolved as a PsiClass value, and
 * its ejb name.
 */
package com.intellij.javaee.ejb.model;

import com.intellij.javaee.model.JavaeeModelElement;
import com.intellij.psi.PsiClass;
import com.intellij.util.xml.GenericValue;

public interface EnterpriseBean extends JavaeeModelElement {
  GenericValue<PsiClass> getEjbClass();
  GenericValue<String> getEjbName();
}
