/*
 * Routes clicks from the profile "more" bottom sheet's buttons to the fragment's static handlers.
 * kind picks block, report or close, so one class serves all three buttons.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.social.SocialProfileMoreBottomSheetFragment;

public final class ProfileMoreClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener forwards to.
    public final int kind;
    /**
     * The instance is passed into each static handler as its first argument.
     */
    public final SocialProfileMoreBottomSheetFragment fragment;

    public ProfileMoreClickListener(SocialProfileMoreBottomSheetFragment socialProfileMoreBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = socialProfileMoreBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SocialProfileMoreBottomSheetFragment.onBlockClick(this.fragment, view);
                return;
            case 1:
                SocialProfileMoreBottomSheetFragment.onReportClick(this.fragment, view);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, falls through to the close handler.
            default:
                SocialProfileMoreBottomSheetFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
