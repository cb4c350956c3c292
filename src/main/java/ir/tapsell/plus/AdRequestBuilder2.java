package ir.tapsell.plus;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.overlay.zzm;

/**
 * Abstract builder for an OverlayAdRequest: the activity, title, message and overlay-params
 * setters each return a builder for chaining, and build produces the request.
 */
public abstract class AdRequestBuilder2 {
    public AdRequestBuilder2() {
    }

    public abstract OverlayAdRequest build();

    public abstract AdRequestBuilder2 setActivity(Activity activity);

    public abstract AdRequestBuilder2 setMessage(@Nullable String str);

    public abstract AdRequestBuilder2 setOverlayParams(@Nullable zzm zzmVar);

    public abstract AdRequestBuilder2 setTitle(@Nullable String str);

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public AdRequestBuilder2(int i) {
    }
}
