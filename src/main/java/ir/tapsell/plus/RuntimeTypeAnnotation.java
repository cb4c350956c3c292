/*
 * Declares a documented marker annotation for type uses and type parameters, retained at runtime
 * so reflection can read it.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierHierarchy({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface RuntimeTypeAnnotation {

}
