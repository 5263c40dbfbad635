// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.tree;

import java.util.Vector;

public interface TreeModel {
    /** The children of a node; null asks for the roots. */
    Vector getChildren(Object parent);

    boolean isLeaf(Object node);
}
