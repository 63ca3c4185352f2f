// Host IDE stand-in.
package com.intellij.psi.xml;

import com.intellij.psi.*;
import java.util.List;
import java.util.stream.IntStream;
import org.w3c.dom.*;

public record XmlTag(PsiFile getContainingFile, int getTextOffset, Node node) implements PsiElement {
  /**
   * Returns DOM child nodes, while the IntelliJ platform's getSubTags returns an XmlTag array.
   */
  public List<Node> getSubTags(String name) {
    NodeList nodes = node.getChildNodes();
    return IntStream.range(0, nodes.getLength()).mapToObj(nodes::item).filter(child -> child.getNodeName().equals(name)).toList();
  }

  public String getSubTagText(String name) {
    return getSubTags(name).stream().findFirst().map(tag -> tag.getTextContent().trim()).orElse(null);
  }
}
