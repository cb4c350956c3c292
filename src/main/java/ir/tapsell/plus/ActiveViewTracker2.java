/*
 * Routes two named messages, "/updateActiveView" and "/untrackActiveViewUnit", to handler objects
 * that hold a reference back to this tracker. Both handlers are created once per tracker and
 * reused, so the same instances can be registered with the message bus or a WebView2 and later
 * removed from it. attach and detach pair up on the bus, and addListeners and removeListeners pair
 * up on a web view.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ActiveViewTracker2 {
    /**
     * Created together with the tracker. Every register, add and remove call passes this same
     * instance, so removals match earlier registrations.
     */
    public final UpdateActiveViewHandler updateListener = new UpdateActiveViewHandler(this);
    public final UntrackActiveViewHandler untrackListener = new UntrackActiveViewHandler(this);
    public ActiveViewUnit activeView;
    public final String adUnitId;
    public final MessageBus messenger;
    public final Executor executor;

    public ActiveViewTracker2(String adUnitId, MessageBus messenger, Executor executor) {
        this.adUnitId = adUnitId;
        this.messenger = messenger;
        this.executor = executor;
    }

    /**
     * Registers both handlers on the bus first and then stores the unit.
     */
    public final void attach(ActiveViewUnit activeView) {
        this.messenger.register("/updateActiveView", updateListener);
        this.messenger.register("/untrackActiveViewUnit", untrackListener);
        this.activeView = activeView;
    }

    public final void addListeners(WebView2 webView) {
        webView.addHandler("/updateActiveView", updateListener);
        webView.addHandler("/untrackActiveViewUnit", untrackListener);
    }

    /**
     * Removes the handlers from the bus using the same paths and instances that attach used.
     * activeView is left as it was.
     */
    public final void detach() {
        this.messenger.unregister("/updateActiveView", updateListener);
        this.messenger.unregister("/untrackActiveViewUnit", untrackListener);
    }

    public final void removeListeners(WebView2 webView) {
        webView.removeHandler("/updateActiveView", updateListener);
        webView.removeHandler("/untrackActiveViewUnit", untrackListener);
    }
}
