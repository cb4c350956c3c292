/*
 * Annotation kept at runtime for fields and methods; value gives the primary serialized name, and
 * alternate lists extra names and defaults to none.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface SerializedName {
    String[] alternate() default {};

    String value();
}
