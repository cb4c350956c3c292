/*
 * Joins a set of futures into one populated AdResponseBuilder when run as a Callable. call()
 * blocks on each future in turn with get(), so calling it before they complete stalls the calling
 * thread, and a failed future surfaces as ExecutionException. Options and extras are parsed
 * straight from the JSON object. Each web view is attached only when its future yields non-null. A
 * flag decides whether the tertiary view is awaited here or handed to the builder as a future.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class AdResponseAssembler implements Callable {

    public final AdResponseOwner owner;

    public final ListenableFuture builderFuture;

    public final ListenableFuture assetsFuture;

    public final ListenableFuture primaryResourceFuture;

    public final ListenableFuture secondaryResourceFuture;

    public final ListenableFuture requestInfoFuture;

    public final JSONObject json;

    public final ListenableFuture primaryViewFuture;

    public final ListenableFuture bundleFuture;

    public final ListenableFuture secondaryViewFuture;

    public final ListenableFuture tertiaryViewFuture;

    public final ListenableFuture entriesFuture;

    public AdResponseAssembler(AdResponseOwner owner, ListenableFuture builderFuture, ListenableFuture assetsFuture, ListenableFuture primaryResourceFuture, ListenableFuture secondaryResourceFuture, ListenableFuture requestInfoFuture, JSONObject json, ListenableFuture primaryViewFuture, ListenableFuture bundleFuture, ListenableFuture secondaryViewFuture, ListenableFuture tertiaryViewFuture, ListenableFuture entriesFuture) {
        this.owner = owner;
        this.builderFuture = builderFuture;
        this.assetsFuture = assetsFuture;
        this.primaryResourceFuture = primaryResourceFuture;
        this.secondaryResourceFuture = secondaryResourceFuture;
        this.requestInfoFuture = requestInfoFuture;
        this.json = json;
        this.primaryViewFuture = primaryViewFuture;
        this.bundleFuture = bundleFuture;
        this.secondaryViewFuture = secondaryViewFuture;
        this.tertiaryViewFuture = tertiaryViewFuture;
        this.entriesFuture = entriesFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // The builder future resolves first; every later value is set on this one instance, which
        // is also what call() returns.
        AdResponseBuilder adResponseBuilder = (AdResponseBuilder) builderFuture.get();
        adResponseBuilder.setAssets((List) assetsFuture.get());
        adResponseBuilder.setPrimaryResource((AdResource) primaryResourceFuture.get());
        adResponseBuilder.setSecondaryResource((AdResource) secondaryResourceFuture.get());
        adResponseBuilder.setRequestInfo((AdRequestInfo) requestInfoFuture.get());
        JSONObject jSONObject = this.json;
        adResponseBuilder.setOptions(AdWebViewConfig.parseOptions(jSONObject));
        adResponseBuilder.setExtras(AdWebViewConfig.parseExtras(jSONObject));
        // A null primary view leaves the web, host and content view fields all unset rather than
        // failing.
        WebView2 primaryView = (WebView2) primaryViewFuture.get();
        if (primaryView != null) {
            adResponseBuilder.setPrimaryWebView(primaryView);
            adResponseBuilder.setPrimaryHostView(primaryView.getHostView());
            adResponseBuilder.setPrimaryContentView(primaryView.getContentView());
        }
        Future bundleFuture = this.bundleFuture;
        Future secondaryViewFuture = this.secondaryViewFuture;
        // Merges the resolved bundle into the builder's existing bundle instead of replacing it,
        // so keys already present survive unless overwritten.
        adResponseBuilder.getBundle().putAll((Bundle) bundleFuture.get());
        WebView2 secondaryView = (WebView2) secondaryViewFuture.get();
        // Unlike the primary view, only the web view and host view are taken from the secondary
        // one; no content view is set.
        if (secondaryView != null) {
            adResponseBuilder.setSecondaryWebView(secondaryView);
            adResponseBuilder.setSecondaryHostView(secondaryView.getHostView());
        }
        ListenableFuture tertiaryViewFuture = this.tertiaryViewFuture;
        FlagDefinition asyncFlag = AdFlags.loadTertiaryViewAsync;
        // When the flag reads true the tertiary view is not awaited: its future and a fresh
        // ResultSink go to the builder, so call() can return before that view exists.
        if ((Boolean) zzbe.zzc().a(asyncFlag)) {
            adResponseBuilder.setTertiaryViewFuture(tertiaryViewFuture);
            adResponseBuilder.setResultSink(new ResultSink());
        } else {
            // Otherwise this get() blocks until the tertiary view is ready, and a null result is
            // simply skipped.
            WebView2 tertiaryView = (WebView2) tertiaryViewFuture.get();
            if (tertiaryView != null) {
                adResponseBuilder.setTertiaryWebView(tertiaryView);
            }
        }
        // Entries of type 1 are stored as text under their key; every other type, such as 0 or 2,
        // is stored as an asset value.
        for (AdEntry entry : (List<AdEntry>) entriesFuture.get()) {
            if (entry.type != 1) {
                adResponseBuilder.putAsset(entry.key, entry.assetValue);
                continue;
            }
            adResponseBuilder.putText(entry.key, entry.textValue);
        }
        return adResponseBuilder;
    }
}
