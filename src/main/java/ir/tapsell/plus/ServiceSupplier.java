/*
 * Each get call assembles a new SignalProvider2 from four inputs: the context read from
 * contextProvider, the shared CallbackExecutor.a executor after it passes Checks.b, a
 * ServiceHandle from settingsProvider and a VersionInfoParcel from versionProvider. Each provider
 * must be of the concrete type it is cast to, or get throws ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ServiceSupplier implements ValueSupplier2 {

    public final Provider5 contextProvider;
    public final Provider5 settingsProvider;
    public final Provider5 versionProvider;

    public ServiceSupplier(Provider5 contextProvider, Provider5 unusedProvider, Provider5 settingsProvider, Provider5 versionProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public final SignalProvider2 get() {
        Context context = ((ContextSource) contextProvider).a();
        qya executor = CallbackExecutor.a;
        Checks.b(executor);
        ServiceHandle handle = ((ContextHolder3) this.settingsProvider).a();
        VersionInfoParcel version = ((iv7) this.versionProvider).a();

        return new SignalProvider2(
                context, executor, handle, version);
    }
}
