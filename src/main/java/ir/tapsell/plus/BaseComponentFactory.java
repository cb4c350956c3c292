/*
 * Abstract source of shared components: subclasses supply the dispatcher, display tracker,
 * bindings, timeout forwarder, request signer and event logger, and both constructors pass 0 to
 * ComponentSet.
 */
package ir.tapsell.plus;

public abstract class BaseComponentFactory extends ComponentSet {

    public BaseComponentFactory() {
        super(0);
    }

    @Override
    public abstract OneShotDispatcher getSecondComponent();

    public abstract OverlayEventDispatcher getDisplayTracker();

    public abstract AdBindings getAdBindings();

    public abstract OverlayEventForwarder getTimeouts();

    public abstract RequestSigner getRequestSigner();

    public abstract EventLogger getEventLogger();

    public BaseComponentFactory(int i) {
        super(0);
    }

}
