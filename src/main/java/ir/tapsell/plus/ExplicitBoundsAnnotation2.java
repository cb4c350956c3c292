/*
 * A runtime-retained type-use qualifier that may appear only on explicit lower or upper bounds. It
 * defaults to lower bounds and lists no subtype qualifiers.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedLocations({UseLocation.EXPLICIT_LOWER_BOUND, UseLocation.EXPLICIT_UPPER_BOUND})
@DefaultLocation(UseLocation.LOWER_BOUND)
@SubtypeQualifier({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ExplicitBoundsAnnotation2 {}
