/*
 * Runtime-retained, documented annotation for type uses and type parameters. It carries one
 * required string value and names ExplicitBoundsAnnotation3 through @ValidatedBy.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@ValidatedBy(ExplicitBoundsAnnotation3.class)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeValueAnnotation {
    String value();
}
