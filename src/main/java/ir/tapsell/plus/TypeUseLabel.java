/*
 * Runtime-retained annotation for type uses and type parameters, carrying an optional string array
 * that defaults to empty. It is marked as a qualifier with an empty hierarchy.
 */
package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifierMarker
@QualifierHierarchy({})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseLabel {
  String[] value() default {};
}
