/*
 * One click listener class serves several controls of the chart activity, and the action code
 * given at construction picks the behaviour. Action 0 forwards the click to the activity's own
 * onClick, action 1 shows a toast with text written inline, and any other code shows the
 * favourites hint from string resources as a toast.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.XChartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class XChartClickListener implements View.OnClickListener {
    public final int action;
    public final XChartActivity activity;

    public XChartClickListener(XChartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns, so no case falls through into the next; any unknown action code lands
        // in the default branch.
        switch (action) {
            case 0:
                activity.onClick(view);
                return;
            case 1:
                XChartActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Helpers.Factory.showToast(activity, "\u0627\u06cc\u0646 \u06af\u0632\u06cc\u0646\u0647 \u0627\u0631\u062a\u0641\u0627\u0639 \u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u06cc\u0645\u062a \u0631\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0646\u062f\u06cc\u06a9\u0627\u062a\u0648\u0631\u0647\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u0645\u06cc\u200c\u06a9\u0646\u062f.", false);
                return;
            default:
                AppCompatActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                Helpers.Factory helpers = Helpers.Factory;
                // The hint is read from resources, so it follows the app's resource configuration,
                // unlike the inline text in case 1.
                String string = activity2.getResources().getString(R.string.xchart_favorites_hint);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                helpers.showToast(activity2, string, false);
                return;
        }
    }
}
