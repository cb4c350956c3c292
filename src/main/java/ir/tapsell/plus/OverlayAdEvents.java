/*
 * Holds ten collaborators fixed at construction and connects them in bind. The StatsHandle's
 * registrar receives the ad slot, tracker, dispatcher, channel, device logger and a callback that
 * notifies the API client holder's listeners. When the overlay-tracking flag is true and a web
 * view client exists, that client also gets clock and logger tracking keyed by the config holder
 * and tracking ID handle.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.overlay.zzac;

import j$.util.Objects;

public final class OverlayAdEvents {

    public final OverlayAdSlot overlayAdSlot;
    public final ApiClientHolder3 apiClientHolder;
    public final AdTrackerHolder trackerHolder;
    public final OverlayEventDispatcher eventDispatcher;
    public final OverlayChannel overlayChannel;
    public final ApiClientHolder2 deviceLogger;
    public final Logger2 logger;
    public final ClockHandle clockHandle;
    public final TrackingIdHandle trackingIdHandle;
    public final AdConfigHolder adConfigHolder;

    public OverlayAdEvents(OverlayAdSlot overlayAdSlot, ApiClientHolder3 apiClientHolder3, AdTrackerHolder adManagerProvider2,
                    OverlayEventDispatcher videoAdsOverlayImplClient,
                    OverlayChannel videoAdsOverlayProvider,
                    ApiClientHolder2 deviceInterfaceFactory,
                    Logger2 appLibraryFactory,
                    ClockHandle clockHandle,
                    TrackingIdHandle deviceFactory,
                    AdConfigHolder analyticsWhat) {
        this.overlayAdSlot = overlayAdSlot;
        this.apiClientHolder = apiClientHolder3;
        this.trackerHolder = adManagerProvider2;
        this.eventDispatcher = videoAdsOverlayImplClient;
        this.overlayChannel = videoAdsOverlayProvider;
        this.deviceLogger = deviceInterfaceFactory;
        this.logger = appLibraryFactory;
        this.clockHandle = clockHandle;
        this.trackingIdHandle = deviceFactory;
        this.adConfigHolder = analyticsWhat;
    }

    public final void bind(StatsHandle availableViewAws, WebViewHolder familyEnviorment) {
        OverlayEventRegistrar supplementaryEvents = availableViewAws.registrar;
        ApiClientHolder3 apiClientHolder3 = this.apiClientHolder;
        // Checks the holder at bind time, so a null holder fails here rather than later inside the
        // callback.
        Objects.requireNonNull(apiClientHolder3);
        // The callback captures the holder in a local and calls notifyListeners each time it runs.
        zzac logger = () -> {
            apiClientHolder3.notifyListeners();
        };
        supplementaryEvents.register(this.overlayAdSlot, this.trackerHolder, this.eventDispatcher, this.overlayChannel, logger, this.deviceLogger);
        FlagDefinition OverlaySupportSettings = AdFlags.overlayTrackingEnabled;
        // The flag is read via zzbe.zzc().a(...) and cast to Boolean on every bind; when false,
        // only the registration above happens.
        if (((Boolean) zzbe.zzc().a(OverlaySupportSettings)).booleanValue()) {
            // A null web view or a missing client skips both tracking registrations.
            if (familyEnviorment != null && familyEnviorment.getAdWebViewClient() != null) {
                AdWebViewClient apsEvents = familyEnviorment.getAdWebViewClient();
                apsEvents.registerClockTracking(this.adConfigHolder, this.trackingIdHandle, this.clockHandle);
                apsEvents.registerLoggerTracking(this.adConfigHolder, this.trackingIdHandle, this.logger);
            }
        }
    }
}
