/*
 * Source-retained annotation holding an array of string labels, absent at runtime.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Labels {
    String[] value();
}
