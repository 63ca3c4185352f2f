// Host IDE stand-in.
package com.intellij.jam.model.util;

import com.intellij.psi.PsiClass;
import java.util.*;
import java.util.stream.Stream;

public class JamCommonUtil {
  public static List<PsiClass> getSuperClassList(PsiClass aClass) {
    return Stream.iterate(aClass, Objects::nonNull, PsiClass::getSuperClass).toList();
  }
}
