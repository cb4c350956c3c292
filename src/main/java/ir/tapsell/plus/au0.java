package ir.tapsell.plus;

import android.Manifest;
import android.app.Activity;

/** Calls of newer APIs kept apart from their callers, which check the SDK level first. */
public final class au0 {
    private au0() {
    }

    /** Whether the notification-permission rationale should be shown (API 33). */
    public static boolean A(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
    }
}
