/*
 * A DatabaseHandle variant that reports no read keys and no write keys for any query.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider extends DatabaseHandle {
    public EmptySetProvider(Initializer initializer, WebView2 webView) {
        super(initializer, webView);
    }

    @Override
    public final Set getReadKeys(QueryKey key) {
        // Returns the shared immutable empty set, so any caller that tries to add to it gets
        // UnsupportedOperationException.
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set getWriteKeys(QueryKey key) {
        return Collections.EMPTY_SET;
    }
}
