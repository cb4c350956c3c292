/*
 * Abstract dependency container for signal generation. Subclasses supply the services through the
 * abstract getters and submitSignalTask. create builds and caches one process-wide
 * SignalComponentImpl under the class lock. On the first call it records a start time, initializes
 * flags, and builds the component from a context module and a signal module. It then initializes
 * several SDK singletons with the context, may run a signal reporter, and stores the instance only
 * at the end.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzq;
import com.google.android.gms.ads.nonagon.signalgeneration.zzw;
import com.google.android.gms.internal.ads.zzbvx;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class SignalComponent implements SignalComponentApi {
    /**
     * Written only inside create while the class lock is held. It is assigned last, so an
     * exception during initialization leaves it null and the next call starts over.
     */
    public static SignalComponentImpl instance;

    public SignalComponent() {
    }

    public abstract SettingsStore getSettingsStore();

    public abstract CacheManager getCacheManager();

    public abstract NetworkClient getNetworkClient();

    public abstract AdLogger getLogger();

    public abstract SessionStore getSessionStore();

    public abstract zzw getAdsLoader();

    public abstract zzq getAdsCache();

    public abstract zzca getUtilHelper();

    public abstract SignalStore getSignalStore();

    public abstract SignalHelper getSignalHelper();

    public abstract ScheduledExecutorService getScheduledExecutor();

    public abstract Executor getExecutor();

    public abstract SignalFetcher getFetcher();

    public abstract zzap getSignalRunner();

    public abstract RequestSender getRequestSender();

    public abstract LoadSender getLoadSender();

    public abstract ConfigProvider getConfigProvider();

    public abstract MetricsTracker getMetricsTracker();

    public abstract PingSender getPingSender();

    public abstract AuthProvider getAuthProvider();

    public abstract LoadTracker getLoadTracker();

    public abstract AdapterFactory getAdapterFactory();

    public abstract UrlBuilder getUrlBuilder();

    public abstract TimeProvider getTimeProvider();

    public abstract PersistenceStore getPersistence();

    public abstract AdClock getClock();

    public abstract EventBus getEventBus();

    public abstract WebSettingsStore getWebSettings();

    public abstract SignalTask submitSignalTask(SignalParameters servicesParameters);

    @Override
    public final SignalTask createSignalTask(zzbvx request, int requestType) {
        // Each call wraps the request and type in a new SignalParameters; subclasses implement
        // only submitSignalTask.
        return submitSignalTask(new SignalParameters(request, requestType));
    }

    @Override
    public final SignalHelper getSignalClient() {
        return getSignalHelper();
    }

    /**
     * Once an instance exists, later calls return it and ignore their context, adapter and
     * versionCode.
     */
    public static SignalComponent create(Context context, @NullableParameter AdapterCreator adapter, int versionCode) {
        synchronized (SignalComponent.class) {
            SignalComponentImpl existing = instance;
            if (existing != null) {
                return existing;
            }
            long startTime = zzv.zzC().a();
            AdFlags.initialize(context);
            if ((Boolean) StartupFlags.earlyInitialization.getValue()) {
                EarlyInitializer.initialize(context);
            }
            VersionInfoHelper versionHelper = VersionInfoHelper.getInstance(context);
            // The resulting VersionInfoParcel is shared by the module config, the zzp
            // initialization call and the reporter.
            VersionInfoParcel versionInfo = versionHelper.createVersionInfo(243799000, false, versionCode);
            versionHelper.setAdapterCreator(adapter);

            ComponentBuilder builder = new ComponentBuilder();
            ContextModuleConfig moduleConfig = new ContextModuleConfig(0);
            moduleConfig.versionInfo = versionInfo;
            moduleConfig.setContext(context);
            moduleConfig.startTime = startTime;
            builder.contextModule = new ContextModule(moduleConfig);
            builder.signalModule = new SignalModule();
            // The component must be built before the calls below, because getUtilHelper and
            // getConfigProvider are read from it.
            SignalComponent component = builder.build();

            zzv.zzp().p(context, versionInfo);
            zzv.zzc().e(context);
            zzv.zzq().zzl(context);
            zzv.zzq().zzk(context);
            zzd.zza(context);
            zzv.zzb().d(context);
            zzv.zzw().zzb(context);
            component.getUtilHelper().zzc();
            LateInitializer.initialize(context);

            // The reporter only runs when reporting is enabled and not suppressed.
            AdFlag reportingFlag = AdFlags.signalReportingEnabled;
            if ((Boolean) zzbe.zzc().a(reportingFlag)) {
                AdFlag suppressFlag = AdFlags.signalReportingSuppressed;
                if (!(Boolean) zzbe.zzc().a(suppressFlag)) {
                    // report is called while the class lock is still held, before the instance is
                    // published.
                    new SignalReporter(context, versionInfo, new ReportClient(new ReportClientContext(context)),
                            new ReportUploader(new ReportStorage(context), component.getConfigProvider()))
                            .report(zzv.zzp().h().zzN());
                }
            }
            // The cast requires the builder to return a SignalComponentImpl; otherwise a
            // ClassCastException is thrown and nothing is stored.
            instance = (SignalComponentImpl) component;
            return component;
        }
    }

    public SignalComponent(int i) {
    }
}
