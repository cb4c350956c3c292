/*
 * Mutable builder for track selection settings. It can start from the no-argument defaults or copy
 * an existing TrackSelectionSettings. The setters change the viewport limits and caption
 * preferences, and each one returns the builder so calls can be chained. The language lists are
 * held by reference, while the override map and the disabled-type set are owned by each builder.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class TrackSelectionBuilder {
    public final AudioPreferences audioAttributes;
    public final HashSet disabledTrackTypes;
    public final HashMap selectionOverrides;
    public FrozenList preferredTextLanguage;
    public int preferredTextRoleFlags;
    public int maxHeight;
    public int maxWidth;
    public boolean viewportOrientationMayChange;
    public final FrozenList preferredAudioLanguages;
    public final FrozenList preferredTextLanguages;
    public final FrozenList preferredVideoLanguages;

    @Deprecated
    public TrackSelectionBuilder() {
        // Both size limits start at Integer.MAX_VALUE, so no width or height limit applies until
        // setViewportSize is called.
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.viewportOrientationMayChange = true;
        IndexedListIterator2 empty = FrozenList.EMPTY_ITERATOR;
        // All three language lists, and the single preferred text language, point to the same
        // empty list.
        preferredAudioLanguages = Defaults.EMPTY_LIST;
        preferredTextLanguages = preferredAudioLanguages;
        preferredVideoLanguages = preferredTextLanguages;
        audioAttributes = AudioPreferences.DEFAULT;
        preferredTextLanguage = preferredVideoLanguages;
        preferredTextRoleFlags = 0;
        selectionOverrides = new HashMap();
        disabledTrackTypes = new HashSet();
    }

    public final TrackSelectionBuilder setCaptionPreferences(Context context) {
        CaptioningManager captioningManager;
        // The captioning service is requested only on SDK 23 or later, or when the current thread
        // has a Looper; otherwise captions are treated as disabled.
        if (ImageUtils.sdkVersion >= 23 || Looper.myLooper() != null) {
            captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        } else {
            captioningManager = null;
        }
        if (captioningManager != null && captioningManager.isEnabled()) {
            // When captioning is enabled, the role flags are replaced outright with 1088, not ORed
            // into the existing flags.
            preferredTextRoleFlags = 1088;
            Locale captioningLocale = captioningManager.getLocale();
            if (captioningLocale != null) {
                // The preferred text language is taken as the locale's BCP 47 tag; a null locale
                // keeps the previous list.
                preferredTextLanguage = FrozenList.of(captioningLocale.toLanguageTag());
            }
        }
        return this;
    }

    public final TrackSelectionBuilder setViewportSize(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.maxWidth = viewportWidth;
        this.maxHeight = viewportHeight;
        this.viewportOrientationMayChange = true;
        return this;
    }

    public TrackSelectionBuilder(TrackSelectionSettings initialValues) {
        this.maxWidth = initialValues.maxWidth;
        this.maxHeight = initialValues.maxHeight;
        this.viewportOrientationMayChange = initialValues.viewportOrientationMayChange;
        preferredAudioLanguages = initialValues.preferredAudioLanguages;
        preferredTextLanguages = initialValues.preferredTextLanguages;
        preferredVideoLanguages = initialValues.preferredVideoLanguages;
        audioAttributes = initialValues.audioAttributes;
        preferredTextLanguage = initialValues.preferredTextLanguage;
        preferredTextRoleFlags = initialValues.preferredTextRoleFlags;
        // The set and the map are copied into new collections, so later changes to the builder do
        // not reach initialValues.
        disabledTrackTypes = new HashSet(initialValues.disabledTrackTypes);
        selectionOverrides = new HashMap(initialValues.selectionOverrides);
    }
}
