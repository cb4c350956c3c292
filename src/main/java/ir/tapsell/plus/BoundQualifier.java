/*
 * Type-use annotation for a qualifier that applies only to explicit lower and upper bounds,
 * defaults to lower bounds, sits under TopQualifier and is kept at runtime.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AppliesToLocations({TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND})
@DefaultLocation(TypeLocation.LOWER_BOUND)
@ParentQualifier(TopQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundQualifier {
}
