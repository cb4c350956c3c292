/*
 * Exposes the webView of a DatabaseHandle through a typed getter and through ValueSupplier2 get.
 * Each call reads the field afresh, so it may return null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ValueProvider implements ValueSupplier2 {
    public final DatabaseHandle source;

    public ValueProvider(DatabaseHandle databaseHandle) {
        this.source = databaseHandle;
    }

    @Nullable
    public final WebView2 getAdValue() {
        return this.source.webView;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    @Nullable
    public final Object get() {
        return this.source.webView;
    }
}
