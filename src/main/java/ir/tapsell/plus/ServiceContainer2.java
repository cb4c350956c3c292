/*
 * Abstract container declaring eight getters, for an overlay dispatcher, cache, forwarder,
 * listener source, binding holder, reporter sources and rewarded handler. Subclasses supply them,
 * and both constructors call super(0).
 */
package ir.tapsell.plus;

public abstract class ServiceContainer2 extends ComponentSet {
    public ServiceContainer2() {
        super(0);
    }

    public abstract OverlayEventDispatcher getAdSettings();

    public abstract AdCache getAdCache();

    public abstract OverlayEventForwarder getAdLoader();

    public abstract AdListenerSource getAdListener();

    public abstract AdBindingHolder getAdBinding();

    public abstract ReporterSource getDisplayer();

    public abstract ReporterTypeSource getReporter();

    public abstract RewardedAdHandler getTracker();

    public ServiceContainer2(int i) {
        super(0);
    }
}
