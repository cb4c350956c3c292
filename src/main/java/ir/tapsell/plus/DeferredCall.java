/*
 * Stores a listener, a string key and a from/to pair. Running it later passes the key and the
 * range on to the listener's delegate through onRange.
 */
package ir.tapsell.plus;

public final class DeferredCall implements Runnable {

    public final DispatchingListener target;
    public final String key;
    public final long from;
    public final long to;

    public DeferredCall(DispatchingListener target, String key, long from, long to) {
        this.target = target;
        this.key = key;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        DispatchingListener target = this.target;
        String key = this.key;
        long from = this.from;
        long to = this.to;
        // A null target fails here with NullPointerException.
        target.getClass();
        int apiLevel = ImageUtils.apiLevel;
        target.delegate.onRange(key, from, to);
    }
}
