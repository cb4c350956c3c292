/*
 * Base transfer source that sends transfer events to registered TransferObservers. beginTransfer
 * records the current TransferSpec and reports a start. The progress method reports byte counts
 * against that spec, and notifyTransferEnd reports the end, then clears the spec. Begin must
 * therefore come before progress and end for observers to receive the right spec.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class ListenerBroadcaster implements TransferSource {
    public TransferSpec currentSource;
    public final boolean isChunked;
    public int listenerCount;
    /**
     * Starts with room for one observer. Loops read listenerCount rather than listeners.size(), so
     * the count must be kept in step with every add.
     */
    public final ArrayList listeners = new ArrayList(1);

    public ListenerBroadcaster(boolean isChunked) {
        this.isChunked = isChunked;
    }

    public final void beginTransfer(TransferSpec source) {
        this.currentSource = source;
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferObserver) this.listeners.get(i)).onTransferStart(this, source, this.isChunked);
        }
    }

    public final void notifyTransferEnd() {
        TransferSpec source = this.currentSource;
        int sdkVersion = ImageUtils.version;
        int index = 0;
        while (true) {
            int total = this.listenerCount;
            if (index >= total) {
                // The current spec is cleared only after every observer has been told of the end.
                this.currentSource = null;
                return;
            } else {
                ((TransferObserver) this.listeners.get(index)).onTransferEnd(this, source, this.isChunked);
                index++;
            }
        }
    }

    public final void notifyTransferInit(TransferSpec source) {
        int index = 0;
        while (true) {
            int total = this.listenerCount;
            if (index >= total) {
                return;
            }
            ArrayList observers = this.listeners;
            ((TransferObserver) observers.get(index)).getClass();
            index++;
        }
    }

    @Override
    public final void setTransferListener(TransferObserver observer) {
        // getClass() makes a null observer throw NullPointerException before it enters the list;
        // an observer already present by equals is not added twice.
        observer.getClass();
        if (!this.listeners.contains(observer)) {
            this.listeners.add(observer);
            this.listenerCount++;
        }
    }

    @Override
    public Map headers() {
        return Collections.EMPTY_MAP;
    }

    /**
     * Reports against currentSource, which is null before beginTransfer or after
     * notifyTransferEnd.
     */
    public final void notifyTransferProgress(int bytesTransferred) {
        TransferSpec source = this.currentSource;
        int sdkVersion = ImageUtils.version;
        int index = 0;
        while (true) {
            int total = this.listenerCount;
            if (index >= total) {
                return;
            }
            TransferObserver observer = (TransferObserver) this.listeners.get(index);
            observer.onBytesTransferred(this, source, this.isChunked, bytesTransferred);
            index++;
        }
    }
}
