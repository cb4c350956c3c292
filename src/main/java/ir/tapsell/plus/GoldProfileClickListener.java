/*
 * Routes clicks to one of eleven static handlers on GoldProfileFragment, chosen by caseIndex fixed
 * when the listener is built, so one listener class serves many profile buttons.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.ui.GoldProfileFragment;

public final class GoldProfileClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each pick a named handler; any other value, negatives included, falls through
     * to openAuthentication.
     */
    public final int caseIndex;
    public final GoldProfileFragment fragment;

    public GoldProfileClickListener(GoldProfileFragment goldProfileFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = goldProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch passes the fragment and the clicked view to its handler and returns at once,
        // so exactly one handler runs per click.
        switch (this.caseIndex) {
            case 0:
                GoldProfileFragment.openWithdraws(this.fragment, view);
                return;
            case 1:
                GoldProfileFragment.openDeliveries(this.fragment, view);
                return;
            case 2:
                GoldProfileFragment.openCredit(this.fragment, view);
                return;
            case 3:
                GoldProfileFragment.onBiometricClick(this.fragment, view);
                return;
            case 4:
                GoldProfileFragment.openRules(this.fragment, view);
                return;
            case 5:
                GoldProfileFragment.openLogin(this.fragment, view);
                return;
            case 6:
                GoldProfileFragment.openFaq(this.fragment, view);
                return;
            case 7:
                GoldProfileFragment.openSupport(this.fragment, view);
                return;
            case 8:
                GoldProfileFragment.onLogoutClick(this.fragment, view);
                return;
            case 9:
                GoldProfileFragment.openRegister(this.fragment, view);
                return;
            default:
                GoldProfileFragment.openAuthentication(this.fragment, view);
                return;
        }
    }
}
