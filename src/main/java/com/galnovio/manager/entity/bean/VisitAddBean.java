/*
 * Body of a new visit record. The caller sets the store ids, visit type, coordinates and memo with
 * setters, then adds products to the list returned by getProducts. Each Product carries a
 * category, spec, price, image keys and its own memo.
 */
package com.galnovio.manager.entity.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增拜访 (VisitAnalysis/app-new): the store, the visit type, where the visit was made, the
 * products seen there and a memo.
 */
public class VisitAddBean {
    private String customer_address_id;
    private String customer_id;
    private String visit_type;
    /**
     * Longitude and latitude are strings with no range or format check, so the caller's values are
     * sent as given.
     */
    private String lng;
    private String lat;
    private String memo;
    /**
     * Starts as an empty list and has no setter, so it is never null. It is filled only by adding
     * to the list that getProducts returns.
     */
    private List<Product> products = new ArrayList<>();

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the bean's own list, not a copy, so any add or remove on it changes what the bean
     * holds.
     */
    public List<Product> getProducts() {
        return products;
    }

    /**
     * 拜访产品：品类、规格、价格、两张照片(七牛 key)和备注
     */
    public static class Product {
        private String category_id;
        private String category_name;
        private String spec_id;
        private String spec_name;
        /**
         * Held as text, and the bean does not parse it or check that it is a number.
         */
        private String price;
        /**
         * Starts empty with no setter, and getImages returns this live list. The class enforces no
         * limit on how many keys are added.
         */
        private List<String> images = new ArrayList<>();
        private String memo;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getImages() {
            return images;
        }

        public String getMemo() {
            return memo;
        }

        /**
         * The product's own memo, separate from the visit-level memo in the outer class.
         */
        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
