// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.layouts;

public class BoxLayout extends Layout {
    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;

    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public boolean isVertical() {
        return axis == Y_AXIS;
    }
}
