package ir.tapsell.plus;

import android.Manifest;
import android.app.Activity;

/** Calls of newer APIs kept apart from their callers, which check the SDK level first. */
public final class Api33Calls {
    private Api33Calls() {
    }

    /** Whether the notification-permission rationale should be shown (API 33). */
    public static boolean shouldShowNotificationRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
    }
}
