/*
 * Static helpers that create Android ad-selection objects: a fresh AdSelectionConfig builder on
 * each call, and a ReportImpressionRequest that pairs a selection id with its config. noOp does
 * nothing.
 */
package ir.tapsell.plus;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public abstract class AdSelectionFactory {

    public static AdSelectionConfig.Builder newConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId,
                                                                     AdSelectionConfig config) {
        return new ReportImpressionRequest(adSelectionId, config);
    }

    public static void noOp() {
    }
}
