/*
 * Customer bean class; the printout lists its parent PersonBean as its super.
 */
package example.beans;

public abstract class CustomerBean extends PersonBean {
}
