/*
 * Runnable that hands one stored event to a ThrowingConsumer; any Throwable raised is passed to
 * recordException under the tag EventEmitter.notify and to zze.zzb, so run itself does not throw.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;

public final class EventNotifier implements Runnable
{
    public final ThrowingConsumer emitter;
    public final Object event;

    public EventNotifier(ThrowingConsumer emitter, Object event) {
        this.emitter = emitter;
        this.event= event;
    }

    @Override
    public final void run() {
        ThrowingConsumer emitter = this.emitter;
        Object event = this.event;
        try {
            emitter.accept(event);
        } catch (Throwable e) {
            zzv.zzp().recordException(e, "EventEmitter.notify");
            zze.zzb("Event emitter exception.", e);
        }
    }
}
