/*
 * Loads an EJB descriptor from a path, prints its persistence model one bracketed list per line,
 * and can then act on one entity or field. main prints the model first. When names follow the
 * action in args[1], it selects the entity named by args[2], and optionally that entity's field
 * named by args[3]. It then either prints the navigation target or deletes the selection, and
 * prints the model again. Both select and print wrap the root EjbJar in a PersistenceDiagram and
 * read results from the support object's data provider by string key.
 */
package example;

import com.intellij.ide.DeleteProvider;
import com.intellij.javaee.ejb.facet.EjbFacet;
import com.intellij.javaee.ejb.module.view.ejb.moduleLevel.EjbPersistenceDiagramSupport;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.module.Module;
import com.intellij.persistence.diagram.PersistenceDiagram;
import com.intellij.util.xml.DomFile;
import java.util.*;
import java.util.stream.Stream;

public class Main {
  public static void main(String[] args) throws Exception {
    var support = load(args[0]);
    System.out.print(print(support));
    // With two arguments or fewer nothing is selected, and args[1] is never read.
    if (args.length > 2) {
      var provider = select(support, Arrays.copyOfRange(args, 2, args.length));
      if (provider == null) {
        System.out.println("No such name");
        return;
      }
      // Any action word other than navigate deletes the selection.
      if (args[1].equals("navigate")) {
        System.out.println(provider.getData(CommonDataKeys.NAVIGATABLE.name()));
      }
      else {
        ((DeleteProvider)provider.getData(PlatformDataKeys.DELETE_ELEMENT_PROVIDER.name())).deleteElement();
      }
      System.out.print(print(support));
    }
  }

  static EjbPersistenceDiagramSupport load(String path) throws Exception {
    return new EjbPersistenceDiagramSupport(new EjbFacet(new DomFile(new Module("ejb"), path)));
  }

  static DataProvider select(EjbPersistenceDiagramSupport support, String... names) {
    var unit = support.getFacet().getEjbJar();
    var bean = unit.findEntityBean(names[0]);
    // A single name selects the entity. A second name picks the first field whose attribute name
    // matches it, searching CMP fields before CMR fields; for example, Order total gives the total
    // CMP field. Any miss yields null.
    var selected = bean == null || names.length < 2 ? bean : Stream.concat(bean.getCmpFields().stream(),
      bean.getCmrFields().stream()).filter(field -> names[1].equals(support.getAttributeName(field))).findFirst().orElse(null);
    // An entity selection fills both diagram slots, while a field selection leaves the entity slot
    // null.
    return selected == null ? null : support.createDataProvider(new PersistenceDiagram<>(unit, selected == bean ? bean : null, selected));
  }

  static String print(EjbPersistenceDiagramSupport support) {
    var unit = support.getFacet().getEjbJar();
    var provider = support.createDataProvider(new PersistenceDiagram<>(unit, null, null));
    var out = new StringBuilder();
    // Entity processing is bracketed by the start and finish of the data model update on the same
    // support object, so new queries belong between these two calls.
    support.startDataModelUpdate(unit);
    line(out, "help", provider.getData(PlatformDataKeys.HELP_ID.name()),
      provider.getData(LangDataKeys.MODULE.name()));
    support.processEntities((entity, name) -> {
      line(out, "entity", name, support.getEntityTypeName(entity), support.getUniqueId(entity));
      support.processSuper(entity, (superEntity, superName) -> line(out, "super", superName));
      support.processAttributes(entity, (attribute, fieldName) -> line(out, "field", support.getAttributeName(attribute),
        support.getAttributeTypeName(attribute), support.getAttributePsiType(attribute), support.isIdAttribute(attribute)));
      support.processRelated(entity, (field, targetName) -> line(out, "relation", targetName, support.getUniqueId(
        support.getAttributeTarget(field)), support.getAttributeName(support.getInverseSideAttribute(field)),
        support.getAttributeTypeName(field), support.getAttributeMultiplicityLabel(field, null, true),
        support.getAttributeMultiplicityLabel(field, null, false)));
      return true;
    }, false, false);
    support.finishDataModelUpdate();
    return out.toString();
  }

  /**
   * Returns true so that each call can serve as the whole body of the boolean processor lambdas
   * above.
   */
  private static boolean line(StringBuilder out, Object... values) {
    // List formatting gives lines such as [field, total, Cmp Field, null, false], with nulls
    // printed as null.
    out.append(Arrays.asList(values)).append('\n');
    return true;
  }
}
