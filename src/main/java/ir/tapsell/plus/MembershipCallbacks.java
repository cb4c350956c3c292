package ir.tapsell.plus;

import ir.lorritor.bourse.ui.user.MembershipFragment;

/**
 * Forwards the three billing callbacks to static handlers on the fragment. It holds a strong
 * reference to that fragment for as long as it lives.
 */
public final class MembershipCallbacks implements BillingHelper.SetupFinishedListener, BillingHelper.PurchaseFinishedListener,
        BillingHelper.InventoryLoadedListener {

    public final MembershipFragment fragment;

    public MembershipCallbacks(MembershipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSetupFinished(BillingOutcome result) {
        MembershipFragment.onMyketSetupFinished(fragment, result);
    }

    @Override
    public void onPurchaseFinished(BillingOutcome result, PurchaseInfo info) {
        MembershipFragment.onMyketPurchaseResult(fragment, result, info);
    }

    @Override
    public void onInventoryLoaded(BillingOutcome result, InventoryInfo inventory) {
        MembershipFragment.onPreviousPurchasesLoaded(fragment, result, inventory);
    }
}
