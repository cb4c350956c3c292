package ir.tapsell.plus;

import android.util.Log;

/** A class to store a callback that can be claimed and called later */
public abstract class CallbackProxy {

  public final GmsClient2 client;
  public Object listener;
  public boolean delivered;

  public CallbackProxy(final GmsClient2 client, Object listener) {
    this.client = client;
    this.listener = listener;
    delivered = false;
  }

  /** Calls back into the listener, and marks the proxy as delivered */
  public final void dispatchCallback() {
    Object callbackObject;
    // The listener is only read under the lock. deliverResult runs outside it, so a clearListener
    // after this read does not stop delivery.
    synchronized (this) {
      callbackObject = listener;
      // Reuse only logs. unregister has already cleared the listener by then, so a second dispatch
      // delivers nothing.
      if (delivered) {
        Log.w(
            "GmsClient",
            "Callback proxy " + toString() + " being reused. This is not safe.");
      }
    }
    if (callbackObject != null) {
      deliverResult(callbackObject);
    }
    synchronized (this) {
      delivered = true;
    }

    unregister();
  }

  public final void clearListener() {
    synchronized (this) {
      listener = null;
    }
  }

  public final void unregister() {
    clearListener();
    // Removal locks the client's set, the same lock other users of callbackProxies need.
    synchronized (client.callbackProxies) {
      client.callbackProxies.remove(this);
    }
  }

  public abstract void deliverResult(Object listener);

  /**
   * dispatchCallback never calls this.
   */
  public abstract void deliverFailure();
}
