/*
 * Stand-in for ObjectBox 1.x's io.objectbox.internal.IdGetter (library not served here): reads
 * an entity's @Id value.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
