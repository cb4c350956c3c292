/*
 * Click listener bound to one credit row. It holds the adapter, credit, position and an action
 * code, and on click passes the first three plus the clicked view to one of two static adapter
 * handlers.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.adapters.UserCreditAdapter;

public final class CreditClickListener implements View.OnClickListener {
    public final int action;
    public final UserCreditAdapter adapter;
    public final CreditApi.Credit credit;
    public final int position;

    public CreditClickListener(UserCreditAdapter userCreditAdapter, CreditApi.Credit credit, int position, int action) {
        this.action = action;
        this.adapter = userCreditAdapter;
        this.credit = credit;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 routes to onCancelClick; every other value, not just 1, routes to
        // onSettleClick.
        switch (this.action) {
            case 0:
                CreditApi.Credit credit = this.credit;
                UserCreditAdapter.onCancelClick(this.adapter, credit, this.position, view);
                break;
            default:
                CreditApi.Credit clicked = this.credit;
                UserCreditAdapter.onSettleClick(this.adapter, clicked, this.position, view);
                break;
        }
    }
}
