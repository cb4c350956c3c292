package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;

import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.ShowCaseDrawerListener;
import ir.lorritor.bourse.ShowcaseSahameEdalatDrawerListener;

/** Dismiss listener of the drawer show-cases: kind 0 FAQ tip, 1 inbox tip, 2 sahame edalat tip. */
public final class DrawerShowcaseDismissListener implements View.OnClickListener {
    public final SharedPreferences preferences;
    public final MainActivity activity;
    public final int kind;

    public DrawerShowcaseDismissListener(SharedPreferences preferences, MainActivity activity, int kind) {
        this.preferences = preferences;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ShowCaseDrawerListener.Companion.onFaqShowcaseClick(preferences, activity, view);
                return;
            case 1:
                ShowCaseDrawerListener.Companion.onInboxShowcaseClick(preferences, activity, view);
                return;
            default:
                ShowcaseSahameEdalatDrawerListener.Companion.onEdalatShowcaseClick(preferences, activity, view);
        }
    }
}
