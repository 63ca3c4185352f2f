// Host IDE stand-in.
package com.intellij.ide.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;

public class PsiNavigationSupport {
  public static PsiNavigationSupport getInstance() {
    return new PsiNavigationSupport();
  }

  public Navigatable createNavigatable(Project project, VirtualFile file, int offset) {
    // Navigates nowhere in this stub; it only prints path:offset.
    return new Navigatable() {
      public String toString() {
        return file.path() + ":" + offset;
      }
    };
  }
}
