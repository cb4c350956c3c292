/*
 * Routes a click to one of three static handlers on FilterModelFragment, chosen by the index fixed
 * at construction. Index 0 goes to the primary handler, 1 to the secondary and any other value to
 * the third; each receives the stored fragment and the clicked view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterModelFragment fragment;

    public final int which;

    public FilterClickListener(FilterModelFragment filterModelFragment, int i) {
        this.which = i;
        this.fragment = filterModelFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                FilterModelFragment.onPrimaryClick(this.fragment, view);
                return;
            case 1:
                FilterModelFragment.onSecondaryClick(this.fragment, view);
                return;
            default:
                FilterModelFragment.onOtherClick(this.fragment, view);
                return;
        }
    }
}
