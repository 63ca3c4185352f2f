// Host IDE stand-in.
package com.intellij.util.xml;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.xml.XmlTag;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class DomFile {
  private final Map<Node, Object> myElements = new HashMap<>();
  private final Module myModule;
  private final Document myDocument;
  private long myModificationCount;

  public DomFile(Module module, String path) throws Exception {
    myModule = module;
    myDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(path);
    String text = Files.readString(Path.of(path));
    var elements = myDocument.getElementsByTagName("*");
    for (int i = 0, offset = 0; i < elements.getLength(); i++, offset++) {
      Node element = elements.item(i);
      offset = text.indexOf("<" + element.getNodeName(), offset);
      element.setUserData("tag", new XmlTag(() -> new VirtualFile(path), offset, element), null);
    }
  }

  public <T> T getRootElement(Class<T> type) {
    return type.cast(proxy(myDocument.getDocumentElement(), type));
  }

  public long getModificationCount() {
    return myModificationCount;
  }

  private Object proxy(Node element, Class<?> type) {
    return element == null ? null : myElements.computeIfAbsent(element, e -> Proxy.newProxyInstance(
      type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> invoke(element, proxy, method, args)));
  }

  private Object invoke(Node element, Object proxy, Method called, Object[] args) throws Throwable {
    if (called.getDeclaringClass() == Object.class) {
      return called.getName().equals("equals") ? proxy == args[0] : called.invoke(element, args);
    }
    Method method = proxy.getClass().getInterfaces()[0].getMethod(called.getName(), called.getParameterTypes());
    if (method.isDefault()) {
      return InvocationHandler.invokeDefault(proxy, method, args);
    }
    XmlTag xmlTag = (XmlTag)element.getUserData("tag");
    switch (method.getName()) {
      case "getModule":
        return myModule;
      case "getXmlTag":
        return xmlTag;
      case "undefine":
        element.getParentNode().removeChild(element);
        // Only undefine advances this count in this stub; in IntelliJ, any change to the file
        // does.
        myModificationCount++;
        return null;
      case "getParentOfType":
        Node node = (Boolean)args[1] ? element.getParentNode() : element;
        while (node != null && !((Class<?>)args[0]).isInstance(myElements.get(node))) {
          node = node.getParentNode();
        }
        return myElements.get(node);
    }
    String tag = method.getName().substring(3).replaceAll("(?<=[a-z])(?=[A-Z])", "-").toLowerCase();
    Class<?> argument = method.getGenericReturnType() instanceof ParameterizedType p ? (Class<?>)p.getActualTypeArguments()[0] : null;
    if (method.getReturnType() == List.class) {
      return xmlTag.getSubTags(tag.replaceAll("ies$", "y").replaceAll("s$", "")).stream().map(child -> proxy(child, argument)).toList();
    }
    if (argument == null) {
      return proxy(xmlTag.getSubTags(tag).stream().findFirst().orElse(null), method.getReturnType());
    }
    String text = xmlTag.getSubTagText(tag);
    return new GenericValue<>(text, text == null || argument == String.class ? text : argument == PsiClass.class ? PsiClass.findClass(text)
      : Arrays.stream(argument.getEnumConstants()).filter(c -> c.toString().equalsIgnoreCase(text)).findFirst().orElse(null));
  }
}
