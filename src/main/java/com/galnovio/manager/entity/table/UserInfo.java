/*
 * Holds the logged-in user's record as an ObjectBox entity, with one String or number field per
 * stored value and a to-many link to RightsBean rows. UserInfoCursor.put reads these fields
 * through the getters to write a row and writes the assigned key back through set_id, while
 * UserInfo_ lists the same fields as stored properties. The static helpers getCurUserInfo and
 * getStaffId read the stored rows through DatabaseUtils and treat the first row returned as the
 * current user. The nested RoleBean is a separate plain holder whose fields none of the stored
 * properties include.
 */
package com.galnovio.manager.entity.table;

import com.galnovio.manager.utils.DatabaseUtils;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.util.List;

/**
 * 登录用户信息
 */

@Entity
public class UserInfo {
    /**
     * Local box key, separate from the String id below; it stays 0 until UserInfoCursor.put stores
     * the object and writes the assigned key back through set_id.
     */
    @Id
    private long _id;

    private String created_at;
    private String dimission_date;
    private String email;
    private String flag_super_grant;
    /**
     * String identifier stored as an ordinary property, not the key; getStaffId returns this
     * value.
     */
    private String id;
    private String memo;
    private String name;
    private String structure_sn;
    private String username;
    private String token;

    private String data_rights;
    private String manage_rights;

    private String sign;
    /**
     * The only long besides _id; UserInfoCursor.put writes it in a long slot of collect313311
     * rather than in the String rounds.
     */
    private long expired_time;
    private int department_type;
    private String employment_date;
    private String verification_code;

    /**
     * Numeric fields default to 0 when unset, and put always writes them, so 0 is stored rather
     * than skipped the way a null String is.
     */
    private int type;
    private int is_leader;
    private String store_list;
    private String updated_at;
    private int role_id;
    private String store_name;

    private int department_id;
    private String mobile;
    private String department_name;

    private String role_name;
    private int status;



    /**
     * Read by UserInfoCursor.getId through the id getter in UserInfo_ to find which row this
     * object maps to.
     */
    public long get_id() {
        return _id;
    }

    /**
     * Called by UserInfoCursor.put with the key the database returned; the next put writes to
     * whatever key this field holds.
     */
    public void set_id(long _id) {
        this._id = _id;
    }

    /**
     * Loads every stored UserInfo through DatabaseUtils.findListAll and returns the first element;
     * returns null when that list is null or empty, so callers must check before use.
     */
    public static UserInfo getCurUserInfo(){
        List<UserInfo> list= DatabaseUtils.getInstance().findListAll(UserInfo.class);
        if(list!=null&&!list.isEmpty())
            return list.get(0);
        else
            return null;
    }

    /**
     * Gives the current user's String id, or an empty string when no user is stored; a stored user
     * whose id field is null yields null here, not the empty string.
     */
    public static String getStaffId() {
        UserInfo userInfo=getCurUserInfo();
        return userInfo!=null?userInfo.getId():"";
    }

    public String getData_rights() {
        return data_rights;
    }

    public void setData_rights(String data_rights) {
        this.data_rights = data_rights;
    }

    public int getDepartment_type() {
        return department_type;
    }

    public void setDepartment_type(int department_type) {
        this.department_type = department_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getManage_rights() {
        return manage_rights;
    }

    public void setManage_rights(String manage_rights) {
        this.manage_rights = manage_rights;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmployment_date() {
        return employment_date;
    }

    public void setEmployment_date(String employment_date) {
        this.employment_date = employment_date;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
    }


    public static class RoleBean {
        private int gid;
        private int department_type;
        private String created_at;
        private String memo;
        private String data_rights;
        private String role_name;
        private String manage_rights;
        private String login_prevent;
        private String updated_at;
        private int id;
        private int device_limit;

        public String getData_rights() {
            return data_rights;
        }

        public void setData_rights(String data_rights) {
            this.data_rights = data_rights;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getDepartment_type() {
            return department_type;
        }

        public void setDepartment_type(int department_type) {
            this.department_type = department_type;
        }

        public int getDevice_limit() {
            return device_limit;
        }

        public void setDevice_limit(int device_limit) {
            this.device_limit = device_limit;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getManage_rights() {
            return manage_rights;
        }

        public void setManage_rights(String manage_rights) {
            this.manage_rights = manage_rights;
        }

        public String getLogin_prevent() {
            return login_prevent;
        }

        public void setLogin_prevent(String login_prevent) {
            this.login_prevent = login_prevent;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Typed as Object, so callers must cast the value themselves; menu_auth and status are
         * declared at the end of the class but work like the other fields.
         */
        public Object getMenu_auth() {
            return menu_auth;
        }

        public void setMenu_auth(Object menu_auth) {
            this.menu_auth = menu_auth;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private Object menu_auth;
        private int status;
    }

    public String getStructure_sn() {
        return structure_sn;
    }

    public void setStructure_sn(String structure_sn) {
        this.structure_sn = structure_sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public String getStore_list() {
        return store_list;
    }

    public void setStore_list(String store_list) {
        this.store_list = store_list;
    }


    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDimission_date() {
        return dimission_date;
    }

    public void setDimission_date(String dimission_date) {
        this.dimission_date = dimission_date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFlag_super_grant() {
        return flag_super_grant;
    }

    public void setFlag_super_grant(String flag_super_grant) {
        this.flag_super_grant = flag_super_grant;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    // 账号角色关联权限角色
    private List<RightsBean> app_rights = new ToMany<>(this, UserInfo_.app_rights);

    /**
     * While this is still the ToMany built at field initialisation, UserInfoCursor.put writes any
     * pending additions or removals to the RightsBean link after storing this object.
     */
    public List<RightsBean> getApp_rights() {
        return app_rights;
    }

    /**
     * UserInfoCursor.put applies relation changes only when the list is a ToMany instance, so a
     * list set here that is not a ToMany is not written to the link.
     */
    public void setApp_rights(List<RightsBean> app_rights) {
        this.app_rights = app_rights;
    }


    /**
     * Set by UserInfoCursor.attachEntity on each put to the cursor's store; transient keeps it out
     * of Java serialization and out of the stored properties.
     */
    transient BoxStore __boxStore;
}
