package com.taltevo.android.annotation;

/**
 * Marks a screen class or a static (Context, Bundle) method as the target of route paths, with
 * the query keys typed long, boolean or String. The route table itself is RouterMapping, written
 * from these marks; nothing reads them at run time.
 */
public @interface Router {
    String[] value();

    String[] longParams() default {};

    String[] booleanParams() default {};

    String[] stringParams() default {};
}
