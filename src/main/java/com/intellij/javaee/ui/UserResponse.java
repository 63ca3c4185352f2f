/*
 * A single question to the user: confirm a deletion, with true meaning go ahead.
 */
package com.intellij.javaee.ui;

public interface UserResponse {
  boolean confirmDelete();
}
