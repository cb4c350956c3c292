/*
 * Gives each thread its own Mac, since Mac objects keep state between calls, created through
 * MacFactory for params.algorithm and initialized with params.key.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final MacParams params;

    public MacThreadLocal(MacParams macParams) {
        params = macParams;
    }

    @Override
    public final Object initialValue() {
        MacParams macParams = params;
        try {
            MacFactory macFactory = MacFactory.instance;
            String algorithm = macParams.algorithm;
            Mac mac = (Mac) macFactory.engine.getInstance(algorithm);
            mac.init(macParams.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Thrown from get(); nothing is stored, so the next get in that thread tries again.
            throw new IllegalStateException(e);
        }
    }
}
