/*
 * Builds a new HandlerComponent on every get() call from three parts: an event handler from one
 * provider, the shared main-looper handler, and a config from the primary provider.
 */
package ir.tapsell.plus;

import android.os.Handler;

public final class MainHandlerProvider implements ComponentFactory {
    public final ComponentProvider eventHandlerProvider;
    public final ComponentProvider primaryProvider;

    // The second provider is accepted but not used.
    public MainHandlerProvider(ComponentProvider eventHandlerProvider, ComponentProvider secondProvider, ComponentProvider primaryProvider) {
        this.eventHandlerProvider = eventHandlerProvider;
        this.primaryProvider = primaryProvider;
    }

    @Override
    public final HandlerComponent get() {
        EventHandlerComponent eventHandler = (EventHandlerComponent) this.eventHandlerProvider.get();
        // The handler comes from a static field, so every component built here shares the same
        // Handler.
        Handler handler = MainLooperHandler.handler;
        Checks.checkNotNull(handler);
        // primaryProvider must be a ConfigComponentProvider, because any other provider type fails
        // this cast with ClassCastException.
        ConfigComponent config = ((ConfigComponentProvider) this.primaryProvider).get();
        return new HandlerComponent(eventHandler, handler, config);
    }
}
