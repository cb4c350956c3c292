/*
 * Supplies a task that reads the WebView cookie manager on the task graph's executor. The graph
 * and context come from providers on each call, and any failure is handed to a fallback rather
 * than thrown.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.TimeUnit;

public final class CookieWebViewSupplier implements InstanceFactory {

    public final InstanceProvider graphProvider;

    public final InstanceProvider contextProvider;

    public CookieWebViewSupplier(InstanceProvider graphProvider, InstanceProvider contextProvider) {
        this.graphProvider = graphProvider;
        this.contextProvider = contextProvider;
    }

    // Reads the WebView cookie manager as a task with a one second timeout.
    @Override
    public final Object provide() {
        // The graph provider must yield a ConcreteTaskGraph, or this cast fails.
        TaskGraph graph = (ConcreteTaskGraph) this.graphProvider.provide();
        Context context = (Context) this.contextProvider.provide();
        // The cookie manager is fetched on the calling thread, before the task is scheduled.
        CookieManager manager = zzv.zzr().zza(context);
        TaskType taskType = TaskType.WEBVIEW_COOKIE;
        // Exceptions from the task are routed to ExceptionFallback instead of failing the chain.
        return TaskChain.begin(new CookieManagerTask(manager), graph.executor, taskType, graph).withTimeout(1L, TimeUnit.SECONDS).catching(Exception.class, new ExceptionFallback()).build();
    }
}
