// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

public class Container extends Component {

    final Vector children = new Vector();
    private Layout layout;

    public Container() {
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    public void setLayout(Layout layout) { this.layout = layout; }
    public Layout getLayout() { return layout; }

    public void addComponent(Component c) {
        addComponent(children.size(), c);
    }

    /**
     * The constraint is ignored here, unlike LWUIT, which passes it to the container's layout.
     */
    public void addComponent(Object constraint, Component c) {
        addComponent(c);
    }

    /**
     * A component that already has a parent is moved here, whereas LWUIT throws
     * IllegalArgumentException for it.
     */
    public void addComponent(int index, Component c) {
        if (c.parent != null) {
            c.parent.removeComponent(c);
        }
        c.parent = this;
        children.insertElementAt(c, index);
    }

    public int getComponentCount() {
        return children.size();
    }

    public Component getComponentAt(int index) {
        return (Component) children.elementAt(index);
    }

    public int getComponentIndex(Component c) {
        return children.indexOf(c);
    }

    public void removeComponent(Component c) {
        if (children.removeElement(c)) {
            c.parent = null;
        }
    }

    public void removeAll() {
        Object[] cs = children.toArray();
        for (int i = 0; i < cs.length; i++) {
            removeComponent((Component) cs[i]);
        }
    }

    /** True when c lies anywhere below this container. */
    public boolean contains(Component c) {
        for (Component p = c; p != null; p = p.parent) {
            if (p.parent == this) {
                return true;
            }
        }
        return false;
    }

    Component[] components() {
        Object[] cs = children.toArray();
        Component[] r = new Component[cs.length];
        System.arraycopy(cs, 0, r, 0, cs.length);
        return r;
    }

    boolean isVertical() {
        return layout != null && layout.isVertical();
    }

    int calcPreferredW() {
        Component[] cs = components();
        int w = 0;
        for (int i = 0; i < cs.length; i++) {
            w = isVertical() ? Math.max(w, cs[i].getPreferredW()) : w + cs[i].getPreferredW();
        }
        return w;
    }

    int calcPreferredH() {
        Component[] cs = components();
        int h = 0;
        for (int i = 0; i < cs.length; i++) {
            h = isVertical() ? h + cs[i].getPreferredH() : Math.max(h, cs[i].getPreferredH());
        }
        return h;
    }
}
