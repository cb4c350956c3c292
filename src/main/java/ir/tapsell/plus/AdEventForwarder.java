/*
 * Forwards callbacks from several ad listener interfaces to one AdEventRecorder. Request start,
 * completion and failure, click, open, close, impression and load each map to one recording
 * method; the other callbacks are accepted and do nothing. The Clock supplies the load time, read
 * when onAdLoaded fires.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzbvx;

public final class AdEventForwarder implements RequestEventListener, com.google.android.gms.ads.internal.client.zza, AdStateListener, AdDisplayCallbacks, AdLoadCallbacks, RequestSignalListener {
    public final Clock adSource;
    public final AdEventRecorder listener;

    public AdEventForwarder(Clock clock, AdEventRecorder recorder) {
        this.adSource = clock;
        this.listener = recorder;
    }

    /**
     * The failing request object goes to recordRequest unchanged.
     */
    public final void onRequestFailed(zzm zzm) {
        this.listener.recordRequest(zzm);
    }

    @Override
    public final void onRequestStarted(ItemListMessage2 itemListMessage2) {
        this.listener.recordRequestStart();
    }

    @Override
    public final void onSignalsLoaded(zzbvx zzbvx) {
    }

    @Override
    public final void onRequestDropped(ItemListMessage2 itemListMessage2) {
    }

    /**
     * Only completion records an end; a dropped request reaches onRequestDropped, which records
     * nothing.
     */
    @Override
    public final void onRequestCompleted(ItemListMessage2 itemListMessage2) {
        this.listener.recordRequestEnd();
    }

    @Override
    public final void onStateChanged(boolean z) {
    }

    @Override
    public final void onActiveChanged(boolean z) {
    }

    @Override
    public final void onRewarded(RewardData rewardData, String str, String str2) {
    }

    @Override
    public final void onAdClicked() {
        this.listener.recordClick();
    }

    @Override
    public final void zza() {
        this.listener.recordOpen();
    }

    @Override
    public final void zzb() {
    }

    @Override
    public final void zzc() {
    }

    /**
     * The id is not stored here; it is read from the recorder's adUnitId field on each call.
     */
    public final String getAdId() {
        return this.listener.adUnitId;
    }

    @Override
    public final void zze() {
    }

    @Override
    public final void zzf() {
    }

    @Override
    public final void zzr() {
        this.listener.recordClose();
    }

    /**
     * This path always passes true to recordImpression.
     */
    @Override
    public final void zzs() {
        this.listener.recordImpression(true);
    }

    @Override
    public final void onAdLoaded(LoadedAdInfo loadedAdInfo) {
        // The timestamp comes from the injected Clock at the moment of the callback.
        this.listener.recordLoad(this.adSource.now());
    }

    @Override
    public final void zzh() {
    }
}
