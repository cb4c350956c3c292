/*
 * Documented, runtime-retained annotation with an empty target list, so it can be used only as a
 * member value inside other annotations.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Applies(ConfigMarkerTarget.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface ConfigMarkerAnnotation {}
