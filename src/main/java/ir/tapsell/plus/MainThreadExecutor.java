/*
 * Executor that hands each task to a LooperHandler built on the given looper by calling its post
 * method, instead of running the task in execute itself.
 */
package ir.tapsell.plus;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

@SdkInternal
public class MainThreadExecutor implements Executor {
    public final LooperHandler handler;

    @SdkInternal
    public MainThreadExecutor(@NonNull Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        this.handler.post(runnable);
    }
}
