// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

/**
 * A screen: a title, components and commands. Up and down move the focus (a focused list moves
 * its selection), fire presses the focused component, a tap presses the component under it.
 */
public class Form extends Container {

    private final Label title = new Label();
    private final MenuBar menuBar = new MenuBar();
    private final Vector commandListeners = new Vector();
    private Component focused;
    int scrollLine;

    public Form() {
    }

    public void setTitle(String text) { title.setText(text); }
    public String getTitle() { return title.getText(); }
    public Label getTitleComponent() { return title; }
    public MenuBar getMenuBar() { return menuBar; }
    /**
     * The form itself serves as its content pane here, whereas an LWUIT form keeps a separate
     * content container below its title and menu.
     */
    public Container getContentPane() { return this; }
    /**
     * Both methods do nothing in this stub, unlike LWUIT, where they switch scrolling and bring a
     * component into view; here only painting scrolls, to keep the focused row shown.
     */
    public void setScrollable(boolean scrollable) { }
    public void scrollComponentToVisible(Component c) { }

    public void addCommand(Command cmd) {
        addCommand(cmd, menuBar.commands.size());
    }

    public void addCommand(Command cmd, int index) {
        menuBar.commands.removeElement(cmd);
        menuBar.commands.insertElementAt(cmd, Math.min(index, menuBar.commands.size()));
        repaint();
    }

    public void removeCommand(Command cmd) {
        menuBar.commands.removeElement(cmd);
        repaint();
    }

    Command[] commands() {
        Object[] cs = menuBar.commands.toArray();
        Command[] r = new Command[cs.length];
        System.arraycopy(cs, 0, r, 0, cs.length);
        return r;
    }

    public void addCommandListener(ActionListener l) {
        commandListeners.addElement(l);
    }

    /** The user chose a command: the command listeners hear of it in the order they came. */
    void actionCommand(Command cmd) {
        Object[] ls = commandListeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            ((ActionListener) ls[i]).actionPerformed(new ActionEvent(cmd));
        }
    }

    /** Makes this form current. */
    public void show() {
        Display.getInstance().setCurrent(this);
        if (focused == null || !contains(focused)) {
            Vector all = focusables();
            setFocused(all.isEmpty() ? null : (Component) all.elementAt(0));
        }
        onShow();
        repaint();
    }

    protected void onShow() {
    }

    public Component getFocused() {
        return focused;
    }

    public void setFocused(Component c) {
        Component old = focused;
        if (c == old) {
            return;
        }
        focused = c;
        if (old != null) {
            old.fireFocus(false);
        }
        if (c != null) {
            c.fireFocus(true);
        }
        repaint();
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -1 || keyCode == -2) {
            moveFocus(keyCode == -2);
        }
    }

    public void keyReleased(int keyCode) {
        Component f = focused;
        if (keyCode == -5 && f != null && contains(f) && f.isEnabled()) {
            f.pressed();
        }
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
        Display.getInstance().pressAt(this, x, y);
    }

    private void moveFocus(boolean down) {
        Component f = focused != null && contains(focused) ? focused : null;
        if (f instanceof List) {
            List list = (List) f;
            int i = list.getSelectedIndex() + (down ? 1 : -1);
            if (i >= 0 && i < list.size()) {
                list.setSelectedIndex(i);
                repaint();
                return;
            }
        }
        Vector all = focusables();
        Component target = null;
        if (f == null) {
            target = all.isEmpty() ? null : (Component) all.elementAt(0);
        } else {
            Component link = down ? f.getNextFocusDown() : f.getNextFocusUp();
            int i = all.indexOf(f) + (down ? 1 : -1);
            if (link != null && all.contains(link)) {
                target = link;
            } else if (i >= 0 && i < all.size()) {
                target = (Component) all.elementAt(i);
            }
        }
        if (target != null) {
            setFocused(target);
        }
    }

    /** The components that can take the focus, in tree order. */
    Vector focusables() {
        Vector all = new Vector();
        collect(this, all);
        return all;
    }

    private static void collect(Container k, Vector all) {
        Component[] cs = k.components();
        for (int i = 0; i < cs.length; i++) {
            if (!cs[i].isVisible()) {
                continue;
            }
            if (cs[i].canFocus()) {
                all.addElement(cs[i]);
            }
            if (cs[i] instanceof Container) {
                collect((Container) cs[i], all);
            }
        }
    }
}
