/*
 * Tree model for the location-wide showtimes tree. The root nodes are the district nodes fetched
 * once, at construction, for the page's current day index. A node's children are its args array,
 * and a node is a leaf when args is null or empty.
 */
package com.dravenix.pages;

import com.dravenix.pages.LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo;
import com.sun.lwuit.tree.TreeModel;

import java.util.Vector;

final class LocationTreeModel implements TreeModel {
	private LabeledObjects[] nodes;

	LocationTreeModel(LocationMovieShowtimesPage page) {
		nodes = LocationMovieShowtimesPage.getDistrictNodes(page, LocationMovieShowtimesPageInfo.getDayIndex(LocationMovieShowtimesPage.getPageInfo(page)));
	}

	public Vector getChildren(Object parent) {
		LabeledObjects node = (LabeledObjects)parent;
        // A null parent stands for the tree root and yields the district nodes; any other parent
        // yields its own args in order.
        Object children[] = parent == null ? nodes : node.args;
        Vector vect = new Vector();
        for(int i = 0; i < children.length; i++) {
            vect.addElement(children[i]);
        }
        return vect;
	}

	public boolean isLeaf(Object node) {
		LabeledObjects lNode = (LabeledObjects)node;
        // A node with a null or zero-length args array counts as a leaf, so the tree shows no
        // expander for it.
        if(lNode.args == null || lNode.args.length == 0)
            return true;
        return false;
	}
}
