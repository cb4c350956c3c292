/*
 * Documented meta-annotation, kept in class files, that lists modifiers either as deprecated javax
 * Modifier values or as ModifierKind values; both default to empty arrays.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Target({ElementType.ANNOTATION_TYPE})
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface TypeModifiers {
    @Deprecated
    Modifier[] value() default {};

    ModifierKind[] modifier() default {};
}
