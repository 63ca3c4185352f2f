/*
 * Helpers over the descriptor model. One tells whether an entity bean uses container-managed
 * persistence. The others find the Java type of a persistent or relationship field through the
 * getter on the bean's class.
 */
package com.intellij.javaee.ejb.utils;

import com.intellij.javaee.ejb.model.*;
import com.intellij.javaee.ejb.model.xml.EntityBean;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.*;

public class EjbUtil {
  public static boolean isCMP(EntityBean bean, String cmpVersion) {
    // Persistence type must be exactly Container. A null cmpVersion accepts any version; otherwise
    // the version must equal the bean's cmp-version text.
    return "Container".equals(bean.getPersistenceType().getValue()) && (cmpVersion == null || cmpVersion.equals(bean.getCmpVersion().getValue()));
  }

  public static PsiType findType(CmpField field) {
    return findType(field.getEntityBean(), field.getFieldName().getValue());
  }

  public static PsiType findType(CmrField field) {
    return findType(field.getEntityBean(), field.getCmrFieldName().getValue());
  }

  private static PsiType findType(EnterpriseBean bean, String name) {
    PsiClass beanClass = bean == null ? null : bean.getEjbClass().getValue();
    // The getter name is built by capitalizing the first letter, so total becomes getTotal, and
    // inherited methods are included. With no bean, no class, or an empty name, the getter list
    // stays empty.
    PsiMethod[] getters = beanClass == null || StringUtil.isEmpty(name) ? new PsiMethod[0]
      : beanClass.findMethodsByName("get" + name.substring(0, 1).toUpperCase() + name.substring(1), true);
    // Returns the first getter's return type, or null when there is none. OrderBean has no
    // getTotal, hence the null type for total.
    return getters.length == 0 ? null : getters[0].getReturnType();
  }
}
