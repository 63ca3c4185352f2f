// Host IDE stand-in.
package com.intellij.util.xml;

import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlTag;

public interface DomElement {
  <T> T getParentOfType(Class<T> type, boolean strict);
  Module getModule();
  XmlTag getXmlTag();
  void undefine();
}
