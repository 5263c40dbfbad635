// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class Button extends Label {

    private final Style pressedStyle = new Style();
    private final Vector listeners = new Vector();

    public Button() {
        setFocusable(true);
    }

    public Button(String text) {
        super(text);
        setFocusable(true);
    }

    public Button(Image icon) {
        super(icon);
        setFocusable(true);
    }

    public Button(String text, Image icon) {
        super(text);
        setIcon(icon);
        setFocusable(true);
    }

    public Style getPressedStyle() { return pressedStyle; }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    /**
     * This stub fires the listeners as soon as the button is pressed, whereas in LWUIT a press
     * only changes the button's state and the action fires on release.
     */
    void pressed() {
        if (!isEnabled()) {
            return;
        }
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            ((ActionListener) ls[i]).actionPerformed(new ActionEvent(this));
        }
    }

    String renderText() {
        String t = super.renderText();
        return t == null ? null : "[" + t + "]";
    }
}
