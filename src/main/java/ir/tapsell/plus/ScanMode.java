/*
 * Source-retained int annotation naming two scan modes, MODE_LOW as 0 and MODE_HIGH as 1; it is
 * absent at run time.
 */
package ir.tapsell.plus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScanMode {
    public static final int MODE_HIGH = 1;
    public static final int MODE_LOW = 0;
}
