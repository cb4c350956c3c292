/*
 * Defines the contract for a playback renderer that consumes a SampleStream described by
 * TrackFormats. It covers lifecycle calls such as init, enable, start, stop, disable, reset and
 * release, plus stream replacement, position resets, speed changes and per-tick rendering.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface MediaRenderer extends MessageTarget {
    boolean isEnded();

    /**
     * Binds the stream and formats together with position, start position and offset; failures
     * surface as RendererException.
     */
    void enable(RendererConfiguration configuration, TrackFormat[] formats, SampleStream stream, long position, boolean joining, boolean renderStart, long startPosition, long offset, MediaPeriodId periodId) throws RendererException;

    void throwStreamError() throws IOException;

    void setTimeline(MediaTimeline timeline);

    void disable();

    void render(long position, long elapsedTime) throws RendererException;

    void resetPosition(long position) throws RendererException;

    boolean hasReadStreamToEnd();

    void init(int index, PlayerIdentity playerIdentity, PlaybackClock clock);

    void markStreamFinal();

    long getReadingPosition();

    void reset();

    boolean isCurrentStreamFinal();

    String getName();

    /**
     * Swaps in a new stream and formats without going through disable and enable.
     */
    void replaceStream(TrackFormat[] formats, SampleStream stream, long startPosition, long offset, MediaPeriodId periodId) throws RendererException;

    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws RendererException;

    int getState();

    void stop();

    void start() throws RendererException;

    boolean isReady();

    int getTrackType();

    /**
     * May return null when the renderer supplies no clock of its own.
     */
    @Nullable
    MediaClock getMediaClock();

    RendererCapabilities getCapabilities();

    /**
     * May return null.
     */
    @Nullable
    SampleStream getStream();

    void release();

    void clear();
}
