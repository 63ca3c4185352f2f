/*
 * Presents the CMP entity beans of an ejb-jar in the generic persistence diagram. The beans are
 * the diagram's entities, their CMP fields are its attributes, and their CMR fields are its
 * relationship edges. startDataModelUpdate must run before processEntities and processSuper,
 * because it builds the bean list and the class-to-bean index that they read, and
 * finishDataModelUpdate discards both. Attribute queries branch on whether the element is a
 * CmpField or a CmrField. The diagram's data provider supplies help, module, delete and navigation
 * data for the current selection, and creating or editing an edge opens the relationship dialog.
 */
package com.intellij.javaee.ejb.module.view.ejb.moduleLevel;

import com.intellij.ide.util.PsiNavigationSupport;
import com.intellij.jam.model.util.JamCommonUtil;
import com.intellij.javaee.ejb.facet.EjbFacet;
import com.intellij.javaee.ejb.model.CmpField;
import com.intellij.javaee.ejb.model.CmrField;
import com.intellij.javaee.ejb.model.EnterpriseBean;
import com.intellij.javaee.ejb.model.EntityBean;
import com.intellij.javaee.ejb.model.Multiplicity;
import com.intellij.javaee.ejb.model.xml.EjbJar;
import com.intellij.javaee.ejb.model.xml.EjbRelation;
import com.intellij.javaee.ejb.utils.EjbUtil;
import com.intellij.javaee.model.JavaeeModelElement;
import com.intellij.javaee.module.view.nodes.JavaeeDeleteProvider;
import com.intellij.javaee.ui.DefaultUserResponse;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.openapi.actionSystem.LangDataKeys;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.persistence.diagram.PersistenceDiagram;
import com.intellij.persistence.diagram.PersistenceDiagramSupport;
import com.intellij.persistence.util.PersistenceCommonUtil;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiType;
import com.intellij.util.PairProcessor;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.xml.ElementPresentationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EjbPersistenceDiagramSupport implements PersistenceDiagramSupport<EjbJar,EntityBean,JavaeeModelElement> {
  /**
   * Maps each CMP bean's class to its bean for superclass lookups. It is null outside a data-model
   * update, so processSuper only works between startDataModelUpdate and finishDataModelUpdate.
   */
  private Map<PsiClass, EntityBean> myClassMap;
  /**
   * Holds the CMP beans of the unit being drawn, with the same lifetime as myClassMap.
   */
  private List<EntityBean> myPersistentObjects;
  private final EjbFacet myFacet;

  public EjbPersistenceDiagramSupport(EjbFacet facet) {
    myFacet = facet;
  }

  public EjbFacet getFacet() {
    return myFacet;
  }

  /**
   * The unit is ignored, so one facet-wide tracker reports changes for every ejb-jar of the facet.
   */
  public ModificationTracker getModificationTracker(final EjbJar unit) {
    return myFacet.getModificationTracker();
  }

  /**
   * Rebuilds both collections from scratch on each update, keeping only beans EjbUtil.isCMP
   * accepts, so other entity beans never become diagram nodes.
   */
  public void startDataModelUpdate(final EjbJar unit) {
    myPersistentObjects = new ArrayList<EntityBean>();
    for (com.intellij.javaee.ejb.model.xml.EntityBean bean : unit.getEnterpriseBeans().getEntities()) {
      if (EjbUtil.isCMP(bean, null)) {
        myPersistentObjects.add(bean);
      }
    }
    // index the CMP beans by their bean class
    myClassMap = ContainerUtil.newMapFromValues(myPersistentObjects.iterator(), (EntityBean bean) -> bean.getEjbClass().getValue());
  }

  public void finishDataModelUpdate() {
    myPersistentObjects = null;
    myClassMap = null;
  }

  public String getUniqueId(final EntityBean entity) {
    return PersistenceCommonUtil.getUniqueId(entity == null ? null : entity.getIdentifyingPsiElement());
  }

  /**
   * The progress and embeddables flags are ignored. Each bean is reported with its ejb-name, and
   * the loop stops as soon as the processor returns false.
   */
  public void processEntities(final PairProcessor<? super EntityBean, String> processor, final boolean progress, final boolean embeddables) {
    for (EntityBean entity : myPersistentObjects) {
      if (!processor.process(entity, entity.getEjbName().getValue())) {
        return;
      }
    }
  }

  /**
   * The walk starts at the bean class's superclass, so the bean never reports itself. Ancestors
   * that are not CMP bean classes are skipped: for A extends B extends C where only B is a CMP
   * bean class, only B is reported. The name passed is the ejb-class text.
   */
  public void processSuper(final EntityBean entity, final PairProcessor<? super EntityBean, String> processor) {
    final PsiClass beanClass = entity.getEjbClass().getValue();
    if (beanClass == null) return;
    for (final PsiClass aClass : JamCommonUtil.getSuperClassList(beanClass.getSuperClass())) {
      final EntityBean entityBean = myClassMap.get(aClass);
      if (entityBean != null && !processor.process(entityBean, entityBean.getEjbClass().getStringValue())) {
        return;
      }
    }
  }

  /**
   * Each CMR field is reported with the ejb name of the bean on the opposite side, or null when
   * the relationship has no opposite field.
   */
  public void processRelated(final EntityBean entityBean, final PairProcessor<? super JavaeeModelElement, String> processor) {
    for (final CmrField relationship : entityBean.getCmrFields()) {
      final CmrField oppositeField = relationship.getOppositeField();
      if (!processor.process(relationship, oppositeField==null?null:oppositeField.getEntityBeanName())) return;
    }
  }

  /**
   * CMP beans offer nothing to report as embedded objects, so this stays empty.
   */
  public void processEmbedded(final EntityBean entityBean, final PairProcessor<? super JavaeeModelElement, String> processor) {
  }

  public void processAttributes(final EntityBean entityBean, final PairProcessor<? super JavaeeModelElement, String> processor) {
    for (final CmpField cmpField : entityBean.getCmpFields()) {
      if (!processor.process(cmpField, cmpField.getFieldName().getValue())) return;
    }
  }

  /**
   * Only valid for CMR fields: the edge target is the entity on the other side of the
   * relationship.
   */
  public EntityBean getAttributeTarget(final JavaeeModelElement attribute) {
    assert attribute instanceof CmrField;
    return ((CmrField)attribute).getOppositeEntity();
  }

  /**
   * Also limited to CMR fields. The result is null when the relationship is one-sided.
   */
  public JavaeeModelElement getInverseSideAttribute(final JavaeeModelElement attribute) {
    assert attribute instanceof CmrField;
    return ((CmrField)attribute).getOppositeField();
  }

  /**
   * CMP fields use their field name and CMR fields their cmr-field name. Any other element gets
   * null.
   */
  public String getAttributeName(final JavaeeModelElement attribute) {
    if (attribute instanceof CmpField) {
      return ((CmpField)attribute).getFieldName().getValue();
    }
    if (attribute instanceof CmrField) {
      return ((CmrField)attribute).getCmrFieldName().getValue();
    }
    return null;
  }

  public PsiType getAttributePsiType(final JavaeeModelElement attribute) {
    if (attribute instanceof CmpField) {
      return EjbUtil.findType((CmpField) attribute);
    }
    if (attribute instanceof CmrField) {
      return EjbUtil.findType((CmrField) attribute);
    }
    return null;
  }

  @NotNull
  public String getEntityTypeName(final EntityBean entity) {
    return ElementPresentationManager.getTypeNameForObject(entity);
  }

  @NotNull
  public String getAttributeTypeName(final JavaeeModelElement attribute) {
    // A relationship edge is labelled by its enclosing ejb-relation rather than by the field. When
    // the relation is named, say "Orders", the label becomes the type name followed by ": Orders".
    // Otherwise the bare type name is used.
    if (attribute instanceof CmrField) {
      final EjbRelation ejbRelation = getEjbRelation(attribute);
      final String ejbRelationName = ejbRelation.getEjbRelationName().getValue();
      final String typeNameForObject = ElementPresentationManager.getTypeNameForObject(ejbRelation);
      return StringUtil.isEmpty(ejbRelationName) ? typeNameForObject : typeNameForObject + ": " + ejbRelationName;
    }
    return ElementPresentationManager.getTypeNameForObject(attribute);
  }

  /**
   * A CMP field counts as an id in two cases: it is the bean's declared primkey-field, or the
   * primary key class, including inherited members, has a field of the same name. For example, a
   * key class with field "id" marks the CMP field "id" as an id. CMR fields are never ids.
   */
  public boolean isIdAttribute(final JavaeeModelElement attribute) {
    if (attribute instanceof CmpField) {
      final CmpField field = (CmpField)attribute;
      final EntityBean bean = field.getEntityBean();
      assert bean!=null;
      if (bean.getPrimkeyField().getValue() == attribute) {
        return true;
      }
      final PsiClass primKeyClass = bean.getPrimKeyClass().getValue();
      final String fieldName = field.getFieldName().getValue();
      if (primKeyClass != null && StringUtil.isNotEmpty(fieldName)) {
        return primKeyClass.findFieldByName(fieldName, true)!=null;
      }
    }
    return false;
  }

  @NotNull
  public String getAttributeMultiplicityLabel(final JavaeeModelElement attribute, final JavaeeModelElement baseEntity, final boolean fromSrcToDest) {
    assert attribute instanceof CmrField;
    final CmrField cmrField = (CmrField)attribute;
    final Multiplicity multiplicity;
    if (fromSrcToDest) {
      multiplicity = cmrField.getMultiplicity().getValue();
    }
    else {
      final CmrField oppositeField = cmrField.getOppositeField();
      multiplicity = oppositeField != null ? oppositeField.getMultiplicity().getValue() : null;
    }
    return multiplicity == Multiplicity.MANY ? "*" : multiplicity == Multiplicity.ONE ? "1" : "?";
  }

  public Icon getEntityIcon(final EntityBean entity) {
    return ElementPresentationManager.getIcon(entity);
  }

  public Icon getAttributeIcon(final JavaeeModelElement attribute, boolean showLollipops) {
    return ElementPresentationManager.getIcon(attribute);
  }

  /**
   * Each lookup is passed with the diagram to the static getData, so answers reflect whatever is
   * selected when the data is requested.
   */
  @NotNull
  public DataProvider createDataProvider(final PersistenceDiagram<EjbJar,EntityBean,JavaeeModelElement> diagram) {
    return new DataProvider() {
      public Object getData(final String dataId) {
        return EjbPersistenceDiagramSupport.getData(diagram, dataId);
      }
    };
  }

  @Nullable
  private static Object getData(@NotNull PersistenceDiagram<EjbJar, EntityBean, JavaeeModelElement> diagram, @NotNull final String dataId) {
    if (PlatformDataKeys.HELP_ID.is(dataId)) {
      return "newEJBedit_module_rel";
    }
    // Both the module key and the module-context key answer with the module of the diagram's unit.
    if (LangDataKeys.MODULE.is(dataId)) {
      return diagram.getUnit().getModule();
    }
    if (LangDataKeys.MODULE_CONTEXT.is(dataId)) {
      return diagram.getUnit().getModule();
    }
    // A selected entity takes precedence over a selected attribute as the element to delete. With
    // nothing selected, no delete provider is offered.
    if (PlatformDataKeys.DELETE_ELEMENT_PROVIDER.is(dataId)) {
      final EntityBean entity = diagram.getSelectedEntity();
      final JavaeeModelElement element = entity != null ? entity : diagram.getSelectedAttribute();
      return element == null ? null : new JavaeeDeleteProvider(element, new DefaultUserResponse(element));
    }
    // An entity navigates to its bean class and an attribute to its identifying PSI element.
    if (CommonDataKeys.NAVIGATABLE.is(dataId)) {
      PsiElement psiElement = null;
      final EnterpriseBean entity = diagram.getSelectedEntity();
      if (entity != null) {
        psiElement = entity.getEjbClass().getValue();
      }
      else {
        final JavaeeModelElement modelElement = diagram.getSelectedAttribute();
        if (modelElement != null) {
          psiElement = modelElement.getIdentifyingPsiElement();
        }
      }
      if (psiElement instanceof Navigatable) {
        return psiElement;
      }
      // A PSI element that is not itself Navigatable gets a navigatable built from its file and
      // text offset.
      if (psiElement != null) {
        final VirtualFile vFile = psiElement.getContainingFile().getVirtualFile();
        return PsiNavigationSupport.getInstance().createNavigatable(psiElement.getProject(), vFile, psiElement.getTextOffset());
      }
    }
    return null;
  }

  /**
   * Returns false, leaving node editing unhandled here.
   */
  public boolean processEditNode(final PersistenceDiagram<EjbJar,EntityBean,JavaeeModelElement> diagram, final EntityBean entity) {
    return false;
  }

  /**
   * Only CMR fields open the relationship dialog, yet true is returned for any selection, so every
   * edge edit is reported as handled.
   */
  public boolean processEditEdge(final PersistenceDiagram<EjbJar,EntityBean,JavaeeModelElement> diagram) {
    final JavaeeModelElement attribute = diagram.getSelectedAttribute();
    if (attribute instanceof CmrField) {
      final EditEjbRelationshipDialog dialog = new EditEjbRelationshipDialog(getEjbRelation(attribute));
      dialog.show();
    }
    return true;
  }

  public void processCreateEdge(final PersistenceDiagram<EjbJar, EntityBean, JavaeeModelElement> diagram, final EntityBean from,
                                final EntityBean to) {
    // The new relationship dialog is prefilled with the unit and the ejb-names of the two beans
    // being connected.
    final EditEjbRelationshipDialog dialog = new EditEjbRelationshipDialog(diagram.getUnit(), from.getEjbName().getValue(), to.getEjbName().getValue());
    dialog.show();
  }

  public void customizeGraphView(final Graph2DView graphView, final EditMode editMode) {
  }

  /**
   * Casts to the XML CmrField and returns its nearest enclosing ejb-relation. Callers must pass a
   * CMR field that lies inside a relation, or the cast or the assertions fail.
   */
  static EjbRelation getEjbRelation(final JavaeeModelElement attribute) {
    assert attribute!=null;
    final EjbRelation ejbRelation = ((com.intellij.javaee.ejb.model.xml.CmrField)attribute).getParentOfType(EjbRelation.class, true);
    assert ejbRelation !=null;
    return ejbRelation;
  }

}
