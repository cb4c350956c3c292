/*
 * Member-less qualifier annotation, marked with QualifierNickname, for parameters, methods and
 * fields.
 */
package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@QualifierNickname
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface TargetedAnnotation {

}
