/*
 * Exposes the client held by an AdLoaderHolder through a typed getter and through the untyped
 * ValueSupplier2 get(). Both read the field on every call, so they reflect later changes and may
 * return null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzbl;

public final class AdResponseProvider implements ValueSupplier2 {
    public final AdLoaderHolder source;

    public AdResponseProvider(AdLoaderHolder holder) {
        this.source = holder;
    }

    @Nullable
    public final zzbl getAdRequest() {
        return this.source.client;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    @Nullable
    public final Object get() {
        return this.source.client;
    }
}
