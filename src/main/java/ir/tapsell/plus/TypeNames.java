/*
 * Runtime-retained type-use qualifier under TypeNamesTop, carrying an array of type-name strings
 * as its argument.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierParent(TypeNamesTop.class)
public @interface TypeNames {

    @QualifierArgument
    String[] value();
}
