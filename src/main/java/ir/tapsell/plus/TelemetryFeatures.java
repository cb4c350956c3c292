/*
 * Defines a Feature named CLIENT_TELEMETRY with version 1L, and a one-element array holding that
 * same instance.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetry;
    public static final Feature[] features;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = feature;
        features = new Feature[]{feature};
    }
}
