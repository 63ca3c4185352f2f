// Host IDE stand-in.
package com.intellij.psi;

import com.intellij.pom.Navigatable;
import java.lang.reflect.Field;
import java.util.*;

public record PsiClass(Class<?> type) implements PsiElement, Navigatable {
  private static final Map<Class<?>, PsiClass> ourClasses = new HashMap<>();

  public static PsiClass findClass(String qualifiedName) {
    return of(Class.forName(PsiClass.class.getModule(), qualifiedName));
  }

  private static PsiClass of(Class<?> aClass) {
    return aClass == null ? null : ourClasses.computeIfAbsent(aClass, PsiClass::new);
  }

  public PsiClass getSuperClass() {
    return of(type.getSuperclass());
  }

  public Field findFieldByName(String name, boolean checkBases) {
    return Arrays.stream(checkBases ? type.getFields() : type.getDeclaredFields())
      .filter(f -> f.getName().equals(name)).findFirst().orElse(null);
  }

  public PsiMethod[] findMethodsByName(String name, boolean checkBases) {
    // With bases, only public methods are found here, whereas IntelliJ also finds non-public ones.
    return Arrays.stream(checkBases ? type.getMethods() : type.getDeclaredMethods()).filter(m -> m.getName().equals(name))
      .map(m -> (PsiMethod)() -> new PsiType(m.getGenericReturnType().getTypeName())).toArray(PsiMethod[]::new);
  }

  public String toString() {
    return type.getName();
  }
}
