package ir.tapsell.plus;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;

/**
 * Queues ad requests and starts the next one only while no request is running.
 */
public final class AdRequestQueue {

  public final ArrayDeque pendingRequests;

  public final AdRequestFactory requestFactory;
  public final AdRequestCallbacks callbacks;

  public AdRequestTask currentRequest;

  /**
   * Starts at 1 and becomes 2 on any requestAd call. Nothing shown sets it back.
   */
  public int state = 1;

  public AdRequestQueue(AdRequestFactory requestFactory,
                        GmsgSignalSource listeningForGmsgSignals,
                        AdRequestCallbacks callbacks) {
    this.requestFactory = requestFactory;
    this.callbacks = callbacks;
    this.pendingRequests = new ArrayDeque<>();
    // Registers this queue as the signal source's listener, so signals can drive the queue.
    listeningForGmsgSignals.listener = new QueueSignalListener(this);
  }

  /**
   * Hands the request to the running request, or returns null if none is running.
   */
  @Nullable
  public final synchronized ListenableFuture requestAd(PendingAdRequest adRequest) {
    this.state = 2;
    // isIdle locks this again, which is allowed because Java monitors are reentrant.
    if (isIdle()) {
      return null;
    }
    return this.currentRequest.execute(adRequest);
  }

  /**
   * Enqueues a request for later execution.
   */
  public final synchronized void enqueue(PendingAdRequest pendingAdRequest) {
    this.pendingRequests.add(pendingAdRequest);
  }

  /**
   * Clears the queue when the flag is set; otherwise, if no request is running, starts the next
   * queued request whose key is accepted, dropping the ones before it.
   */
  public final synchronized void drainQueue() {
    final FlagDefinition clearQueue = AdFlags.clearQueueFlag;
    // When the flag is on and j reads false, pending requests are dropped without starting any.
    if ((Boolean) zzbe.zzc().a(clearQueue) && !zzv.zzp().h().zzg().j) {
      this.pendingRequests.clear();
      return;
    }

    if (isIdle()) {
      while (!this.pendingRequests.isEmpty()) {
        final PendingAdRequest nextRequest = (PendingAdRequest) this.pendingRequests.pollFirst();

        // Requests whose key is null or not accepted are discarded. A null entry still starts a
        // task.
        if (nextRequest == null
            || (nextRequest.getKey() != null
                && this.requestFactory.accepts(nextRequest.getKey()))) {
          this.currentRequest = new AdRequestTask(this.requestFactory, this.callbacks, nextRequest);

          // At most one task starts per drain, and the method returns right after.
          this.currentRequest.setListener(new IndexedCallback(this, 9, nextRequest, false));
          return;
        }
      }
    }
  }

  /**
   * Idle means no task has been assigned to currentRequest yet.
   */
  public final boolean isIdle() {
    AdRequestTask current;
    synchronized (this) {
      current = this.currentRequest;
    }
    return current == null;
  }
}
