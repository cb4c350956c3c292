/*
 * Stateless static helpers for string building, view lookups guarded by Kotlin null checks, small
 * numeric mappings, color lists, chart entries and bottom-sheet display. No method shares state
 * with another; each works only on its arguments.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import ir.lorritor.bourse.Helpers;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public abstract class UiHelpers {
    public static void setTextConcat(String str, float f, char c, TextView textView) {
        // Java's string conversion prints the float, so ("Rate ", 2.5f, '%') gives "Rate 2.5%".
        textView.setText(str + f + c);
    }

    public static void addParsedColor(String str, ArrayList list) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string; the
        // result is stored boxed.
        list.add(Integer.valueOf(Color.parseColor(str)));
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static void bindViewWithFlag(View view, int id, String t, Helpers.Factory h, boolean flag) {
        View findViewById = view.findViewById(id);
        // When no view has this id, this throws with t as the message before any font is applied.
        Intrinsics.checkNotNullExpressionValue(findViewById, t);
        h.applyFontToView(findViewById, flag);
    }

    public static float remapValue(float f, float f2, float f3, float f4) {
        // Example: (5, 1, 2, 10) gives (5 - 1) * 2 + 10 = 18.
        return ((f - f2) * f3) + f4;
    }

    public static int roundScaled(float f, float f2, float f3) {
        // Example: (3, 4, 100) gives 75; 0 / 0 yields NaN, which roundToInt rejects with
        // IllegalArgumentException.
        return kotlin.math.MathKt.roundToInt((f / f2) * f3);
    }

    public static int clampedOffset(int i, int i2, int i3, int lb) {
        // Example: (2, 5, 1, 0) gives max(0, -2) = 0, so lb acts as the floor.
        return Math.max(lb, i - i2 + i3);
    }

    public static RequestCreator setPlaceholderFromResource(Context context, int resId, RequestCreator creator) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A null drawable from getDrawable fails here instead of reaching placeholder.
        Intrinsics.checkNotNull(drawable);
        return creator.placeholder(drawable);
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from the end: 1 gives the last element, while 0 or a value above the size
        // throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static Object getResponseBody(Call call, String response, Response b, String cbCall) {
        // The second argument of each check is the parameter name used in the error. body() can be
        // null, since Retrofit returns null for unsuccessful responses.
        Intrinsics.checkNotNullParameter(call, response);
        Intrinsics.checkNotNullParameter(b, cbCall);
        return b.body();
    }

    public static String trimEnd(int i, int i2, String str) {
        // Drops i2 characters from the start and i from the end: (2, 1, "abcdef") gives
        // substring(1, 4) = "bcd". Overlapping counts throw StringIndexOutOfBoundsException.
        return str.substring(i2, str.length() - i);
    }

    public static String concatTwo(int i, String str, String str2) {
        // The capacity only presizes the builder; it does not limit the result.
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String concatWithCapacity(int capacity, String str, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4).toString();
    }

    public static String appendLong(long j, String str) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String appendObject(Object value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String appendIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    public static String appendIntString(String suffix, int value, String str2) {
        return new StringBuilder(suffix).append(value).append(str2).toString();
    }

    public static String appendFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concat(String log, String str) {
        return new StringBuilder(log).append(str).toString();
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concatBuilder(StringBuilder sb, String text) {
        // Puts text first and the builder's contents after it; sb itself is left unchanged.
        return new StringBuilder(text).append((Object) sb).toString();
    }

    public static String appendToBuilder(StringBuilder sb, String str, char c) {
        // Appends to the caller's builder and returns its whole content, not just the added part;
        // appendBooleanChar below works the same way.
        return sb.append(str).append(c).toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean flag, char append) {
        return sb.append(flag).append(append).toString();
    }

    public static StringBuilder builderWithFour(int capacity, String primaryLabel, String secondaryLabel, String locationAddress, String formattedCoords) {
        // Returns the builder rather than a string, so the caller can keep appending.
        return new StringBuilder(capacity).append(primaryLabel).append(secondaryLabel).append(locationAddress).append(formattedCoords);
    }

    public static UnsupportedOperationException arityMismatch(final FunctionBase functionBase, final int arity) {
        // Throws IllegalStateException when the arities differ; otherwise it returns the
        // UnsupportedOperationException without throwing it, so the caller can throw it.
        if (functionBase.getArity() != arity) {
            throw new IllegalStateException(TextHelpers.messageWithNumber(arity, "Wrong function arity, expected: ", ", actual: ")
                    .append(functionBase.getArity()).toString());
        }
        return new UnsupportedOperationException();
    }

    public static void addEntry(float x, float y, LabelledLine lineData) {
        lineData.addEntry(new Entry(x, y));
    }

    public static void setViewVisibility(final Dialog dialog, int id, final String name, final int visibility) {
        final View viewById = dialog.findViewById(id);
        // A missing view fails with name as the message before any visibility is set.
        Intrinsics.checkNotNull(viewById, name);
        viewById.setVisibility(visibility);
    }

    public static void addColorResource(Context context, int colorRes, ArrayList colors) {
        colors.add(ContextCompat.getColor(context, colorRes));
    }

    public static void bindViewAlt(View v, int id, String k, Helpers.Factory e, boolean flag) {
        View findViewById = v.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(findViewById, k);
        // Same lookup as bindViewWithFlag, but applies the bold font variant.
        e.applyBoldFontToView(findViewById, flag);
    }

    public static void showSheet(Helpers.Factory h, BottomSheetDialog sheet, boolean cancelable, int state) {
        // Window flags are applied before show, and the dismiss animation and behavior state after
        // it; the boolean goes to setDismissWithAnimation.
        h.applyDialogWindowFlags(sheet);
        sheet.show();
        sheet.setDismissWithAnimation(cancelable);
        sheet.getBehavior().setState(state);
    }

    /** Adds the point (x, y) to the line. */
    public static void addEntry(float x, float y, com.github.mikephil.charting.data.DataSet set) {
        set.addEntry(new Entry(x, y));
    }
}
