/*
 * Stand-in for ObjectBox 1.x's io.objectbox.internal.ToManyGetter (library not served here):
 * reads a to-many list from its source entity.
 */
package io.objectbox.internal;

import java.io.Serializable;
import java.util.List;

public interface ToManyGetter<SOURCE> extends Serializable {
    <TARGET> List<TARGET> getToMany(SOURCE source);
}
