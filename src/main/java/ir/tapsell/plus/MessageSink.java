/*
 * Declares handler-style operations for obtaining, sending, posting, querying and removing
 * messages on a Looper, so callers can work with a message queue without holding a concrete
 * Handler.
 */
package ir.tapsell.plus;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface MessageSink {
    void release(@Nullable Object token);

    SinkMessage obtainMessage(int what, @Nullable Object obj);

    boolean sendMessageAtTime(int message, long timeDelay);

    boolean hasMessages(int arg0);

    boolean post(Runnable runnable);

    SinkMessage obtainMessageWithArgs(int message, int arg1, int arg2);

    boolean sendMessageAtFront(SinkMessage message);

    boolean hasCallbacks(int what);

    void removeMessages(int what);

    Looper getLooper();

    SinkMessage obtainEmptyMessage(int message);
}
