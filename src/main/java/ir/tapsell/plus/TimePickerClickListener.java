/*
 * Handles the time picker's buttons. Action 0 runs each positive listener, and action 1 each
 * negative listener, in order and then dismisses the picker. Any other action switches the input
 * mode between clock and keyboard and refreshes the picker's mode button.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class TimePickerClickListener implements View.OnClickListener {

    public final int action;
    public final MaterialTimePicker picker;

    public TimePickerClickListener(MaterialTimePicker picker, int action) {
        this.action=action;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0: {
                // Listeners run before dismiss, so they still see the picker open.
                for (View.OnClickListener listener : picker.positiveButtonListeners) {
                    listener.onClick(v);
                }
                picker.dismiss();
                break;
            }
            case 1: {
                for (View.OnClickListener listener : picker.negativeButtonListeners) {
                    listener.onClick(v);
                }
                picker.dismiss();
                break;
            }
            default:
                // Any mode other than clock switches to clock.
                picker.inputMode = picker.inputMode == MaterialTimePicker.INPUT_MODE_CLOCK ? MaterialTimePicker.INPUT_MODE_KEYBOARD : MaterialTimePicker.INPUT_MODE_CLOCK;
                picker.updateInputMode(picker.modeButton);
                break;
        }

    }
}
