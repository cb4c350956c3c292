/*
 * Builds a new Session on each get from the identifier in sourceProvider's config, the
 * ServiceComponents from pageProvider and the TokenData held by tokenProvider.
 */
package ir.tapsell.plus;

public final class SessionFactory implements ValueSupplier2 {
    public final Provider pageProvider;
    public final Provider sourceProvider;
    public final Provider tokenProvider;

    public SessionFactory(Provider sourceProvider, Provider pageProvider, Provider tokenProvider) {
        this.sourceProvider = sourceProvider;
        this.pageProvider = pageProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        // sourceProvider and tokenProvider are cast to concrete classes, so other Provider types
        // fail with ClassCastException.
        String str = ((ConfigProvider) this.sourceProvider).config.identifier;
        return new Session(str, (ServiceComponents) this.pageProvider.get(), (TokenData) ((ValueHolderProvider) this.tokenProvider).getValue());
    }
}
