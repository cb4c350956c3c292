// Stand-in for the Persian build of the material date-time picker (com.wdullaer.materialdatetimepicker
// with a Jalali calendar: DatePickerDialog.d.JALALI, setFont, autoDismiss), which Maven Central does
// not serve. A dialog with day, month and year wheels; in JALALI the numbers are Jalali (month
// 0-based, as Calendar's) and the bounds are read from the given Calendars' YEAR/MONTH/DAY_OF_MONTH
// fields (a Jalali calendar such as ir.tapsell.plus.JalaliCalendar gives Jalali fields).
package com.wdullaer.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.fragment.app.DialogFragment;
import java.util.Calendar;
import java.util.GregorianCalendar;
import saman.zamani.persiandate.PersianDate;

public class DatePickerDialog extends DialogFragment {

    /** The calendar the wheels count in. */
    public enum d { GREGORIAN, JALALI }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private d type = d.GREGORIAN;
    private OnDateSetListener listener;
    private int year, month, day;
    private Calendar minDate, maxDate;
    private Typeface font;
    private String okText = "OK", cancelText = "Cancel";
    private boolean autoDismiss = true;
    private boolean themeDark;

    public static DatePickerDialog newInstance(d type, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.type = type;
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setFont(Typeface font) { this.font = font; }

    public void setOkText(String okText) { this.okText = okText; }

    public void setCancelText(String cancelText) { this.cancelText = cancelText; }

    /** With autoDismiss off the dialog stays open after a date is set. */
    public void autoDismiss(boolean autoDismiss) { this.autoDismiss = autoDismiss; }

    public void setThemeDark(boolean themeDark) { this.themeDark = themeDark; }

    public void setMinDate(Calendar minDate) { this.minDate = minDate; }

    public void setMaxDate(Calendar maxDate) { this.maxDate = maxDate; }

    private int monthLength(int y, int m) {
        if (type == d.JALALI) {
            PersianDate first = new PersianDate(0L);
            first.setDate(y, m + 1, 1);
            return first.monthLength();
        }
        return new GregorianCalendar(y, m, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int key(int y, int m, int dd) { return (y * 12 + m) * 32 + dd; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int minYear = minDate != null ? minDate.get(Calendar.YEAR) : year - 100;
        int maxYear = maxDate != null ? maxDate.get(Calendar.YEAR) : year + 100;
        NumberPicker years = wheel(Math.min(minYear, year), Math.max(maxYear, year), year);
        NumberPicker months = wheel(0, 11, month);
        months.setFormatter(v -> String.valueOf(v + 1));
        NumberPicker days = wheel(1, monthLength(year, month), day);
        NumberPicker.OnValueChangeListener update = (p, o, n) ->
                days.setMaxValue(monthLength(years.getValue(), months.getValue()));
        years.setOnValueChangedListener(update);
        months.setOnValueChangedListener(update);
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(days);
        wheels.addView(months);
        wheels.addView(years);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), theme())
                .setView(wheels)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, (di, w) -> dismiss())
                .create();
        dialog.setOnShowListener(di -> {
            if (font != null) {
                dialog.getButton(Dialog.BUTTON_POSITIVE).setTypeface(font);
                dialog.getButton(Dialog.BUTTON_NEGATIVE).setTypeface(font);
            }
            // The buttons take the dialog's own text colour, as its wheels do: the theme's accent can match its background.
            android.content.res.TypedArray ink = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(ink.getColorStateList(0));
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(ink.getColorStateList(0));
            ink.recycle();
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                int y = years.getValue(), m = months.getValue(), dd = days.getValue();
                int k = key(y, m, dd);
                // A day outside the bounds is not taken.
                if (maxDate != null && k > key(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH))) return;
                if (minDate != null && k < key(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH))) return;
                if (listener != null) listener.onDateSet(this, y, m, dd);
                if (autoDismiss) dismiss();
            });
        });
        return dialog;
    }

    private int theme() {
        return themeDark ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    /** A wheel in the dialog's theme, so its numbers read on the dialog's background. */
    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker p = new NumberPicker(new android.view.ContextThemeWrapper(requireContext(), theme()));
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        return p;
    }
}
