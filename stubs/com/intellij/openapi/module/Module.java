// Host IDE stand-in.
package com.intellij.openapi.module;

public record Module(String name) {
}
