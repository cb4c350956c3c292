/*
 * Static wrappers around newer Android platform calls: resolve flags, typed parcelable extras,
 * back-invocation callbacks and ICU hour-cycle ordinals. Callers reach these APIs through this one
 * class.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatUtils {
    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        // Flags value 0 asks for no extra resolve options.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Object getClientMessenger(Intent intent) {
        // Returns null when the intent has no Messenger under this key.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.b callback) {
        // Priority 1000000 is above the default priority of 0, so this callback gets the back
        // event before callbacks registered at the default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static int hourCycle11Ordinal() {
        // These ordinals follow the platform enum's declaration order.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
