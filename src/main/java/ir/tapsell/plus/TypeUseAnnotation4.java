/*
 * Marker annotation with no elements, usable on type uses and type parameters, kept at runtime,
 * documented, and naming ProcessorType in its ProcessedBy meta-annotation.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@ProcessedBy(ProcessorType.class)
public @interface TypeUseAnnotation4 {
}
