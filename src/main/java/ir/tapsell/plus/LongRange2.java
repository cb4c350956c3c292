/*
 * Runtime-retained annotation on type uses and type parameters that gives a from/to long range
 * checked by LongRangeValidator; unset bounds default to the extremes of long.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@ValidatedBy(LongRangeValidator.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface LongRange2 {
    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}
