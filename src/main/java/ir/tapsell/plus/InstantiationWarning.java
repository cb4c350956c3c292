/*
 * Declares a marker kept at runtime for classes and annotation types; @Inherited makes subclasses
 * of a marked class report it as well.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a type that should not be instantiated directly. */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface InstantiationWarning {
  // Message used when a use of the annotation gives none.
  String value() default "Create a real instance instead";
}
