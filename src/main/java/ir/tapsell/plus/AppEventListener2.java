/*
 * Turns a map of event parameters into a handler call, taking "name" as the event name and "info",
 * possibly null, as its data.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.Map;

public final class AppEventListener2 implements NativeOverlayListener {
    public final AppEventHandler handler;

    public AppEventListener2(AppEventHandler handler) {
        this.handler = handler;
    }

    @Override // ir.tapsell.plus.NativeOverlayListener
    public final void handle(Object source, Map map) {
        String name = (String) map.get("name");
        // A missing name drops the event, and the handler is never called.
        if (name == null) {
            zzm.zzj("App event with no name parameter.");
        } else {
            this.handler.onAppEvent(name, (String) map.get("info"));
        }
    }
}
