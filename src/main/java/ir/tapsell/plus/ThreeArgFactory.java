package ir.tapsell.plus;

/**
 * Builds an {@link AnalyticsSource} from three provided dependencies.
 */
public final class ThreeArgFactory implements ValueSupplier2 {

    public final Provider5 firstProvider;
    public final Provider5 secondProvider;
    public final Provider5 thirdProvider;

    public ThreeArgFactory(Provider5 firstProvider, Provider5 secondProvider, Provider5 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Each call asks all three providers in this order.
        AnalyticsConfig config = (AnalyticsConfig) firstProvider.get();
        // The second provider must be an ApplicationProvider. It is read through provide(), not
        // get().
        ServiceHandle packageInfo = ((ApplicationProvider) secondProvider).provide();
        String bundleId = (String) thirdProvider.get();
        return new AnalyticsSource(config, packageInfo, bundleId);
    }
}
