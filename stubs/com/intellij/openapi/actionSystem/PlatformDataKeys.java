// Host IDE stand-in.
package com.intellij.openapi.actionSystem;

public interface PlatformDataKeys {
  DataKey HELP_ID = new DataKey("helpId");
  DataKey DELETE_ELEMENT_PROVIDER = new DataKey("deleteProvider");
}
