/*
 * Type-qualifier nickname, documented and kept at runtime, marking an annotated element as one
 * that may be null.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifierNickname
@TypeQualifier(when = When.MAYBE)
public @interface  MaybeNull {
}
