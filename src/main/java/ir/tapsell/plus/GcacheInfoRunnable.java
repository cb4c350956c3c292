/*
 * Runnable that, when run, dispatches an onGcacheInfoEvent to the stored JS event target, carrying
 * the map it was built with.
 */
package ir.tapsell.plus;

import java.util.Map;

public final class GcacheInfoRunnable implements Runnable {
    public final JsEventTarget target;
    public final Map eventData;

    public GcacheInfoRunnable(JsEventTarget target, Map map) {
        this.target = target;
        this.eventData = map;
    }

    @Override
    public final void run() {
        // Reading the static field makes sure ExtractorConfig is initialized.
        int i = ExtractorConfig.state;
        this.target.dispatchEvent("onGcacheInfoEvent", this.eventData);
    }
}
