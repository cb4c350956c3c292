/*
 * Sends a BoundListenerAction to its listener set at most once. The trigger is onReady when the
 * configuration type is 1, or onStateUpdate for types 2 and 4 to 7. The config flag is read before
 * the once-only latch, so while the flag is off no chance is used up.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzu;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceEventDispatcher extends ListenerSetDispatcher implements ReadyListener, StateUpdateListener {
    public final AtomicBoolean dispatched = new AtomicBoolean();

    public final AdConfiguration state;

    public OnceEventDispatcher(Set set, AdConfiguration state) {
        super(set);
        this.state = state;
    }

    public final void dispatchOnce() {
        // compareAndSet claims the single chance before clientInfo is checked. If zza is not 3 at
        // that moment, nothing is sent, and later calls can never send it.
        if (((Boolean) zzbe.zzc().get(ConfigFlags.ONCE_EVENT_ENABLED)).booleanValue() && this.dispatched.compareAndSet(false, true)) {
            zzu info = state.clientInfo;
            if (info != null && info.zza == 3) {
                dispatch(new BoundListenerAction(this));
            }
        }
    }

    @Override
    public final void onReady() {
        if (state.type == 1) {
            dispatchOnce();
        }
    }

    @Override
    public final void onStateUpdate() {
        // Type 3 and any other value not listed fall through and send nothing.
        switch (this.state.type) {
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                dispatchOnce();
                return;
            case 3:
            default:
        }
    }
}
