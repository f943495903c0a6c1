/*
 * Abstract tree node for RvTree adapters; subclasses return their children through
 * getTreeViewBeanChild.
 */
package com.galnovio.manager.entity.bean;

import com.kanade.treeadapter.RvTree;

import java.util.List;

public abstract class TreeViewBean implements RvTree {
    public abstract List<? extends TreeViewBean> getTreeViewBeanChild();
}
