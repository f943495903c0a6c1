/*
 * Pairs each permission entry with a display name and a value string; the first six values are
 * digit strings and the last is text. The setters change the shared constant for the whole
 * process.
 */
package com.galnovio.manager.entity.bean;

public enum RightsEnum {
    ZD_SALE("站点销售日报", "1"),
    BD_SALE("BD销售日报", "2"),
    USER_SALE("客户销售日报", "3"),
    USER_MANAGER("门店管理", "4"),
    BD_VISIT("拜访打卡", "5"),
    ORDER_RECEIPT("客户收款", "6"),
    USER_CHANGE_PW("修改密码", "APP修改密码");
    private String name;
    private String value;

    RightsEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
