/*
 * Result callback that, on failure, tries to start the status's resolution in the given activity
 * before giving up. Subclasses supply onSuccess and onUnresolvableFailure. The latter receives the
 * original status, or a new status with code 8 when the resolution intent cannot be sent.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class ResolvingResultCallback <R extends Result2> extends ResultCallback3<R> {
    public final Activity activity;
    public final int requestCode;

    public ResolvingResultCallback(@NonNull Activity activity, int i) {
        super(0);
        Preconditions3.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    @SdkInternal
    public final void onFailure(@NonNull Status result) {
        if (result.B()) {
            try {
                // The outcome comes back through the activity's onActivityResult under
                // requestCode, so no callback runs here.
                result.startResolutionForResult(activity, requestCode);
                return;
            } catch (IntentSender.SendIntentException e2) {
                Log.e("ResolvingResultCallback", "Failed to start resolution", e2);
                onUnresolvableFailure(new Status(8, null, null, null));
                return;
            }
        }
        onUnresolvableFailure(result);
    }

    @Override
    public abstract void onSuccess(@NonNull R r);

    public abstract void onUnresolvableFailure(@NonNull Status status);
}
