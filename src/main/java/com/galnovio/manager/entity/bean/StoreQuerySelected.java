/*
 * Records the filter choices a user made for a store query: department, day range, province, city
 * and district, service status, manager, customer dimension and group. It is a plain holder with
 * no logic of its own. Manager and group each keep both an id string and the chosen option object,
 * set through separate setters, so callers must update both to keep them matching.
 */
package com.galnovio.manager.entity.bean;

/***
 * 查询门店所选的条件
 * */
public class StoreQuerySelected {
    /**
     * Defaults differ by field: this int starts at -1, the manager and group ids start as empty
     * strings, and every other field starts null. A check for the untouched state therefore has to
     * use each field's own default.
     */
    private int departmentOptionId = -1;
    private String searchDays;
    /**
     * Three area levels, each set on its own; nothing in this class clears city or district when
     * province changes.
     */
    private AreaOption province, city, district;
    private String service;//服务状态
    private String managerOptionId = "";
    private ManagerOption managerOption;
    private String customerStatus;//客户维度
    private String groupOptionId = "";
    private GroupOption groupOption;

    public String getManagerOptionId() {
        return managerOptionId;
    }

    public void setManagerOptionId(String managerOptionId) {
        this.managerOptionId = managerOptionId;
    }

    public int getDepartmentOptionId() {
        return departmentOptionId;
    }

    public void setDepartmentOptionId(int departmentOptionId) {
        this.departmentOptionId = departmentOptionId;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public ManagerOption getManagerOption() {
        return managerOption;
    }

    public void setManagerOption(ManagerOption managerOption) {
        this.managerOption = managerOption;
    }

    public String getGroupOptionId() {
        return groupOptionId;
    }

    public void setGroupOptionId(String groupOptionId) {
        this.groupOptionId = groupOptionId;
    }

    public GroupOption getGroupOption() {
        return groupOption;
    }

    public void setGroupOption(GroupOption groupOption) {
        this.groupOption = groupOption;
    }

    public AreaOption getProvince() {
        return province;
    }

    public void setProvince(AreaOption province) {
        this.province = province;
    }

    public AreaOption getCity() {
        return city;
    }

    public void setCity(AreaOption city) {
        this.city = city;
    }

    public AreaOption getDistrict() {
        return district;
    }

    public void setDistrict(AreaOption district) {
        this.district = district;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSearchDays() {
        return searchDays;
    }

    public void setSearchDays(String searchDays) {
        this.searchDays = searchDays;
    }
}
