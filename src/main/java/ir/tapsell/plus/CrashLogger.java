package ir.tapsell.plus;

import android.util.Log;

/**
 * Logger of the crash reporter (Firebase Crashlytics' logger); writes to logcat under its tag.
 */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger("FirebaseCrashlytics");
    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
