package ir.tapsell.plus;

import android.widget.TextView;

/** Calls of newer APIs kept apart from their callers, which check the SDK level first. */
public final class Api26Calls {
    private Api26Calls() {
    }

    /** Turns auto-sizing off (API 26), so the text size Helpers scales by App.fontScale holds. */
    public static void disableAutoSizeText(TextView textView) {
        textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
    }
}
