/*
 * Stand-in for com.kanade.treeadapter.RvTree (library not served here): one item of a tree:
 * its id, its parent's id, its text and an optional icon (0 = none).
 */
package com.kanade.treeadapter;

public interface RvTree {
    long getNid();

    long getPid();

    String getTitle();

    int getImageResId();
}
