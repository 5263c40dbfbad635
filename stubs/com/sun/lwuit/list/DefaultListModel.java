// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.list;

public class DefaultListModel {

    private final Object[] items;

    public DefaultListModel(Object[] items) {
        this.items = items;
    }

    public int getSize() {
        return items.length;
    }

    public Object getItemAt(int index) {
        return items[index];
    }
}
