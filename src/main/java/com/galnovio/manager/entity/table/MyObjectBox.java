/*
 * Builds the ObjectBox store configuration for the three entities Driver, UserInfo and RightsBean.
 * getModel encodes the schema as bytes through ModelBuilder. It first sets the latest entity,
 * index and relation ids, then writes one block per entity: its id, its last property id, and each
 * property's name, type code, id and flags, closed by entityDone. builder wraps those bytes in a
 * BoxStoreBuilder and registers each entity's EntityInfo instance, whose property ids must agree
 * with the ids in this model. Callers finish the builder themselves to open the store.
 */
package com.galnovio.manager.entity.table;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * ObjectBox Java 实体自动生成
 */

public class MyObjectBox {
    /**
     * Returns an unbuilt BoxStoreBuilder, so callers can still set options before building; each
     * call encodes the model bytes afresh.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Driver_.__INSTANCE);
        builder.entity(UserInfo_.__INSTANCE);
        builder.entity(RightsBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Latest ids: entity 7 is RightsBean, the highest of 1, 3 and 7; index 0 because no index
        // is declared; relation 2 is the app_rights relation below. Each id is paired with the
        // same uid used where that item is declared.
        modelBuilder.lastEntityId(7, 939460865711359865L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(2, 3643783829423495682L);

        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Driver");
            // lastPropertyId names the highest property id in the entity, here 21 for token. Ids
            // need not follow declaration order, as expired_time takes 9 near the end.
            entityBuilder.id(1, 1487769099160508134L).lastPropertyId(21, 8973547520761377602L);
            entityBuilder.flags(1);

            // Each property line gives a name and a type code, then its id and uid; this _id entry
            // carries id 2, the same id Driver_ gives its key property.
            entityBuilder.property("_id", 6).id(2, 6612137284263829869L).flags(5);
            entityBuilder.property("in_service", 5).id(3, 5037754244961272583L).flags(4);
            entityBuilder.property("address", 9).id(4, 8055093778024361969L);
            entityBuilder.property("company_id", 5).id(5, 881205447543968013L).flags(4);
            entityBuilder.property("mobile", 9).id(6, 8443831628999111199L);
            entityBuilder.property("id_card", 9).id(7, 2475906992268834493L);
            entityBuilder.property("created_at", 9).id(8, 7532938485899150404L);
            entityBuilder.property("structure_sn", 9).id(10, 3251218481037186105L);
            entityBuilder.property("fk_structure_id", 5).id(11, 5257279802334024814L).flags(4);
            entityBuilder.property("car_volume", 9).id(12, 160141101563670122L);
            entityBuilder.property("updated_at", 9).id(13, 728138957749437020L);
            entityBuilder.property("structure_name", 9).id(14, 1798743143194598901L);
            entityBuilder.property("car_number", 9).id(15, 8164393050967161214L);
            entityBuilder.property("car_load", 9).id(16, 2437760835518493941L);
            entityBuilder.property("company_name", 9).id(17, 3333855329414810704L);
            entityBuilder.property("name", 9).id(18, 3536968677409401431L);
            entityBuilder.property("gid", 5).id(20, 747632041340491987L).flags(4);
            entityBuilder.property("verification_code", 9).id(19, 7484368426206942364L);
            entityBuilder.property("expired_time", 6).id(9, 2080910059819765794L).flags(4);
            entityBuilder.property("token", 9).id(21, 8973547520761377602L);

            // Each entity block is closed with entityDone before the next modelBuilder.entity call
            // starts another.
            entityBuilder.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfo");
            // Property ids here run up to 30, held by role_name, with 26 to 29 placed among the
            // earlier properties.
            entityBuilder.id(3, 6282698545799773611L).lastPropertyId(30, 216550230050006372L);
            entityBuilder.flags(1);

            entityBuilder.property("_id", 6).id(1, 3756090012825780379L).flags(5);
            entityBuilder.property("department_type", 5).id(2, 28736018293717962L).flags(4);
            entityBuilder.property("employment_date", 9).id(3, 1575530822211896524L);
            entityBuilder.property("sign", 9).id(26, 4465106560208815792L);
            entityBuilder.property("created_at", 9).id(4, 1124414774009908102L);
            entityBuilder.property("memo", 9).id(5, 6742351452053688091L);
            entityBuilder.property("expired_time", 6).id(27, 1101719813160138910L).flags(4);
            entityBuilder.property("structure_sn", 9).id(6, 2471570378817047181L);
            entityBuilder.property("type", 5).id(7, 5450215850666483601L).flags(4);
            entityBuilder.property("is_leader", 5).id(8, 2371745726798306679L).flags(4);
            entityBuilder.property("store_list", 9).id(9, 3251953705779654266L);
            entityBuilder.property("updated_at", 9).id(10, 2978715527258358562L);
            entityBuilder.property("role_id", 5).id(11, 3057998479869573178L).flags(4);
            entityBuilder.property("store_name", 9).id(12, 6124591204300011745L);
            entityBuilder.property("id", 9).id(13, 4291454157507827164L);
            entityBuilder.property("dimission_date", 9).id(14, 6065291187019141252L);
            entityBuilder.property("email", 9).id(15, 412672542288194935L);
            entityBuilder.property("data_rights", 9).id(16, 180605641601534093L);
            entityBuilder.property("department_id", 5).id(17, 8114556339560161705L).flags(4);
            entityBuilder.property("department_name", 9).id(18, 9174836402614077069L);
            entityBuilder.property("mobile", 9).id(19, 5636560482312743283L);
            entityBuilder.property("manage_rights", 9).id(21, 900590213757566616L);
            entityBuilder.property("flag_super_grant", 9).id(22, 2711491655562429301L);
            entityBuilder.property("name", 9).id(23, 5390642196706711205L);
            entityBuilder.property("verification_code", 9).id(28, 7423202148522722567L);
            entityBuilder.property("username", 9).id(24, 4747672820532222928L);
            entityBuilder.property("status", 5).id(25, 5972864263826565743L).flags(4);
            entityBuilder.property("token", 9).id(29, 8916673785811162344L);
            entityBuilder.property("role_name", 9).id(30, 216550230050006372L);

            // Links UserInfo to RightsBean: relation id 2 with the uid from lastRelationId,
            // targeting entity id 7 with RightsBean's uid.
            entityBuilder.relation("app_rights", 2, 3643783829423495682L, 7, 939460865711359865L);
            entityBuilder.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RightsBean");
            entityBuilder.id(7, 939460865711359865L).lastPropertyId(3, 9030497140266314082L);
            entityBuilder.flags(1);

            // RightsBean's key property is named id rather than _id; RightsBeanCursor reads and
            // writes it through getId and setId.
            entityBuilder.property("id", 6).id(1, 7054075832642559592L).flags(5);
            entityBuilder.property("name", 9).id(2, 6681932427271381642L);
            entityBuilder.property("value", 9).id(3, 9030497140266314082L);

            entityBuilder.entityDone();
        }
        // The byte form produced here is what builder passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
