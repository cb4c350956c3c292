/*
 * View callback that routes a click to one of three showcase handlers, chosen by index, passing
 * along the stored preferences and the view.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;

import ir.lorritor.bourse.ui.instrument.InstrumentFragment;
import ir.lorritor.bourse.ui.ressup.ResSupFragment;

public final class ViewClickListener implements ViewCallback {

    public final SharedPreferences preferences;
    public final int index;

    public ViewClickListener(SharedPreferences perf, int index) {
        this.index = index;
        preferences = perf;
    }


    @Override
    public final void onView(View view) {
        switch (index){
            case 0:
                InstrumentFragment.onShowCaseClick(preferences, view);
                return;
            case 1:
                InstrumentFragment.onSecondShowCaseClick(preferences, view);
                return;
            // Any index other than 0 or 1, negatives included, goes to the ResSupFragment handler.
            default:
                ResSupFragment.onResSupShowCaseClick(preferences, view);
                return;
        }
    }
}
