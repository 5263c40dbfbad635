// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.events;

public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}
