/*
 * Wraps another playback period and limits what it reports to an end position, endUs, while
 * forwarding most calls unchanged. prepare stores the caller's callback and prepares the child
 * with this object as its callback. The child's onPrepared and onContinueLoadingRequested
 * therefore come back here and are re-raised with this wrapper as the source. selectTracks unwraps
 * ClippedSampleStream slots into the child streams, lets the child choose, and then rewraps the
 * result. Seek, discontinuity and buffer positions are checked or clamped against endUs, and
 * Long.MIN_VALUE in endUs means there is no end bound.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class ClippedMediaPeriod implements PlaybackPeriod, MediaPeriodCallback {
    public final PlaybackPeriod mediaPeriod;
    /**
     * Upper bound for positions, changed only by updateEndUs; every check treats Long.MIN_VALUE as
     * no bound.
     */
    public long endUs;
    public MediaPeriodCallback callback;
    /**
     * One wrapper per stream slot from the last selectTracks call; a slot is null where the child
     * has no stream.
     */
    public ClippedSampleStream[] sampleStreams;
    /**
     * Starts at 0, not the unset marker, so hasPendingReset is true until seekTo or selectTracks
     * clears it.
     */
    public long pendingResetPositionUs;

    public ClippedMediaPeriod(PlaybackPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippedSampleStream[0];
        this.pendingResetPositionUs = 0L;
        this.endUs = endUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public final boolean continueLoading(SampleBuffer loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public final long getAdjustedSeekPosition(long positionUs, TimeRange parameters) {
        // A request for position 0 returns 0 at once, without consulting the child period.
        if (positionUs == 0) {
            return 0;
        }
        long startUs = Math.max(0, Math.min(parameters.before, positionUs));
        long endUs = parameters.after;
        // Limits the amount allowed after the position to the distance left to endUs. For example,
        // with endUs 10,000,000, positionUs 8,000,000 and after 5,000,000, the limit is 2,000,000
        // and after becomes 2,000,000; before is also capped at positionUs.
        long endLimitUs = this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs;
        long endUs2 = Math.max(0, Math.min(endUs, endLimitUs));
        // A new TimeRange is built only when clamping changed a bound, so unchanged parameters
        // reach the child as the same object.
        if (startUs != parameters.before || endUs2 != parameters.after) {
            parameters = new TimeRange(startUs, endUs2);
        }
        return this.mediaPeriod.getAdjustedSeekPosition(positionUs, parameters);
    }

    @Override
    public final void onContinueLoadingRequested(LoadableSource source) {
        PlaybackPeriod mediaPeriod2 = (PlaybackPeriod) source;
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        // getClass throws NullPointerException if prepare has not yet stored a callback.
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(PlaybackPeriod period) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public final long seekTo(long positionUs) {
        boolean valid = true;
        this.pendingResetPositionUs = -9223372036854775807L;
        // Clearing endReached lets each wrapped stream read again after the seek moves the
        // position.
        for (ClippedSampleStream sampleStream : this.sampleStreams) {
            if (sampleStream != null) {
                sampleStream.endReached = false;
            }
        }
        long seekUs = this.mediaPeriod.seekTo(positionUs);
        // The child's result is accepted when it equals the request or lies within 0 to endUs;
        // otherwise false is passed to Preconditions4.checkState.
        if (seekUs == positionUs || (seekUs >= 0 && (this.endUs == Long.MIN_VALUE || seekUs <= this.endUs))) {
            valid = true;
        } else {
            valid = false;
        }
        Preconditions4.checkState(valid);
        return seekUs;
    }

    /**
     * Replaces the bound used by every clamp and check in this class.
     */
    public final void updateEndUs(long startUs, long endUs2) {
        this.endUs = endUs2;
    }

    @Override
    public final void prepare(MediaPeriodCallback callback2, long positionUs) {
        // The callback must be stored before the child is prepared, because the child reports back
        // through this object, which forwards to it.
        this.callback = callback2;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] streamResetFlags, StreamReader[] streams, boolean[] mayRetainStreamFlags, long positionUs) {
        // Each ClippedSampleStream in the caller's array is replaced by its child stream, so the
        // child period sees only its own streams.
        this.sampleStreams = new ClippedSampleStream[streams.length];
        StreamReader[] childStreams = new StreamReader[streams.length];
        for (int i = 0; i < streams.length; i++) {
            Object obj = streams[i];
            ClippedSampleStream[] clippingSampleStreamArr = this.sampleStreams;
            clippingSampleStreamArr[i] = (ClippedSampleStream) obj;
            StreamReader childStream;
            if (clippingSampleStreamArr[i] == null) {
                childStream = null;
            } else {
                childStream = clippingSampleStreamArr[i].childStream;
            }
            childStreams[i] = childStream;
        }
        long enablePositionUs = this.mediaPeriod.selectTracks(selections, streamResetFlags, childStreams, mayRetainStreamFlags, positionUs);
        if (hasPendingReset() && positionUs == 0) {
            positionUs = 0;
        }
        this.pendingResetPositionUs = -9223372036854775807L;
        boolean valid = true;
        // A start position that differs from the request is valid only when it is non-negative and
        // not past endUs.
        if (enablePositionUs != positionUs) {
            if (enablePositionUs < 0 || (this.endUs != Long.MIN_VALUE && enablePositionUs > this.endUs)) {
                valid = false;
            }
        }
        Preconditions4.checkState(valid);
        for (int i2 = 0; i2 < streams.length; i2++) {
            StreamReader childStream = childStreams[i2];
            if (childStream == null) {
                this.sampleStreams[i2] = null;
            } else {
                ClippedSampleStream[] clippingSampleStreamArr2 = this.sampleStreams;
                // An existing wrapper is reused when it still wraps the same child stream;
                // otherwise a new wrapper is made. The caller's array then receives the wrappers.
                if (clippingSampleStreamArr2[i2] == null || clippingSampleStreamArr2[i2].childStream != childStream) {
                    this.sampleStreams[i2] = new ClippedSampleStream(this, childStream);
                }
            }
            streams[i2] = this.sampleStreams[i2];
        }
        return enablePositionUs;
    }

    // -9223372036854775807L marks an unset position
    public final boolean hasPendingReset() {
        return this.pendingResetPositionUs != -9223372036854775807L;
    }

    @Override
    public final void discardBuffer(long positionUs, boolean retainFlag) {
        this.mediaPeriod.discardBuffer(positionUs, false);
    }

    @Override
    public final long getBufferedPosition() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPosition();
        // A buffered position at or beyond endUs is reported as Long.MIN_VALUE, the same value the
        // child itself may return. For example, with endUs 10 s, a child answer of 12 s becomes
        // Long.MIN_VALUE.
        if (bufferedPositionUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && bufferedPositionUs >= this.endUs)) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPosition() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPosition();
        // Applies the same end rule as getBufferedPosition to the next load position.
        if (nextLoadPositionUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && nextLoadPositionUs >= this.endUs)) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs;
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuityUs;
        if (hasPendingReset()) {
            long pendingDiscontinuityUs = this.pendingResetPositionUs;
            this.pendingResetPositionUs = -9223372036854775807L;
            long childDiscontinuityUs = readDiscontinuity();
            if (childDiscontinuityUs != -9223372036854775807L) {
                discontinuityUs = childDiscontinuityUs;
            } else {
                discontinuityUs = pendingDiscontinuityUs;
            }
        } else {
            // A set discontinuity from the child must be non-negative and not after endUs; each
            // condition goes to its own state check.
            discontinuityUs = this.mediaPeriod.readDiscontinuity();
            if (discontinuityUs != -9223372036854775807L) {
                boolean valid = true;
                Preconditions4.checkState(discontinuityUs >= 0);
                if (this.endUs != Long.MIN_VALUE && discontinuityUs > this.endUs) {
                    valid = false;
                }
                Preconditions4.checkState(valid);
            }
        }
        return discontinuityUs;
    }

    @Override
    public final MediaPeriodRef getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }
}
