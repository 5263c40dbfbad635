// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.layouts;

/** Children sit at the x they were given. */
public class CoordinateLayout extends Layout {
    public CoordinateLayout(int width, int height) {
    }
}
