package com.galnovio.manager.entity.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the region tree (province, city or district) from /api/Region/get-tree.
 */
public class AreaOption {

    private int id;
    private String name;
    private List<AreaOption> children = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaOption> getChildren() {
        return children;
    }
}
