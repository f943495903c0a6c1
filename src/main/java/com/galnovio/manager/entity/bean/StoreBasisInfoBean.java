/*
 * Holds the editable basic information of one store for a data-binding form: customer and store
 * identity, address parts and ids, level, service and open status, manager, department, group and
 * images. Each setter of a stored @Bindable property assigns the value and calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh. Several display getters
 * derive text from raw fields (group name, manager name, store level, service and open status),
 * and the setter of each source field also notifies the derived id; a new derived getter needs the
 * same pairing. The status pickers work as a round trip: a label list is shown, and the chosen
 * label goes to a ByValue method that maps it back to a numeric code.
 */
package com.galnovio.manager.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.galnovio.manager.BR;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class StoreBasisInfoBean extends BaseObservable {

    /**
     * Holds a code, not text: 1 and 2 map to the two labels of getInServiceListText, and any other
     * value, including the default 0, shows the prompt label.
     */
    private int in_service;
    private String customer_mobile;
    private String customer_name;
    private int is_open;
    private int customer_id;
    private String store_name;
    private String receiver;
    private String address_mobile;
    /**
     * Defaults to -1, as do FK_city_id, FK_district_id and manager_id, so code reading these ids
     * sees -1 until a setter runs.
     */
    private int FK_province_id = -1;

    public String getSale_group_name() {
        return sale_group_name;
    }

    public void setSale_group_name(String sale_group_name) {
        this.sale_group_name = sale_group_name;
    }

    public String getSale_group_id() {
        return sale_group_id;
    }

    public void setSale_group_id(String sale_group_id) {
        this.sale_group_id = sale_group_id;
    }

    private String group_id = "";
    private String sale_group_name;
    private String sale_group_id;

    @Bindable
    public GroupOption getGroupOption() {
        return groupOption;
    }

    /**
     * Also notifies groupOptionText because getGroupOptionText reads the option's name; without
     * that call the shown group name would stay stale.
     */
    public void setGroupOption(GroupOption groupOption) {
        this.groupOption = groupOption;
        notifyPropertyChanged(BR.groupOption);
        notifyPropertyChanged(BR.groupOptionText);
    }

    private GroupOption groupOption;

    @Bindable
    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
        notifyPropertyChanged(BR.group_id);

    }

    @Bindable
    public String getGroupOptionText() {
        // Gives an empty string while no group option is set, so bound text never receives null.
        return groupOption==null?"":this.groupOption.getName();
    }

    @Bindable
    public AreaOption getProvince() {
        return province;
    }

    /**
     * Only stores the area option; FK_province_id is not touched and must be set through its own
     * setter, and the city and district setters follow the same rule.
     */
    public void setProvince(AreaOption province) {
        this.province = province;
        notifyPropertyChanged(BR.province);
    }

    @Bindable
    public AreaOption getCity() {
        return city;
    }

    public void setCity(AreaOption city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public AreaOption getDistrict() {
        return district;
    }

    public void setDistrict(AreaOption district) {
        this.district = district;
        notifyPropertyChanged(BR.district);
    }


    @Bindable
    public int getFK_district_id() {
        return FK_district_id;
    }

    public void setFK_district_id(int FK_district_id) {
        this.FK_district_id = FK_district_id;
        // BR ids follow data binding's property naming, which lowercases the first letter after
        // get, hence fK_district_id for getFK_district_id.
        notifyPropertyChanged(BR.fK_district_id);
    }

    private int FK_city_id = -1;

    @Bindable
    public String getManagerNameText() {
        // Falls back to a prompt label when manager_name is null or empty, so the manager row
        // shows a hint instead of blank text.
        return manager_name == null || manager_name.isEmpty() ? "选择客户经理" : manager_name;
    }

    private AreaOption province;
    private AreaOption city;
    private AreaOption district;
    private int FK_district_id = -1;
    private String address;
    private int store_level;
    private String coordinate;
    private int manager_id = -1;
    private String manager_name;
    private int address_id;
    private int department_id;
    private String department_name;
    /**
     * setImages stores the caller's list reference, so changes made to that list later are seen
     * here but send no notification.
     */
    private List<String> images;
    /**
     * Lookup table for getStoreLevelText; it is not observable, so editing its address_level list
     * after setOptions does not refresh the level text.
     */
    private OptionsBean options;
    private DepartmentOption selectedDepartmentOption;
    private ManagerOption selectedManagerOption;

    /**
     * Kept apart from in_service and has no text mapping or picker methods of its own.
     */
    private int customer_in_service;

    @Bindable
    public int getCustomer_in_service() {
        return customer_in_service;
    }

    public void setCustomer_in_service(int customer_in_service) {
        this.customer_in_service = customer_in_service;
        notifyPropertyChanged(BR.customer_in_service);
    }

    @Bindable
    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
        notifyPropertyChanged(BR.customer_mobile);
    }

    @Bindable
    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
        notifyPropertyChanged(BR.customer_name);
    }

    @Bindable
    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
        notifyPropertyChanged(BR.address_id);
    }

    @Bindable
    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
        notifyPropertyChanged(BR.customer_id);
    }

    @Bindable
    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
        notifyPropertyChanged(BR.store_name);
    }

    @Bindable
    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
        notifyPropertyChanged(BR.receiver);
    }

    @Bindable
    public String getAddress_mobile() {
        return address_mobile;
    }

    public void setAddress_mobile(String address_mobile) {
        this.address_mobile = address_mobile;
        notifyPropertyChanged(BR.address_mobile);
    }

    @Bindable
    public int getFK_province_id() {
        return FK_province_id;
    }

    public void setFK_province_id(int FK_province_id) {
        this.FK_province_id = FK_province_id;
        notifyPropertyChanged(BR.fK_province_id);
    }

    @Bindable
    public int getFK_city_id() {
        return FK_city_id;
    }

    public void setFK_city_id(int FK_city_id) {
        this.FK_city_id = FK_city_id;
        notifyPropertyChanged(BR.fK_city_id);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public int getStore_level() {
        return store_level;
    }


    @Bindable
    public String getStoreLevelText() {
        // Checks options, its list and list size first, so a missing or empty table goes straight
        // to the fallback label instead of iterating.
        if (options != null && options.getAddress_level() != null && options.getAddress_level().size() > 0) {
            Iterator<OptionsBean.AddressLevelBean> iterator = options.getAddress_level().iterator();
            while (iterator.hasNext()) {
                OptionsBean.AddressLevelBean addressLevelBean = iterator.next();
                // Compares strings, not numbers: store_level 2 becomes "2" and matches a value of
                // "2" but not "02"; the first matching entry wins.
                if (addressLevelBean.getValue().equals(String.valueOf(store_level))) {
                    return addressLevelBean.getName();
                }
            }
        }
        // Fallback label for no options, an empty list or no matching value.
        return "无";
    }

    /**
     * Notifies storeLevelText as well because that text is looked up from store_level.
     */
    public void setStore_level(int store_level) {
        this.store_level = store_level;
        notifyPropertyChanged(BR.store_level);
        notifyPropertyChanged(BR.storeLevelText);
    }

    @Bindable
    public String getCoordinate() {
        return coordinate;
    }

    /**
     * coordinate is independent of longitude and latitude; none of these setters updates the
     * others.
     */
    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
        notifyPropertyChanged(BR.coordinate);
    }

    @Bindable
    public int getManager_id() {
        return manager_id;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
        notifyPropertyChanged(BR.manager_id);
    }

    @Bindable
    public ManagerOption getSelectedManagerOption() {
        return selectedManagerOption;
    }

    /**
     * Stores only the option object; manager_id and manager_name keep their values until their own
     * setters run.
     */
    public void setSelectedManagerOption(ManagerOption selectedManagerOption) {
        this.selectedManagerOption = selectedManagerOption;
        notifyPropertyChanged(BR.selectedManagerOption);
    }

    @Bindable
    public String getManager_name() {
        return manager_name;
    }

    /**
     * getManagerNameText derives from manager_name, so its id is notified here too.
     */
    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
        notifyPropertyChanged(BR.manager_name);
        notifyPropertyChanged(BR.managerNameText);
    }

    @Bindable
    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
        notifyPropertyChanged(BR.department_id);
    }

    @Bindable
    public DepartmentOption getSelectedDepartmentOption() {
        return selectedDepartmentOption;
    }

    /**
     * Stores only the option object; department_id and department_name are not changed here.
     */
    public void setSelectedDepartmentOption(DepartmentOption selectedDepartmentOption) {
        this.selectedDepartmentOption = selectedDepartmentOption;
        notifyPropertyChanged(BR.selectedDepartmentOption);
    }

    @Bindable
    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
        notifyPropertyChanged(BR.department_name);
    }

    @Bindable
    public int getIn_service() {
        return in_service;
    }

    @Bindable
    public String getInServiceText() {
        String text = "";
        // Worked mapping: 1 gives the first label, 2 the second, and 0 or any other code gives the
        // prompt label.
        if (in_service == 1) {
            text = "有效";
        } else if (in_service == 2) {
            text = "失效";
        } else {
            text = "请选择";
        }
        return text;
    }

    public List<String> getInServiceListText() {
        // Label order matches the codes, index 0 for code 1 and index 1 for code 2. Arrays.asList
        // returns a fixed-size list, so callers cannot add or remove entries, and a new list is
        // built on each call.
        String[] texts = {"有效", "失效"};
        return Arrays.asList(texts);
    }

    /**
     * Inverse of getInServiceListText. Any other string leaves in_service unchanged and sends no
     * notification, and value must not be null because equals is called on it.
     */
    public void setInServiceByValue(String value) {
        if (value.equals("有效")) {
            setIn_service(1);
        } else if (value.equals("失效")) {
            setIn_service(2);
        }
    }

    /**
     * Notifies inServiceText too, since that label is computed from in_service.
     */
    public void setIn_service(int in_service) {
        this.in_service = in_service;
        notifyPropertyChanged(BR.in_service);
        notifyPropertyChanged(BR.inServiceText);
    }

    @Bindable
    public String getIsOpenText() {
        String text = "";
        // Same mapping as getInServiceText: 1 and 2 pick the two open-status labels, and every
        // other code gives the prompt.
        if (is_open == 1) {
            text = "在营";
        } else if (is_open == 2) {
            text = "关闭";
        } else {
            text = "请选择";
        }
        return text;
    }

    public List<String> getIsOpenListText() {
        // Index 0 corresponds to code 1 and index 1 to code 2, the order setIsOpenByValue relies
        // on.
        String[] texts = {"在营", "关闭"};
        return Arrays.asList(texts);
    }

    /**
     * An unknown label changes nothing; a null value throws because equals is called on it.
     */
    public void setIsOpenByValue(String value) {
        if (value.equals("在营")) {
            setIs_open(1);
        } else if (value.equals("关闭")) {
            setIs_open(2);
        }
    }

    @Bindable
    public int getIs_open() {
        return is_open;
    }

    /**
     * Notifies isOpenText as well, so the shown open-status label follows the code.
     */
    public void setIs_open(int is_open) {
        this.is_open = is_open;
        notifyPropertyChanged(BR.is_open);
        notifyPropertyChanged(BR.isOpenText);
    }

    private String longitude;
    private String latitude;

    @Bindable
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }

    @Bindable
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }

    @Bindable
    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the list reference as given, without copying, and notifies images.
     */
    public void setImages(List<String> images) {
        this.images = images;
        notifyPropertyChanged(BR.images);
    }

    @Bindable
    public OptionsBean getOptions() {
        return options;
    }

    /**
     * getStoreLevelText looks the level up in options, so its id is notified here too.
     */
    public void setOptions(OptionsBean options) {
        this.options = options;
        notifyPropertyChanged(BR.options);
        notifyPropertyChanged(BR.storeLevelText);
    }

    /**
     * A plain holder rather than a BaseObservable, so its setters notify no one.
     */
    public static class OptionsBean {


        private List<AddressLevelBean> address_level;

        public List<AddressLevelBean> getAddress_level() {
            return address_level;
        }

        public void setAddress_level(List<AddressLevelBean> address_level) {
            this.address_level = address_level;
        }

        /**
         * value is a String and is matched against store_level's decimal text; name is the label
         * that getStoreLevelText returns on a match.
         */
        public static class AddressLevelBean {

            private String value;
            private String name;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
