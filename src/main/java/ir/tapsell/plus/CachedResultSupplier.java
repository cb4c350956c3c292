/*
 * Exposes the cachedResult field of a ModuleConfig, read anew on each call, so both methods may
 * return null and reflect later changes.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class CachedResultSupplier implements ValueSupplier2 {
    public final ModuleConfig source;

    public CachedResultSupplier(ModuleConfig moduleConfig) {
        this.source = moduleConfig;
    }

    @Nullable
    public final Result4 getCachedResult() {
        return this.source.cachedResult;
    }

    @Nullable
    @Override
    public final Object get() {
        return source.cachedResult;
    }
}
