/*
 * PlaybackClock backed by the platform clocks: wall time, SystemClock.elapsedRealtime (time since
 * boot, including deep sleep) and System.nanoTime. createHandler wraps a new Handler on the given
 * looper.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

public final class SystemClockProvider implements PlaybackClock {
    public SystemClockProvider(){
    }

    @Override
    public final MessageSink createHandler(Looper looper, @Nullable Handler.Callback callback) {
        // The callback may be null, in which case the Handler has no callback.
        return new HandlerWrapperImpl(new Handler(looper, callback));
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    public SystemClockProvider(int i) {}

}
