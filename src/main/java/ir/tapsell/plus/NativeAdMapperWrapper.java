/*
 * Adapts a mediation NativeAdMapper to the unified native ad stub. Most getters forward straight
 * to the mapper, and images are copied into ParcelableAdImage objects. Incoming ContextWrapper2
 * values are unwrapped into a View or HashMap before reaching the mapper. Outgoing views are
 * wrapped in ObjectWrapper, and a null view stays null. The video controller, attribution info and
 * media content view are not forwarded and come back null.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdMapperWrapper extends UnifiedNativeAdMapperStub {
    public final NativeAdMapper mapper;

    public NativeAdMapperWrapper(NativeAdMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final String getAdvertiser() {
        return mapper.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return mapper.getBody();
    }

    @Override
    public final String getCallToAction() {
        return mapper.getCallToAction();
    }

    @Override
    public final Bundle getExtras() {
        return mapper.getExtras();
    }

    @Override
    public final String getHeadline() {
        return mapper.getHeadline();
    }

    @Override
    @Nullable
    public final NativeAdImage getIcon() {
        // A missing icon gives null rather than an empty image.
        final NativeAd.Image icon = mapper.getIcon();
        if (icon != null) {
            return new ParcelableAdImage(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zzb(), icon.zza());
        }
        return null;
    }

    @Override
    public final List getImages() {
        // A null list from the mapper gives an empty list, never null, and images keep their
        // order.
        final List<NativeAd.Image> images = mapper.getImages();
        final List mappedImages = new ArrayList();
        if (images != null) {
            for (NativeAd.Image image : images) {
                mappedImages.add(new ParcelableAdImage(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
            }
        }
        return mappedImages;
    }

    @Override
    public final String getPrice() {
        return mapper.getPrice();
    }

    @Override
    public final double getStarRating() {
        // Returns -1.0 when no rating is set, because unboxing a null Double into the double
        // return value would throw.
        if (mapper.getStarRating() != null) {
            return mapper.getStarRating();
        }
        return -1.0;
    }

    @Override
    public final String getStore() {
        return mapper.getStore();
    }

    @Override
    @Nullable
    public final zzeb getVideoController() {
        return null;
    }

    @Override
    @Nullable
    public final AttributionInfo getAttributionInfo() {
        return null;
    }

    @Override
    public final void trackViews(ContextWrapper2 containerWrapper, ContextWrapper2 clickableWrapper, ContextWrapper2 nonClickableWrapper) {
        // The clickable and non-clickable wrappers must hold HashMaps, or the casts throw
        // ClassCastException before the mapper is called.
        final HashMap clickableViews = (HashMap) ObjectWrapper.unwrap(clickableWrapper);
        final HashMap nonClickableViews = (HashMap) ObjectWrapper.unwrap(nonClickableWrapper);
        mapper.trackViews((View) ObjectWrapper.unwrap(containerWrapper), clickableViews, nonClickableViews);
    }

    @Override
    public final void untrackView(ContextWrapper2 viewWrapper) {
        mapper.untrackView((View) ObjectWrapper.unwrap(viewWrapper));
    }

    @Override
    public final float getDuration() {
        return mapper.getDuration();
    }

    @Override
    public final float getCurrentTime() {
        return mapper.getCurrentTime();
    }

    @Override
    @Nullable
    public final ContextWrapper2 getAdChoicesContent() {
        View view = mapper.getAdChoicesContent();
        return (view == null) ? null : new ObjectWrapper<>(view);
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return mapper.getOverrideImpressionRecording();
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return mapper.getOverrideClickHandling();
    }

    @Override
    @Nullable
    public final ContextWrapper2 getMediaContentView() {
        return null;
    }

    @Override
    @Nullable
    public final ContextWrapper2 getAdView() {
        // The ad view comes from the mapper's zza and is wrapped the same way as the ad choices
        // content.
        View view = mapper.zza();
        return (view == null) ? null : new ObjectWrapper<>(view);
    }

    @Override
    public final void handleClick(ContextWrapper2 viewWrapper) {
        mapper.handleClick((View) ObjectWrapper.unwrap(viewWrapper));
    }

    @Override
    public final void recordImpression() {
        mapper.recordImpression();
    }

    @Override
    public final float getMediaContentAspectRatio() {
        return mapper.getMediaContentAspectRatio();
    }
}
