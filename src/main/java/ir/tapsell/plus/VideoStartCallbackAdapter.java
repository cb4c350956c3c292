/*
 * Casts the given object to VideoController.VideoLifecycleCallbacks and calls its onVideoStart;
 * any other object throws ClassCastException.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.VideoController;

public final class VideoStartCallbackAdapter implements di8 {

    public VideoStartCallbackAdapter() {
    }

    @Override
    public final void zza(Object obj) {
        ((VideoController.VideoLifecycleCallbacks) obj).onVideoStart();
    }

    public VideoStartCallbackAdapter(int i) {
    }
}
