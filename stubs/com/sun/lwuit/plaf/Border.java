// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.plaf;

/** Borders are kept, not drawn. */
public class Border {

    public static Border createRoundBorder(int arcWidth, int arcHeight, int color) {
        return new Border();
    }

    public static Border createLineBorder(int thickness, int color) {
        return new Border();
    }

    public static Border createCompoundBorder(Border top, Border bottom, Border left, Border right) {
        return new Border();
    }

    public static Border createBevelLowered() {
        return new Border();
    }
}
