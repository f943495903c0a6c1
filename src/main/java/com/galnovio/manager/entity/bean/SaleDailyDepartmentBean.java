/*
 * Holds one city entry of a filter list: an id, a name and a list of departments, each a nested id
 * and name pair. It is a plain data holder with getters and setters and no logic of its own.
 */
package com.galnovio.manager.entity.bean;

import java.util.List;

/**
 * One city of the BD sales filter, with its departments in sub.
 */
public class SaleDailyDepartmentBean {

    private String id;
    private String sn;
    private String name;
    /**
     * Not initialised, so getSub returns null until setSub is called or the list is filled from
     * the data. Code that loops over it must check for null first.
     */
    private List<SubBean> sub;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through getSub.
     */
    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    /**
     * One department of a city.
     */
    public static class SubBean {
        /**
         * Only id and name, with no link back to the city, so the owning city is known only from
         * the list that holds it.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
