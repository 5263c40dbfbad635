// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {

    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    /** The command chosen, when the event comes from one. */
    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }
}
