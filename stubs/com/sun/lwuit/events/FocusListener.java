// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.events;

import com.sun.lwuit.Component;

public interface FocusListener {
    void focusGained(Component cmp);

    void focusLost(Component cmp);
}
