/*
 * Signal task that fetches a Long from its reflected static method and keeps it in a static
 * volatile cache shared by all instances. Double-checked locking on cacheLock means the method is
 * invoked again only while the cache is null. Each call then copies the cached value into the
 * builder under the builder's lock.
 */
package ir.tapsell.plus;

import java.lang.reflect.InvocationTargetException;

public final class CachedIdTask extends SignalTask {
    public static final Object cacheLock = new Object();
    public static volatile Long cachedValue = null;

    public CachedIdTask(SignalEnvironment signalEnvironment, String str, String str2, SignalBuilder signalBuilder, int i, int i2) {
        // Fixed strings and 44 are passed to the superclass in place of str, str2 and i2.
        super(signalEnvironment, "vHxl3/k7agNEaOAb+kiexrLMKd/tl26b7leOgQmEqvHEdvK4RjfXtH7j4TmF8OsM", "1y55K+UUiCchaHGitlZ/bNKURNzH22lnMjmt1W+XJdc=", signalBuilder, i, 44);
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        // The volatile read lets later callers skip the lock once a value is cached; the second
        // check inside the lock stops two threads from both invoking.
        if (cachedValue == null) {
            Object obj = cacheLock;
            synchronized (obj) {
                if (cachedValue == null) {
                    // A null result leaves the cache empty, so the next call invokes the method
                    // again.
                    cachedValue = (Long) this.method.invoke(null);
                }
            }
        }
        synchronized (builder) {
            builder.setCachedValue(cachedValue);
        }
    }
}
