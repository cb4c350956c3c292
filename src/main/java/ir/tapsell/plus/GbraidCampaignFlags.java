/*
 * Exposes two gbraid campaign switches read from Google Play services measurement flags.
 * isAvailable is always true, and the int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class GbraidCampaignFlags implements GbraidFlagSource {
    public static final FlagEntry clientGbraidFlag;
    public static final FlagEntry serviceGbraidFlag;

    public GbraidCampaignFlags() {
    }

    public GbraidCampaignFlags(int i) {
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    static {
        // Both flags are defined once, at class load, on the measurement package's flag URI. They
        // use the GServices prefix and cache skipping, and each defaults to true.
        GServicesFlags gServicesFlags = new GServicesFlags(FlagUris.forPackage("com.google.android.gms.measurement")).withGServicesPrefix().withSkipCache();
        clientGbraidFlag = (FlagEntry) gServicesFlags.defineBoolean("measurement.gbraid_campaign.gbraid.client", true);
        serviceGbraidFlag = (FlagEntry) gServicesFlags.defineBoolean("measurement.gbraid_campaign.gbraid.service", true);
    }

    @Override
    public final boolean isClientGbraidEnabled() {
        // Each call reads the current flag value through get() and unboxes it; nothing is cached
        // in this class.
        return ((Boolean) clientGbraidFlag.get()).booleanValue();
    }

    @Override
    public final boolean isServiceGbraidEnabled() {
        return ((Boolean) serviceGbraidFlag.get()).booleanValue();
    }
}
