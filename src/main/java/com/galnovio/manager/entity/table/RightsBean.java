/*
 * ObjectBox entity for one account right, stored as a match value plus a display name.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 账号权限: value is matched against RightsEnum, name is shown in the personal center.
 */

@Entity
public class RightsBean {
    @Id
    private long id;
    private String name;
    private String value;

    /**
     * No-argument constructor that ObjectBox uses to create instances when it reads rows.
     */
    public RightsBean() {
    }

    /**
     * Takes value before name, the reverse of the field order, so swapped arguments put the label
     * into value. id stays 0 until put assigns one.
     */
    public RightsBean(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
