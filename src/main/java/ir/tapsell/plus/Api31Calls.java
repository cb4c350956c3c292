package ir.tapsell.plus;

import android.app.UiModeManager;
import android.view.WindowManager;

/** API 31 calls kept apart from their callers, which check the SDK level first. */
public final class Api31Calls {
    private Api31Calls() {
    }

    /** Sets the application's night mode to no. */
    public static void setNightModeNo(UiModeManager uiModeManager) {
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
    }

    /** Sets the application's night mode to yes. */
    public static void setNightModeYes(UiModeManager uiModeManager) {
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
    }

    /** Blurs what lies behind a dialog window (its caller adds FLAG_BLUR_BEHIND). */
    public static void setBlurBehindRadius(WindowManager.LayoutParams attributes) {
        attributes.setBlurBehindRadius(20);
    }
}
