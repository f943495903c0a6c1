/*
 * Stand-in for ObjectBox 1.x's io.objectbox.BoxStoreBuilder (library not served here): collects
 * the entities MyObjectBox registers, and the Android context whose SharedPreferences keep the
 * rows.
 */
package io.objectbox;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();
    private Context context;

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        Context app = ((Context) context).getApplicationContext();
        this.context = app != null ? app : (Context) context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(context, entities);
    }
}
