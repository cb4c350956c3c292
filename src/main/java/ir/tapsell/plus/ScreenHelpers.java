package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Objects;

import ir.lorritor.bourse.Helpers;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Small steps the app's screens share (percentages, colour lists, fonts of dialog views, bottom
 * sheets ...); UiHelpers holds the same steps under the same names.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** a / b scaled and rounded to a whole number: roundScaled(5, 100, 10000) is 500 (callers divide by 100 for 5.00 %). */
    public static int roundScaled(Number a, Number b, float scale) {
        return Math.round(a.floatValue() / b.floatValue() * scale);
    }

    /** Shows prefix, value and suffix, as "(%" 5.0 ')' gives "(%5.0)". */
    public static void setTextConcat(String prefix, float value, char suffix, TextView textView) {
        textView.setText(prefix + value + suffix);
    }

    /** Adds the colour of a "#AARRGGBB" string to a chart's colour list. */
    public static void addParsedColor(String color, List<Integer> colors) {
        colors.add(Color.parseColor(color));
    }

    /** Adds a colour resource to a chart's colour list. */
    public static void addColorResource(Context context, int colorRes, List<Integer> colors) {
        colors.add(ContextCompat.getColor(context, colorRes));
    }

    /** The image request shows the drawable while it loads. */
    public static RequestCreator setPlaceholderFromResource(Context context, int placeholderRes, RequestCreator creator) {
        return creator.placeholder(Objects.requireNonNull(ContextCompat.getDrawable(context, placeholderRes)));
    }

    /** The view of the id gets the app's regular font. */
    public static void applyFontById(View root, int id, String message, Helpers.Factory helpers, boolean onlyPersian) {
        View view = Objects.requireNonNull(root.findViewById(id), message);
        helpers.applyFontToView(view, onlyPersian);
    }

    /** The view of the id (a title) gets the app's bold font. */
    public static void applyBoldFontById(View root, int id, String message, Helpers.Factory helpers, boolean onlyPersian) {
        View view = Objects.requireNonNull(root.findViewById(id), message);
        helpers.applyBoldFontToView(view, onlyPersian);
    }

    /** Shows a bottom sheet in the app's dialog look, in the given behaviour state (3 is expanded). */
    public static void showSheet(Helpers.Factory helpers, BottomSheetDialog sheet, boolean dismissWithAnimation, int state) {
        helpers.applyDialogWindowFlags(sheet);
        sheet.show();
        sheet.setDismissWithAnimation(dismissWithAnimation);
        sheet.getBehavior().setState(state);
    }

    /** Drops start characters from the front and end characters from the back: trimEnds(2, 1, "abcdef") is "bcd". */
    public static String trimEnds(int end, int start, String text) {
        return text.substring(start, text.length() - end);
    }

    /** The n-th element from the end: getFromEnd(1, list) is the last one. */
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    /** The body of a Retrofit answer. */
    public static Object getResponseBody(Call<?> call, String callName, Response<?> response, String responseName) {
        Objects.requireNonNull(call, callName);
        Objects.requireNonNull(response, responseName);
        return response.body();
    }

    /** Ends the sentence being built: the text and a closing character. */
    public static String appendToBuilder(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
