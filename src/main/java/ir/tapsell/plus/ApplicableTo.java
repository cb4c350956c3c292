/*
 * Declares a documented meta-annotation for annotation types, kept at runtime, with one class
 * element that defaults to Object.class.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicableTo {
    Class<?> applicableTo() default Object.class;
}
