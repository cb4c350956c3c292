/*
 * Maps a media period's track groups onto two renderers and hands the result to a subclass, which
 * chooses the tracks. f places each group with the renderer that supports it best and collects
 * groups no renderer supports in a third slot at index 2. It then calls resolveTracks and builds a
 * qo7 entry for every group, recording per-track support and whether that track is selected. The
 * return value combines the subclass's configurations and selections with the sp7 track list and
 * the mapping info.
 */
package ir.tapsell.plus;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public abstract class RendererTrackMapper extends csc {

   public RendererTrackMapper() {
      super(0);
   }

   public RendererTrackMapper(int type) {
      super(0);
   }

   @Override
   public final void g(@Nullable Object info) {
      // Only checks that the info is track group info.
      yrc trackGroupInfo = (yrc)info;
   }

   @Override
   public final dsc f(g4c[] renderers, mpc trackGroups, vmc mediaPeriodId, gg7 timeline) throws ovb {
      // There are three slots: renderers 0 and 1, plus index 2 for groups no renderer supports.
      // Each slot's arrays are sized for all trackGroups.a groups because one slot may receive
      // every group.
      int[] rendererTrackGroupCounts = new int[3];
      hh7[][] rendererTrackGroups = new hh7[3][];
      int[][][] rendererFormatSupports = new int[3][][];

      for(int j = 0; j < 3; ++j) {
         rendererTrackGroups[j] = new hh7[trackGroups.a];
         rendererFormatSupports[j] = new int[trackGroups.a][];
      }

      // Only renderers[0] and renderers[1] are read, so renderers needs at least two entries.
      int[] mixedMimeTypeAdaptationSupports = new int[2];

      for(int j = 0; j < 2; ++j) {
         mixedMimeTypeAdaptationSupports[j] = renderers[j].zze();
      }

      for(int groupIndex = 0; groupIndex < trackGroups.a; ++groupIndex) {
         hh7 trackGroup = trackGroups.b(groupIndex);
         int groupType = trackGroup.c;
         // Starting at slot 2 with support 0 means a group goes to a renderer only if that
         // renderer scores above 0 on at least one of the group's tracks.
         int bestRendererIndex = 2;
         int bestRendererSupport = 0;
         boolean bestRendererMayHaveMultipleGroups = true;

         for(int rendererIndex = 0; rendererIndex < 2; ++rendererIndex) {
            g4c rendererCapabilities = renderers[rendererIndex];
            int rendererSupport = 0;

            for(int trackIndex = 0; trackIndex < trackGroup.a_4; ++trackIndex) {
               int trackFormatSupport = rendererCapabilities.c(trackGroup.d[trackIndex]);
               // & 7 keeps the low three bits of the format support, and the renderer's score is
               // the best score among the tracks. For example, tracks scoring 3 and 4 give the
               // renderer a score of 4.
               rendererSupport = Math.max(rendererSupport, trackFormatSupport & 7);
            }

            boolean rendererMayHaveMultipleGroups = rendererTrackGroupCounts[rendererIndex] == 0;
            // A strictly higher score wins, so an earlier renderer keeps ties. The exception is a
            // group of type 5: on a tie, a renderer with no groups yet replaces a best renderer
            // that already has one. For example, if both renderers score 4 and renderer 0 already
            // holds a group, renderer 1 is chosen.
            if (rendererSupport <= bestRendererSupport) {
               if (rendererSupport == bestRendererSupport && groupType == 5 && !bestRendererMayHaveMultipleGroups && rendererMayHaveMultipleGroups) {
                  bestRendererIndex = rendererIndex;
                  bestRendererMayHaveMultipleGroups = true;
               }
            } else {
               bestRendererIndex = rendererIndex;
               bestRendererSupport = rendererSupport;
               bestRendererMayHaveMultipleGroups = rendererMayHaveMultipleGroups;
            }
         }

         int[] rendererFormatSupport;
         // Unassociated groups get an all-zero support array of the same length as the group.
         if (bestRendererIndex == 2) {
            rendererFormatSupport = new int[trackGroup.a_4];
         } else {
            g4c selectedRenderer = renderers[bestRendererIndex];
            rendererFormatSupport = new int[trackGroup.a_4];

            for(int trackIndex = 0; trackIndex < trackGroup.a_4; ++trackIndex) {
               rendererFormatSupport[trackIndex] = selectedRenderer.c(trackGroup.d[trackIndex]);
            }
         }

         // Appends the group to its slot. A count can never exceed trackGroups.a because each
         // group is placed exactly once.
         int trackGroupIndex = rendererTrackGroupCounts[bestRendererIndex];
         rendererTrackGroups[bestRendererIndex][trackGroupIndex] = trackGroup;
         rendererFormatSupports[bestRendererIndex][trackGroupIndex] = rendererFormatSupport;
         rendererTrackGroupCounts[bestRendererIndex] = trackGroupIndex + 1;
      }

      mpc[] rendererTrackGroupArrays = new mpc[2];
      String[] rendererNames = new String[2];
      int[] rendererTrackTypes = new int[2];

      for(int i = 0; i < 2; ++i) {
         int trackGroupCount = rendererTrackGroupCounts[i];
         // Only the first trackGroupCount entries of each slot are filled, and sn9.o receives the
         // array together with that count before it is wrapped.
         rendererTrackGroupArrays[i] = new mpc((hh7[])sn9.o(rendererTrackGroups[i], trackGroupCount));
         rendererFormatSupports[i] = (int[][])sn9.o(rendererFormatSupports[i], trackGroupCount);
         rendererNames[i] = renderers[i].o();
         rendererTrackTypes[i] = renderers[i].zzb();
      }

      int unassociatedTrackGroupCount = rendererTrackGroupCounts[2];
      mpc unassociatedTrackGroupArray = new mpc((hh7[])sn9.o(rendererTrackGroups[2], unassociatedTrackGroupCount));
      yrc trackGroupInfo = new yrc(rendererTrackTypes, rendererTrackGroupArrays, mixedMimeTypeAdaptationSupports, rendererFormatSupports, unassociatedTrackGroupArray);
      // The pair's first element is later cast to i4c[], and its second element to asc[] and then
      // wrc[]. resolveTracks must therefore return arrays of those types, with at least two
      // selections, because they are indexed by renderer below.
      Pair rendererConfigurationsAndSelections = this.resolveTracks(trackGroupInfo, rendererFormatSupports, mixedMimeTypeAdaptationSupports, mediaPeriodId, timeline);
      asc[] trackSelections = (asc[])rendererConfigurationsAndSelections.second;
      List[] rendererTrackSelectionLists = new List[trackSelections.length];

      for(int i = 0; i < trackSelections.length; ++i) {
         asc current = trackSelections[i];
         // Null selections become oua.f, and non-null ones are wrapped by ksa.p0, so every
         // renderer has a list to scan.
         rendererTrackSelectionLists[i] = current != null ? ksa.p0(current) : oua.f;
      }

      hsa builder = new hsa(4);

      for(int i = 0; i < 2; ++i) {
         mpc trackGroupArray = trackGroupInfo.b[i];
         List selectedAdaptiveTracks = rendererTrackSelectionLists[i];

         for(int j = 0; j < trackGroupArray.a; ++j) {
            hh7 trackGroup = trackGroupArray.b(j);
            boolean adaptiveSupported = trackGroupInfo.a(i, j, false) != 0;
            int[] trackSupport = new int[trackGroup.a_4];
            boolean[] selected = new boolean[trackGroup.a_4];

            for(int k = 0; k < trackGroup.a_4; ++k) {
               trackSupport[k] = trackGroupInfo.b(i, j, k) & 7;
               boolean isSelectedAdaptiveTrack = false;

               for(int m = 0; m < selectedAdaptiveTracks.size(); ++m) {
                  asc adaptiveTrack = (asc)selectedAdaptiveTracks.get(m);
                  // A track counts as selected when some selection for this renderer targets this
                  // same group and zzb(k) is not -1 for the track.
                  if (adaptiveTrack.zze().equals(trackGroup) && adaptiveTrack.zzb(k) != -1) {
                     isSelectedAdaptiveTrack = true;
                     break;
                  }
               }

               selected[k] = isSelectedAdaptiveTrack;
            }

            builder.c(new qo7(trackGroup, adaptiveSupported, trackSupport, selected));
         }
      }

      // Unassociated groups are added last, with adaptive support false, zero support and nothing
      // selected. The final order is renderer 0's groups, then renderer 1's groups, then the
      // unassociated ones.
      for(int i = 0; i < trackGroupInfo.e.a; ++i) {
         hh7 trackGroup = trackGroupInfo.e.b(i);
         int[] trackSupport = new int[trackGroup.a_4];
         Arrays.fill(trackSupport, 0);
         boolean[] selected = new boolean[trackGroup.a_4];
         builder.c(new qo7(trackGroup, false, trackSupport, selected));
      }

      sp7 tracks = new sp7(builder.j());
      return new dsc((i4c[])rendererConfigurationsAndSelections.first, (wrc[])rendererConfigurationsAndSelections.second, tracks, trackGroupInfo);
   }

   public abstract Pair resolveTracks(yrc groupInfo, int[][][] formatSupport, int[] mixedMimeTypeAdaptationSupport, vmc mediaPeriodId, gg7 timeline) throws ovb;
}
