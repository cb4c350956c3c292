/*
 * Marker annotation for type uses and type parameters, kept at runtime; its
 * TypeAnnotationContainer lists TypeUseAnnotation3 and TypeUseAnnotation4.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeAnnotationContainer({TypeUseAnnotation3.class, TypeUseAnnotation4.class})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})

public @interface TypeAnnotation2 {
}
