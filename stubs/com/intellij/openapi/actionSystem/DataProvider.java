// Host IDE stand-in.
package com.intellij.openapi.actionSystem;

public interface DataProvider {
  Object getData(String dataId);
}
