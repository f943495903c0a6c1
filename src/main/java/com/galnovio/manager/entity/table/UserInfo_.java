/*
 * Describes UserInfo to ObjectBox: its table name, entity id, one Property per stored field, the
 * key property and the app_rights relation to RightsBean. UserInfoCursor reads the property ids
 * from here for every put and uses the id getter below for keys, and UserInfo's ToMany is built
 * from the app_rights RelationInfo. The interface getters return the static constants, so this
 * metadata is fixed for the life of the class.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class UserInfo_ implements EntityInfo<UserInfo> {
  public static final String __DB_NAME = "UserInfo";

  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "UserInfo";

  public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

  /**
   * Reads and writes of UserInfo go through UserInfoCursor instances created by this factory.
   */
  public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

  @Internal
  static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

  /**
   * Each Property takes ordinal, schema id, Java type and name; the ordinal is the position in
   * __ALL_PROPERTIES, while the schema id is what UserInfoCursor writes with. _id is flagged as
   * the key, with ordinal 0 and id 1.
   */
  public static final Property _id = new Property(0, 1, long.class, "_id", true, "_id");

  public static final Property department_type = new Property(1, 2, int.class, "department_type");

  public static final Property employment_date = new Property(2, 3, String.class, "employment_date");

  /**
   * Schema ids do not follow field order: sign has ordinal 3 but id 26, and expired_time,
   * verification_code, token and role_name also carry ids far from their ordinals. put stores each
   * value under this id, so it must match the database model.
   */
  public static final Property sign = new Property(3, 26, String.class, "sign");

  public static final Property created_at = new Property(4, 4, String.class, "created_at");

  public static final Property memo = new Property(5, 5, String.class, "memo");

  public static final Property expired_time = new Property(6, 27, long.class, "expired_time");

  public static final Property structure_sn = new Property(7, 6, String.class, "structure_sn");

  public static final Property type = new Property(8, 7, int.class, "type");

  public static final Property is_leader = new Property(9, 8, int.class, "is_leader");

  public static final Property store_list = new Property(10, 9, String.class, "store_list");

  public static final Property updated_at = new Property(11, 10, String.class, "updated_at");

  public static final Property role_id = new Property(12, 11, int.class, "role_id");

  public static final Property store_name = new Property(13, 12, String.class, "store_name");

  public static final Property id = new Property(14, 13, String.class, "id");

  public static final Property dimission_date = new Property(15, 14, String.class, "dimission_date");

  public static final Property email = new Property(16, 15, String.class, "email");

  public static final Property data_rights = new Property(17, 16, String.class, "data_rights");

  public static final Property department_id = new Property(18, 17, int.class, "department_id");

  public static final Property department_name = new Property(19, 18, String.class, "department_name");

  public static final Property mobile = new Property(20, 19, String.class, "mobile");

  public static final Property manage_rights = new Property(21, 21, String.class, "manage_rights");

  public static final Property flag_super_grant = new Property(22, 22, String.class, "flag_super_grant");

  public static final Property name = new Property(23, 23, String.class, "name");

  public static final Property verification_code = new Property(24, 28, String.class, "verification_code");

  public static final Property username = new Property(25, 24, String.class, "username");

  public static final Property status = new Property(26, 25, int.class, "status");

  public static final Property token = new Property(27, 29, String.class, "token");

  public static final Property role_name = new Property(28, 30, String.class, "role_name");

  /**
   * Listed in ordinal order, so entry i has ordinal i for all 29 entries, from _id at 0 to
   * role_name at 28.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
      _id,
      department_type,
      employment_date,
      sign,
      created_at,
      memo,
      expired_time,
      structure_sn,
      type,
      is_leader,
      store_list,
      updated_at,
      role_id,
      store_name,
      id,
      dimission_date,
      email,
      data_rights,
      department_id,
      department_name,
      mobile,
      manage_rights,
      flag_super_grant,
      name,
      verification_code,
      username,
      status,
      token,
      role_name
  };

  public static final Property __ID_PROPERTY = _id;

  /**
   * Must stay above app_rights, because that field's initializer passes __INSTANCE and static
   * fields initialise in textual order; placed below, the relation would receive null.
   */
  public static final UserInfo_ __INSTANCE = new UserInfo_();

  /**
   * Standalone to-many link from UserInfo to RightsBean: the getter hands back the object's
   * app_rights list, and 2 is passed as the relation id in the model.
   */
  public static final RelationInfo<RightsBean> app_rights = new RelationInfo<RightsBean>(__INSTANCE, RightsBean_.__INSTANCE,
      new ToManyGetter<UserInfo>() {
        @Override
        public List<RightsBean> getToMany(UserInfo entity) {
          return entity.getApp_rights();
        }
      }, 2);

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<UserInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UserInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UserInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class UserInfoIdGetter implements IdGetter<UserInfo> {
    @Override
    public long getId(UserInfo object) {
      // Used by UserInfoCursor.getId; returns 0 for an object that has not been put yet.
      return object.get_id();
    }
  }
}
