/*
 * One click listener class serves two inbox actions: action 0 sends clicks to the fragment's retry
 * handler, and any other value sends them to its close handler, passing the clicked view along.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.InboxFragment;

public final class InboxClickListener implements View.OnClickListener {
    public final int action;
    public final InboxFragment fragment;

    public InboxClickListener(InboxFragment inboxFragment, int i) {
        this.action = i;
        this.fragment = inboxFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InboxFragment.onRetryClick(this.fragment, view);
                return;
            default:
                InboxFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
