// Host IDE stand-in.
package com.intellij.psi;

public interface PsiMethod {
  PsiType getReturnType();
}
