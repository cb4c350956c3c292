/*
 * Runtime-retained annotation for type uses and type parameters, declared through TypeQualifierFor
 * as a qualifier for NullableType.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeQualifierFor(NullableType.class)
public @interface NullableTypeQualifier {
}
