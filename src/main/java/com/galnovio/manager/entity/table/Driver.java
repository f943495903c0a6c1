/*
 * ObjectBox entity for the logged-in driver. Its fields hold the driver profile, vehicle data, a
 * verification code, an expiry time and a token. The static helpers read the whole table through
 * DatabaseUtils and treat its first row as the current driver, so they need DatabaseUtils.init to
 * have run first.
 */
package com.galnovio.manager.entity.table;

import com.galnovio.manager.utils.DatabaseUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

/**
 * 登录司机信息
 */

@Entity
public class Driver {
    /**
     * ObjectBox assigns the id on put when it is 0. Calling set_id with a non-zero value makes put
     * overwrite the row that has that id.
     */
    @Id
    private long _id;

    /**
     * An int here, while the request beans hold in_service as a String, so callers convert between
     * the two.
     */
    private int in_service;
    private String address;
    private int company_id;
    private String mobile;
    private String id_card;
    private String created_at;
    private String structure_sn;
    private int fk_structure_id;
    private String car_volume;
    private String updated_at;
    private String structure_name;
    private String car_number;
    private String car_load;
    private String company_name;
    private String name;
    /**
     * The id the helpers below return as the driver id, and the prefix of the upload key for
     * driver logins.
     */
    private int gid;
    private String verification_code;
    /**
     * A long with no unit given in this class. It is stored and returned as is.
     */
    private long expired_time;
    /**
     * Kept in the same row as the profile, so replacing the stored driver also replaces the token.
     */
    private String token;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    /**
     * The stored driver (the first row; a driver login replaces the table), or null.
     */
    public static Driver getCurrentDriver() {
        // Reads every row on each call and caches nothing. If DatabaseUtils.init has not run,
        // getInstance returns null and this line throws.
        List<Driver> list = DatabaseUtils.getInstance().findListAll(Driver.class);
        // findListAll returns getAll, which gives an empty list when the table has no rows. In
        // that case this falls through to the null return.
        if (list != null && !list.isEmpty())
            return list.get(0);
        else
            return null;
    }

    /**
     * The stored driver's gid, sent as delivery_staff_id; 0 when no driver is stored.
     */
    public static int getCurDriverId() {
        // Calls getCurrentDriver once, so the table is read once per call.
        Driver driver = getCurrentDriver();
        // Returns 0 both when no driver is stored and when the stored driver's gid is 0.
        return driver != null ? driver.getGid() : 0;
    }

    public int getIn_service() {
        return in_service;
    }

    public void setIn_service(int in_service) {
        this.in_service = in_service;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStructure_sn() {
        return structure_sn;
    }

    public void setStructure_sn(String structure_sn) {
        this.structure_sn = structure_sn;
    }

    public int getFk_structure_id() {
        return fk_structure_id;
    }

    public void setFk_structure_id(int fk_structure_id) {
        this.fk_structure_id = fk_structure_id;
    }

    public String getCar_volume() {
        return car_volume;
    }

    public void setCar_volume(String car_volume) {
        this.car_volume = car_volume;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getStructure_name() {
        return structure_name;
    }

    public void setStructure_name(String structure_name) {
        this.structure_name = structure_name;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_load() {
        return car_load;
    }

    public void setCar_load(String car_load) {
        this.car_load = car_load;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public long getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
