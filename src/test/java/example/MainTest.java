/*
 * End-to-end check over a sample descriptor. It covers the printed model, navigation for an entity
 * and for a field, and confirms that deletion happens only when accepted and advances the
 * modification count.
 */
package example;

import static org.junit.Assert.*;

import com.intellij.javaee.module.view.nodes.JavaeeDeleteProvider;
import com.intellij.openapi.actionSystem.*;
import org.junit.Test;

public class MainTest {
  @Test
  public void listsNavigatesAndDeletes() throws Exception {
    var support = Main.load("example/ejb-jar.xml");
    // Each id is the descriptor path plus the tag's character offset. Relation lines give the
    // target, the target's id, the inverse field, the type, and then both multiplicity labels.
    assertEquals("""
    [help, newEJBedit_module_rel, Module[name=ejb]]
    [entity, Person, Entity Bean, example/ejb-jar.xml:29]
    [field, name, Cmp Field, java.lang.String, true]
    [entity, Customer, Entity Bean, example/ejb-jar.xml:258]
    [super, example.beans.PersonBean]
    [field, name, Cmp Field, java.lang.String, true]
    [relation, Order, example/ejb-jar.xml:514, customer, Ejb Relation: Orders, 1, *]
    [entity, Order, Entity Bean, example/ejb-jar.xml:514]
    [field, total, Cmp Field, null, false]
    [relation, Customer, example/ejb-jar.xml:258, orders, Ejb Relation: Orders, *, 1]
    [relation, null, example/ejb-jar.xml:29, null, Ejb Relation, *, ?]
    """, Main.print(support));
    // An entity selection navigates to its bean class, while a field selection navigates to its
    // tag's place in the descriptor.
    assertEquals("example.beans.OrderBean", Main.select(support, "Order").getData(CommonDataKeys.NAVIGATABLE.name()).toString());
    var provider = Main.select(support, "Order", "total");
    assertEquals("example/ejb-jar.xml:642", provider.getData(CommonDataKeys.NAVIGATABLE.name()).toString());
    var total = ((JavaeeDeleteProvider)provider.getData(PlatformDataKeys.DELETE_ELEMENT_PROVIDER.name())).element();
    // The tracker reads the descriptor's counter live, so later deletions show up in it.
    var tracker = support.getModificationTracker(null);
    // The refusing response must leave the count at 0; the confirming one removes total and makes
    // the count 1.
    new JavaeeDeleteProvider(total, () -> false).deleteElement();
    assertEquals(0, tracker.getModificationCount());
    new JavaeeDeleteProvider(total, () -> true).deleteElement();
    assertEquals(1, tracker.getModificationCount());
    assertFalse(Main.print(support).contains("total"));
  }
}
