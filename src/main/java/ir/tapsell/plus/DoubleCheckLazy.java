/*
 * Memoizing wrapper. A provider wrapped by of() has its get() run at most once; later calls return
 * the stored result, including null. get() is synchronized, so concurrent first calls do not run
 * the delegate twice.
 */
package ir.tapsell.plus;

public final class DoubleCheckLazy implements Listener2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Listener2 delegate;
    public volatile Object instance;

    /**
     * The argument is returned as is when it is already a DoubleCheckLazy, so wrapping twice adds
     * no layer, or when it is a Provider. Any other provider is wrapped.
     */
    public static Listener2 of(Listener2 provider) {
        if (!(provider instanceof DoubleCheckLazy)) {
            if (!(provider instanceof Provider)) {
                DoubleCheckLazy doubleCheckLazy = new DoubleCheckLazy();
                doubleCheckLazy.instance = UNINITIALIZED;
                doubleCheckLazy.delegate = provider;
                return doubleCheckLazy;
            }
        }
        return provider;
    }

    @Override
    public final synchronized Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            Provider5 localDelegate = this.delegate;
            if (localDelegate == null) {
                return this.instance;
            }

            result = localDelegate.get();
            this.instance = result;
            // Clearing the delegate once its value is stored releases the provider.
            this.delegate = null;
        }
        return result;
    }
}
