/*
 * Chains a Bundle result into a JSON load. apply takes the Bundle from the previous step and
 * passes it through zzbc.zzb().zzi, then hands the result and the request's m field to the loader
 * and returns the loader's future.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;

public final class BundleJsonLoader implements FutureTransform {
    public final JsonLoader loader;
    public final zzbvx request;

    public BundleJsonLoader(JsonLoader jsonLoader, zzbvx zzbvx) {
        this.loader = jsonLoader;
        this.request = zzbvx;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws JSONException {
        // Input that is not a Bundle throws ClassCastException here, and JSONException is declared
        // and propagates out of apply.
        return this.loader.load(zzbc.zzb().zzi((Bundle) obj), this.request.m);
    }
}
