/*
 * Reads the advertising id and the limit-ad-tracking setting from Settings.Secure through the
 * given ContentResolver, and returns them together as an AdvertisingIdInfo when called.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {
    public final ContentResolver resolver;

    public AdvertisingIdCallable(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ContentResolver contentResolver = this.resolver;
        // Tracking counts as limited only when the stored value is exactly 1; an absent setting
        // defaults to 0.
        return new AdvertisingIdInfo(Settings.Secure.getString(contentResolver, "advertising_id"), Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 0) == 1);
    }
}
