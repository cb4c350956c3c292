/*
 * Runnable that performs one of three dismissal steps on a bottom-sheet fragment, chosen by the id
 * given at construction. Ids 0 and 1 call two static helpers on the fragment class, and any other
 * id dismisses the fragment directly.
 */
package ir.tapsell.plus;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.lorritor.bourse.ui.social.SocialProfileMoreBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAction implements Runnable {
    public final int actionId;
    public final SocialProfileMoreBottomSheetFragment fragment;

    public FragmentAction(SocialProfileMoreBottomSheetFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.actionId) {
            case 0:
                SocialProfileMoreBottomSheetFragment.dismissAfterDelay(this.fragment);
                break;
            case 1:
                SocialProfileMoreBottomSheetFragment.onDismissAfterDelay(this.fragment);
                break;
            default: {
                BottomSheetDialogFragment fragment = this.fragment;
                // Throws with the name this$0 if the fragment is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike dismiss, this does not throw if the fragment's state has already been
                // saved.
                fragment.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
