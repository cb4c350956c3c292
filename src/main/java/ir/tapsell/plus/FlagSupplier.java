/*
 * Supplies the enabled flag from a FeatureConfig's settings, read again on every get. readFlag
 * does the same for any config passed to it.
 */
package ir.tapsell.plus;

public final class FlagSupplier implements ValueSupplier2 {
    public final FeatureConfig config;

    public FlagSupplier(FeatureConfig config) {
        this.config = config;
    }

    public static boolean readFlag(FeatureConfig config) {
        return config.settings.enabled;
    }

    @Override
    public final Boolean get() {
        return config.settings.enabled;
    }
}
