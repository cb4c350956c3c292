/*
 * An annotation kept at run time and marked with QualifierMarker; its when element defaults to
 * WhenMode.ALWAYS.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNull3 {
    WhenMode when() default WhenMode.ALWAYS;
}
