/*
 * Runtime-retained type-use qualifier annotation with no members. Its meta-annotations make it the
 * default on explicit lower and upper type bounds and place it under two other qualifiers in the
 * hierarchy.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultLocations({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@SubtypeOfTypes({BaseQualifier.class, TypeUseMarker5.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundsAnnotation {
}
