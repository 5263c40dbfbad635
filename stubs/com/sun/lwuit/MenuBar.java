// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import java.util.Vector;

/** Holds a form's commands; the renderer lists them at the bottom of the screen. */
public class MenuBar extends Component {

    final Vector commands = new Vector();

    public int getCommandCount() {
        return commands.size();
    }

    int calcPreferredH() {
        return font().getHeight() + 2;
    }
}
