/*
 * Wraps platform TransportControls and routes f with a URI and extras to playFromUri on the
 * inherited field b.
 */
package ir.tapsell.plus;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.n;

public class TransportControlsCompat extends n {
    public TransportControlsCompat(MediaController.TransportControls controls) {
        super(controls);
    }

    @Override
    public final void f(Uri uri, Bundle bundle) {
        b.playFromUri(uri, bundle);
    }
}
