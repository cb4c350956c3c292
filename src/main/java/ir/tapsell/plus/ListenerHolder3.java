/*
 * Holds one listener, starting with the given default, behind a synchronized getter and setter so
 * threads see the latest value; it may be set to null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ListenerHolder3 {
    public ListenerBase listener;

    public ListenerHolder3(DefaultListener defaultListener) {
        this.listener = defaultListener;
    }

    @Nullable
    public final synchronized ListenerBase getListener() {
        return this.listener;
    }

    public final synchronized void setListener(@Nullable ListenerBase listenerBase) {
        this.listener = listenerBase;
    }
}
