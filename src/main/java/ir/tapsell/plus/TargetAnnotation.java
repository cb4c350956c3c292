package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Qualifier annotation, carrying QualifierMarker, allowed on parameters, methods and fields.
 */
@QualifierMarker
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface TargetAnnotation {
}
