/*
 * Pairs a Handler with the listener it serves; both are fixed at construction and never replaced.
 */
package ir.tapsell.plus;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;
    public final HandlerListener listener;

    public HandlerHolder(Handler handler, HandlerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
