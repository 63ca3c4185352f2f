/*
 * Deletes one model element from its descriptor only after the given response confirms; a refusal
 * leaves everything unchanged.
 */
package com.intellij.javaee.module.view.nodes;

import com.intellij.ide.DeleteProvider;
import com.intellij.javaee.model.JavaeeModelElement;
import com.intellij.javaee.ui.UserResponse;

public record JavaeeDeleteProvider(JavaeeModelElement element, UserResponse response) implements DeleteProvider {
  public void deleteElement() {
    if (response.confirmDelete()) {
      element.undefine();
    }
  }
}
