/*
 * Shares one click listener class across several MembershipFragment views. The index fixed at
 * construction picks which static fragment handler receives the click, along with the fragment and
 * the clicked view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.user.MembershipFragment;

public final class MembershipClickListener implements View.OnClickListener {
   public final int index;
   public final MembershipFragment fragment;

   public MembershipClickListener(MembershipFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Indices 0 to 6 go to fixed handlers. Every other value, including negative ones, falls
      // through to onDiscountNavigationClick. A new handler therefore needs a new case before
      // default, and existing indices must keep their meaning because views were built with them.
      switch (this.index) {
         case 0:
            MembershipFragment.onPreviousPurchaseClick(this.fragment, view);
            break;
         case 1:
            MembershipFragment.onDiscountButtonClick(this.fragment, view);
            break;
         case 2:
            MembershipFragment.onRefreshClick(this.fragment, view);
            break;
         case 3:
            MembershipFragment.onApplyDiscountClick(this.fragment, view);
            break;
         case 4:
            MembershipFragment.onDiscountDialogClick(this.fragment, view);
            break;
         case 5:
            MembershipFragment.onScoreClick(this.fragment, view);
            break;
         case 6:
            MembershipFragment.onRetryClick(this.fragment, view);
            break;
         default:
            MembershipFragment.onDiscountNavigationClick(this.fragment, view);
      }
   }
}
