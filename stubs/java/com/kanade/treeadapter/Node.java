/*
 * Stand-in for com.kanade.treeadapter.Node (library not served here): one row of a TreeAdapter,
 * made from an RvTree item, with its parent node (null for a root) and its children.
 */
package com.kanade.treeadapter;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final long id;
    private final String name;
    private final int imageResId;
    private final Node parent;
    final List<Node> children = new ArrayList<>();

    Node(RvTree item, Node parent) {
        this.id = item.getNid();
        this.name = item.getTitle();
        this.imageResId = item.getImageResId();
        this.parent = parent;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Node getParent() {
        return parent;
    }

    int getImageResId() {
        return imageResId;
    }

    int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
