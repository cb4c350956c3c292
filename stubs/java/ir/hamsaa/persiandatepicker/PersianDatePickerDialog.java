// Stand-in for the Persian date picker (ir.hamsaa.persiandatepicker): a dialog with year, month
// and day wheels in the Jalali calendar. The positive button sends the date to the listener's
// onEvent; onStart is called when the dialog shows.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import ir.tapsell.plus.EventListener2;
import ir.tapsell.plus.PickerDate;
import java.util.Calendar;

public class PersianDatePickerDialog {
    private final Context context;
    private String positiveString = "OK";
    private String negativeString = "Cancel";
    private int minYear = 1300;
    private int maxYear = -1;
    private int initYear, initMonth = 1, initDay = 1;
    private int actionTextColor = Color.BLACK;
    private Typeface typeface;
    private int titleType;
    private EventListener2 listener;
    private Integer backgroundColor;
    private Integer pickerBackgroundColor;
    private int titleColor = Color.BLACK;
    private String todayString = "Today";
    private boolean todayButtonVisible;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public void setPositiveString(String positiveString) { this.positiveString = positiveString; }

    public void setNegativeString(String negativeString) { this.negativeString = negativeString; }

    public void setMinYear(int minYear) { this.minYear = minYear; }

    /** -1 means the current year. */
    public void setMaxYear(int maxYear) { this.maxYear = maxYear; }

    public void setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
    }

    public void setActionTextColor(int color) { actionTextColor = color; }

    public void setTypeFace(Typeface typeface) { this.typeface = typeface; }

    /** 0 shows no title; any other value shows the chosen date as the title. */
    public void setTitleType(int titleType) { this.titleType = titleType; }

    public void setListener(EventListener2 listener) { this.listener = listener; }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public void setPickerBackgroundColor(int color) { pickerBackgroundColor = color; }

    public void setTitleColor(int color) { titleColor = color; }

    public void setTodayButton(String todayString) { this.todayString = todayString; }

    /** Shows a third button that moves the wheels to today. */
    public void setTodayButtonVisible(boolean visible) { todayButtonVisible = visible; }

    public void show() {
        Calendar now = Calendar.getInstance();
        int[] today = toJalali(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int lastYear = maxYear == -1 ? today[0] : maxYear;
        int firstYear = Math.min(minYear, lastYear);
        NumberPicker year = picker(firstYear, lastYear, initYear == 0 ? today[0] : initYear);
        NumberPicker month = picker(1, 12, initMonth);
        NumberPicker day = picker(1, monthLength(year.getValue(), month.getValue()), initDay);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(titleColor);
        title.setPadding(0, 24, 0, 24);
        if (typeface != null) title.setTypeface(typeface);
        NumberPicker.OnValueChangeListener update = (p, oldValue, newValue) -> {
            day.setMaxValue(monthLength(year.getValue(), month.getValue()));
            title.setText(year.getValue() + "/" + month.getValue() + "/" + day.getValue());
        };
        year.setOnValueChangedListener(update);
        month.setOnValueChangedListener(update);
        day.setOnValueChangedListener(update);
        update.onValueChange(day, 0, 0);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(day);
        wheels.addView(month);
        wheels.addView(year);
        if (pickerBackgroundColor != null) wheels.setBackgroundColor(pickerBackgroundColor);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (titleType != 0) root.addView(title);
        root.addView(wheels);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(positiveString, (d, which) -> {
                    if (listener == null) return;
                    int y = year.getValue(), m = month.getValue(), dd = day.getValue();
                    int[] g = toGregorian(y, m, dd);
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(g[0], g[1] - 1, g[2]);
                    listener.onEvent(new PickerDate(y, m, dd, c.getTimeInMillis()));
                })
                .setNegativeButton(negativeString, null)
                .setNeutralButton(todayButtonVisible ? todayString : null, null)
                .create();
        if (backgroundColor != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        dialog.show();
        Button todayButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (todayButton != null) {
            todayButton.setOnClickListener(v -> {
                year.setValue(today[0]);
                month.setValue(today[1]);
                day.setValue(today[2]);
                update.onValueChange(day, 0, 0);
            });
        }
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button == null) continue;
            button.setTextColor(actionTextColor);
            if (typeface != null) button.setTypeface(typeface);
        }
        if (listener != null) listener.onStart();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        return p;
    }

    /** 31 days in months 1..6, 30 in 7..11; Esfand has 30 in a leap year, else 29. */
    static int monthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        int[] g = toGregorian(year, 12, 30);
        int[] back = toJalali(g[0], g[1], g[2]);
        return back[1] == 12 && back[2] == 30 ? 30 : 29;
    }

    /** Gregorian (month 1..12) to Jalali, by day counts over 33-year and 4-year cycles. */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = 1 + (int) (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[] {(int) jy, jm, jd};
    }

    /** Jalali to Gregorian (month 1..12), the inverse of toJalali. */
    static int[] toGregorian(int jy, int jm, int jd) {
        long y = jy + 1595;
        long days = -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthDays[gm]) gd -= monthDays[gm++];
        return new int[] {(int) gy, gm + 1, (int) gd};
    }
}
