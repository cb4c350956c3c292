/*
 * Runs the mobile ads initialization once and keeps a status entry for each adapter name in a
 * concurrent map. initialize either starts the full sequence under a lock (signals, request info,
 * settings load and a timeout task) or takes a skip path. The skip path, used when initialization
 * is skipped by flag, disabled or blocked by an old client jar, finishes at once with a FALSE
 * result. initializationFuture carries completion: both the completion task and each caller's
 * listener attach to it.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzblp;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MobileAdsInitializer {
    public final ScheduledExecutorService scheduledExecutor;
    public final Context context;
    public final Executor blockingExecutor;
    public final SetWrapper2 adRequestInfo;
    public final WeakReference contextRef;
    public final SignalGenerator appStateProvider;
    public final Executor lightweightExecutor;
    public final SignalsHelper signalsHelper;
    public final EventDispatcher dispatcher;
    public final VersionInfoParcel versionInfo;
    public final long startTime;
    public boolean initializing = false;
    public boolean initialized = false;
    public boolean triggered = false;
    /**
     * Completed with FALSE on the skip path. Listeners run on the executor they were added with.
     */
    public final ResultSink initializationFuture = new ResultSink();
    public final ConcurrentHashMap adapterStatuses = new ConcurrentHashMap();
    /**
     * Cleared by disableInitialization and read only in initialize. It therefore only has an
     * effect if disableInitialization is called before initialization has started.
     */
    public boolean initializationEnabled = true;

    public MobileAdsInitializer(Executor executor,
                                Context context,
                                WeakReference contextRef,
                                Executor blockingExecutor,
                                SignalGenerator generator,
                                ScheduledExecutorService scheduledExecutor,
                                SignalsHelper signalsHelper,
                                VersionInfoParcel versionInfo,
                                SetWrapper2 adRequestInfo,
                                EventDispatcher dispatcher) {
        this.appStateProvider = generator;
        this.context = context;
        this.contextRef = contextRef;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.lightweightExecutor = executor;
        this.signalsHelper = signalsHelper;
        this.versionInfo = versionInfo;
        this.adRequestInfo = adRequestInfo;
        this.dispatcher = dispatcher;
        this.startTime = zzv.zzC().now();
        // Seeds the map with a MobileAds entry whose flag is false. The skip path in initialize
        // overwrites it with true.
        this.setAdapterStatus(0, "com.google.android.gms.ads.MobileAds", "", false);
    }

    /**
     * Builds a new list of fresh zzblp copies, each using the map key as its first value plus the
     * stored b, c and d. Later map updates do not change the returned list, and its order follows
     * the map's iteration order.
     */
    public final List getAdapterStatuses() {
        ArrayList arrayList = new ArrayList();
        ConcurrentHashMap concurrentHashMap = this.adapterStatuses;
        for (String str : (Set<String>) concurrentHashMap.keySet()) {
            zzblp status = (zzblp) concurrentHashMap.get(str);
            arrayList.add(new zzblp(str, status.b, status.c, status.d));
        }
        return arrayList;
    }

    public final void disableInitialization() {
        this.initializationEnabled = false;
    }

    public final void initialize() {
        // The full path needs all three conditions: the SKIP flag off, clientJarVersion at least
        // MIN_CLIENT_JAR_VERSION, and initializationEnabled. Failing any one leads to the skip
        // path.
        if (!((Boolean) InitializationFlags.SKIP.get()).booleanValue() && this.versionInfo.clientJarVersion >= ((Integer) zzbe.zzc().get(AdFlags.MIN_CLIENT_JAR_VERSION)).intValue() && this.initializationEnabled) {
            // The read outside the lock lets later calls avoid locking, and the re-check inside
            // the lock stops two threads from both starting.
            if (!this.initializing) {
                synchronized (this) {
                    if (!this.initializing) {
                        this.signalsHelper.start();
                        this.adRequestInfo.prepare();
                        // The completion task is attached before initializing is set and before
                        // the settings load and timeout are started.
                        this.initializationFuture.addListener(new InitializationCompleteTask(this), this.blockingExecutor);
                        this.initializing = true;
                        ListenableFuture appSettings = loadAppSettings();
                        // The timeout task fires INIT_TIMEOUT_SECONDS after the settings load has
                        // begun, whether or not the settings have arrived.
                        this.scheduledExecutor.schedule(new InitializationTimeoutTask(this), ((Long) zzbe.zzc().get(AdFlags.INIT_TIMEOUT_SECONDS)).longValue(), TimeUnit.SECONDS);
                        FutureUtils.addCallback(appSettings, new AppSettingsCallback(this), this.blockingExecutor);
                    }
                }
            }
        } else if (!this.initializing) {
            // Acts only on the first call, since it sets initializing. From then on the future
            // holds FALSE and isInitialized returns true.
            this.setAdapterStatus(0, "com.google.android.gms.ads.MobileAds", "", true);
            this.initializationFuture.set(Boolean.FALSE);
            this.initializing = true;
            this.initialized = true;
        }
    }

    public final void addInitializationListener(AdResultListener adResultListener) {
        InitializationListenerTask listener = new InitializationListenerTask(this, adResultListener);
        this.initializationFuture.addListener(listener, this.lightweightExecutor);
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Returns a future that is already complete when the local store has non-empty settings JSON.
     * Otherwise it returns a new ResultSink handed to an AppSettingsLoadedListener registered with
     * the store.
     */
    public final synchronized ListenableFuture loadAppSettings() {
        String settingsJson = zzv.zzp().getLocalStore().getAppSettings().json;
        if (!TextUtils.isEmpty(settingsJson)) {
            return FutureUtils.immediateFuture(settingsJson);
        }
        ResultSink settableImpl = new ResultSink();
        zzv.zzp().getLocalStore().addAppSettingsListener(new AppSettingsLoadedListener(this, settableImpl));
        return settableImpl;
    }

    /**
     * Replaces any earlier entry with the same name, so the map holds one status per name. zzblp
     * takes its values in the order (str, z, i, str2), not this method's parameter order.
     */
    public final void setAdapterStatus(int i, String str, String str2, boolean z) {
        zzblp zzblp = new zzblp(str, z, i, str2);
        this.adapterStatuses.put(str, zzblp);
    }
}
