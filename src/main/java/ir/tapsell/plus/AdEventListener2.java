/*
 * Callback contract receiving ad events plus start and stop notifications.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbwv;

public interface AdEventListener2 {
    void onEvent(zzbwv event);

    void onStart();

    void onStop();
}
