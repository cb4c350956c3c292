package ir.tapsell.plus;

import android.widget.TextView;

/** Calls of newer APIs kept apart from their callers, which check the SDK level first. */
public final class dt0 {
    private dt0() {
    }

    /** Turns auto-sizing off (API 26), so the text size Helpers scales by App.fontScale holds. */
    public static void A(TextView textView) {
        textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
    }
}
