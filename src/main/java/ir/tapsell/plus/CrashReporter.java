/*
 * Static crash helper whose one method checks its two arguments and returns false on every path. A
 * failed check is logged rather than thrown.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@SdkInternal
public final class CrashReporter {

    /**
     * Checks the arguments for null; always returns false.
     */
    @ResultIgnorabilityUnspecified
    @SdkInternal
    public static boolean addToDropBox(@NonNull Context context,
                                       @NonNull Throwable throwable) {
        try {
            Preconditions2.checkNotNull(context);
            Preconditions2.checkNotNull(throwable);
            return false;
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
    }
}
