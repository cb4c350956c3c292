/*
 * Supplier that reads the source's session field on every call, so it can return null and reflects
 * later changes to that field.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class SessionSupplier implements ValueSupplier2
{
    public final SessionSource source;
    
    public SessionSupplier(final SessionSource source) {
        this.source = source;
    }
    
    @Nullable
    public final Session getSession() {
        return this.source.session;
    }
    
    @Nullable
    @Override
    public final Object get() {
        return this.source.session;
    }
}
