/*
 * Static one-line wrappers over Android APIs: reading a stream's minimum volume, querying a
 * display cutout's bottom safe inset, and setting a window's cutout layout mode.
 */
package ir.tapsell.plus;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DeviceDisplayHelper {
    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }

    public static void queryBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
