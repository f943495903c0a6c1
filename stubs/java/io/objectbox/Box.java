/*
 * Stand-in for ObjectBox 1.x's io.objectbox.Box (library not served here): the rows of one
 * entity. put runs the entity's generated cursor (which settles the key and writes it back into
 * the @Id field, and puts new to-many targets), then stores the entity in place of the row with
 * the same key; getAll returns fresh copies ordered by key.
 */
package io.objectbox;

import io.objectbox.internal.IdGetter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    Cursor<T> openCursor() {
        return info.getCursorFactory().createCursor(null, Cursor.newHandle(), store);
    }

    public List<T> getAll() {
        return store.read(info);
    }

    public long put(T entity) {
        long id;
        Cursor<T> cursor = openCursor();
        try {
            id = cursor.put(entity);
        } finally {
            cursor.close();
        }
        final IdGetter<T> ids = info.getIdGetter();
        synchronized (store) {
            List<T> rows = store.read(info);
            for (Iterator<T> it = rows.iterator(); it.hasNext(); ) {
                if (ids.getId(it.next()) == id) {
                    it.remove();
                }
            }
            rows.add(entity);
            Collections.sort(rows, new Comparator<T>() {
                @Override
                public int compare(T a, T b) {
                    long x = ids.getId(a);
                    long y = ids.getId(b);
                    return x < y ? -1 : (x == y ? 0 : 1);
                }
            });
            store.write(info, rows);
        }
        return id;
    }

    public void removeAll() {
        store.write(info, Collections.<T>emptyList());
    }
}
