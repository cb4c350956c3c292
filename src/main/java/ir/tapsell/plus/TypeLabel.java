/*
 * Runtime-retained annotation for type uses and type parameters, carrying one string,
 * meta-annotated with QualifierParent naming ExplicitBoundsAnnotation3.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierParent(ExplicitBoundsAnnotation3.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeLabel {
    // Has no default, so every use must supply it.
    String value();
}
