/*
 * Request body for saving a store's basic data, such as its ids, region, manager, department,
 * contact details, coordinates, images and device values. The caller fills it only through
 * setters. There are no getters, so its values are read back only by whatever serialises its
 * fields.
 */
package com.galnovio.manager.entity.bean;

/**
 * JSON body of the add, add-another and edit address calls. Every field is a String named as its
 * JSON key; a field left null is not sent.
 */
public class StoreBasisInfoSaveBean {

    private String address_id;
    private String customer_id;
    /**
     * The FK_ fields keep their upper-case prefix because each field name is its JSON key.
     * Renaming any field here changes the key that is sent.
     */
    private String FK_province_id;
    private String FK_city_id;
    private String FK_district_id;
    private String manager_id;
    private String manager_name;
    private String department_id;
    private String department_name;
    private String in_service;
    /**
     * in_service and is_open are flags held as strings, and nothing here checks them against a set
     * of allowed values.
     */
    private String is_open;
    private String customer_mobile;
    private String customer_name;
    private String store_name;
    private String receiver;
    private String address_mobile;
    private String address;
    /**
     * Latitude and longitude are kept as strings, so the caller's formatting is sent unchanged. No
     * numeric or range check is made.
     */
    private String latitude;
    private String longitude;
    /**
     * A single String, not a list. This bean does no joining or splitting of image values.
     */
    private String images;
    private String sale_group_id;
    private String device_id;
    /**
     * Stored as given, with no format check on the address text.
     */
    private String mac;
    private String store_level;

    /**
     * Each setter stores its argument unchanged, with no trimming or validation. Calling a setter
     * twice keeps only the last value.
     */
    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setFK_province_id(String FK_province_id) {
        this.FK_province_id = FK_province_id;
    }

    public void setFK_city_id(String FK_city_id) {
        this.FK_city_id = FK_city_id;
    }

    public void setFK_district_id(String FK_district_id) {
        this.FK_district_id = FK_district_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setIn_service(String in_service) {
        this.in_service = in_service;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setAddress_mobile(String address_mobile) {
        this.address_mobile = address_mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Stored next to department_id and manager_id. Nothing here checks that the three belong
     * together.
     */
    public void setSale_group_id(String sale_group_id) {
        this.sale_group_id = sale_group_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * A string like the other fields, with no check on which levels are allowed.
     */
    public void setStore_level(String store_level) {
        this.store_level = store_level;
    }
}
