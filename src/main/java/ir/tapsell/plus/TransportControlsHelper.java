/*
 * Static adapters that take transport controls typed as Object, cast them to
 * MediaController.TransportControls and forward a single prepare request each.
 */
package ir.tapsell.plus;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public final class TransportControlsHelper {
    /**
     * Anything other than a TransportControls throws ClassCastException here, and the same holds
     * for every method in this class.
     */
    public static void prepare2(Object obj) {
        ((MediaController.TransportControls) obj).prepare();
    }

    public static void prepareFromMediaId2(Object obj, String str, Bundle bundle) {
        ((MediaController.TransportControls) obj).prepareFromMediaId(str, bundle);
    }

    public static void prepareFromSearch2(Object obj, String str, Bundle bundle) {
        ((MediaController.TransportControls) obj).prepareFromSearch(str, bundle);
    }

    public static void prepareFromUri2(Object obj, Uri uri, Bundle bundle) {
        ((MediaController.TransportControls) obj).prepareFromUri(uri, bundle);
    }
}
