package ir.tapsell.plus;

public final class DeferredCall2 implements Runnable {
  public final EventDispatcher owner;
  public final Object key;
  public final long timestamp;

  public DeferredCall2(EventDispatcher owner, Object key, long timestamp) {
    this.owner = owner;
    this.key = key;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    // The listener receives the key and timestamp captured at construction, not values taken when
    // run() executes.
    EventDispatcher owner = this.owner;
    Object key = this.key;
    long timestamp = this.timestamp;
    // the value is unused; the read only makes sure RuntimeInfo is loaded
    int sdkInt = RuntimeInfo.sdkInt;
    owner.listener.onEvent(key, timestamp);
  }
}
