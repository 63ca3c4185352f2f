/*
 * Descriptor element that reports its own xml tag as the element identifying it.
 */
package com.intellij.javaee.model;

import com.intellij.psi.xml.XmlTag;
import com.intellij.util.xml.DomElement;

public interface JavaeeModelElement extends DomElement {
  default XmlTag getIdentifyingPsiElement() {
    return getXmlTag();
  }
}
