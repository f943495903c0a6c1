/*
 * Writes UserInfo objects into their ObjectBox table and reports each object's key. put copies the
 * fields in batches: five rounds of four Strings, one mixed round for the last String and six
 * numbers, and a closing round that writes status and returns the key. It then stores that key on
 * the object, attaches the store, and applies pending changes to the app_rights link through a
 * second cursor over RightsBean. Property ids are read from UserInfo_ once when the class loads,
 * and the nested Factory is how the database builds this cursor.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToMany;

import java.util.List;

public final class UserInfoCursor extends Cursor<UserInfo> {
  /**
   * Same getter instance UserInfo_ exposes, so getId and the metadata read the key through the
   * same get_id call.
   */
  private final static UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;

  /**
   * Schema property ids, not ordinals, because the collect calls address values by id; for example
   * sign is ordinal 3 but id 26.
   */
  private final static int __ID_department_type = UserInfo_.department_type.id;
  private final static int __ID_employment_date = UserInfo_.employment_date.id;
  private final static int __ID_sign = UserInfo_.sign.id;
  private final static int __ID_created_at = UserInfo_.created_at.id;
  private final static int __ID_memo = UserInfo_.memo.id;
  private final static int __ID_expired_time = UserInfo_.expired_time.id;
  private final static int __ID_structure_sn = UserInfo_.structure_sn.id;
  private final static int __ID_type = UserInfo_.type.id;
  private final static int __ID_is_leader = UserInfo_.is_leader.id;
  private final static int __ID_store_list = UserInfo_.store_list.id;
  private final static int __ID_updated_at = UserInfo_.updated_at.id;
  private final static int __ID_role_id = UserInfo_.role_id.id;
  private final static int __ID_store_name = UserInfo_.store_name.id;
  private final static int __ID_id = UserInfo_.id.id;
  private final static int __ID_dimission_date = UserInfo_.dimission_date.id;
  private final static int __ID_email = UserInfo_.email.id;
  private final static int __ID_data_rights = UserInfo_.data_rights.id;
  private final static int __ID_department_id = UserInfo_.department_id.id;
  private final static int __ID_department_name = UserInfo_.department_name.id;
  private final static int __ID_mobile = UserInfo_.mobile.id;
  private final static int __ID_manage_rights = UserInfo_.manage_rights.id;
  private final static int __ID_flag_super_grant = UserInfo_.flag_super_grant.id;
  private final static int __ID_name = UserInfo_.name.id;
  private final static int __ID_verification_code = UserInfo_.verification_code.id;
  private final static int __ID_username = UserInfo_.username.id;
  private final static int __ID_status = UserInfo_.status.id;
  private final static int __ID_token = UserInfo_.token.id;
  private final static int __ID_role_name = UserInfo_.role_name.id;

  /**
   * Factory below builds it from an open transaction and native cursor handle;
   * UserInfo_.__INSTANCE tells the base Cursor which entity it serves.
   */
  public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(UserInfo entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database table and also fills any ID or relation properties (e.g. ToOne) (if they have one).
   */
  @Override
  public final long put(UserInfo entity) {
    String employment_date = entity.getEmployment_date();
    // A null String gets property id 0, which makes the collect call skip that slot: a null
    // employment_date sets __id2 to 0 and nothing is written for it, while a non-null one uses
    // __ID_employment_date.
    int __id2 = employment_date != null ? __ID_employment_date : 0;
    String sign = entity.getSign();
    int __id3 = sign != null ? __ID_sign : 0;
    String created_at = entity.getCreated_at();
    int __id4 = created_at != null ? __ID_created_at : 0;
    String memo = entity.getMemo();
    int __id5 = memo != null ? __ID_memo : 0;
    // PUT_FLAG_FIRST opens the multi-call put with key 0, because the real key is only passed in
    // the final call; the middle rounds below use flags 0.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, employment_date, __id3, sign, __id4, created_at, __id5, memo);
    String structure_sn = entity.getStructure_sn();
    int __id7 = structure_sn != null ? __ID_structure_sn : 0;
    String store_list = entity.getStore_list();
    int __id9 = store_list != null ? __ID_store_list : 0;
    String updated_at = entity.getUpdated_at();
    int __id10 = updated_at != null ? __ID_updated_at : 0;
    String store_name = entity.getStore_name();
    int __id12 = store_name != null ? __ID_store_name : 0;
    collect400000(cursor, 0, 0, __id7, structure_sn, __id9, store_list, __id10, updated_at, __id12, store_name);
    String id = entity.getId();
    int __id13 = id != null ? __ID_id : 0;
    String dimission_date = entity.getDimission_date();
    int __id14 = dimission_date != null ? __ID_dimission_date : 0;
    String email = entity.getEmail();
    int __id15 = email != null ? __ID_email : 0;
    String data_rights = entity.getData_rights();
    int __id16 = data_rights != null ? __ID_data_rights : 0;
    collect400000(cursor, 0, 0, __id13, id, __id14, dimission_date, __id15, email, __id16, data_rights);
    String department_name = entity.getDepartment_name();
    int __id18 = department_name != null ? __ID_department_name : 0;
    String mobile = entity.getMobile();
    int __id19 = mobile != null ? __ID_mobile : 0;
    String manage_rights = entity.getManage_rights();
    int __id20 = manage_rights != null ? __ID_manage_rights : 0;
    String flag_super_grant = entity.getFlag_super_grant();
    int __id21 = flag_super_grant != null ? __ID_flag_super_grant : 0;
    collect400000(cursor, 0, 0, __id18, department_name, __id19, mobile, __id20, manage_rights, __id21, flag_super_grant);
    String name = entity.getName();
    int __id22 = name != null ? __ID_name : 0;
    String verification_code = entity.getVerification_code();
    int __id23 = verification_code != null ? __ID_verification_code : 0;
    String username = entity.getUsername();
    int __id24 = username != null ? __ID_username : 0;
    String token = entity.getToken();
    int __id27 = token != null ? __ID_token : 0;
    collect400000(cursor, 0, 0, __id22, name, __id23, verification_code, __id24, username, __id27, token);
    String role_name = entity.getRole_name();
    int __id28 = role_name != null ? __ID_role_name : 0;
    // Writes role_name as the only String and leaves the other String and byte-array slots at id
    // 0; department_type and type go widened into long slots beside expired_time, is_leader,
    // role_id and department_id use int slots, and the float and double slots are left at id 0.
    collect313311(cursor, 0, 0,
            __id28, role_name, 0, null, 0, null, 0, null,
            __ID_expired_time, entity.getExpired_time(),
            __ID_department_type, entity.getDepartment_type(),
            __ID_type, entity.getType(), __ID_is_leader, entity.getIs_leader(),
            __ID_role_id, entity.getRole_id(), __ID_department_id, entity.getDepartment_id(),
            0, 0, 0, 0);
    // PUT_FLAG_COMPLETE ends the put with the object's current _id as key; with 0 ObjectBox
    // inserts a new row and returns its new key, otherwise it overwrites that row. status goes in
    // a long slot.
    long __assignedId = collect004000(cursor, entity.get_id(), PUT_FLAG_COMPLETE,
        __ID_status, entity.getStatus(), 0, 0, 0, 0, 0, 0);
    entity.set_id(__assignedId);
    // Gives the object the store so its ToMany can resolve RightsBean rows later.
    attachEntity(entity);
    List<RightsBean> app_rights = entity.getApp_rights();
    // Only a ToMany tracks changes; a plain List set through setApp_rights is not written here.
    if(app_rights instanceof ToMany){
      ToMany<RightsBean> __appRights = (ToMany<RightsBean>) app_rights;
      // Skips opening a target cursor when the ToMany reports nothing pending.
      if (__appRights.internalCheckApplyToDbRequired()) {
        Cursor<RightsBean> targetCursor = getRelationTargetCursor(RightsBean.class);
        try {
          __appRights.internalApplyToDb(this, targetCursor);
        } finally {
          targetCursor.close();
        }
      }
    }
    // Equals the value just stored in the object's _id.
    return __assignedId;
  }

  private void attachEntity(UserInfo entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  /**
   * Exposed through UserInfo_.__CURSOR_FACTORY, which the store uses when it needs a UserInfo
   * cursor.
   */
  @Internal
  static final class Factory implements CursorFactory<UserInfo> {
    @Override
    public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new UserInfoCursor(tx, cursor, boxStore);
    }
  }
}
