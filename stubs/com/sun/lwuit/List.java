// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.SelectionListener;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

/** Up and down move the selection while a list has the focus. */
public class List extends Component {

    private DefaultListModel model = new DefaultListModel(new Object[0]);
    private ListCellRenderer renderer;
    private int selectedIndex;
    private final Vector selectionListeners = new Vector();
    private final Vector actionListeners = new Vector();

    public List() {
        setFocusable(true);
    }

    public void setModel(DefaultListModel model) {
        this.model = model;
        selectedIndex = 0;
    }

    public void setRenderer(ListCellRenderer renderer) { this.renderer = renderer; }
    public void setShowNumbers(boolean show) { }

    public int size() {
        return model.getSize();
    }

    Object itemAt(int index) {
        return model.getItemAt(index);
    }

    public int getSelectedIndex() {
        return size() == 0 ? -1 : selectedIndex;
    }

    /** Tells the selection listeners even when the index stays the same. */
    public void setSelectedIndex(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        Object[] ls = selectionListeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            ((SelectionListener) ls[i]).selectionChanged(old, index);
        }
    }

    public void addSelectionListener(SelectionListener l) {
        selectionListeners.addElement(l);
    }

    public void addActionListener(ActionListener l) {
        actionListeners.addElement(l);
    }

    void pressed() {
        Object[] ls = actionListeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            ((ActionListener) ls[i]).actionPerformed(new ActionEvent(this));
        }
    }

    int calcPreferredH() {
        return Math.max(1, size()) * (font().getHeight() + 2);
    }
}
