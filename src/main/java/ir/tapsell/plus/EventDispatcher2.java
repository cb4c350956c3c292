package ir.tapsell.plus;

import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Turns decoder and renderer notifications into small tasks, each built with this dispatcher and
 * the call's arguments, and posts them to a Handler. The tasks therefore run later on that
 * handler's thread, not on the caller's. When the handler is null, every method does nothing.
 * Tasks posted to one handler without delay run in the order they were posted.
 */
public final class EventDispatcher2 {
    public final Handler handler;
    public final RendererEventListener listener;

    /**
     * A null listener forces the handler to null, so a dispatcher with no listener drops every
     * event instead of posting tasks.
     */
    public EventDispatcher2(@Nullable Handler handler, @Nullable RendererEventListener rendererEventListener) {
        this.handler = rendererEventListener != null ? handler : null;
        this.listener = rendererEventListener;
    }

    public final void decoderInitialized(String str, long j10, long j11) {
        Handler handler = this.handler;
        if (handler != null) {
            // The task captures the name and both longs now; it runs only when the handler's
            // looper gets to it.
            handler.post(new DecoderInitializedTask(this, str, j10, j11));
        }
    }

    public final void decoderReleased(String str) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DecoderReleasedTask(this, str));
        }
    }

    public final void disabled(Options options) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DisabledTask(this, options));
        }
    }

    public final void droppedFrames(long j10) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DroppedFramesTask(this, j10));
        }
    }

    public final void enabled(Options options) {
        Handler handler = this.handler;
        if (handler != null) {
            // Enable notifications are posted as a MessageDeliveryTask, unlike the other methods,
            // whose task names match their events.
            handler.post(new MessageDeliveryTask(this, options));
        }
    }

    public final void inputFormatChanged(DecoderStats decoderStats) {
        synchronized (decoderStats) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            // The same DecoderStats object is handed to the task without copying, so later changes
            // to it before the task runs are visible to the task.
            handler.post(new InputFormatChangedTask(this, decoderStats));
        }
    }

    public final void skipSilenceEnabledChanged(boolean z10) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new SkipSilenceTask(this, z10));
        }
    }

    public final void underrun(int i, long j10, long j11) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new UnderrunTask(this, i, j10, j11));
        }
    }

    public final void videoSizeChanged(Dimensions dimensions, @Nullable ChannelKey channelKey) {
        Handler handler = this.handler;
        if (handler != null) {
            // channelKey may be null and is passed to the task unchanged.
            handler.post(new VideoSizeChangedTask(this, dimensions, channelKey));
        }
    }

    public final void audioInputFormatChanged(DecoderStats decoderStats) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new AudioInputFormatChangedTask(this, decoderStats));
        }
    }

    public final void audioSinkError(Exception exc) {
        Handler handler = this.handler;
        if (handler != null) {
            // The exception is only posted, not thrown, so the caller continues and the error
            // reaches the task asynchronously.
            handler.post(new AudioSinkErrorTask(this, exc));
        }
    }

    public final void videoCodecError(Exception exc) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new VideoCodecErrorTask(this, exc));
        }
    }
}
