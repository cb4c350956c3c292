package ir.tapsell.plus;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Captures the live room's microphone: 16 kHz mono 16-bit PCM read on a thread of its own and
 * handed in chunks to the consumer set with setConsumer. start starts capturing, stop stops, release stops and forgets
 * the consumer.
 */
public final class LiveVoiceRecorder {
    private static final int RATE = 16000;
    private static Function1<? super byte[], Unit> consumer;
    private static volatile AudioRecord record;
    private static Thread reader;

    private LiveVoiceRecorder() {
    }

    public static synchronized void setConsumer(Function1<? super byte[], Unit> onBytes) {
        consumer = onBytes;
    }

    @SuppressLint("MissingPermission")
    public static synchronized void start() {
        if (record != null) {
            return;
        }
        final int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
        final AudioRecord current = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        record = current;
        current.startRecording();
        reader = new Thread(() -> {
            byte[] buffer = new byte[size];
            while (record == current) {
                int read = current.read(buffer, 0, buffer.length);
                Function1<? super byte[], Unit> target = consumer;
                if (read > 0 && target != null) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    target.invoke(chunk);
                }
            }
            current.release();
        });
        reader.start();
    }

    public static synchronized void stop() {
        AudioRecord current = record;
        // Stopped before the reader thread is let go: once record changes, the thread releases it.
        if (current != null) {
            current.stop();
        }
        record = null;
        reader = null;
    }

    public static synchronized void release() {
        stop();
        consumer = null;
    }
}
