/*
 * Writes RightsBean entities into ObjectBox, mapping name and value to the property ids from
 * RightsBean_. With only two string properties, put fits everything into one collect313311 call,
 * so that call is flagged both first and complete. The returned ID is stored back through setId
 * before being returned. Factory lets the store create this cursor per transaction.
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
public final class RightsBeanCursor extends Cursor<RightsBean> {
    private final static RightsBean_.RightsBeanIdGetter ID_GETTER = RightsBean_.__ID_GETTER;

    private final static int __ID_name = RightsBean_.name.id;
    private final static int __ID_value = RightsBean_.value.id;

    public RightsBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RightsBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RightsBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(RightsBean entity) {
        String name = entity.getName();
        // A null name or value passes id 0, so that slot is skipped rather than stored.
        int __id1 = name != null ? __ID_name : 0;
        String value = entity.getValue();
        int __id2 = value != null ? __ID_value : 0;

        // Every other slot passes id 0 because the entity has no further properties to fill them.
        // A getId() of 0 makes ObjectBox assign a new ID.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name,
                __id2, value,
                0, null, 0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<RightsBean> {
        @Override
        public Cursor<RightsBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new RightsBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
