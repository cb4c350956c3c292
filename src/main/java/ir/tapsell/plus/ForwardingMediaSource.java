/*
 * A media source that wraps a single delegate. It passes positions through unchanged, maps child
 * period ids through mapPeriodId, and reports every child at window index 0. Timeline refreshes
 * from a child go to onTimelineChanged. Preparation runs the parent's preparation first and then
 * onPrepareSource. Track groups and the zzM and zzv queries go to the wrapped delegate.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public class ForwardingMediaSource extends CompositeMediaSource {
    /**
     * The single delegate; subclasses can read it directly.
     */
    protected final MediaSourceDelegate wrapped;

    public ForwardingMediaSource(MediaSourceDelegate wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final long getAdjustedTime(Object obj, long j, @Nullable PeriodPosition mediaPeriodId) {
        // The time is returned exactly as given, whatever the child or period.
        return j;
    }

    @Override
    @Nullable
    public final PeriodPosition getMediaPeriodForChild(Object obj, PeriodPosition mediaPeriodId) {
        return mapPeriodId(mediaPeriodId);
    }

    @Nullable
    public PeriodPosition mapPeriodId(PeriodPosition mediaPeriodId) {
        throw null;
    }

    public void onTimelineChanged(Timeline timeline) {
        throw null;
    }

    public void onPrepareSource() {
        throw null;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        throw null;
    }

    @Override
    public MediaPeriod createPeriod(PeriodPosition id, BlockPool allocator, long startPositionUs) {
        throw null;
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        return this.wrapped.getTrackGroups();
    }

    @Override
    public final void prepareSourceInternal(@Nullable TransferListener transferListener) {
        // The parent's preparation completes before the subclass hook onPrepareSource runs.
        super.prepareSourceInternal(transferListener);
        onPrepareSource();
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object obj, MediaSourceDelegate mediaSource, Timeline timeline) {
        onTimelineChanged(timeline);
    }

    @Override
    public final int getWindowIndexForChild(Object obj, int i) {
        return 0;
    }

    @Override
    @Nullable
    public final Timeline zzM() {
        // The delegate is called, but its result is discarded and null is returned.
        this.wrapped.zzM();
        return null;
    }

    @Override
    public final boolean zzv() {
        this.wrapped.zzv();
        // The delegate is called, but its result is ignored and this returns true in every case.
        return true;
    }
}
