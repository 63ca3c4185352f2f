// Host IDE stand-in.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public interface PsiElement {
  default PsiFile getContainingFile() {
    return null;
  }

  default int getTextOffset() {
    return 0;
  }

  /**
   * Gives a new Project on every call, whereas the IntelliJ platform returns the project the
   * element belongs to.
   */
  default Project getProject() {
    return new Project();
  }
}
