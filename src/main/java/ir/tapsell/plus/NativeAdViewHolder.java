/*
 * Abstract view holder for a native ad. Subclasses supply the ad view, the zzeb from getNativeAd,
 * headline and body images, a position count and a view type, and implement bind and recycle. Both
 * constructors only pass the owner to BaseViewHolder; the int argument is ignored.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.ads.internal.client.zzs;

public abstract class NativeAdViewHolder extends BaseViewHolder {
    public NativeAdViewHolder(ViewHolderOwner viewHolderOwner) {
        super(viewHolderOwner);
    }

    public abstract View getAdView();

    public abstract zzeb getNativeAd();

    public abstract NativeAdImage getHeadlineView();
    public abstract int getPositionCount();

    public abstract int getViewType();

    public abstract NativeAdImage getBodyView();

    public abstract void bind(ViewGroup viewGroup, zzs adView);

    public abstract void recycle();

    public NativeAdViewHolder(ViewHolderOwner viewHolderOwner, int i) {
        super(viewHolderOwner);
    }
}
