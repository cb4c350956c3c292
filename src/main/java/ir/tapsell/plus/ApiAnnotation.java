/*
 * Declares a marker annotation allowed on types, fields, methods and constructors.
 */
package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@SdkInternal
public @interface ApiAnnotation {
}
