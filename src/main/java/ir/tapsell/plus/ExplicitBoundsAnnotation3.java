package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type qualifier applied by default to explicit lower and upper bounds.
 */
@DefaultLocations({
  // The qualifier is applied by default only at explicit lower and upper type bounds. RUNTIME
  // retention keeps it readable through reflection.
  TypeBoundKind.EXPLICIT_LOWER_BOUND,
  TypeBoundKind.EXPLICIT_UPPER_BOUND,
})
@HierarchyDefault
@Tagged
@ParentQualifiers({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ExplicitBoundsAnnotation3 {}
