/*
 * Attaches a LogCallback carrying the given message to a future and runs it on
 * CallbackExecutor.EXECUTOR. logFailure passes 4 to the callback and logSuccess passes 5.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureLoggers {
    public static void logFailure(ListenableFuture listenableFuture, String str) {
        FutureUtils.attach(listenableFuture, new LogCallback(str, 4), CallbackExecutor.EXECUTOR);
    }

    public static void logSuccess(ListenableFuture listenableFuture, String str) {
        FutureUtils.attach(listenableFuture, new LogCallback(str, 5), CallbackExecutor.EXECUTOR);
    }
}
