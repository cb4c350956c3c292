/*
 * Wraps a MediaCodec run in asynchronous mode. Codec callbacks arrive at a CountdownState on a
 * dedicated HandlerThread, which holds the available input and output buffer indices, buffer
 * infos, formats and recorded errors; the dequeue methods pop from these under its lock. Input
 * submission and parameters go through a BufferEnqueuer rather than straight to the codec. The
 * static configure must run once before use: it starts the callback thread, registers the
 * callback, configures and starts the codec, and moves state from 0 to 1. flush raises a
 * pending-flush count that makes dequeues return -1, and release tears down.
 */
package ir.tapsell.plus;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.nio.ByteBuffer;

/** Adapter around a {@link MediaCodec} driven in asynchronous mode. */
public final class MediaCodecAdapter implements CodecAdapter {

    /**
     * Receives the codec's callbacks once configure registers it; this class reads and writes its
     * queues, errors and flags under callback.lock.
     */
    public final CountdownState callback;
    public final MediaCodec codec;
    public final BufferEnqueuer listenerSink;
    public final CodecController analytics;
    /**
     * 0 after construction, 1 once configure has started the codec, 2 after release; release stops
     * the enqueuer and callback thread only when it is 1.
     */
    public int state;
    /**
     * Set once codec.release has run, so a later release call does not release the codec again.
     */
    public boolean released;

    public MediaCodecAdapter(
            MediaCodec codec,
            HandlerThread callbackThread,
            BufferEnqueuer listenerSink,
            CodecController analytics) {
        this.codec = codec;
        // The callback thread is only created here; configure starts it.
        this.callback = new CountdownState(callbackThread);
        this.listenerSink = listenerSink;
        this.analytics = analytics;
        this.state = 0;
    }

    @Override
    public boolean registerOnBufferAvailableListener(OnBufferAvailableListener listener) {
        synchronized (callback.lock) {
            callback.onBufferAvailableListener = listener;
        }
        // Always reports success; the new listener replaces any earlier one.
        return true;
    }

    public static void configure(
            MediaCodecAdapter adapter,
            MediaFormat mediaFormat,
            Surface surface,
            int flags
           ) {
        CountdownState callback = adapter.callback;
        // Fails if configure already ran on this adapter, since that is when handler gets set;
        // HandlerThread.start would also throw on a second call.
        Assertions.checkState(callback.handler == null);
        HandlerThread callbackThread = callback.callbackThread;
        callbackThread.start();
        Handler handler = new Handler(callbackThread.getLooper());
        // MediaCodec requires setCallback before configure for asynchronous mode, and the handler
        // makes callbacks run on the callback thread.
        adapter.codec.setCallback(callback, handler);
        callback.handler = handler;
        Trace.beginSection("configureCodec");
        adapter.codec.configure(mediaFormat, surface, null, flags);
        Trace.endSection();
        adapter.listenerSink.start();
        Trace.beginSection("startCodec");
        adapter.codec.start();
        Trace.endSection();
        // Registration happens only on API 35 and above with a non-null controller; release
        // removes it under the same condition.
        if (ImageUtils.SDK_INT >= 35 && adapter.analytics != null) {
            adapter.analytics.addMediaCodec(adapter.codec);
        }
        adapter.state = 1;
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        // Submission is handed to the enqueuer with the index, size, flags and timestamp instead
        // of going to the codec directly.
        listenerSink.queueInputBuffer(index, size, flags, presentationTimeUs);
    }

    @Override
    public void queueSecureInputBuffer(
            int index, int offset, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        listenerSink.queueSecureInputBuffer(index, cryptoInfo, presentationTimeUs);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // Errors from the enqueuer surface first, then errors recorded by the callbacks. Each
        // stored error is cleared before it is thrown, so it is reported once.
        listenerSink.maybeThrowException();
        synchronized (callback.lock) {
            IllegalStateException internalException = callback.internalException;
            if (internalException != null) {
                callback.internalException = null;
                throw internalException;
            }
            MediaCodec.CodecException codecException = callback.mediaCodecException;
            if (codecException != null) {
                callback.mediaCodecException = null;
                throw codecException;
            }
            MediaCodec.CryptoException cryptoException = callback.cryptoException;
            if (cryptoException != null) {
                callback.cryptoException = null;
                throw cryptoException;
            }
            // No buffers are handed out while a flush is pending or after shutdown.
            if (callback.pendingFlushCount > 0L || callback.shutDown) {
                return -1;
            }
            // -1 matches MediaCodec.INFO_TRY_AGAIN_LATER, telling the caller no buffer is ready
            // yet.
            if (callback.availableInputBuffers.isEmpty()) {
                return -1;
            }
            return callback.availableInputBuffers.popFirst();
        }
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        listenerSink.maybeThrowException();
        synchronized (callback.lock) {
            IllegalStateException internalException = callback.internalException;
            if (internalException != null) {
                callback.internalException = null;
                throw internalException;
            }
            MediaCodec.CodecException codecException = callback.mediaCodecException;
            if (codecException != null) {
                callback.mediaCodecException = null;
                throw codecException;
            }
            MediaCodec.CryptoException cryptoException = callback.cryptoException;
            if (cryptoException != null) {
                callback.cryptoException = null;
                throw cryptoException;
            }
            if (callback.pendingFlushCount > 0L || callback.shutDown) {
                return -1;
            }
            if (callback.availableOutputBuffers.isEmpty()) {
                return -1;
            }
            int index = callback.availableOutputBuffers.popFirst();
            // Non-negative entries are buffer indices, paired in order with queued BufferInfo
            // objects. -2, MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, marks where the next queued
            // format takes effect. For example, a queue of [-2, 4] first returns -2 and installs
            // the new format, then returns 4 with its info copied out.
            if (index >= 0) {
                // A buffer index must not be handed out before any format has been installed.
                Assertions.checkStateNotNull(callback.currentFormat);
                MediaCodec.BufferInfo nextInfo = (MediaCodec.BufferInfo) callback.bufferInfos.remove();
                // The caller's BufferInfo is filled in place rather than replaced.
                bufferInfo.set(nextInfo.offset, nextInfo.size, nextInfo.presentationTimeUs, nextInfo.flags);
            } else if (index == -2) {
                // Output format changed.
                callback.currentFormat = (MediaFormat) callback.formats.remove();
            }
            return index;
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        MediaFormat format;
        synchronized (callback.lock) {
            format = callback.currentFormat;
            // Throws while no format has been installed; in this class that happens when
            // dequeueOutputBufferIndex pops -2.
            if (format == null) {
                throw new IllegalStateException();
            }
        }
        return format;
    }

    @Override
    public void setParameters(Bundle parameters) {
        listenerSink.setParameters(parameters);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeStamp) {
        codec.releaseOutputBuffer(index, renderTimeStamp);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public void detachOutputSurface() {
        codec.detachOutputSurface();
    }

    @Override
    public void flush() {
        // The enqueuer is flushed before the codec. The pending count is then raised and a
        // FlushTask is posted to the callback thread. While the count is above zero, both dequeue
        // methods return -1.
        listenerSink.flush();
        codec.flush();
        synchronized (callback.lock) {
            callback.pendingFlushCount += 1L;
            Handler handler = callback.handler;
            handler.post(new FlushTask(callback));
        }
        // In asynchronous mode MediaCodec needs start again after flush before it resumes
        // requesting input.
        codec.start();
    }

    @Override
    public void release() {
        try {
            // Only a configured adapter has a running enqueuer and callback thread to stop, and
            // state becomes 2 in either case.
            if (state == 1) {
                listenerSink.shutdown();
                synchronized (callback.lock) {
                    // With shutDown set, both dequeue methods return -1 from now on.
                    callback.shutDown = true;
                    callback.callbackThread.quit();
                    callback.flushInternal();
                }
            }
            state = 2;
        } finally {
            // The finally blocks ensure the codec is released even if shutdown or stop throws, and
            // the released flag keeps that to one time.
            if (!released) {
                try {
                    // The explicit stop runs only on API 30 through 32; the inner finally still
                    // releases the codec if stop throws.
                    if (ImageUtils.SDK_INT >= 30 && ImageUtils.SDK_INT < 33) {
                        codec.stop();
                    }
                } finally {
                    if (ImageUtils.SDK_INT >= 35 && analytics != null) {
                        analytics.removeMediaCodec(codec);
                    }
                    codec.release();
                    released = true;
                }
            }
        }
    }

    /**
     * Appends a label for the track type to codecType: 1 gives Audio, 2 gives Video, and any other
     * value gives Unknown(n). For example, ("Decoder", 5) returns "DecoderUnknown(5)".
     */
    public static String trackTypeName(int trackType, String codecType) {
        StringBuilder builder = new StringBuilder(codecType);
        if (trackType == 1) {
            builder.append("Audio");
        } else if (trackType == 2) {
            builder.append("Video");
        } else {
            builder.append("Unknown(");
            builder.append(trackType);
            builder.append(")");
        }
        return builder.toString();
    }
}
