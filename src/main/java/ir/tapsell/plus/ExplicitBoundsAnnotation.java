/*
 * Documented, runtime-retained type-use annotation for explicit lower and upper type bounds, under
 * TopBoundQualifier in its hierarchy.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifier(TopBoundQualifier.class)
@ApplicableLocations({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExplicitBoundsAnnotation {
}
