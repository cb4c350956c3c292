/*
 * Abstract view of an overlay's context: a required Activity plus optional overlay info, message
 * and URL; create() returns a new OverlayInfoFactory typed as AdRequestBuilder2.
 */
package ir.tapsell.plus;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.overlay.zzm;

public abstract class AdOverlayContext {
    public AdOverlayContext() {}

    public static AdRequestBuilder2 create() {
        return new OverlayInfoFactory();
    }
    public abstract Activity getActivity();

    @Nullable
    public abstract zzm getOverlayInfo();

    @Nullable
    public abstract String getMessage();

    @Nullable
    public abstract String getUrl();

    public AdOverlayContext(int i) {}
}
