/*
 * Lets a provider be created first and pointed at its real delegate later.
 */
package ir.tapsell.plus;

public final class DelegatingProvider implements ProviderOf {
    public ProviderDelegate delegate;

    public DelegatingProvider() {
    }

    /**
     * The first argument is cast to DelegatingProvider, so any other type throws
     * ClassCastException. The delegate can be set only once; a second call throws
     * IllegalStateException.
     */
    public static void setDelegate(ProviderDelegate delegatingProvider, ProviderDelegate singletonDelegatedProvider) {
        DelegatingProvider provider = (DelegatingProvider) delegatingProvider;
        if (provider.delegate != null) {
            throw new IllegalStateException();
        }
        provider.delegate = singletonDelegatedProvider;
    }

    @Override
    public final Object get() {
        // Calling get before setDelegate throws IllegalStateException instead of returning null.
        BaseProvider singletonDelegate = this.delegate;
        if (singletonDelegate != null) {
            return singletonDelegate.get();
        }
        throw new IllegalStateException();
    }

    public DelegatingProvider(int i) {
    }
}
