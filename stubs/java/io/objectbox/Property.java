/*
 * Stand-in for ObjectBox 1.x's io.objectbox.Property (library not served here): one property of
 * an entity, with the constructors the generated *_ classes call.
 */
package io.objectbox;

public class Property {
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String dbName;

    public Property(int ordinal, int id, Class<?> type, String name) {
        this(ordinal, id, type, name, false, name);
    }

    public Property(int ordinal, int id, Class<?> type, String name, boolean primaryKey, String dbName) {
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.dbName = dbName;
    }
}
