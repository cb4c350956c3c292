/*
 * Click listener bound to one adapter and one view holder. It forwards each click to one of two
 * static adapter handlers, chosen by a mode that is fixed at construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.adapters.FilterModelShareAdapter;

public final class FilterClickListener2 implements View.OnClickListener {
    public final int mode;
    public final FilterModelShareAdapter filterClickListener;
    public final FilterModelShareAdapter.FilterModelViewHolder holder;

    public FilterClickListener2(FilterModelShareAdapter filterClickListener, FilterModelShareAdapter.FilterModelViewHolder holder, int mode) {
        this.mode = mode;
        this.filterClickListener = filterClickListener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 runs the copy-code handler. Any other mode value, not only 1, runs the
        // more-options handler.
        switch (this.mode) {
            case 0:
                FilterModelShareAdapter.copyCodeClick(this.filterClickListener, this.holder, view);
                break;
            default:
                FilterModelShareAdapter.onMoreClick(this.filterClickListener, this.holder, view);
        }
    }
}
