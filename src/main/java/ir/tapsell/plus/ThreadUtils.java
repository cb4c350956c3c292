/*
 * Tells whether the calling thread's Looper is the main Looper.
 */
package ir.tapsell.plus;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
