/*
 * Click listener that sends a click to one of three showcase handlers, chosen by type. It passes
 * the stored preferences, the activity and the clicked view through unchanged.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;

import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.MainActivity$showShowCase$1;
import ir.lorritor.bourse.MainActivity$showcaseSahameEdalat$1;

public final class ShowcaseClickListener implements ViewCallback {

    public final int type;

    public final SharedPreferences preferences;

    public final MainActivity activity;

    public ShowcaseClickListener(SharedPreferences preferences, MainActivity activity, int type) {
        this.type = type;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 runs onFaqShowcaseClick, 1 runs onInboxShowcaseClick, and any other value, negatives
        // included, runs onEdalatShowcaseClick.
        switch (this.type) {
            case 0:
                MainActivity$showShowCase$1.onFaqShowcaseClick(this.preferences, this.activity, view);
                return;
            case 1:
                MainActivity$showShowCase$1.onInboxShowcaseClick(this.preferences, this.activity, view);
                return;
            default:
                MainActivity$showcaseSahameEdalat$1.onEdalatShowcaseClick(this.preferences, this.activity, view);
                return;
        }
    }
}
