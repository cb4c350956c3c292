/*
 * Type-use qualifier kept at runtime and placed under TopQualifier in the qualifier hierarchy. It
 * applies by default to lower bounds and to explicit lower and upper bounds.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultForLocations({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@DefaultLocation(TypeBoundKind.LOWER_BOUND)
@SubtypeOfQualifier(TopQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableTypeAnnotation {
}
