/*
 * Describes the Driver entity to ObjectBox: its names, its model id, every property, which
 * property is the key, and how to read that key and create a cursor. Each Property pairs an
 * ordinal, its position in __ALL_PROPERTIES, with a model property id that must equal the id given
 * for the same name in MyObjectBox. The two numbers often differ, as with expired_time at ordinal
 * 18 but id 9. DriverCursor reads the ids from these fields and MyObjectBox registers __INSTANCE,
 * so a change here has to be mirrored in both.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Java 实体自动生成
 */


public final class Driver_ implements EntityInfo<Driver> {
    public static final String __DB_NAME = "Driver";

    /**
     * Must match the id(1, ...) given to the "Driver" entity in MyObjectBox.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Driver";

    public static final Class<Driver> __ENTITY_CLASS = Driver.class;

    /**
     * Created once when the class loads; getCursorFactory hands out this same object on every
     * call.
     */
    public static final CursorFactory<Driver> __CURSOR_FACTORY = new DriverCursor.Factory();

    @Internal
    static final DriverIdGetter __ID_GETTER = new DriverIdGetter();

    /**
     * The extra true argument, given only here, marks _id as the ID property, which __ID_PROPERTY
     * also points to.
     */
    public final static Property _id = new Property(0, 2, long.class, "_id", true, "_id");

    public final static Property in_service = new Property(1, 3, int.class, "in_service");

    public final static Property address = new Property(2, 4, String.class, "address");

    public final static Property company_id = new Property(3, 5, int.class, "company_id");

    public final static Property mobile = new Property(4, 6, String.class, "mobile");

    public final static Property id_card = new Property(5, 7, String.class, "id_card");

    public final static Property created_at = new Property(6, 8, String.class, "created_at");

    public final static Property structure_sn = new Property(7, 10, String.class, "structure_sn");

    public final static Property fk_structure_id = new Property(8, 11, int.class, "fk_structure_id");

    public final static Property car_volume = new Property(9, 12, String.class, "car_volume");

    public final static Property updated_at = new Property(10, 13, String.class, "updated_at");

    public final static Property structure_name = new Property(11, 14, String.class, "structure_name");

    public final static Property car_number = new Property(12, 15, String.class, "car_number");

    public final static Property car_load = new Property(13, 16, String.class, "car_load");

    public final static Property company_name = new Property(14, 17, String.class, "company_name");

    public final static Property name = new Property(15, 18, String.class, "name");

    /**
     * gid has ordinal 16 but model id 20, while verification_code below has 17 and 19; cursor
     * writes use the ids, and the array order follows the ordinals.
     */
    public final static Property gid = new Property(16, 20, int.class, "gid");

    public final static Property verification_code = new Property(17, 19, String.class, "verification_code");

    public final static Property expired_time = new Property(18, 9, long.class, "expired_time");

    public final static Property token = new Property(19, 21, String.class, "token");

    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            _id,
            in_service,
            address,
            company_id,
            mobile,
            id_card,
            created_at,
            structure_sn,
            fk_structure_id,
            car_volume,
            updated_at,
            structure_name,
            car_number,
            car_load,
            company_name,
            name,
            gid,
            verification_code,
            expired_time,
            token
    };

    public final static Property __ID_PROPERTY = _id;

    /**
     * The one shared instance, used by DriverCursor's constructor and by MyObjectBox.builder.
     */
    public final static Driver_ __INSTANCE = new Driver_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Driver> getEntityClass() {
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
    public IdGetter<Driver> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Driver> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class DriverIdGetter implements IdGetter<Driver> {
        @Override
        public long getId(Driver object) {
            return object.get_id();
        }
    }
}
