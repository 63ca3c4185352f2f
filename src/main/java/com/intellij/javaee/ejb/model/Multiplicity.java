/*
 * The two cardinalities a relationship role can declare: one or many.
 */
package com.intellij.javaee.ejb.model;

public enum Multiplicity {
  ONE, MANY
}
