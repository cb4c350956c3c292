/*
 * Adapts three iz1 listener interfaces to one MembershipFragment. Setup completion, purchase
 * results and loaded inventory are each forwarded, with their arguments, to a matching static
 * method on the fragment held since construction.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.user.MembershipFragment;

public final class MembershipCallbacks implements iz1.SetupListener, iz1.PurchaseListener,
        iz1.InventoryListener {

    public final MembershipFragment fragment;

    public MembershipCallbacks(MembershipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSetupFinished(iz1.Result result) {
        MembershipFragment.onMyketSetupFinished(fragment, result);
    }

    @Override
    public void onPurchaseFinished(iz1.Result result, em3 info) {
        MembershipFragment.onMyketPurchaseResult(fragment, result, info);
    }

    @Override
    public void onInventoryLoaded(iz1.Result result, iz1.Inventory inventory) {
        MembershipFragment.onPreviousPurchasesLoaded(fragment, result, inventory);
    }
}
