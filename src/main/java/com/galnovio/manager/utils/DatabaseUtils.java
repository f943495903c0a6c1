package com.galnovio.manager.utils;

import android.content.Context;

import com.galnovio.manager.entity.table.MyObjectBox;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The app's ObjectBox store, opened once from AppLike.onCreate.
 */
public class DatabaseUtils {

    private static DatabaseUtils instance;

    private final BoxStore boxStore;

    private DatabaseUtils(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public static void init(Context context) {
        instance = new DatabaseUtils(MyObjectBox.builder().androidContext(context).build());
    }

    public static DatabaseUtils getInstance() {
        return instance;
    }

    /**
     * Every stored row of the entity class, empty when there is none.
     */
    public <T> List<T> findListAll(Class<T> cls) {
        return boxStore.boxFor(cls).getAll();
    }

    /**
     * Stores entity. With clear true the table is emptied first, so the entity becomes its only
     * row (the current user or driver is the first row).
     */
    public <T> void save(Class<T> cls, T entity, boolean clear) {
        Box<T> box = boxStore.boxFor(cls);
        if (clear) {
            box.removeAll();
        }
        if (entity != null) {
            box.put(entity);
        }
    }
}
