/*
 * Order bean class; it declares no getters, so its field types resolve to null.
 */
package example.beans;

public abstract class OrderBean {
}
