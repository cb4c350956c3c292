/*
 * Signal provider with id 53. getSignals submits a SignalTask built around this instance to the
 * BackgroundExecutor, and the task can read the public context, config and versionInfo fields.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalProvider2  implements SignalsProvider {
    public final Context context;
    public final BackgroundExecutor signalProvider;
    public final ServiceHandle config;
    public final VersionInfoParcel versionInfo;

    public SignalProvider2(
            Context context,
            BackgroundExecutor signalProvider,
            ServiceHandle config,
            VersionInfoParcel versionInfo) {
        this.context = context;
        this.signalProvider = signalProvider;
        this.config = config;
        this.versionInfo = versionInfo;
    }

    @Override
    public final int getSignalId() {
        return 53;
    }

    @Override
    public final ListenableFuture getSignals() {
        // The returned future is the one produced by submit for that task.
        return signalProvider.submit(new SignalTask(this));
    }




}
