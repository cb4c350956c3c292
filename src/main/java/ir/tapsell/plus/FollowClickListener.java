/*
 * Routes clicks from the follow bottom sheet's buttons to the fragment's static handlers. kind
 * picks unfollow, mute or cancel, so one class serves all three buttons.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.social.SocialFollowBottomSheetFragment;

public final class FollowClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener forwards to.
    public final int kind;
    /**
     * The instance is passed into each static handler as its first argument.
     */
    public final SocialFollowBottomSheetFragment fragment;

    public FollowClickListener(SocialFollowBottomSheetFragment socialFollowBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = socialFollowBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SocialFollowBottomSheetFragment.onUnfollowClick(this.fragment, view);
                return;
            case 1:
                SocialFollowBottomSheetFragment.onMuteClick(this.fragment, view);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, falls through to the cancel handler.
            default:
                SocialFollowBottomSheetFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
