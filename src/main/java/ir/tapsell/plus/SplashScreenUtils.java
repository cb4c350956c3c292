/*
 * Converts a splash screen view's icon animation start time into the j$.time Instant type through
 * TimeConversions.
 */
package ir.tapsell.plus;

import android.window.SplashScreenView;

import j$.time.Instant;
import j$.time.TimeConversions;

public abstract class SplashScreenUtils {
    public static Instant getIconAnimationStart(SplashScreenView splashScreenView) {
        return TimeConversions.convert(splashScreenView.getIconAnimationStart());
    }
}
