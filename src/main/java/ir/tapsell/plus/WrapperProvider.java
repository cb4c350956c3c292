package ir.tapsell.plus;

/**
 * Wraps the provided {@link DataSource} in a {@link DataSourceWrapper}.
 */
public final class WrapperProvider implements ValueSupplier2 {

    public final Provider5 provider;

    public WrapperProvider(Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each call wraps whatever the provider returns in a new wrapper.
        DataSource inner = (DataSource) provider.get();
        return new DataSourceWrapper(inner);
    }
}
