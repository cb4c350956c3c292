/*
 * Plays short vibrations while the system haptic-feedback setting is on. register() gets the
 * vibrator only if the VIBRATE permission is granted, reads the setting, and registers an
 * ObserverDispatcher on that setting's URI. unregister() drops the vibrator and removes the
 * observer. vibrate() does nothing until register() has set a vibrator, and it limits how often
 * vibrations fire.
 */
package ir.tapsell.plus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticFeedback2 {
    public final Context context;
    public final ObserverDispatcher settingsObserver;

    public Vibrator vibrator;
    public boolean hapticEnabled;
    public long lastVibrationTime;

    public HapticFeedback2(Context context) {
        this.context = context;
        settingsObserver = new ObserverDispatcher(this, 0);
    }

    public final void register() {
        Context context = this.context;
        if (context.getPackageManager().checkPermission(Manifest.permission.VIBRATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing setting reads as 0, so haptics stay off unless the stored value is exactly 1.
        hapticEnabled = Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
        Uri hapticSettingUri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(hapticSettingUri, false, settingsObserver);
    }

    public final void unregister() {
        vibrator = null;
        context.getContentResolver().unregisterContentObserver(settingsObserver);
    }

    public final void vibrate() {
        if (vibrator != null && hapticEnabled) {
            long now = SystemClock.uptimeMillis();
            // Calls less than 125 ms after the last vibration are dropped. For example, last at
            // 1000 and now at 1100 gives 100 < 125, so nothing plays. The timestamp updates only
            // when a 50 ms vibration actually fires.
            if (now - lastVibrationTime < 125L) return;
            vibrator.vibrate(50L);
            lastVibrationTime = now;
        }
    }
}
