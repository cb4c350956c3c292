/*
 * Consumer that casts its argument to VideoController.VideoLifecycleCallbacks and calls onVideoEnd
 * on it. An argument of any other type causes a ClassCastException.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallbackAdapter implements ThrowingConsumer {
    public VideoEndCallbackAdapter() {}

    @Override
    public final void accept(Object obj) {
        ((VideoController.VideoLifecycleCallbacks) obj).onVideoEnd();
    }

    public VideoEndCallbackAdapter(int i) {}
}
