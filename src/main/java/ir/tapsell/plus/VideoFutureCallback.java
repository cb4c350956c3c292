/*
 * Handles the result of a future that is expected to yield a video web view. A non-null view gets
 * a /video handler that calls back into this object, and is then told it is ready. A null result
 * or a failure is reported as an error to the result sink.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzm;

public final class VideoFutureCallback implements ResultListener {
    public final ResultSink mReceiveListener;

    public VideoFutureCallback(ResultSink receiveListener) {
        mReceiveListener = receiveListener;
    }

    @Override
    public final void onSuccess(Object result) {
        WebView2 videoWebView = (WebView2) result;
        if (videoWebView != null) {
            videoWebView.registerHandler("/video", new ScriptMessageHandler(new VideoRequestHandler(this)));
            videoWebView.notifyReady();
        } else {
            AdError errorParcel = new AdError(1, "Missing webview from video view future.", 0);
            mReceiveListener.submitError(errorParcel);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        zzm.zzg("Failed to load media data due to video view load failure.");
        // The throwable is logged first and then passed to the sink as is.
        mReceiveListener.submitError(t);
    }

}
