/*
 * Type qualifier annotation, kept at runtime and documented, that can be placed on type uses and
 * type parameters. It names RootQualifier as its ParentQualifier. Its restriction annotations list
 * the eight primitive kinds and String, and the bound restriction adds Void for
 * exception-parameter and upper-bound locations.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type qualifier for type uses and type parameters.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ParentQualifier(RootQualifier.class)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Tagged
@TypeRestriction(typeKinds = {TypeKindValue.BOOLEAN, TypeKindValue.BYTE, TypeKindValue.CHAR, TypeKindValue.DOUBLE, TypeKindValue.FLOAT, TypeKindValue.INT, TypeKindValue.LONG, TypeKindValue.SHORT}, types = String.class)
@TypeBoundRestriction(typeKinds = {TypeKindValue.BOOLEAN, TypeKindValue.BYTE, TypeKindValue.CHAR, TypeKindValue.DOUBLE, TypeKindValue.FLOAT, TypeKindValue.INT, TypeKindValue.LONG, TypeKindValue.SHORT}, types = {String.class, Void.class}, value = {UseLocation.EXCEPTION_PARAMETER, UseLocation.UPPER_BOUND})
public @interface TypeAnnotation3 {
    // Optional string values, empty by default and marked with ValueHint.
    @ValueHint
    String[] value() default {};
}
