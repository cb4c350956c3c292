/*
 * Signal provider of type 15 whose fetch returns an already-completed future. The future holds a
 * new ConfigSignal only when config and its value string are present and non-empty; otherwise it
 * holds null.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConfigFutureProvider implements SignalsProvider {
    public final SignalConfig config;

    public ConfigFutureProvider(SignalConfig config) {
        this.config = config;
    }

    @Override
    public final int getType() {
        return 15;
    }

    @Override
    public final ListenableFuture fetch() {
        ConfigSignal callback = null;
        SignalConfig config = this.config;
        if (config != null) {
            String str = config.value;
            if (str != null && !str.isEmpty()) {
                callback = new ConfigSignal(this);
            }
        }
        return FutureUtils.immediateFuture(callback);
    }
}
