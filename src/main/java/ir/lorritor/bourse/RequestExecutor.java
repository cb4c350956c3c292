/*
 * Runs one HTTP request synchronously on the calling thread each time it is invoked: it builds a
 * Request from the stored builder and executes it with the stored client, ignoring the response.
 * Since execute blocks until the call finishes, invoke should not run on Android's main thread.
 */
package ir.lorritor.bourse;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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
            // The response is closed; every exception, network failures included, is dropped.
            this.client.newCall(this.requestBuilder.build()).execute().close();
        } catch (Exception ex) {
        }
        return Unit.INSTANCE;
    }
}
