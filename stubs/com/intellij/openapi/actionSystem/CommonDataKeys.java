// Host IDE stand-in.
package com.intellij.openapi.actionSystem;

public interface CommonDataKeys {
  DataKey NAVIGATABLE = new DataKey("Navigatable");
}
