// Host IDE stand-in.
package com.intellij.openapi.actionSystem;

public interface LangDataKeys {
  DataKey MODULE = new DataKey("module");
  DataKey MODULE_CONTEXT = new DataKey("context.module");
}
