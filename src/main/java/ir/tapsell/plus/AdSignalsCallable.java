/*
 * Combines three already-started futures into one rendered result. The request, its JSON and the
 * response info are fetched in that order and passed to the pipeline's renderer.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class AdSignalsCallable implements Callable {

    public final AdRequestPipeline pipeline;
    public final ListenableFuture requestFuture;
    public final ListenableFuture jsonFuture;
    public final ListenableFuture infoFuture;

    public AdSignalsCallable(AdRequestPipeline pipeline, ListenableFuture requestFuture, ListenableFuture jsonFuture, ListenableFuture infoFuture) {
        this.pipeline = pipeline;
        this.requestFuture = requestFuture;
        this.jsonFuture = jsonFuture;
        this.infoFuture = infoFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        AdRequestPipeline pipeline = this.pipeline;
        Future future = this.requestFuture;
        Future future2 = this.jsonFuture;
        Future future3 = this.infoFuture;
        // Each get blocks until its future completes. A failure in any of them surfaces as
        // ExecutionException before render is reached.
        zzbvx zzbvxVar = (zzbvx) future.get();
        JSONObject jSONObject = (JSONObject) future2.get();
        AdResponseInfo responseInfo = (AdResponseInfo) future3.get();
        return pipeline.renderer.render(zzbvxVar, jSONObject, responseInfo);
    }
}
