package com.galnovio.manager.entity.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the department tree from get-third-department-options, shown by the tree picker.
 */
public class DepartmentOption extends TreeViewBean {

    private int id;
    private int pid;
    private String name;
    private List<DepartmentOption> children = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DepartmentOption> getChildren() {
        return children;
    }

    @Override
    public List<? extends TreeViewBean> getTreeViewBeanChild() {
        return children;
    }

    @Override
    public long getNid() {
        return id;
    }

    @Override
    public long getPid() {
        return pid;
    }

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * No icon: the tree picker takes a tap on the whole row.
     */
    @Override
    public int getImageResId() {
        return 0;
    }
}
