// Host IDE stand-in.
package com.intellij.persistence.util;

import com.intellij.psi.PsiElement;

public class PersistenceCommonUtil {
  public static String getUniqueId(PsiElement element) {
    return element == null ? null : element.getContainingFile().getVirtualFile().path() + ":" + element.getTextOffset();
  }
}
