/*
 * Holds two boolean configuration flags. Each flag is created from a string key and a default
 * value.
 */
package ir.tapsell.plus;

public final class AdFeatureFlags {
    public static final ConfigFlag adKeyEnabled = ConfigFlag.ofBoolean("gads:ad_key_enabled", true);
    public static final ConfigFlag adShieldInstrumentationEnabled = ConfigFlag.ofBoolean("gads:adshield:enable_adshield_instrumentation", false);
}
