/*
 * Holds one ConfigSource3 reference, fixed at construction.
 */
package ir.tapsell.plus;

public final class ConfigHolder {
    public final ConfigSource3 config;

    public ConfigHolder(ConfigSource3 configSource3) {
        this.config = configSource3;
    }
}
