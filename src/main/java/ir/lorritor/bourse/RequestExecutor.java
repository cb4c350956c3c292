package ir.lorritor.bourse;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * execute() runs the request synchronously and blocks the calling thread, so this must run off the
 * main thread.
 */
public final class RequestExecutor extends Lambda implements Function0 {
    public final OkHttpClient client;
    public final Request.Builder requestBuilder;
    public RequestExecutor(OkHttpClient okHttpClient, Request.Builder builder) {
        super(0);
        this.client = okHttpClient;
        this.requestBuilder = builder;
    }

    @Override
    public final Object invoke() {
        try {
            // The response goes to CloseableKt.closeFinally with null; every exception, network failures included, is
            // dropped.
            CloseableKt.closeFinally(this.client.newCall(this.requestBuilder.build()).execute(), null);
        } catch (Exception ex) {
        }
        return Unit.INSTANCE;
    }
}
