/*
 * Runs one of five jobs chosen by taskType: a wake-locked topic sync (0), a JS engine load timeout
 * (1), a screen-change callback (2), and forwarding calls for 3 and for any other value. The four
 * generic fields hold different objects for each kind, and run casts them to the types its branch
 * expects, so the constructor arguments must match the chosen kind. The static permission checks
 * cache their first answer in fields guarded by permissionLock, which every instance shares. The
 * second constructor builds the wake lock that the sync branch acquires and releases.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/** Runs one of several background jobs; {@code taskType} selects which one. */
public final class BackgroundTask implements Runnable {
    /**
     * Guards both cached permission flags so that concurrent first checks store a single result.
     */
    public static final Object permissionLock = new Object();
    /**
     * Null until the first isWakeLockPermitted call, then holds its answer for the rest of the
     * process; checkPermission is consulted only while it is null.
     */
    public static Boolean wakeLockPermitted;
    /**
     * Uses the same caching scheme as wakeLockPermitted, for the network-state permission.
     */
    public static Boolean networkStatePermitted;
    public final int taskType;
    /**
     * owner, payload, data and extra hold different objects per taskType: for 0 a TopicSyncState,
     * Context, NetworkChecker and WakeLock; for 1 a JsEngineLoader, JsEnginePromise, JsEngine and
     * ArrayList; for 2 a ScreenUpdateHandler and three Strings.
     */
    public final Object owner;
    public final Object payload;
    public final Object data;
    public final Object extra;
    /**
     * For type 0 it is passed to scheduleSync; for type 1 it is the start timestamp subtracted
     * from the clock to report total latency; for type 2 it becomes the ScreenInfo time.
     */
    public final long startTime;

    public BackgroundTask(Object owner, Object payload, Object data, Object extra, long startTime, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.data = data;
        this.extra = extra;
        this.startTime = startTime;
        this.owner = owner;
    }
    /**
     * Builds a type-0 sync task. Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running but not
     * the screen; the lock is created here and acquired only in run.
     */
    public BackgroundTask(TopicSyncState context, Context i, NetworkChecker topicsSyncTask, long wakeLockTimeout) {
        this.taskType = 0;
        this.owner = context;
        this.payload = i;
        this.startTime = wakeLockTimeout;
        this.data = topicsSyncTask;
        this.extra = ((PowerManager) i.getSystemService("power")).newWakeLock(1, "wake:com.google.firebase.messaging");
    }
    /**
     * A non-null bool is returned as is, without touching the Context. Otherwise the permission
     * counts as granted only when the check returns 0 (PERMISSION_GRANTED), and a denial is logged
     * at debug level (3) when that level is enabled.
     */
    public static boolean checkPermission(Context context, String str, Boolean bool)

    {
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean z = context.checkCallingOrSelfPermission(str) == 0;
        if (!z && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: " + str + ". This permission should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return z;
    }

    public static boolean isWakeLockPermitted(Context c) {
        synchronized (permissionLock) {
            Boolean bool = wakeLockPermitted;
            // On the first call bool is null, so the real check runs and its answer is stored;
            // later calls store the cached value again unchanged.
            wakeLockPermitted = Boolean.valueOf(bool == null ? checkPermission(c, "android.permission.WAKE_LOCK", bool) : bool.booleanValue());
        }
        return wakeLockPermitted.booleanValue();

    }

    public static boolean isNetworkStatePermitted(Context c) {
        synchronized (permissionLock) {
            Boolean bool = networkStatePermitted;
            networkStatePermitted = Boolean.valueOf(bool == null ? checkPermission(c, "android.permission.ACCESS_NETWORK_STATE", bool) : bool.booleanValue());
        }
        return networkStatePermitted.booleanValue();

    }

    /**
     * Reads payload as a Context, so it fits type-0 tasks. It reports false when the connectivity
     * service or the active network is missing, and true only for a connected active network.
     */
    public synchronized boolean isNetworkConnected() {
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) this.payload).getSystemService("connectivity");
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }


    @Override
    public final void run() {
        switch (taskType) {
            default:
                // Any taskType other than 0 to 3 lands here and forwards all five stored values to
                // w.
                com.google.android.gms.measurement.internal.c0.w((com.google.android.gms.measurement.internal.c0) owner, (Bundle) payload, (ScreenInfo) data, (ScreenInfo) extra, startTime);
                return;
            case 0:
                TopicSyncState context = (TopicSyncState) owner;
                Context payload = (Context) this.payload;
                // Checked once before acquiring and again before each release; the cache makes all
                // these checks agree.
                boolean isWakeLockPermitted = isWakeLockPermitted(payload);
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.extra;
                if (isWakeLockPermitted) {
                    // Acquired with a timeout, so the lock can expire on its own during a long
                    // sync; the release paths below tolerate that.
                    wakeLock.acquire(com.google.firebase.messaging.b.c);
                }
                try {
                    try {
                        // The syncing flag is set first and cleared on each finished outcome; it
                        // stays set while waiting for connectivity and after a reschedule.
                        context.setSyncing(true);
                        // A checker that is not ready ends the job without syncing or retrying.
                        if (!((NetworkChecker) this.data).isReady()) {
                            context.setSyncing(false);
                        } else if (isNetworkStatePermitted(payload) && !isNetworkConnected()) {
                            // No connection yet: wait for connectivity and retry
                            new ConnectivityWaiter(this, this).register();
                        } else if (context.syncTopics()) {
                            context.setSyncing(false);
                        } else {
                            // A false result from syncTopics schedules another attempt with
                            // startTime instead of clearing the flag.
                            context.scheduleSync(this.startTime);
                        }
                    } catch (IOException e) {
                        // An IOException ends the sync for good: it is logged, the flag is
                        // cleared, and nothing is rescheduled.
                        Log.e("FirebaseMessaging", "Failed to sync topics. Won't retry sync. " + e.getMessage());
                        context.setSyncing(false);
                    }
                } catch (Throwable th) {
                    // Any other throwable still releases the wake lock before it is rethrown, so
                    // failure does not leave the lock held.
                    if (isWakeLockPermitted(payload)) {
                        try {
                            // release throws a RuntimeException if the timed acquire has already
                            // expired; that exception is caught and logged at info level.
                            wakeLock.release();
                        } catch (RuntimeException unused) {
                            Log.i("FirebaseMessaging", "TopicsSyncTask's wakelock was already released due to timeout.");
                        }
                    }
                    throw th;
                }
                // Normal-path release, mirroring the throwable path above.
                if (isWakeLockPermitted(payload)) {
                    try {
                        wakeLock.release();
                    } catch (RuntimeException unused) {
                        Log.i("FirebaseMessaging", "TopicsSyncTask's wakelock was already released due to timeout.");
                    }
                }
                return;
            case 1:
                zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Trying to acquire lock");
                JsEngineLoader loader = (JsEngineLoader) owner;
                // The settled check and the rejection both run under loader.lock, so they cannot
                // interleave with other code holding that lock.
                synchronized (loader.lock) {
                    zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock acquired");
                    // Status -1 or 1 means the promise has already settled, as the log message
                    // says, so the timeout does nothing.
                    if (((JsEnginePromise) this.payload).status.get() == -1 || ((JsEnginePromise) this.payload).status.get() == 1) {
                        zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock released, the promise is already settled");
                        return;
                    }
                    // The rejectOnLoadTimeout flag chooses between rejecting with a
                    // TimeoutException and a plain reject.
                    if (((Boolean) zzbe.zzc().get(AdFlags.rejectOnLoadTimeout)).booleanValue()) {
                        ((JsEnginePromise) this.payload).rejectWithError(new TimeoutException("Unable to fully load JS engine."), "SdkJavascriptFactory.loadJavascriptEngine.Runnable");
                    } else {
                        ((JsEnginePromise) this.payload).reject();
                    }
                    Executor executor = CallbackExecutor.defaultExecutor;
                    final JsEngine engine = (JsEngine) this.data;
                    Runnable runnable = new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            engine.release();
                        }
                    };
                    // The engine is released on the default callback executor rather than on this
                    // thread.
                    executor.execute(runnable);
                    long now = zzv.zzC().now();
                    // Example: startTime 1000 and now 16000 log a total latency of 15000 ms; a
                    // non-empty extra list adds its first entry as the observed load latency.
                    zze.zza("Could not finish the full JS engine loading in " + zzbe.zzc().get(AdFlags.jsEngineLoadTimeoutMs) + " ms. JS engine session reference status(fullLoadTimeout) is " + ((JsEnginePromise) this.payload).status.get() + ". Update status(fullLoadTimeout) is " + loader.updateStatus + (((ArrayList) this.extra).isEmpty() ? ". Still waiting for the engine to be loaded" : ". While waiting for the /jsLoaded gmsg, observed the loadNewJavascriptEngine latency is ".concat(String.valueOf(((ArrayList) this.extra).get(0)))) + " ms. Total latency(fullLoadTimeout) is " + (now - this.startTime) + " ms at timeout. Rejecting.");
                }
                // Logged after leaving the synchronized block; the early return for a settled
                // promise skips it.
                zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock released");
                return;
            case 2:
                String str = (String) this.data;
                ScreenUpdateHandler handler = (ScreenUpdateHandler) this.owner;
                String str2 = (String) this.payload;
                // A null payload reports the change with no ScreenInfo; otherwise one is built
                // from extra, payload and startTime.
                if (str2 == null) {
                    handler.listener.onScreenChanged(str, null);
                } else {
                    ScreenInfo screenInfo = new ScreenInfo((String) this.extra, str2, this.startTime);
                    handler.listener.onScreenChanged(str, screenInfo);
                }
                return;
            // Forwards the timestamp and the other three values to u.
            case 3:
                ((com.google.android.gms.measurement.internal.p) this.owner).u(this.startTime, this.extra, (String) this.payload, (String) this.data);
                return;
        }
    }
}
