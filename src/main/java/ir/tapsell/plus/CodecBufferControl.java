/*
 * Interface over a MediaCodec-style codec. It covers start, stop and flush, fetching input and
 * output buffers, queueing plain or encrypted input with a presentation time, dequeuing and
 * releasing output, reading the output format and handling codec events.
 */
package ir.tapsell.plus;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

public interface CodecBufferControl {
    /**
     * Callers must check for API level 35 before calling this.
     */
    @RequiresApi(35)
    void flushCodec();

    void setParameters(Bundle bundle);

    /**
     * Callers must check for API level 23 before calling this.
     */
    @RequiresApi(23)
    void setOutputSurface(Surface surface);

    void startCodec();

    void stopCodec();

    @Nullable
    ByteBuffer getInputBuffer(int i);

    @Nullable
    ByteBuffer getOutputBuffer(int i);

    MediaFormat getOutputFormat();

    void queueInputBuffer(int i, int i2, int i3, long j, int i4);

    void queueEncryptedInput(int i, int i2, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void setPresentationTime(int i, long j);

    void releaseBuffer(int i);

    void releaseOutputBuffer(int i, boolean z);

    int getInputBufferCount();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    boolean handleEvent(CodecEvent event);
}
