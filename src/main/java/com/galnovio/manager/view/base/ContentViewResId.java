/*
 * Layout resource id read at runtime by the base screens; -1 means none.
 */
package com.galnovio.manager.view.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ContentViewResId {
    int value() default -1;
}
