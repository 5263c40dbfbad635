// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.tree;

import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import java.util.Hashtable;
import java.util.Vector;

/** One button a node; pressing a folder node shows or hides its children below it. */
public class Tree extends Container {

    private static Image folderIcon;
    private static Image folderOpenIcon;

    private final TreeModel model;
    private final Hashtable expanded = new Hashtable();

    public Tree(TreeModel model) {
        super(new BoxLayout(BoxLayout.Y_AXIS));
        this.model = model;
        Vector roots = model.getChildren(null);
        for (int i = 0; i < roots.size(); i++) {
            addComponent(node(roots.elementAt(i), 0));
        }
    }

    public static void setFolderIcon(Image icon) { folderIcon = icon; }
    public static void setFolderOpenIcon(Image icon) { folderOpenIcon = icon; }

    /** Builds the component of one node; subclasses give their own. */
    protected Button createNodeComponent(Object node, int depth) {
        Button b = new Button(node.toString());
        if (!model.isLeaf(node)) {
            b.setIcon(folderIcon);
        }
        return b;
    }

    private Button node(final Object node, final int depth) {
        final Button b = createNodeComponent(node, depth);
        if (!model.isLeaf(node)) {
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    toggle(b, node, depth);
                }
            });
        }
        return b;
    }

    private void toggle(Button b, Object node, int depth) {
        Vector shown = (Vector) expanded.remove(b);
        if (shown != null) {
            for (int i = 0; i < shown.size(); i++) {
                collapseAll((Button) shown.elementAt(i));
                removeComponent((Button) shown.elementAt(i));
            }
            b.setIcon(folderIcon);
        } else {
            shown = new Vector();
            Vector children = model.getChildren(node);
            int at = getComponentIndex(b);
            for (int i = 0; i < children.size(); i++) {
                Button child = node(children.elementAt(i), depth + 1);
                shown.addElement(child);
                addComponent(++at, child);
            }
            expanded.put(b, shown);
            b.setIcon(folderOpenIcon);
        }
        repaint();
    }

    private void collapseAll(Button b) {
        Vector shown = (Vector) expanded.remove(b);
        if (shown != null) {
            for (int i = 0; i < shown.size(); i++) {
                collapseAll((Button) shown.elementAt(i));
                removeComponent((Button) shown.elementAt(i));
            }
        }
    }
}
