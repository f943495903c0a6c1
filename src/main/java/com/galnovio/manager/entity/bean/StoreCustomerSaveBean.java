/*
 * Plain holder for seventeen String fields describing a store customer record, with its ids and
 * update time, and one getter and setter per field with no other logic. Every value is a String,
 * including ids, counts and the update time, so conversion and validation fall to whoever fills or
 * reads it.
 */
package com.galnovio.manager.entity.bean;

public class StoreCustomerSaveBean {

    /**
     * Fields start as null and nothing here gives them defaults, so unset values stay null.
     */
    private String approval;
    private String area;
    private String attitude;
    private String chain;
    private String clear;
    /**
     * Ids are Strings here, while StoreBean keeps customer_id and customer_address_id as ints, so
     * moving values between the two needs conversion.
     */
    private String customer_address_id;
    private String customer_id;
    private String daily_sales;
    private String goods_display;
    private String id;
    private String main_goods;
    private String owner_age;
    /**
     * Counts and sales figures are text too, and no numeric check is made when they are set.
     */
    private String product_count;
    private String section;
    private String stocking_channel;
    private String type;
    /**
     * updated_at is stored as given, without parsing or any format check.
     */
    private String updated_at;

    public String getApproval() {
        return approval;
    }

    /**
     * Setters assign directly, with no trimming or null check, so empty and null values pass
     * through unchanged.
     */
    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDaily_sales() {
        return daily_sales;
    }

    public void setDaily_sales(String daily_sales) {
        this.daily_sales = daily_sales;
    }

    public String getGoods_display() {
        return goods_display;
    }

    public void setGoods_display(String goods_display) {
        this.goods_display = goods_display;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // id is a separate field from customer_id and customer_address_id, and each has its own
        // setter.
        this.id = id;
    }

    public String getMain_goods() {
        return main_goods;
    }

    public void setMain_goods(String main_goods) {
        this.main_goods = main_goods;
    }

    public String getOwner_age() {
        return owner_age;
    }

    public void setOwner_age(String owner_age) {
        this.owner_age = owner_age;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getStocking_channel() {
        return stocking_channel;
    }

    public void setStocking_channel(String stocking_channel) {
        this.stocking_channel = stocking_channel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        // Like every setter here, this only replaces the stored String and has no side effects.
        this.updated_at = updated_at;
    }
}
