/*
 * Keeps a future for a JavaScript engine and sends work to it on the configured executor.
 * initializeEngine creates a NativeEngine on the background executor, chains EngineInitializer
 * onto it, stores the chained future as engine, and logs it if it fails. Each other method runs
 * under the instance lock, either directly or through addJsHandler. Each does nothing, or returns
 * an empty future, while engine is null. As a result, calls made before initializeEngine or after
 * destroy are dropped. Otherwise each call queues a task to run once the engine future is done.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class JavascriptEngineManager {
    public final Context context;
    public final Executor executor;
    public final com.google.android.gms.ads.internal.zza adsHelper;
    /**
     * Null until initializeEngine runs, and null again after destroy. It is read and written only
     * under the instance lock.
     */
    public JsEngine engine;
    public final AdSettings settings;
    public final ClockHandle clock;
    public final IdHandle idHandle;
    public final ListenerC listener;
    public final Logger2 logger;
    public final Settings3 settings3;
    public final VersionInfoParcel versionInfo;
    public final ObjectHelper helper = new ObjectHelper();
    public final JsRegistry registry = new JsRegistry(0);

    public JavascriptEngineManager(EngineConfig config) {
        this.context = config.context;
        this.executor = config.executor;
        this.settings = config.settings;
        this.versionInfo = config.versionInfo;
        this.adsHelper = config.adsHelper;
        this.idHandle = config.idHandle;
        this.clock = config.clock;
        this.logger = config.logger;
        this.settings3 = config.settings3;
        this.listener = config.listener;
    }

    public final synchronized void initializeEngine() {
        // The debug path is read from the ad flags each time the engine is created and is passed
        // into NativeEngine.
        String debugTestJsPath = (String) zzbe.zzc().a(AdFlags.DEBUG_TEST_JS_PATH);
        ListenableFuture future = FutureUtils.chain(FutureUtils.createFuture(new NativeEngine(this.context, this.settings, this.versionInfo, this.adsHelper, this.settings3, this.listener, debugTestJsPath), CallbackExecutor.backgroundExecutor), new EngineInitializer(this), this.executor);
        this.engine = (JsEngine) future;
        FutureLoggers.logFailure(future, "NativeJavascriptExecutor.initializeEngine");
    }

    public final synchronized void registerHandler(String functionName, JsHandler handler) {
        if (this.engine == null) {
            return;
        }
        FutureUtils.consume(this.engine, new HandlerTask(functionName, handler, 1), this.executor);
    }

    public final synchronized void dispatchEvent(String eventName, Map data) {
        if (this.engine == null) {
            return;
        }
        FutureUtils.consume(this.engine, new MapEventTask(eventName, data, 24), this.executor);
    }

    /**
     * This method does not take the lock itself. It wraps the handler in a WeakMapListener that
     * holds this manager, the reference and the name, and the lock is taken when addJsHandler is
     * called.
     */
    public final void addJsHandlerWeak(WeakReference reference, String name, JsHandler handler) {
        this.addJsHandler(name, new WeakMapListener(this, reference, name, handler));
    }

    public final synchronized void addJsHandler(String name, JsHandler handler) {
        if (this.engine == null) {
            return;
        }
        FutureUtils.consume(this.engine, new HandlerTask(name, handler, 0), this.executor);
    }

    public final synchronized ListenableFuture callJavascript(String s, JSONObject jSONObject) {
        if (this.engine == null) {
            // Callers always get a future back, never null, even when there is no engine.
            return ImmediateFutures.EMPTY_FUTURE;
        }
        // Unlike the consume calls, this returns the transformed future, so the caller gets
        // CallJsTask's result once the engine is ready.
        return FutureUtils.transform(this.engine, new CallJsTask(this, s, jSONObject), this.executor);
    }

    public final synchronized void attachListeners(ListenerA listenerA, ListenerB listenerB, ListenerD listenerD) {
        if (this.engine == null) {
            return;
        }
        FutureUtils.consume(this.engine, new ListenerTask(5, this, listenerA, listenerB, listenerD), this.executor);
    }

    public final synchronized void destroy() {
        if (this.engine == null) {
            return;
        }
        // The close task is queued on the current future before the field is cleared, so it still
        // reaches that engine. After the field is cleared, later calls see null and return early.
        FutureUtils.consume(this.engine, new CloseTask(7), this.executor);
        this.engine = null;
    }
}
