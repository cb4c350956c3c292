/*
 * Exception carrying a Status whose resolution can be fetched as a PendingIntent or started from
 * an Activity.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusException extends ApiStatusException {
    public ResolvableStatusException(@NonNull Status status) {
        super(status);
    }

    @NonNull
    public final PendingIntent getResolution() {
        // Returns the status's c field typed as PendingIntent.
        return status.c;
    }

    public final void startResolution(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // The outcome reaches the activity's onActivityResult with this requestCode; a
        // SendIntentException propagates to the caller.
        status.startResolutionForResult(activity, requestCode);
    }

    /**
     * Same as the one-argument constructor; the int is ignored.
     */
    public ResolvableStatusException(Status status, int unused) {
        super(status);
    }
}
