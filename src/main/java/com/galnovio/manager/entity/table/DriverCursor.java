/*
 * Writes Driver entities into an ObjectBox store, mapping each property to the numeric id declared
 * in Driver_. The constructor hands Driver_.__INSTANCE to the base Cursor. put streams the
 * entity's fields to the native cursor in four collect calls that must run in order: the first is
 * flagged PUT_FLAG_FIRST, the middle two carry no flag, and the last carries PUT_FLAG_COMPLETE
 * together with the entity's current _id. The ID that last call returns is written back into the
 * entity and then returned. Factory is what Driver_ exposes so the store can create these cursors
 * per transaction.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java 实体自动生成
 */

@SuppressWarnings("all")
public final class DriverCursor extends Cursor<Driver> {
    /**
     * Reads the key through Driver_'s getter, so this cursor and the entity info agree on which
     * field is the ID.
     */
    private final static Driver_.DriverIdGetter ID_GETTER = Driver_.__ID_GETTER;

    /**
     * Cached property ids from Driver_, which must equal the ids in the model built by
     * MyObjectBox; for example __ID_token is 21 and __ID_expired_time is 9.
     */
    private final static int __ID_in_service = Driver_.in_service.id;
    private final static int __ID_address = Driver_.address.id;
    private final static int __ID_company_id = Driver_.company_id.id;
    private final static int __ID_mobile = Driver_.mobile.id;
    private final static int __ID_id_card = Driver_.id_card.id;
    private final static int __ID_created_at = Driver_.created_at.id;
    private final static int __ID_structure_sn = Driver_.structure_sn.id;
    private final static int __ID_fk_structure_id = Driver_.fk_structure_id.id;
    private final static int __ID_car_volume = Driver_.car_volume.id;
    private final static int __ID_updated_at = Driver_.updated_at.id;
    private final static int __ID_structure_name = Driver_.structure_name.id;
    private final static int __ID_car_number = Driver_.car_number.id;
    private final static int __ID_car_load = Driver_.car_load.id;
    private final static int __ID_company_name = Driver_.company_name.id;
    private final static int __ID_name = Driver_.name.id;
    private final static int __ID_gid = Driver_.gid.id;
    private final static int __ID_verification_code = Driver_.verification_code.id;
    private final static int __ID_expired_time = Driver_.expired_time.id;
    private final static int __ID_token = Driver_.token.id;

    public DriverCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Driver_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Driver entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Driver entity) {
        String address = entity.getAddress();
        // A null string gets id 0 in place of its property id, so that slot is skipped and the
        // field is left out of the stored record rather than written as an empty string.
        int __id2 = address != null ? __ID_address : 0;
        String mobile = entity.getMobile();
        int __id4 = mobile != null ? __ID_mobile : 0;
        String id_card = entity.getId_card();
        int __id5 = id_card != null ? __ID_id_card : 0;
        String created_at = entity.getCreated_at();
        int __id6 = created_at != null ? __ID_created_at : 0;

        // Strings go four at a time: the fourteen string properties fill three calls of four, plus
        // two slots of the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, address,
                __id4, mobile,
                __id5, id_card,
                __id6, created_at);
        String structure_sn = entity.getStructure_sn();
        int __id7 = structure_sn != null ? __ID_structure_sn : 0;
        String car_volume = entity.getCar_volume();
        int __id9 = car_volume != null ? __ID_car_volume : 0;
        String updated_at = entity.getUpdated_at();
        int __id10 = updated_at != null ? __ID_updated_at : 0;
        String structure_name = entity.getStructure_name();
        int __id11 = structure_name != null ? __ID_structure_name : 0;
        collect400000(cursor, 0, 0,
                __id7, structure_sn,
                __id9, car_volume,
                __id10, updated_at,
                __id11, structure_name);
        String car_number = entity.getCar_number();
        int __id12 = car_number != null ? __ID_car_number : 0;
        String car_load = entity.getCar_load();
        int __id13 = car_load != null ? __ID_car_load : 0;
        String company_name = entity.getCompany_name();
        int __id14 = company_name != null ? __ID_company_name : 0;
        String name = entity.getName();
        int __id15 = name != null ? __ID_name : 0;
        collect400000(cursor, 0, 0,
                __id12, car_number,
                __id13, car_load,
                __id14, company_name,
                __id15, name);
        String verification_code = entity.getVerification_code();
        int __id17 = verification_code != null ? __ID_verification_code : 0;
        String token = entity.getToken();
        int __id21 = token != null ? __ID_token : 0;

        // Closes the put with the last two strings, then the long expired_time and the four int
        // properties, which are always written since primitives cannot be null. Slot pairs with id
        // 0 and a null or 0 value are unused. Passing entity.get_id() lets ObjectBox treat an ID
        // of 0 as a new object and assign a fresh ID.
        long __assignedId = collect313311(cursor, entity.get_id(), PUT_FLAG_COMPLETE,
                __id17, verification_code,
                __id21, token,
                0, null, 0, null,
                __ID_expired_time, entity.getExpired_time(),
                __ID_in_service, entity.getIn_service(),
                __ID_company_id, entity.getCompany_id(),
                __ID_fk_structure_id, entity.getFk_structure_id(),
                __ID_gid, entity.getGid(),
                0, 0, 0, 0, 0, 0);

        // Writing the assigned ID back means a later put of the same object updates that record
        // instead of inserting another.
        entity.set_id(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Driver> {
        @Override
        public Cursor<Driver> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DriverCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
