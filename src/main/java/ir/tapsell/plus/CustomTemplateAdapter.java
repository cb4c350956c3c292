/*
 * Forwards custom template ad events to the listener held by a TemplateHolder, wrapping the event
 * in an EventWrapper that the holder caches for later calls.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.formats.zzf;

public final class CustomTemplateAdapter extends CallbackBase {

    public final TemplateHolder holder;

    public CustomTemplateAdapter(TemplateHolder nativeCustomTemplateAdHolder) {

        holder = nativeCustomTemplateAdHolder;

    }

    @Override
    public final void onCustomTemplateEvent(Event event, String message) {

        zzf customTemplateAdLoadedListener = holder.listener;

        // With no listener the event is dropped and no wrapper is created.
        if (customTemplateAdLoadedListener == null) {
            return;
        }


        EventWrapper wrapper;
        // Locking the holder means concurrent calls create at most one wrapper; later events reuse
        // it, so it keeps the first event it was built with.
        synchronized (holder) {
            wrapper = holder.wrapper;
            if (wrapper == null) {
                wrapper = new EventWrapper(event);
                holder.wrapper = wrapper;
            }
        }

        // The listener is called outside the lock.
        customTemplateAdLoadedListener.zzb(wrapper, message);
    }


}
