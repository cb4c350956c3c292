package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained, documented marker annotation with no elements, itself annotated with
 * QualifierMarker.
 */
@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
