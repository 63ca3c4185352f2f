// Host IDE stand-in.
package com.intellij.pom;

public interface Navigatable {
}
