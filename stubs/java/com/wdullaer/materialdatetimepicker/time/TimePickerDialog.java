// Stand-in for the Persian build's time picker (com.wdullaer.materialdatetimepicker with
// TimePickerDialog.b.JALALI and setFont), which Maven Central does not serve: hour and minute
// wheels; a time outside setMinTime/setMaxTime is not taken.
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.fragment.app.DialogFragment;

public class TimePickerDialog extends DialogFragment {

    /** The calendar of the dialog's texts; the time of day is the same in both. */
    public enum b { GREGORIAN, JALALI }

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener listener;
    private int hour, minute;
    private Timepoint minTime, maxTime;
    private Typeface font;
    private String okText = "OK", cancelText = "Cancel";
    private boolean themeDark;

    public static TimePickerDialog newInstance(b type, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        return dialog;
    }

    public void setMinTime(Timepoint minTime) { this.minTime = minTime; }

    public void setMaxTime(Timepoint maxTime) { this.maxTime = maxTime; }

    public void setFont(Typeface font) { this.font = font; }

    public void setOkText(String okText) { this.okText = okText; }

    public void setCancelText(String cancelText) { this.cancelText = cancelText; }

    public void setThemeDark(boolean themeDark) { this.themeDark = themeDark; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker hours = wheel(0, 23, hour);
        NumberPicker minutes = wheel(0, 59, minute);
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(hours);
        wheels.addView(minutes);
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
                int seconds = hours.getValue() * 3600 + minutes.getValue() * 60;
                if (minTime != null && seconds < minTime.toSeconds()) return;
                if (maxTime != null && seconds > maxTime.toSeconds()) return;
                if (listener != null) listener.onTimeSet(this, hours.getValue(), minutes.getValue(), 0);
                dismiss();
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
