package ir.tapsell.plus;

import android.os.Bundle;

/**
 * Passes the bundle on, or null when it holds a "google.messenger" entry.
 */
public final class NotificationBundleParser implements Continuation2 {
    public static final NotificationBundleParser INSTANCE = new NotificationBundleParser();

    @Override
    public final Task then(Object bundleObject) {
        Bundle extras = (Bundle) bundleObject;
        int flags = BundleHelper.flags;
        return extras != null && extras.containsKey("google.messenger") ? TaskResults.completed(null) : TaskResults.completed(extras);
    }
}
