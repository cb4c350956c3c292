/*
 * Declares an element-less annotation kept at runtime, usable on type uses and type parameters,
 * and carrying bound kinds, a tag and Handler2 as meta-annotations.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeBounds({TypeBoundKind.IMPLICIT_UPPER_BOUND, TypeBoundKind.IMPLICIT_LOWER_BOUND, TypeBoundKind.EXCEPTION_PARAMETER})
@Tagged
@HandledBy(Handler2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker5 {
}
