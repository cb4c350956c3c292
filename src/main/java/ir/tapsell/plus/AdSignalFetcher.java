/*
 * Supplies one kind of signal asynchronously. fetchSignals wraps this fetcher in a new SignalTask,
 * submits it to the SignalExecutor and returns that executor's future. getType always reports the
 * constant 35.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdSignalFetcher implements SignalsProvider {

    public final SignalExecutor signalSource;
    public final Context appContext;
    public final VersionInfoParcel versionInfo;
    public final String signalSessionKey;

    public AdSignalFetcher(SignalExecutor signalExecutor, Context context, VersionInfoParcel versionInfoParcel, String str) {
        this.signalSource = signalExecutor;
        this.appContext = context;
        this.versionInfo = versionInfoParcel;
        this.signalSessionKey = str;
    }

    @Override // ir.tapsell.plus.SignalsProvider
    public final int getType() {
        return 35;
    }

    @Override // ir.tapsell.plus.SignalsProvider
    public final ListenableFuture fetchSignals() {
        // Each call builds a new task around this fetcher, which gives the task access to the
        // context, version info and session key set by the constructor.
        SignalTask task = new SignalTask(this);
        return this.signalSource.submitTask(task);
    }
}
