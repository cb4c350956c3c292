/*
 * Marker annotation with no elements, usable on type uses and type parameters and kept at runtime;
 * its bound kinds, default bound and subtypes are given through the custom meta-annotations.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BoundKinds({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@DefaultBoundKind(TypeBoundKind.LOWER_BOUND)
@Subtypes({TypeElementBound.class, TypeParameterBound.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeAnnotation {
}
