/*
 * Describes the RightsBean entity to ObjectBox: its table name, entity id, the three stored
 * properties id, name and value, which one is the key, how to read an object's key and where
 * cursors come from. The getters only return the static constants. The single __INSTANCE is the
 * object that other metadata, such as the app_rights relation in UserInfo_, points at as the
 * relation target.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RightsBean_ implements EntityInfo<RightsBean> {
  public static final String __DB_NAME = "RightsBean";

  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "RightsBean";

  public static final Class<RightsBean> __ENTITY_CLASS = RightsBean.class;

  /**
   * Reads and writes of RightsBean rows go through cursors made by RightsBeanCursor.Factory.
   */
  public static final CursorFactory<RightsBean> __CURSOR_FACTORY = new RightsBeanCursor.Factory();

  @Internal
  static final RightsBeanIdGetter __ID_GETTER = new RightsBeanIdGetter();

  /**
   * Ordinal 0 and schema id 1; the true flag marks id as the primary key, which the id getter
   * below reads.
   */
  public static final Property id = new Property(0, 1, long.class, "id", true, "id");

  public static final Property name = new Property(1, 2, String.class, "name");

  public static final Property value = new Property(2, 3, String.class, "value");

  public static final Property[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      value
  };

  public static final Property __ID_PROPERTY = id;

  public static final RightsBean_ __INSTANCE = new RightsBean_();

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<RightsBean> getEntityClass() {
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
  public IdGetter<RightsBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<RightsBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class RightsBeanIdGetter implements IdGetter<RightsBean> {
    @Override
    public long getId(RightsBean object) {
      // Returns the box key; ObjectBox treats 0 as an object not yet stored.
      return object.getId();
    }
  }
}
