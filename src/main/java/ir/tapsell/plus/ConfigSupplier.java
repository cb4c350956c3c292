/*
 * Supplies a new ConfigValue(0) on every get call, and the module argument is not kept.
 */
package ir.tapsell.plus;

public final class ConfigSupplier implements ValueSupplier2 {
    public ConfigSupplier(ConfigModule module) {
    }

    @Override
    public final Object get() {
        return new ConfigValue(0);
    }

    public ConfigSupplier() {
    }
}
