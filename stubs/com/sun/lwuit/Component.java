// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

/** Keeps what callers set; the renderer in Display places it and reads it back. */
public class Component {
    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;
    public static final int CENTER = 4;

    private final Style style = new Style();
    private final Style selectedStyle = new Style();
    private final Style disabledStyle = new Style();
    int preferredW = -1;
    private int preferredH = -1;
    int x;
    int y;
    int width;
    int height;
    boolean explicitX;
    private boolean focusable;
    private boolean focus;
    private boolean enabled = true;
    private boolean visible = true;
    private Component nextFocusUp;
    private Component nextFocusDown;
    private Component nextFocusLeft;
    private Component nextFocusRight;
    private String name;
    Container parent;
    private final Vector focusListeners = new Vector();

    public Style getStyle() { return style; }
    public Style getUnselectedStyle() { return style; }
    public Style getSelectedStyle() { return selectedStyle; }
    public Style getDisabledStyle() { return disabledStyle; }
    public Border getBorder() { return style.getBorder(); }

    public void setPreferredW(int w) { preferredW = w; }
    public void setPreferredH(int h) { preferredH = h; }
    public int getPreferredW() { return preferredW >= 0 ? preferredW : calcPreferredW(); }
    public int getPreferredH() { return preferredH >= 0 ? preferredH : calcPreferredH(); }

    int calcPreferredW() { return 0; }
    int calcPreferredH() { return 0; }

    public void setX(int x) { this.x = x; explicitX = true; }
    public int getX() { return x; }
    public int getY() { return y; }
    /**
     * A component that has no bounds yet reports its preferred size here, while in LWUIT the width
     * and height stay 0 until layout sets them.
     */
    public int getWidth() { return width > 0 ? width : getPreferredW(); }
    public int getHeight() { return height > 0 ? height : getPreferredH(); }

    public void setFocusable(boolean focusable) { this.focusable = focusable; }
    public boolean isFocusable() { return focusable; }
    public void setFocus(boolean focus) { this.focus = focus; }
    public boolean hasFocus() { return focus; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }

    public void setNextFocusUp(Component c) { nextFocusUp = c; }
    public void setNextFocusDown(Component c) { nextFocusDown = c; }
    public void setNextFocusLeft(Component c) { nextFocusLeft = c; }
    public void setNextFocusRight(Component c) { nextFocusRight = c; }
    public Component getNextFocusUp() { return nextFocusUp; }
    public Component getNextFocusDown() { return nextFocusDown; }

    public void addFocusListener(FocusListener l) { focusListeners.addElement(l); }

    void fireFocus(boolean gained) {
        focus = gained;
        Object[] ls = focusListeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            if (gained) {
                ((FocusListener) ls[i]).focusGained(this);
            } else {
                ((FocusListener) ls[i]).focusLost(this);
            }
        }
    }

    public Container getParent() { return parent; }

    public Form getComponentForm() {
        Component c = this;
        while (c != null && !(c instanceof Form)) {
            c = c.parent;
        }
        return (Form) c;
    }

    /**
     * This stub repaints the whole display, while LWUIT repaints only this component's area.
     */
    public void repaint() {
        Display.getInstance().repaint();
    }

    /** Whether keys and the pointer may put the focus here. */
    boolean canFocus() {
        return focusable && enabled && visible;
    }

    /** The text the renderer shows for this component, or null. */
    String renderText() {
        return null;
    }

    /** Fire, or a tap: buttons fire their listeners. */
    void pressed() {
    }

    Font font() {
        Font f = (enabled ? style : disabledStyle).getFont();
        return f != null ? f : Font.getDefaultFont();
    }
}
