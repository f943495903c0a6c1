/*
 * Stand-in for ObjectBox 1.x's io.objectbox.annotation.Id (library not served here): marks the
 * long field holding the key the store assigns (0 = not stored yet).
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
}
