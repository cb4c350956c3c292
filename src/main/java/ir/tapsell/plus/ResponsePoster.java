/*
 * Delivers request results by posting a ResponseDeliveryRunnable to the Handler wrapped at
 * construction. Delivery therefore runs on that Handler's thread. postError wraps the error in a
 * RequestResponse and passes no follow-up runnable. postResponse marks the request delivered
 * before posting and passes the caller's runnable along.
 */
package ir.tapsell.plus;

import android.os.Handler;

public final class ResponsePoster {
    public final HandlerWrapper poster;

    public ResponsePoster(Handler handler) {
        this.poster = new HandlerWrapper(handler, 1);
    }

    public final void postError(QueuedRequest request, RequestError error) {
        request.addMarker("post-error");
        ResponseDeliveryRunnable deliveryRunnable = new ResponseDeliveryRunnable(request, new RequestResponse(error), null);
        ((Handler) this.poster.target).post(deliveryRunnable);
    }

    public final void postResponse(QueuedRequest request, RequestResponse response, Runnable runnable) {
        // The request is marked delivered before the runnable is queued, so the mark is set even
        // while the delivery is still waiting on the Handler.
        request.markDelivered();
        request.addMarker("post-response");
        ResponseDeliveryRunnable deliveryRunnable = new ResponseDeliveryRunnable(request, response, runnable);
        ((Handler) this.poster.target).post(deliveryRunnable);
    }
}
