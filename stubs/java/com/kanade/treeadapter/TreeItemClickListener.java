/*
 * Stand-in for com.kanade.treeadapter.TreeItemClickListener (library not served here): told the
 * node of a clicked row.
 */
package com.kanade.treeadapter;

public interface TreeItemClickListener {
    void OnClick(Node node);
}
