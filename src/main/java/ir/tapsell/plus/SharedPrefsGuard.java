/*
 * Rejects world-readable shared preferences: its one method ignores all its arguments and always
 * throws IllegalStateException, so every call ends there.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

@SdkInternal
public final class SharedPrefsGuard {
    @SdkInternal
    @Deprecated
    public static void failWorldReadable(
            @NonNull Context context, @NonNull SharedPreferences.Editor prefsEditors, @NonNull String name) {
        throw new IllegalStateException(
                "world-readable shared preferences should only be used by apk");
    }
}
