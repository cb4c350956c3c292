/*
 * Runtime-retained, documented qualifier linked to PrimaryQualifier. It can be placed on type uses
 * and type parameters and carries no elements.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Qualifier(PrimaryQualifier.class)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseAnnotation {
}
