/*
 * Gives the calendar's toggle view an accessibility hint naming the mode a tap would switch to.
 * The hint is chosen from the calendar's current state each time the node info is built.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialCalendar calendar;

    public CalendarAccessibilityDelegate(MaterialCalendar materialCalendar) {
        this.calendar = materialCalendar;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        CharSequence text;
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        MaterialCalendar materialCalendar = this.calendar;
        // 0 is View.VISIBLE: while the day grid shows, the hint offers year selection; otherwise
        // it offers day selection.
        if (materialCalendar.dayFrame.getVisibility() == 0) {
            text = materialCalendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            text = materialCalendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
        }
        accessibilityNodeInfoCompat.setHintText(text);
    }
}
