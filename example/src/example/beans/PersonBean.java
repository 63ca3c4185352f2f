/*
 * Person bean class whose getName getter gives the name field its String type.
 */
package example.beans;

public abstract class PersonBean {
  public abstract String getName();
}
