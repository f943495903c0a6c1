package com.galnovio.manager.entity.bean;

/**
 * One choice of a store-detail picker: value is stored in the detail bean, name is shown.
 */
public class InfoOptions {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
