package ir.tapsell.plus;

import android.os.Build;

public final class PendingIntentFlags {

    /**
     * Flag indicating that a PendingIntent being created is intended to be mutable;
     * it is only set on Android 12 (API level 31) and above.
     */
    public static final int MUTABLE_FLAG =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? 33554432 /* PendingIntent#FLAG_MUTABLE */ : 0;
}
