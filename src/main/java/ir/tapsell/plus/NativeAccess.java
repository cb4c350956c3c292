/*
 * Annotation for types and packages that carries a Level2 value, NATIVE_ONLY or FULL; CLASS
 * retention keeps it in class files but not at runtime.
 */
package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface NativeAccess {
    Level2 value();

    public static enum Level2 {
        NATIVE_ONLY,
        FULL
    }
}
