// Host IDE stand-in.
package com.intellij.ide;

public interface DeleteProvider {
  void deleteElement();
}
