package com.galnovio.manager.entity.bean;

import java.util.List;

/**
 * A rejection reason with its sub-reasons. toString gives the name, which the reason spinners
 * show.
 */
public class ReturnType {
    private int value;
    private String name;
    private List<SubBean> sub;

    public int getValue() {
        return value;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * A sub-reason and the department held responsible for it.
     */
    public static class SubBean {
        private int value;
        private String name;
        private int responsible_department;

        public int getValue() {
            return value;
        }

        public int getResponsible_department() {
            return responsible_department;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
