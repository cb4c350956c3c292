/*
 * Supplies a Surface together with a track id, a readiness flag and release.
 */
package ir.tapsell.plus;

import android.view.Surface;

public interface SurfaceSource {
    Surface getSurface();

    int getTrackId();

    boolean isReady();

    void release();
}
