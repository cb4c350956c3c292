/*
 * Holds immutable track selection settings copied from a TrackSelectorParametersBuilder, on top of
 * the base parameters. These are a set of flags, per-renderer maps of selection overrides keyed by
 * track group set, and renderer disable flags. Several flags are fixed to false whatever the
 * builder holds. equals covers the builder-copied flags plus both sparse arrays, while hashCode
 * covers only those flags. buildUpon hands the values back to a builder for editing.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import j$.util.Objects;

import java.util.Map;
import java.util.Set;

public final class TrackSelectorParameters extends BaseTrackSelectorParameters {
   public final boolean forceHighestSupportedBitrate;
   public final boolean allowVideoMixedMimeTypeAdaptiveness;
   public final boolean allowAudioMixedMimeTypeAdaptiveness;
   public final boolean forceLowestBitrate;
   public final boolean allowAudioMixedChannelCountAdaptiveness;
   public final boolean allowAudioMixedSampleRateAdaptiveness;
   public final boolean exceedRendererCapabilitiesIfNecessary;
   public final boolean tunnelingEnabled;
   public final boolean allowMultipleAdaptiveSelection;
   public final boolean allowAudioMixedDecoderSupportAdaptiveness;
   public final boolean selectUndefinedLanguage;
   public final boolean preferAudioMixedLanguage;
   public final boolean preferVideoMixedLanguage;
   public final boolean forceHighestBitrate;
   public final boolean ignoreViewportConstraints;
   public final SparseArray selectionOverrides;
   public final SparseBooleanArray rendererDisabled;

   public static TrackSelectorParameters getDefaults(Context context) {
      // Builds default parameters from a fresh builder created with the context.
      TrackSelectorParametersBuilder builder = new TrackSelectorParametersBuilder(context);
      return new TrackSelectorParameters(builder);
   }

   public TrackSelectorParameters(TrackSelectorParametersBuilder builder) {
      super(builder);
      this.forceLowestBitrate = builder.forceLowestBitrate;
      // This field and the others set to false below are false on every instance, regardless of
      // the builder.
      this.forceHighestSupportedBitrate = false;
      this.allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
      this.allowAudioMixedMimeTypeAdaptiveness = false;
      this.allowAudioMixedChannelCountAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
      this.allowAudioMixedSampleRateAdaptiveness = false;
      this.allowAudioMixedDecoderSupportAdaptiveness = false;
      this.exceedRendererCapabilitiesIfNecessary = false;
      this.tunnelingEnabled = false;
      this.allowMultipleAdaptiveSelection = builder.allowMultipleAdaptiveSelection;
      this.preferAudioMixedLanguage = builder.preferAudioMixedLanguage;
      this.preferVideoMixedLanguage = builder.preferVideoMixedLanguage;
      this.selectUndefinedLanguage = false;
      this.forceHighestBitrate = builder.forceHighestBitrate;
      this.ignoreViewportConstraints = false;
      // This constructor assigns the builder's override and disabled collections directly, without
      // copying them.
      this.selectionOverrides = builder.selectionOverrides;
      this.rendererDisabled = builder.rendererDisabled;
   }

   public final TrackSelectorParametersBuilder buildUpon() {
      return new TrackSelectorParametersBuilder(this);
   }

   @Deprecated
   @Nullable
   public final TrackOverride getSelectionOverride(int rendererIndex, TrackGroupSet groups) {
      // SparseArray.get returns null for a renderer with no overrides, so the result is null in
      // that case and also when the group has no entry.
      Map overrides = (Map) this.selectionOverrides.get(rendererIndex);
      return overrides != null ? (TrackOverride) overrides.get(groups) : null;
   }

   public final boolean isRendererDisabled(int rendererIndex) {
      // SparseBooleanArray.get returns false for a renderer index that was never set.
      return this.rendererDisabled.get(rendererIndex);
   }

   @Deprecated
   public final boolean hasSelectionOverride(int rendererIndex, TrackGroupSet groups) {
      Map overrides = (Map) this.selectionOverrides.get(rendererIndex);
      return overrides != null && overrides.containsKey(groups);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      }
      if (other != null && TrackSelectorParameters.class == other.getClass()) {
         TrackSelectorParameters that = (TrackSelectorParameters) other;
         if (super.equals(that) && this.forceLowestBitrate == that.forceLowestBitrate
               && this.allowVideoMixedMimeTypeAdaptiveness == that.allowVideoMixedMimeTypeAdaptiveness
               && this.allowAudioMixedChannelCountAdaptiveness == that.allowAudioMixedChannelCountAdaptiveness
               && this.allowMultipleAdaptiveSelection == that.allowMultipleAdaptiveSelection
               && this.preferAudioMixedLanguage == that.preferAudioMixedLanguage
               && this.preferVideoMixedLanguage == that.preferVideoMixedLanguage
               && this.forceHighestBitrate == that.forceHighestBitrate) {
            SparseBooleanArray disabled = this.rendererDisabled;
            int disabledCount = disabled.size();
            SparseBooleanArray otherDisabled = that.rendererDisabled;
            // The sizes must match first. With equal sizes, finding every key of this array in the
            // other means both arrays hold the same key set.
            if (otherDisabled.size() != disabledCount) {
               return false;
            }
            // Only the keys of the disabled renderers are compared.
            for (int i = 0; i < disabledCount; i++) {
               if (otherDisabled.indexOfKey(disabled.keyAt(i)) < 0) {
                  return false;
               }
            }

            SparseArray overrides = this.selectionOverrides;
            int overrideCount = overrides.size();
            SparseArray otherOverrides = that.selectionOverrides;
            // Applies the same size check to the override arrays, then compares each renderer's
            // map entry by entry.
            if (otherOverrides.size() != overrideCount) {
               return false;
            }
            for (int i = 0; i < overrideCount; i++) {
               int index = otherOverrides.indexOfKey(overrides.keyAt(i));
               if (index < 0) {
                  return false;
               }

               Map map = (Map) overrides.valueAt(i);
               Map otherMap = (Map) otherOverrides.valueAt(index);
               int mapSize = map.size();
               if (otherMap.size() != mapSize) {
                  return false;
               }

               // Equal sizes, plus every entry here found with an equal value in the other map,
               // make the two maps equal. Objects.equals lets a null override value match a null
               // one.
               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  TrackGroupSet key = (TrackGroupSet) entry.getKey();
                  if (otherMap.containsKey(key) && Objects.equals(entry.getValue(), otherMap.get(key))) {
                     continue;
                  }
                  return false;
               }
            }

            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Combines the flags that equals compares, starting from the base hash. The override and
      // disabled collections are left out, which still gives equal objects equal hashes. Each
      // boolean counts as 1 or 0, and int overflow simply wraps.
      return ((((((((super.hashCode() + 31) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 961
            + (this.allowVideoMixedMimeTypeAdaptiveness ? 1 : 0)) * 961
            + (this.allowAudioMixedChannelCountAdaptiveness ? 1 : 0)) * 28629151
            + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 31
            + (this.preferAudioMixedLanguage ? 1 : 0)) * 31
            + (this.preferVideoMixedLanguage ? 1 : 0)) * 961
            + (this.forceHighestBitrate ? 1 : 0)) * 31;
   }

   static {
      TrackSelectorParametersBuilder builder = new TrackSelectorParametersBuilder();
      new TrackSelectorParameters(builder);
      Integer.toString(1000, 36);
      Integer.toString(1001, 36);
      Integer.toString(1002, 36);
      Integer.toString(1003, 36);
      Integer.toString(1004, 36);
      Integer.toString(1005, 36);
      Integer.toString(1006, 36);
      Integer.toString(1007, 36);
      Integer.toString(1008, 36);
      Integer.toString(1009, 36);
      Integer.toString(1010, 36);
      Integer.toString(1011, 36);
      Integer.toString(1012, 36);
      Integer.toString(1013, 36);
      Integer.toString(1014, 36);
      Integer.toString(1015, 36);
      Integer.toString(1016, 36);
      Integer.toString(1017, 36);
      Integer.toString(1018, 36);
   }
}
