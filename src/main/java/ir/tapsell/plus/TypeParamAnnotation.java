/*
 * Runtime-retained annotation for type uses and type parameters. It carries a Void type bound, a
 * NULL literal qualifier and an empty supertypes list as meta-annotations.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeBound(types = Void.class)
@LiteralQualifier(LiteralSort.NULL)
@Supertypes({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParamAnnotation {
}
