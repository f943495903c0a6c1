/*
 * Stand-in for ObjectBox 1.x's io.objectbox.BoxStore (library not served here). Keeps each
 * entity's rows as a Gson JSON array in the app's SharedPreferences "objectbox" (key = the
 * entity's db name) and its key sequence beside it (db name + "_last_id"), so a new store built
 * on the same context (e.g. after an app restart) finds the stored rows again.
 */
package io.objectbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {
    private static final String PREFS_NAME = "objectbox";

    private final SharedPreferences prefs;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Gson gson = new Gson();

    BoxStore(Context context, Map<Class<?>, EntityInfo<?>> entities) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.entities = entities;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /**
     * Returns key when it is set (and moves the sequence past it), else the next key of the
     * entity's sequence (1, 2, ...).
     */
    synchronized long assignId(EntityInfo<?> info, long key) {
        String name = info.getDbName() + "_last_id";
        long last = prefs.getLong(name, 0);
        if (key == 0) {
            key = last + 1;
        }
        if (key > last) {
            prefs.edit().putLong(name, key).commit();
        }
        return key;
    }

    synchronized <T> List<T> read(EntityInfo<T> info) {
        String json = prefs.getString(info.getDbName(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, TypeToken.getParameterized(List.class, info.getEntityClass()).getType());
    }

    synchronized <T> void write(EntityInfo<T> info, List<T> rows) {
        String json = gson.toJson(rows, TypeToken.getParameterized(List.class, info.getEntityClass()).getType());
        prefs.edit().putString(info.getDbName(), json).commit();
    }
}
