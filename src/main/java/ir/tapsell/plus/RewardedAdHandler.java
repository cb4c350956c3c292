/*
 * Event hub for rewarded ads. It passes all eleven dispatchers to the base class and also keeps
 * the set wrapper, so notifyListener can call the wrapper's dispatch directly.
 */
package ir.tapsell.plus;

public final class RewardedAdHandler extends AdEventHub {
    public final SetWrapper listener;

    public RewardedAdHandler(ClickEventDispatcher clickEventDispatcher, ImpressionEventDispatcher impressionEventDispatcher, OneShotDispatcher oneShotDispatcher, AdEventDispatcher adEventDispatcher, EventSetDispatcher eventSetDispatcher, InitCallback initCallback, AppEventDispatcher appEventDispatcher, LifecycleEventDispatcher lifecycleEventDispatcher, OverlayEventDispatcher overlayEventDispatcher, VideoEventDispatcher videoEventDispatcher, SetWrapper setWrapper) {
        super(clickEventDispatcher, impressionEventDispatcher, oneShotDispatcher, adEventDispatcher, eventSetDispatcher, initCallback, appEventDispatcher, lifecycleEventDispatcher, overlayEventDispatcher, videoEventDispatcher, setWrapper);
        this.listener = setWrapper;
    }

    /**
     * Replaces the base notification with the set wrapper's dispatch.
     */
    @Override
    public final void notifyListener() {
        this.listener.dispatch();
    }
}
