/*
 * Stand-in for ARouter's @Route (com.alibaba:arouter-annotation). It is kept at run time, so that
 * the stand-in ARouter can read each activity's path from the activity itself.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
