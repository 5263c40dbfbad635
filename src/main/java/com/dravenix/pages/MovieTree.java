/*
 * A tree in which every node, at any depth, is drawn as a TreeItemButton built from a
 * LabeledObjects node's text, extra and tag, plus the depth and the owning page.
 */
package com.dravenix.pages;

import com.sun.lwuit.Button;
import com.sun.lwuit.tree.Tree;
import com.sun.lwuit.tree.TreeModel;

/**
 * 影院排期树，节点为 TreeItemButton：地区节点展开后列出影院
 */
final class MovieTree extends Tree {

    private LocationMovieShowtimesPage page = null;

    MovieTree(LocationMovieShowtimesPage page, TreeModel model) {
        super(model);
        this.page = page;
    }

    protected Button createNodeComponent(Object node, int depth) {
        // 地区节点在父类构造时创建，此时 page 尚未赋值，地区节点也不使用它
        LabeledObjects item = (LabeledObjects) node;
        return new TreeItemButton(page, item.toString(), depth, item.extra, item.tag);
    }
}
