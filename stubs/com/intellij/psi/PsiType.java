// Host IDE stand-in.
package com.intellij.psi;

public record PsiType(String getCanonicalText) {
  public String toString() {
    return getCanonicalText;
  }
}
