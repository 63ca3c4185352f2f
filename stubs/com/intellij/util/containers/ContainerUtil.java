// Host IDE stand-in.
package com.intellij.util.containers;

import java.util.*;
import java.util.function.Function;

public class ContainerUtil {
  public static <K, V> Map<K, V> newMapFromValues(Iterator<V> values, Function<V, K> keyMapper) {
    Map<K, V> map = new HashMap<>();
    values.forEachRemaining(value -> map.put(keyMapper.apply(value), value));
    return map;
  }
}
