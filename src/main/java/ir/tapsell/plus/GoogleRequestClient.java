/*
 * Issues sign-out and access-revocation requests as tasks. Each call fills a ServiceCallbackBase
 * builder with a remote call bound to this client, the one feature it needs and its own request
 * code (1567 or 1568). It then passes the built callback to doCall with the same first argument,
 * 1.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public final class GoogleRequestClient extends ApiClient {

    public GoogleRequestClient(Activity activity) {
        super(activity);
    }

    @Override
    public final Task<Void> signOut() {
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.newBuilder();

        builder.remoteCall = new SignOutCall(this);
        builder.features = new Feature[]{ApiFeatures.SIGN_OUT};
        builder.requestCode = 1567;

        return doCall(1, builder.build());
    }

    @Override
    public final Task<Void> revokeAccess(@Nullable String string) {
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.newBuilder();

        // The possibly null string goes to RevokeAccessCall unchanged.
        builder.remoteCall = new RevokeAccessCall(this, string);
        builder.features = new Feature[]{ApiFeatures.REVOKE_ACCESS};
        builder.requestCode = 1568;

        return doCall(1, builder.build());
    }

    public GoogleRequestClient(Context context) {
        super(context);
    }

    /**
     * The int argument of this constructor and the next one is ignored, so both act like their
     * one-argument forms.
     */
    public GoogleRequestClient(Activity activity, int i) {
        super(activity);
    }

    public GoogleRequestClient(Context context, int i) {
        super(context);
    }
}
