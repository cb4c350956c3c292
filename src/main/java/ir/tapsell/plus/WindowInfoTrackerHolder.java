/*
 * Static helpers that forward tracker lookup, decorator override and reset to the
 * WindowInfoTracker companion, so all three act on the same companion object.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

public abstract class WindowInfoTrackerHolder {
    static {
        // Reading the companion field makes WindowInfoTracker initialize when this class does.
        WindowInfoTracker.Companion companion = WindowInfoTracker.Companion_2;
    }

    public static WindowInfoTracker getOrCreate(Context context) {
        return WindowInfoTracker.Companion_2.getOrCreate(context);
    }

    public static void overrideDecorator(WindowInfoTrackerDecorator windowInfoTrackerDecorator) {
        WindowInfoTracker.Companion_2.overrideDecorator(windowInfoTrackerDecorator);
    }

    public static void reset() {
        WindowInfoTracker.Companion_2.reset();
    }
}
