/*
 * Callbacks for overlay events: state changes, messages, data updates, overlay info given as zzc,
 * and errors carrying a message, detail and code.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.overlay.zzc;

public interface OverlayCallbacks {
    void onStateChanged(boolean flag, int code, boolean extraFlag);

    void onMessage(boolean flag, int code, String message, boolean extraFlag, boolean lastFlag);

    void onDataUpdated(boolean flag, int code, String message, String data, boolean extraFlag);

    void onOverlayInfo(zzc overlayInfo, boolean flag, boolean extraFlag);

    void onError(String message, String detail, int code);
}
