/*
 * Carries a login response: the Driver record for the delivery staff member and a sign string,
 * each with a plain getter and setter.
 */
package com.galnovio.manager.entity.bean;

import com.galnovio.manager.entity.table.Driver;

public class LoginResult {
    private Driver delivery_staff;
    private String sign;

    public Driver getDelivery_staff() {
        return delivery_staff;
    }

    public void setDelivery_staff(Driver delivery_staff) {
        this.delivery_staff = delivery_staff;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
