/*
 * A marker annotation for methods and constructors, kept at run time so it can be found by
 * reflection, and shown in generated Javadoc.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface Traced {
}
