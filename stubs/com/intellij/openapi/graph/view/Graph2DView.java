// Host IDE stand-in.
package com.intellij.openapi.graph.view;

public class Graph2DView {
}
