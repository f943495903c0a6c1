package com.galnovio.manager.entity.bean;

/***
 * 查询门店所选的条件
 * */
public class StoreQuerySelected {
    /**
     * Starts at -1 before any department is stored, which keeps it apart from a real id of 0.
     */
    private int departmentOptionId = -1;
    private String searchDays;
    /**
     * All three start null. Each is stored separately, and nothing here clears city or district
     * when province changes.
     */
    private com.galnovio.manager.entity.bean.AreaOption province, city, district;
    private String service;//服务状态
    /**
     * Starts as an empty string, while the other String fields start null, so checks must handle
     * both.
     */
    private String managerOptionId = "";
    private com.galnovio.manager.entity.bean.ManagerOption managerOption;
    private String customerStatus;//客户维度
    /**
     * Starts as an empty string, like managerOptionId.
     */
    private String groupOptionId = "";
    private com.galnovio.manager.entity.bean.GroupOption groupOption;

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

    public com.galnovio.manager.entity.bean.ManagerOption getManagerOption() {
        return managerOption;
    }

    public void setManagerOption(com.galnovio.manager.entity.bean.ManagerOption managerOption) {
        this.managerOption = managerOption;
    }

    public String getGroupOptionId() {
        return groupOptionId;
    }

    public void setGroupOptionId(String groupOptionId) {
        this.groupOptionId = groupOptionId;
    }

    public com.galnovio.manager.entity.bean.GroupOption getGroupOption() {
        return groupOption;
    }

    public void setGroupOption(com.galnovio.manager.entity.bean.GroupOption groupOption) {
        this.groupOption = groupOption;
    }

    public com.galnovio.manager.entity.bean.AreaOption getProvince() {
        return province;
    }

    public void setProvince(com.galnovio.manager.entity.bean.AreaOption province) {
        this.province = province;
    }

    public com.galnovio.manager.entity.bean.AreaOption getCity() {
        return city;
    }

    public void setCity(com.galnovio.manager.entity.bean.AreaOption city) {
        this.city = city;
    }

    public com.galnovio.manager.entity.bean.AreaOption getDistrict() {
        return district;
    }

    public void setDistrict(com.galnovio.manager.entity.bean.AreaOption district) {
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
