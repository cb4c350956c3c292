/*
 * Reports an attribution error and then completes the pending request. The
 * AdFlags.FULL_ATTRIBUTION_REPORTING flag picks between a full and a sampled error reporter. The
 * chosen reporter is created fresh from the reporter's context on every run and stored on the
 * reporter before use, and each branch reports under its own label.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

public final class AttributionReportTask implements Runnable {
    public final AttributionState state;
    public final Throwable error;

    public AttributionReportTask(AttributionState state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    @Override
    public final void run() {
        boolean booleanValue = ((Boolean) zzbe.zzc().a(AdFlags.FULL_ATTRIBUTION_REPORTING)).booleanValue();
        AttributionState state = this.state;
        Throwable error = this.error;
        if (booleanValue) {
            AttributionReporter reporter = state.reporter;
            reporter.fullReporter = ErrorReporter.createFull(reporter.context);
            state.reporter.fullReporter.report(error, "AttributionReporting.registerSourceAndPingClickUrl");
        } else {
            AttributionReporter reporter = state.reporter;
            reporter.sampledReporter = ErrorReporter.createSampled(reporter.context);
            state.reporter.sampledReporter.report(error, "AttributionReportingSampled.registerSourceAndPingClickUrl");
        }
        // Runs after either branch, so the callback always gets the request and null, whichever
        // reporter was used.
        state.callback.onComplete(state.request, null);
    }
}
