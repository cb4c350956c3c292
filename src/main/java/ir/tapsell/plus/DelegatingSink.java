/*
 * DataSink that passes track creation and endTracks to the wrapped sink unchanged. It wraps each
 * seek index in an OffsetTimeline, built from this sink and the index, before handing it on.
 */
package ir.tapsell.plus;

public final class DelegatingSink implements DataSink {
    public final long timeoutMillis;
    public final DataSink delegate;

    public DelegatingSink(long timeout, DataSink delegate) {
        this.timeoutMillis = timeout;
        this.delegate = delegate;
    }

    @Override
    public final void endTracks() {
        this.delegate.endTracks();
    }

    @Override
    public final TrackSink track(int strategy, int requiredCount) {
        return this.delegate.track(strategy, requiredCount);
    }

    @Override
    public final void seekMap(SeekIndex callback) {
        // The callback is passed in two argument positions and this sink in the first.
        OffsetTimeline offsetTimeline = new OffsetTimeline(this, callback, callback);
        this.delegate.seekMap(offsetTimeline);
    }
}
