// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.layouts;

/** A layout only tells the renderer whether children stack (vertical) or share a row. */
public abstract class Layout {
    public boolean isVertical() {
        return false;
    }
}
