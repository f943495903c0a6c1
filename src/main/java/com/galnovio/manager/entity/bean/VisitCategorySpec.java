/*
 * Read-only shape of a product category with its specs. There are no setters or constructor, so
 * the fields are filled only by whatever reads the data into them.
 */
package com.galnovio.manager.entity.bean;

import java.util.List;

/**
 * 客户可拜访的产品品类及其规格 (app-get-category-spec)
 */
public class VisitCategorySpec {
    private String category_id;
    private String category_name;
    /**
     * Not initialised, so getSpec returns null when the data has no spec entry.
     */
    private List<Spec> spec;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<Spec> getSpec() {
        return spec;
    }

    /**
     * 规格
     */
    public static class Spec {
        private String spec_id;
        private String spec_name;

        public String getSpec_id() {
            return spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }
    }
}
