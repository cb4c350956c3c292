/*
 * One click listener shared by many bottom-sheet dialogs in the app; the id fixed at construction
 * decides what a click does. Most ids forward the dialog and the clicked view to a static handler
 * on the fragment or adapter that owns the sheet. The others dismiss the dialog directly. The
 * dialog and the id are the only state.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.adapters.FilterModelAdapter;
import ir.lorritor.bourse.adapters.FilterModelShareAdapter;
import ir.lorritor.bourse.ui.CryptoForexFragment;
import ir.lorritor.bourse.ui.ETFFragment;
import ir.lorritor.bourse.ui.InfoFragment;
import ir.lorritor.bourse.ui.chat.ChatFragment;
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment;
import ir.lorritor.bourse.ui.user.CreditFragment;
import ir.lorritor.bourse.ui.user.MembershipFragment;
import ir.lorritor.broker.ui.BrokerChangeFragment;
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment;
import ir.lorritor.gold.ui.GoldCreditsFragment;
import ir.lorritor.gold.ui.GoldDeliveriesFragment;
import ir.lorritor.gold.ui.GoldWithdrawsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids are plain positions in the switch and are not checked, so
     * each owner must pass exactly the number that maps to its handler.
     */
    public final int id;
    public final BottomSheetDialog dialog;

    public DialogClickListener2(BottomSheetDialog bottomSheetDialog, int i) {
        this.id = i;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For example, a listener built with id 5 calls
        // CreditFragment.dismissCheckoutSheet(dialog, view), and one built with id 12 calls
        // FilterModelAdapter.dismissSheet.
        switch (this.id) {
            case 0:
                BrokerChangeFragment.dismissChangeSheet(this.dialog, view);
                return;
            case 1:
                BrokerDailyPortfolioFragment.dismissBalanceSheet(this.dialog, view);
                return;
            case 2:
                ChatFragment.onNewEducationCancelClick(this.dialog, view);
                return;
            case 3:
                ChatFragment.onReportCancelClick(this.dialog, view);
                return;
            case 4:
                CreditFragment.dismissExchangeSheet(this.dialog, view);
                return;
            case 5:
                CreditFragment.dismissCheckoutSheet(this.dialog, view);
                return;
            case 6:
                CreditFragment.dismissGatesDialog(this.dialog, view);
                return;
            case 7:
                CryptoForexFragment.dismissDialog(this.dialog, view);
                return;
            case 8:
                // Ids 8 to 10 dismiss without any null check, so a null dialog fails here with
                // NullPointerException.
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            case 11:
                ETFFragment.onSettingsCancelClick(this.dialog, view);
                return;
            case 12:
                FilterModelAdapter.dismissSheet(this.dialog, view);
                return;
            case 13:
                FilterModelAdapter.dismissIfShowing(this.dialog, view);
                return;
            case 14:
                FilterModelFragment.onSingleCancelClick(this.dialog, view);
                return;
            case 15:
                FilterModelFragment.onMultipleCancelClick(this.dialog, view);
                return;
            case 16:
                FilterModelShareAdapter.dismissSheet(this.dialog, view);
                return;
            case 17:
                // Ids 17 to 22 first run Kotlin's parameter check on the dialog. If it is null,
                // the check throws with the name $dialog before dismiss is reached.
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 23:
                GoldCreditsFragment.onCancelClick(this.dialog, view);
                return;
            case 24:
                GoldDeliveriesFragment.onDialogCancelClicked(this.dialog, view);
                return;
            case 25:
                GoldWithdrawsFragment.onDismissClick(this.dialog, view);
                return;
            case 26:
                InfoFragment.dismissSheet(this.dialog, view);
                return;
            case 27:
                InfoFragment.dismissSheetCancel(this.dialog, view);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // Id 28 dismisses only while the sheet is still showing, so a click after the
                // sheet has closed does nothing.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                return;
            default:
                // Every id from 29 up, and any negative id, ends here at the membership gates
                // cancel handler. A wrong id is routed here rather than rejected.
                MembershipFragment.onGatesCancelClick(this.dialog, view);
                return;
        }
    }
}
