// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.layouts;

public class GridLayout extends Layout {
    public GridLayout(int rows, int columns) {
    }
}
