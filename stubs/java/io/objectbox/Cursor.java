/*
 * Stand-in for ObjectBox 1.x's io.objectbox.Cursor (library not served here). The generated
 * cursors hand every property to the static collect* calls; here those calls only settle the
 * key: the call flagged PUT_FLAG_COMPLETE returns the entity's key, a new one from the store's
 * sequence when the entity has none (0). The row itself is written by Box.put.
 */
package io.objectbox;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public BoxStore getBoxStore() {
        return boxStoreForEntities;
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        // Unlike ObjectBox, which opens the target cursor inside this cursor's transaction, this
        // stub opens a separate cursor from the target's box, with no transaction and a new
        // handle.
        return boxStoreForEntities.boxFor(targetClass).openCursor();
    }

    @Override
    public void close() {
        // Unlike ObjectBox, where closing also frees the native cursor, this stub only drops the
        // handle from the open map, so a later collect call on it throws.
        OPEN.remove(cursor);
    }

    private static long collected(long cursor, long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Cursor<?> open = OPEN.get(cursor);
        if (open == null) {
            throw new IllegalStateException("Cursor " + cursor + " is closed");
        }
        return open.boxStoreForEntities.assignId(open.entityInfo, keyIfComplete);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collected(cursor, keyIfComplete, flags);
    }
}
