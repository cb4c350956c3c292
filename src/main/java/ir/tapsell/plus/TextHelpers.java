package ir.tapsell.plus;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import ir.lorritor.bourse.Helpers;

/**
 * Small static text helpers shared by the screens.
 */
public final class TextHelpers {

    private TextHelpers() {
    }

    /** Shows the number formatted with thousands separators. */
    public static void setFormattedNumber(long value, Helpers.Factory helpers, TextView textView) {
        textView.setText(helpers.formatNumber(value));
    }

    /** Shows the prefix followed by the value, e.g. "%" and 2.5 give "%2.5". */
    public static void setPrefixedValue(String prefix, float value, TextView textView) {
        textView.setText(prefix + value);
    }

    /** Sets the text colour (a colour resource) and returns the size in pixels of the given unit and value. */
    public static float setTextColorAndGetSize(Context context, int colorRes, TextView textView, int unit, float size) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        return TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
    }

    /** "message" followed by the number and the second text, for appending the actual value. */
    public static StringBuilder messageWithNumber(int number, String message, String then) {
        return new StringBuilder(message).append(number).append(then);
    }
}
