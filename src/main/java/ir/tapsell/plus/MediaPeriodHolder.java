/*
 * Holds one media period with its track groups, its current track selection and the sample streams
 * for two renderer slots. The constructor registers the period with the SourceList, enabling its
 * source holder, and wraps it when the info has an end position. Once the period is prepared,
 * handlePrepared reads its track groups, runs selectTracks and then applyTrackSelection. It then
 * moves rendererPositionOffsetUs and info to the start position the period really chose. Holders
 * link through next, and release returns the period to the SourceList.
 */
package ir.tapsell.plus;

import android.util.Pair;

public final class MediaPeriodHolder {
    public boolean prepared;
    public boolean hasEnabledTracks;
    public boolean rendererStateFlag;
    public MediaPeriodHolder next;
    public final RendererSlot[] renderers;
    /**
     * Added to a period position to give renderer time. handlePrepared adjusts it whenever the
     * period moves its start, so getStartPositionRendererTime keeps the same value.
     */
    public long rendererPositionOffsetUs;
    public final TrackSelectorBase trackSelector;
    public final SourceList mediaSourceList;
    public final Object uid;
    public PeriodInfo info;
    public TrackGroupArray trackGroups;
    public TrackSelectionResult trackSelectorResult;
    /**
     * Filled in place by the period's selectTracks. A non-null entry means that renderer slot now
     * has a stream.
     */
    public final StreamReader[] sampleStreams;
    /**
     * One flag per renderer slot, passed to the period. It is true when the slot's old stream may
     * be kept because its selection is equivalent.
     */
    public final boolean[] mayRetainStreamFlags;
    /**
     * Either the period created by the source holder or a ClippingMediaPeriod wrapping it. It is
     * held as Object, so each use casts it.
     */
    public final Object mediaPeriod;

    public MediaPeriodHolder(RendererSlot[] renderers, long rendererPositionOffsetUs, TrackSelectorBase trackSelector,
            BlockPool allocator, SourceList mediaSourceList, PeriodInfo info, TrackSelectionResult trackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        PeriodPosition id = info.id;
        this.uid = id.periodUid;
        this.info = info;
        this.trackGroups = TrackGroupArray.EMPTY;
        this.trackSelectorResult = trackSelectorResult;
        this.sampleStreams = new StreamReader[2];
        this.mayRetainStreamFlags = new boolean[2];
        int playlistCount = PlaylistState.count;
        // The period uid must be a Pair. Its first element finds the SourceHolder in
        // mediaSourceByUid, and its second becomes the uid in the child id given to that holder's
        // source.
        Pair periodUid = (Pair) id.periodUid;
        Object holderUid = periodUid.first;
        PeriodPosition childId = id.withPeriodUid(periodUid.second);
        SourceHolder holder = (SourceHolder) mediaSourceList.mediaSourceByUid.get(holderUid);
        // Throws NullPointerException when no holder is registered under that uid, before any
        // SourceList state is touched.
        holder.getClass();
        // The holder is marked enabled, and its child source is enabled if one exists, before the
        // period is created from it.
        mediaSourceList.enabledMediaSourceHolders.add(holder);
        ChildSource childSource = (ChildSource) mediaSourceList.childSources.get(holder);
        if (childSource != null) {
            childSource.mediaSource.enable(childSource.caller);
        }
        holder.activeMediaPeriodIds.add(childId);
        MediaPeriod period = holder.mediaSource.createPeriod(childId, allocator, info.startPositionUs);
        // Records which holder made the period, so releasePeriod can find it later.
        // disableUnusedMediaSources runs only after the holder is enabled and holds the new child
        // id.
        mediaSourceList.mediaSourceByMediaPeriod.put(period, holder);
        mediaSourceList.disableUnusedMediaSources();
        long endPositionUs = info.endPositionUs;
        // Unless endPositionUs equals -9223372036854775807L, the period is wrapped in a
        // ClippingMediaPeriod given 0 and endPositionUs; otherwise the period is used as it is.
        this.mediaPeriod = endPositionUs != -9223372036854775807L ? new ClippingMediaPeriod(period, true, 0L, endPositionUs) : period;
    }

    /**
     * Marks which slots may keep their streams, hands the new selections to the period, and
     * returns the position the period says it starts from. Afterwards a slot with a stream must be
     * enabled in newResult, and a slot without one must have a null selection. Otherwise
     * Preconditions4.checkState fails. newResult.length must be at most 2, the size of the
     * per-slot arrays.
     */
    public final long applyTrackSelection(TrackSelectionResult newResult, long positionUs, boolean forceRecreateStreams, boolean[] streamResetFlags) {
        for (int index = 0; index < newResult.length; index++) {
            boolean mayRetain = true;
            // A slot keeps its stream only if recreation is not forced and the new selection at
            // that index is equivalent to the old one. For example, forceRecreateStreams=true sets
            // both flags to false.
            if (forceRecreateStreams || !newResult.isEquivalent(this.trackSelectorResult, index)) {
                mayRetain = false;
            }
            this.mayRetainStreamFlags[index] = mayRetain;
        }
        for (int index = 0; index < 2; index++) {
            this.renderers[index].getClass();
        }
        // Runs on the old result before it is replaced, so it still sees the previous selection.
        disableTrackSelectionsInResult();
        this.trackSelectorResult = newResult;
        if (this.next == null) {
            for (int index = 0; index < this.trackSelectorResult.length; index++) {
                this.trackSelectorResult.isRendererEnabled(index);
                SelectedTrack selection = this.trackSelectorResult.selections[index];
            }
        }
        // The period updates sampleStreams in place. The returned position may differ from
        // positionUs, which handlePrepared checks.
        long selectedPositionUs = ((MediaPeriod) this.mediaPeriod).selectTracks(newResult.selections, this.mayRetainStreamFlags, this.sampleStreams, streamResetFlags, positionUs);
        for (int index = 0; index < 2; index++) {
            this.renderers[index].getClass();
        }
        // Reset before the scan, so it becomes true only if at least one slot has a stream after
        // this selection.
        this.hasEnabledTracks = false;
        for (int index = 0; index < 2; index++) {
            if (this.sampleStreams[index] != null) {
                Preconditions4.checkState(newResult.isRendererEnabled(index));
                this.renderers[index].getClass();
                this.hasEnabledTracks = true;
            } else {
                Preconditions4.checkState(newResult.selections[index] == null);
            }
        }
        return selectedPositionUs;
    }

    /**
     * Before preparation this is the info's start position. After preparation it is the period's
     * buffered position, and Long.MIN_VALUE, also used when no tracks are enabled, is replaced by
     * durationUs.
     */
    public final long getBufferedPositionUs() {
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        long bufferedPositionUs = this.hasEnabledTracks ? ((MediaPeriod) this.mediaPeriod).getBufferedPositionUs() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? this.info.durationUs : bufferedPositionUs;
    }

    public final long getStartPositionRendererTime() {
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }

    public final TrackGroupArray getTrackGroups() {
        return this.trackGroups;
    }

    public final TrackSelectionResult getTrackSelectorResult() {
        return this.trackSelectorResult;
    }

    /**
     * Asks the track selector for a result over the current trackGroups. It then checks each slot:
     * an enabled slot needs a non-null selection and a disabled slot a null one, or checkState
     * fails. The catch lets a checked throwable from the selector escape a method that declares
     * none.
     */
    public final TrackSelectionResult selectTracks(Timeline timeline) {
        try {
            TrackSelectionResult result = this.trackSelector.selectTracks(this.renderers, this.trackGroups, this.info.id, timeline);
            for (int index = 0; index < result.length; index++) {
                boolean enabled = result.isRendererEnabled(index);
                boolean valid = true;
                if (enabled) {
                    if (result.selections[index] == null) {
                        this.renderers[index].getClass();
                        valid = false;
                    }
                    Preconditions4.checkState(valid);
                } else {
                    if (result.selections[index] != null) {
                        valid = false;
                    }
                    Preconditions4.checkState(valid);
                }
            }
            SelectedTrack[] selections = result.selections;
            for (SelectedTrack selection : selections) {
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Must run after the period is prepared. Until then trackGroups is the EMPTY array set by the
     * constructor, and selectTracks would choose from nothing.
     */
    public final void handlePrepared(Timeline timeline) {
        this.prepared = true;
        this.trackGroups = ((MediaPeriod) this.mediaPeriod).getTrackGroups();
        TrackSelectionResult result = selectTracks(timeline);
        PeriodInfo periodInfo = this.info;
        long startPositionUs = periodInfo.startPositionUs;
        long durationUs = periodInfo.durationUs;
        // A start at or past a known duration is pulled back one microsecond before the end. For
        // example, start 5,000,000 with duration 5,000,000 becomes 4,999,999, and a duration of 0
        // gives 0 through Math.max.
        if (durationUs != -9223372036854775807L && startPositionUs >= durationUs) {
            startPositionUs = Math.max(0, durationUs + -1);
        }
        long newStartPositionUs = applyTrackSelection(result, startPositionUs, false, new boolean[2]);
        long offsetUs = this.rendererPositionOffsetUs;
        PeriodInfo newInfo = this.info;
        // Keeps renderer time for the start unchanged. For example, info start 1,000,000, offset
        // 500 and a chosen start of 900,000 give offset 100,500, and 900,000 + 100,500 is still
        // 1,000,500.
        this.rendererPositionOffsetUs = (newInfo.startPositionUs - newStartPositionUs) + offsetUs;
        // PeriodInfo is rebuilt only when the chosen start differs from the recorded one. All
        // other fields are copied across unchanged.
        if (newStartPositionUs != newInfo.startPositionUs) {
            long newDurationUs = newInfo.durationUs;
            boolean followedByTransition = newInfo.isFollowedByTransitionToSameStream;
            PeriodPosition id = newInfo.id;
            long requestedContentPositionUs = newInfo.requestedContentPositionUs;
            long endPositionUs = newInfo.endPositionUs;
            boolean lastInTimelinePeriod = newInfo.isLastInTimelinePeriod;
            boolean isFinal = newInfo.isFinal;
            newInfo = new PeriodInfo(id, newStartPositionUs, requestedContentPositionUs, endPositionUs, newDurationUs, followedByTransition, lastInTimelinePeriod, isFinal);
        }
        this.info = newInfo;
    }

    /**
     * Clears the track selection first, then hands the underlying period, unwrapped from any
     * ClippingMediaPeriod, to the SourceList. A RuntimeException during release is logged, not
     * thrown.
     */
    public final void release() {
        disableTrackSelectionsInResult();
        try {
            Object period = this.mediaPeriod;
            if (period instanceof ClippingMediaPeriod) {
                this.mediaSourceList.releasePeriod(((ClippingMediaPeriod) period).mediaPeriod);
            } else {
                this.mediaSourceList.releasePeriod((MediaPeriod) period);
            }
        } catch (RuntimeException e) {
            Logger.log("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    /**
     * True only after preparation. It then also needs either no enabled tracks or a buffered
     * position of Long.MIN_VALUE from the period, the same value getBufferedPositionUs replaces
     * with durationUs.
     */
    public final boolean isFullyBuffered() {
        return this.prepared && (!this.hasEnabledTracks || ((MediaPeriod) this.mediaPeriod).getBufferedPositionUs() == Long.MIN_VALUE);
    }

    public final void disableTrackSelectionsInResult() {
        if (this.next == null) {
            for (int index = 0; index < this.trackSelectorResult.length; index++) {
                this.trackSelectorResult.isRendererEnabled(index);
                SelectedTrack selection = this.trackSelectorResult.selections[index];
            }
        }
    }

    // Rethrows any throwable unchanged, including checked ones from the track selector.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
