package com.zx.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks code that the SDK's build hands to its Java-to-C step.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Java2C {

    /** A method whose body lives in the SDK's native library. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Method2C {
    }
}
