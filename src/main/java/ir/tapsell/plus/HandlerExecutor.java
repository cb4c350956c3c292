/*
 * Executor that posts each runnable to the handler's queue. execute returns at once, and the
 * result of post is ignored.
 */
package ir.tapsell.plus;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
