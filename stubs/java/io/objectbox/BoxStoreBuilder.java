/*
 * Stand-in for ObjectBox 1.x's io.objectbox.BoxStoreBuilder (library not served here): collects
 * the model and the entities MyObjectBox registers, and the Android context whose
 * SharedPreferences keep the rows.
 */
package io.objectbox;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final byte[] model;
    private final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();
    private Context context;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public void entity(EntityInfo entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (!(context instanceof Context)) {
            throw new IllegalArgumentException("Given object is no Android context");
        }
        Context app = ((Context) context).getApplicationContext();
        this.context = app != null ? app : (Context) context;
        return this;
    }

    public BoxStore build() {
        if (context == null) {
            throw new IllegalStateException("Call androidContext(context) before build()");
        }
        ModelBuilder.verify(model, entities.values());
        return new BoxStore(context, entities);
    }
}
