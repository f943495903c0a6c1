/*
 * Stand-in for ObjectBox 1.x's io.objectbox.annotation.apihint.Internal (library not served
 * here): marks generated members meant for the store only.
 */
package io.objectbox.annotation.apihint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Internal {
}
