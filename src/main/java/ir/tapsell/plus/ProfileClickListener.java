/*
 * Sends a click to one of three static GoldProfileFragment handlers, passing the container, the
 * fragment and the clicked view. Action 0, which the two-argument constructor always sets, opens
 * the about sheet. Action 1 goes to onShebaClick, and any other value goes to onDepositClick.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.lorritor.gold.ui.GoldProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {

    public final ConstraintLayout container;
    public final GoldProfileFragment fragment;
    public final int action;

    public ProfileClickListener(ConstraintLayout container, GoldProfileFragment fragment) {
        this.action = 0;
        this.container = container;
        this.fragment = fragment;
    }

    /**
     * This constructor takes the fragment first and the container second, the reverse of the other
     * constructor.
     */
    public ProfileClickListener(GoldProfileFragment fragment, ConstraintLayout container, int action) {
        this.action = action;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                GoldProfileFragment.showAboutSheet(container, fragment, v);
                break;
            case 1:
                GoldProfileFragment.onShebaClick(container, fragment, v);
                break;
            default:
                GoldProfileFragment.onDepositClick(container, fragment, v);
                break;
        }

    }
}
