package ir.tapsell.plus;

public final class ConfigPair {
    public final ResponseMessage primary;

    public final SecondaryItem secondary;

    public ConfigPair(final ResponseMessage primary, final SecondaryItem secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
