/*
 * Decides when each queued video frame is released and reports release events to its listeners.
 * The constructor wires a FrameScheduler to the builder's FrameQueue and gives that queue this
 * renderer's clock. Each renderFrame call looks only at the oldest pending presentation timestamp,
 * applies any stream-offset change, and asks the FrameQueue for a release action. Actions 0 and 1
 * release the frame, report size changes and call onEnd. Actions 2 to 4 drop the timestamp and
 * call onStart. Any other action leaves the timestamp queued. renderFrame does nothing while
 * activeCount is nonzero, and decrementActiveCount flushes the scheduler when the count reaches
 * zero. State 2 means released.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.util.Pair;
import android.view.Surface;

import androidx.annotation.RestrictTo;

import java.util.concurrent.CopyOnWriteArraySet;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class VideoFrameRenderer implements VideoRenderer {
    public static final SentinelTime SENTINEL_HANDLER = new SentinelTime(0);
    public Dimensions outputFormat;
    public FrameListener frameListener;
    public MessageSink renderTarget;
    public Pair<Surface, OutputSettings> surfaceAndSize;
    /**
     * Frames are processed only while this is zero.
     */
    public int activeCount;
    public final Context context;
    public final VideoComponentListener videoSink;
    public final PlaybackClock clock;
    public final FrameQueue frameQueue;
    public final FrameScheduler frameScheduler;
    public final EventLooper eventHandler;
    public final CopyOnWriteArraySet listeners;
    /**
     * 0 after construction and 2 after release.
     */
    public int state;

    public VideoFrameRenderer(ClientBuilder3 builder) {
        this.context = builder.appContext;
        this.videoSink = new VideoComponentListener(this, this.context);
        this.clock = builder.policy;
        this.frameQueue = builder.options;
        // The queue and the renderer share one clock, so release decisions and this renderer read
        // the same time source.
        this.frameQueue.clock = this.clock;
        this.frameScheduler = new FrameScheduler(new ReleaseCallback(this, 27), this.frameQueue);
        EventLooper eventHandler = builder.scheduler;
        Preconditions4.checkNotNull(eventHandler);
        this.eventHandler = eventHandler;
        this.listeners = new CopyOnWriteArraySet();
        this.state = 0;
        // videoSink is registered first, so it receives every listener callback.
        this.listeners.add(this.videoSink);
    }

    public final VideoSink getVideoSink() {
        return this.videoSink;
    }

    public final void clearSurface() {
        this.surfaceAndSize = null;
    }

    /**
     * Runs once: after the first call state is 2, and later calls return immediately.
     */
    public final void release() {
        if (this.state != 2) {
            if (renderTarget != null) {
                renderTarget.release(null);
            }

            this.surfaceAndSize = null;
            this.state = 2;
        }

    }

    public final void setVideoSurface(Surface surface, OutputSettings outputSettings) {
        Pair<Surface, OutputSettings> current = this.surfaceAndSize;
        // Setting the same surface and settings again keeps the existing pair.
        if (current != null && current.first.equals(surface) && this.surfaceAndSize.second.equals(outputSettings)) {
            return;
        }
        this.surfaceAndSize = Pair.create(surface, outputSettings);
    }

    public static void decrementActiveCount(VideoFrameRenderer renderer) {
        int count = renderer.activeCount - 1;
        // The new count is stored before the check, so going from 0 to −1 leaves activeCount at −1
        // and then throws an IllegalStateException with message "-1".
        renderer.activeCount = count;
        if (count <= 0) {
            if (count < 0) {
                throw new IllegalStateException(String.valueOf(count));
            } else {
                renderer.frameScheduler.flush();
            }
        }
    }

    public static void renderFrame(VideoFrameRenderer renderer, long positionUs, long elapsedRealtimeUs) {
        try {
            if (renderer.activeCount == 0) {
                FrameScheduler scheduler = renderer.frameScheduler;
                TimestampQueue timestamps = scheduler.presentationTimestamps;
                if (!timestamps.isEmpty()) {
                    long presentationTime = timestamps.element();
                    // A returned offset that differs from the current output offset becomes
                    // current, and the frame queue is told with 2.
                    Long streamOffset = (Long) scheduler.streamOffsets.pollFloor(presentationTime);
                    FrameQueue frameQueue = scheduler.frameQueue;
                    if (streamOffset != null && streamOffset.longValue() != scheduler.outputStreamOffset) {
                        scheduler.outputStreamOffset = streamOffset;
                        frameQueue.onStreamChanged(2);
                    }

                    long outputStreamOffset = scheduler.outputStreamOffset;
                    PlaybackTimes releaseInfo = scheduler.releaseInfo;
                    // Decides the head frame's fate from its timestamp, the playback position, the
                    // elapsed real time and the current stream offset.
                    int action = scheduler.frameQueue.getReleaseAction(presentationTime, positionUs, elapsedRealtimeUs, outputStreamOffset, false, releaseInfo);
                    VideoFrameRenderer owner = (VideoFrameRenderer) scheduler.callback.owner;
                    if (action == 0 || action == 1) {
                        scheduler.lastPresentationTime = presentationTime;
                        // The head timestamp is removed only on these actions, which is why one
                        // call handles at most one frame.
                        long sizeTime = timestamps.remove();
                        FrameInfo frameInfo = (FrameInfo) scheduler.frameSizes.pollFloor(sizeTime);
                        // A size is reported only when it differs from the default and from the
                        // last reported size, so repeated frames of one size notify listeners
                        // once.
                        if (frameInfo != null && !frameInfo.equals(FrameInfo.DEFAULT) && !frameInfo.equals(scheduler.reportedFrameInfo)) {
                            scheduler.reportedFrameInfo = frameInfo;
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.width = frameInfo.width;
                            formatBuilder.height = frameInfo.height;
                            formatBuilder.setSampleMimeType("video/raw");
                            owner.outputFormat = new Dimensions(formatBuilder);
                            for (Listener listener : (CopyOnWriteArraySet<Listener>) owner.listeners) {
                                listener.onResult(owner, frameInfo);
                            }
                        }

                        if (frameQueue.onFrameReleased() && owner.surfaceAndSize != null) {
                            for (Listener listener : (CopyOnWriteArraySet<Listener>) owner.listeners) {
                                listener.onEnd(owner);
                            }
                        }

                        if (owner.frameListener != null) {
                            if (owner.outputFormat == null) {
                                FormatBuilder formatBuilder = new FormatBuilder();
                                new Dimensions(formatBuilder);
                            }
                            owner.clock.nanoTime();
                        }

                        return;
                    }
                    // Dropped or skipped frames are removed like released ones, but listeners get
                    // onStart instead of a size report.
                    if (action == 2 || action == 3 || action == 4) {
                        scheduler.lastPresentationTime = presentationTime;
                        timestamps.remove();
                        for (Listener listener : (CopyOnWriteArraySet<Listener>) owner.listeners) {
                            listener.onStart(owner);
                        }

                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
