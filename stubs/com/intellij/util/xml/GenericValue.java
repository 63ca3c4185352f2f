// Host IDE stand-in.
package com.intellij.util.xml;

public record GenericValue<T>(String getStringValue, T getValue) {
}
