/*
 * Helper for creating broadcast PendingIntents, with a version-dependent immutability flag that
 * callers can add.
 */
package ir.tapsell.plus;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat {
    /**
     * On API 31 and above this holds the value of PendingIntent.FLAG_IMMUTABLE; below that it is
     * 0, so OR-ing it into flags does nothing.
     */
    public static final int IMMUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 0x04000000 : 0;


    /**
     * Flags are passed through unchanged; callers must OR in IMMUTABLE_FLAG themselves.
     */
    public static PendingIntent createBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
   }
}
