/*
 * A single listener type that serves three callbacks, each of which casts target to a different
 * type. onSuccess treats target as a Context and saves flag under the preference proxy_retention.
 * onNavigationItemSelected treats it as a NavController. onDateSet switches on mode: mode 1
 * forwards the date to NewStrategyFragment, and any other mode treats target as a
 * StrategyBottomSheet and records the date as its start or end. The target passed in must match
 * the callback this object is registered for, otherwise the cast throws ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MultiCallbackListener implements NavigationBarView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener, SuccessCallback {
    /**
     * Its meaning depends on the callback: in onSuccess it is the stored preference value, and in
     * the sheet branch of onDateSet, true selects the end date and false selects the start date.
     */
    public final boolean flag;

    /**
     * Only onDateSet reads mode. Only 1 has its own branch, so the value 3 set by the sheet
     * constructor falls to the default branch.
     */
    public final int mode;
    public final Object target;

    public MultiCallbackListener(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void unused = (Void) obj;
        SharedPreferences.Editor editor = BitOperations.getPreferences((Context) this.target).edit();
        editor.putBoolean("proxy_retention", this.flag);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting failure.
        editor.apply();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // navigation-ui 2.3.5 has no save-state form of this call, so flag is not passed on.
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.target);
    }

    @Override
    public final void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        switch (this.mode) {
            case 1:
                NewStrategyFragment.onDatePicked((NewStrategyFragment) this.target, this.flag, datePickerDialog, year, monthOfYear, dayOfMonth);
                return;
            default: {
                StrategyBottomSheet sheet = (StrategyBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Calendar calendar = new JalaliCalendar();
                // monthOfYear is zero-based, as Calendar expects, which is why the display text
                // below adds 1. For example, year 1402, month 0 and day 5 shows as "1402/1/5".
                calendar.set(year, monthOfYear, dayOfMonth, 12, 0, 0);
                long timeInMillis = calendar.getTimeInMillis();
                long millisPerSecond = 1000;
                long seconds = timeInMillis / millisPerSecond;
                String str = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                if (!this.flag) {
                    // The time is stored in whole seconds. For example, 1,700,000,000,123 ms
                    // becomes 1,700,000,000.
                    sheet.startTime = calendar.getTimeInMillis() / millisPerSecond;
                    SelectDateComponent startDate = sheet.startDateComponent;
                    if (startDate == null) {
                        // This throws if the start component has not been set yet, so the
                        // following throw is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("txt_date_start");
                        throw null;
                    }
                    startDate.setDateText(str);
                } else {
                    sheet.endTime = calendar.getTimeInMillis() / millisPerSecond;
                    SelectDateComponent endDate = sheet.endDateComponent;
                    if (endDate == null) {
                        // The same guard as for the start date, here applied to the end component.
                        Intrinsics.throwUninitializedPropertyAccessException("txt_date_end");
                        throw null;
                    }
                    endDate.setDateText(str);
                }
                return;
            }
        }
    }

    /**
     * Used for the bottom sheet. The value 3 has no case of its own, so onDateSet takes its
     * default branch.
     */
    public MultiCallbackListener(StrategyBottomSheet sheet, boolean flag) {
        this.mode = 3;
        this.flag = flag;
        this.target = sheet;
    }
}
