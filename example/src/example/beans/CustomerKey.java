/*
 * Plain class holding one public String field called name.
 */
package example.beans;

public class CustomerKey {
  public String name;
}
