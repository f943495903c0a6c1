package com.galnovio.manager.entity.bean;

/**
 * A staff member who can manage stores, from get-manager-options. The id is a numeric string.
 */
public class ManagerOption {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
