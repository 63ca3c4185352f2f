// Host IDE stand-in.
package com.intellij.openapi.actionSystem;

public record DataKey(String name) {
  public boolean is(String dataId) {
    return name.equals(dataId);
  }
}
