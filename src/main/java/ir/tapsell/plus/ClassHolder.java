/*
 * Meta-annotation kept at runtime and allowed only on annotation types, whose single value names
 * another annotation class.
 */
package ir.tapsell.plus;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ClassHolder {
    Class<? extends Annotation> value();
}
