/*
 * Annotation carrying one string value for fields and methods; it is kept in class files but not
 * visible at runtime.
 */
package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface LookupName {
    String value();
}
