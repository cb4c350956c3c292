/*
 * Stores, per renderer, the track type and its track groups, together with a three-level table of
 * support values indexed by renderer, group and track. It also holds the track groups that no
 * renderer took. getAdaptiveSupport reduces one group's part of that table to a single value.
 */
package ir.tapsell.plus;

import j$.util.Objects;

import java.util.Arrays;

public final class TrackGroupInfo {
   public final int[] rendererTrackTypes;
   public final TrackGroupSet[] trackGroups;
   public final int[][][] rendererSupports;
   public final int[] mixedMimeTypeAdaptationSupports;
   public final TrackGroupSet unmappedTrackGroups;

   public TrackGroupInfo(int[] rendererTrackTypes, TrackGroupSet[] trackGroups, int[] mixedMimeTypeAdaptationSupports,
         int[][][] rendererSupports, TrackGroupSet unmappedTrackGroups) {
      this.rendererTrackTypes = rendererTrackTypes;
      this.trackGroups = trackGroups;
      this.rendererSupports = rendererSupports;
      this.mixedMimeTypeAdaptationSupports = mixedMimeTypeAdaptationSupports;
      this.unmappedTrackGroups = unmappedTrackGroups;
   }

   public final int getRendererType(int rendererIndex) {
      return this.rendererTrackTypes[rendererIndex];
   }

   public final TrackGroupSet getTrackGroup(int rendererIndex) {
      return this.trackGroups[rendererIndex];
   }

   public final int getAdaptiveSupport(int rendererIndex, int groupIndex, boolean includeAll) {
      TrackGroupSet[] groups = this.trackGroups;
      // The group's length gives the track count, which sizes the scratch array that the
      // qualifying tracks are later copied from.
      int trackCount = groups[rendererIndex].get(groupIndex).length;
      int[] candidates = new int[trackCount];
      int count = 0;
      int[][][] supports = this.rendererSupports;

      // Collects the tracks whose support bits equal 4.
      for (int track = 0; track < trackCount; track++) {
         if ((supports[rendererIndex][groupIndex][track] & 7) == 4) {
            candidates[count] = track;
            count++;
         }
      }

      int[] trackIndexes = Arrays.copyOf(candidates, count);
      String firstMimeType = null;
      boolean mixedMimeTypes = false;
      // Starts at 16 so that any qualifying track's masked value can lower it; with no qualifying
      // tracks, 16 is returned unchanged.
      int adaptiveSupport = 16;
      for (int i = 0; i < trackIndexes.length; i++) {
         int trackIndex = trackIndexes[i];
         String mimeType = groups[rendererIndex].get(groupIndex).formats[trackIndex].mimeType;
         if (i == 0) {
            firstMimeType = mimeType;
         } else {
            mixedMimeTypes |= !Objects.equals(firstMimeType, mimeType);
         }
         // Keeps the minimum of the 0x18 bits. For example, supports 0x1C and 0x0C both pass the
         // test & 7 == 4 and mask to 0x18 and 0x08, so the result goes min(16, 24) = 16, then
         // min(16, 8) = 8.
         adaptiveSupport = Math.min(adaptiveSupport, supports[rendererIndex][groupIndex][trackIndex] & 0x18);
      }

      if (mixedMimeTypes) {
         // When the chosen tracks differ in MIME type, the result is also capped by this
         // renderer's mixed-type value.
         return Math.min(adaptiveSupport, this.mixedMimeTypeAdaptationSupports[rendererIndex]);
      }
      return adaptiveSupport;
   }

   public final int getFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
      return this.rendererSupports[rendererIndex][groupIndex][trackIndex];
   }

   public final TrackGroupSet getUnmappedTrackGroups() {
      return this.unmappedTrackGroups;
   }
}
