/*
 * Runnable that delivers one stored event: on run it unpacks the Pair as an Integer and a
 * PeriodPosition, then passes them with the stored EventInfo and EventData to dispatchEvent on the
 * forwarder's source event listener.
 */
package ir.tapsell.plus;

import android.util.Pair;

public final class DeliverTask implements Runnable {
    public final MediaSourceEventForwarder forwarder;
    public final Pair args;
    public final EventInfo listener;
    public final EventData callback;

    public DeliverTask(MediaSourceEventForwarder mediaSourceEventForwarder, Pair pair, EventInfo eventInfo, EventData eventData) {
        this.forwarder = mediaSourceEventForwarder;
        this.args = pair;
        this.listener = eventInfo;
        this.callback = eventData;
    }

    @Override
    public final void run() {
        Pair pair = this.args;
        this.forwarder.source.eventListener.dispatchEvent((Integer) pair.first, (PeriodPosition) pair.second, this.listener, this.callback);
    }
}
