/*
 * Plain holder for a store address record, with a getter and setter per field and no logic. Almost
 * every field is a String, including ids, coordinates, counts and flags, so callers parse them
 * themselves; in_service is the only int.
 */
package com.galnovio.manager.entity.bean;

public class RoundStoreBean {
    private String FK_province_id;
    private String address;
    private String FK_customer_id;
    /**
     * The only numeric field, so it defaults to 0 when absent, while every String field defaults
     * to null.
     */
    private int in_service;

    /**
     * coordinate and the separate lng and lat strings are stored independently; nothing here keeps
     * them consistent, so setting one leaves the others unchanged.
     */
    private String coordinate;
    private String receiver;
    /**
     * Unlike DeliveryResult.Item, where lng and lat are doubles, here they are strings and stay
     * null rather than 0 when missing.
     */
    private String lng;
    /**
     * Held as a String, while DeliveryResult.Item keeps customer_address_id as an int, so matching
     * the two needs a conversion.
     */
    private String customer_address_id;
    private String service_level;
    private String mobile;
    private String telephone;
    private String delivery_time;
    /**
     * Stored as a string, so any truth test compares text rather than a boolean.
     */
    private String is_default;
    private String FK_city_id;
    /**
     * Also text, so summing or sorting by it needs parsing first, and a null value must be handled
     * before that.
     */
    private String sale_count;
    private String store_name;
    private String FK_district_id;
    private String lat;

    /**
     * Returns 0 when the field was never set.
     */
    public int getIn_service() {
        return in_service;
    }

    public void setIn_service(int in_service) {
        this.in_service = in_service;
    }

    public String getFK_province_id() {
        return FK_province_id;
    }

    public void setFK_province_id(String FK_province_id) {
        this.FK_province_id = FK_province_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getService_level() {
        return service_level;
    }

    public void setService_level(String service_level) {
        this.service_level = service_level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getFK_city_id() {
        return FK_city_id;
    }

    public void setFK_city_id(String FK_city_id) {
        this.FK_city_id = FK_city_id;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getFK_customer_id() {
        return FK_customer_id;
    }

    public void setFK_customer_id(String FK_customer_id) {
        this.FK_customer_id = FK_customer_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getFK_district_id() {
        return FK_district_id;
    }

    public void setFK_district_id(String FK_district_id) {
        this.FK_district_id = FK_district_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
