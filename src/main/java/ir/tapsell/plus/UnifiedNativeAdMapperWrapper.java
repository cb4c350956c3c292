/*
 * Adapts a mediation UnifiedNativeAdMapper to UnifiedNativeAdMapperStub, and most calls delegate
 * to the wrapped mapper. Text, extras, flags and video timing pass straight through, while images
 * are copied into MappedNativeImage objects. Views and native objects go out as
 * ResultCallbackWrapper handles, and incoming handles are turned back into views and maps with
 * ResultCallbackWrapper.unwrap. A missing star rating becomes -1, and attribution info is always
 * null.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UnifiedNativeAdMapperWrapper extends UnifiedNativeAdMapperStub {

    public final UnifiedNativeAdMapper mapper;

    public UnifiedNativeAdMapperWrapper(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final String getAdvertiser() {
        return this.mapper.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return this.mapper.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.mapper.getCallToAction();
    }

    @Override
    public final Bundle getExtras() {
        return this.mapper.getExtras();
    }

    @Override
    public final String getHeadline() {
        return this.mapper.getHeadline();
    }

    @Override
    @Nullable
    public final NativeImage getIcon() {
        // A null icon gives null; otherwise its drawable, URI, scale and the zzb and zza values
        // are copied into a new MappedNativeImage.
        NativeAd.Image icon = this.mapper.getIcon();
        if (icon != null) {
            return new MappedNativeImage(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zzb(), icon.zza());
        }
        return null;
    }

    @Override
    public final List getImages() {
        // Always returns a new list, empty when the mapper has no images, holding one
        // MappedNativeImage per image in the mapper's order.
        List<NativeAd.Image> images = this.mapper.getImages();
        List newList = new ArrayList();
        if (images != null) {
            for (NativeAd.Image image : images) {
                newList.add(new MappedNativeImage(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
            }
        }
        return newList;
    }

    @Override
    public final String getPrice() {
        return this.mapper.getPrice();
    }

    @Override
    public final double getStarRating() {
        // The mapper's rating is a boxed value read twice: null maps to -1.0, while 4.5 stays 4.5.
        return this.mapper.getStarRating() != null ? this.mapper.getStarRating() : -1D;
    }

    @Override
    public final String getStore() {
        return this.mapper.getStore();
    }

    @Override
    @Nullable
    public final zzeb getVideoControllerHandle() {
        // Null when the mapper's zzb result is null, else that result's zza; zzb is called twice.
        return this.mapper.zzb() != null ? this.mapper.zzb().zza() : null;
    }

    @Override
    @Nullable
    public final NativeAdAttribution getAttributionInfo() {
        // Returns null whatever the mapper holds.
        return null;
    }

    @Override
    @Nullable
    public final ObjectHandle getAdChoicesContent() {
        // A null view yields null rather than a handle wrapping null.
        View adChoicesContent = mapper.getAdChoicesContent();
        if (adChoicesContent == null) {
            return null;
        }
        return new ResultCallbackWrapper(adChoicesContent);
    }

    @Override
    public final void recordImpression() {
        this.mapper.recordImpression();
    }

    @Override
    public final void trackViews(ObjectHandle view1, ObjectHandle view2, ObjectHandle view3) {
        // The second and third handles must unwrap to HashMaps and the first to a View, or the
        // casts throw ClassCastException; the mapper receives them in the same order.
        HashMap hashMap = (HashMap) ResultCallbackWrapper.unwrap(view2);
        HashMap hashMap2 = (HashMap) ResultCallbackWrapper.unwrap(view3);
        this.mapper.trackViews((View) ResultCallbackWrapper.unwrap(view1), hashMap, hashMap2);
    }

    @Override
    public final void untrackView(ObjectHandle view) {
        mapper.untrackView((View) ResultCallbackWrapper.unwrap(view));
    }

    @Override
    public final void handleClick(ObjectHandle view) {
        mapper.handleClick((View) ResultCallbackWrapper.unwrap(view));
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return this.mapper.getOverrideImpressionRecording();
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return this.mapper.getOverrideClickHandling();
    }

    @Override
    @Nullable
    public final ObjectHandle getMainView() {
        // The main view comes from the mapper's zza; null yields null.
        View view = this.mapper.zza();
        if (view == null) {
            return null;
        }
        return new ResultCallbackWrapper(view);
    }

    @Override
    public final float getMediaContentAspectRatio() {
        return this.mapper.getMediaContentAspectRatio();
    }

    @Override
    @Nullable
    public final ObjectHandle getNativeObject() {
        // Same null rule as getMainView, applied to the object from zzc.
        Object content = this.mapper.zzc();
        if (content == null) {
            return null;
        }
        return new ResultCallbackWrapper(content);
    }

    @Override
    public final float getCurrentTime() {
        return this.mapper.getCurrentTime();
    }

    @Override
    public final float getDuration() {
        return this.mapper.getDuration();
    }
}
