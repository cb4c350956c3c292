/*
 * Reports version code 23. It produces signals by handing a new SignalTask, built over this
 * provider, to the held executor's S1 and returning the future that call gives back. Through this
 * provider, the task can reach both the executor and the config.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class SignalFutureProvider implements SignalsProvider {
    public final qya executor;
    public final SignalConfig config;

    @Override
    public final int getVersionCode() {
        return 23;
    }

    public SignalFutureProvider(qya executorService, SignalConfig signalConfig) {
        executor = executorService;
        config = signalConfig;
    }

    @Override
    public final ListenableFuture getSignals() {
        qya listeningExecutorService = executor;
        return listeningExecutorService.S1(new SignalTask(this));
    }
}
