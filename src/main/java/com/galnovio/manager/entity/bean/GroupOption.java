package com.galnovio.manager.entity.bean;

/**
 * A sales group of a manager, from get-options-by-manager-id. value is sent as sale_group_id.
 */
public class GroupOption {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
