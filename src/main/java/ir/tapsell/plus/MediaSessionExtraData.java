/*
 * Carries a media session value of type h as extra data on a ComponentActivity.
 */
package ir.tapsell.plus;

import androidx.core.app.ComponentActivity;

public final class MediaSessionExtraData extends ComponentActivity.ExtraData {
    public final android.support.v4.media.session.h token;

    public MediaSessionExtraData(android.support.v4.media.session.h hVar) {
        this.token = hVar;
    }
}
