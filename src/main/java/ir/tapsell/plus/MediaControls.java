/*
 * Static bridge that casts the given object to MediaController.TransportControls and asks it to
 * play the media at the uri with the given extras.
 */
package ir.tapsell.plus;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public final class MediaControls
{
    public static void playFromUri2(final Object o, final Uri uri, final Bundle bundle) {
        ((MediaController.TransportControls)o).playFromUri(uri, bundle);
    }
}
