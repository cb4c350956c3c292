/*
 * Marker annotation that the compiler discards, so reflection cannot see it at runtime.
 */
package ir.tapsell.plus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE) public @interface SourceRetained {
}
