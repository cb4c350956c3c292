/*
 * An annotation for methods and constructors that names a replacement expression and the imports
 * and static imports it needs. Both import lists are empty by default.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ReplacementRule {
    String[] imports() default {};

    String replacement();

    String[] staticImports() default {};
}
