/*
 * Supplier that reads the current value field of a ConfigSource on each call and passes it through
 * Checks.checkNotNull before returning it; get and getValue do the same read.
 */
package ir.tapsell.plus;

public final class ValueHolderProvider implements ValueSupplier2 {

    public final ConfigSource source;

    public ValueHolderProvider(ConfigSource configSource) {
        this.source = configSource;
    }

    public static ConfigValue extractValue(ConfigSource configSource) {
        ConfigValue configValue = configSource.value;
        Checks.checkNotNull(configValue);
        return configValue;
    }

    public final ConfigValue getValue() {
        ConfigValue configValue = this.source.value;
        Checks.checkNotNull(configValue);
        return configValue;
    }

    @Override
    public final Object get() {
        return extractValue(this.source);
    }
}
