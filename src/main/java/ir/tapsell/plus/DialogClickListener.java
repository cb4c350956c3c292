/*
 * Routes a click on a bottom sheet's button to one action chosen by the int code given at
 * construction. Each listener holds one BottomSheetDialog and one code, both final. onClick
 * switches on the code and either calls a static handler on a fragment or adapter, passing it the
 * sheet and the clicked view, or dismisses the sheet itself. Codes 7, 13, 16 and 23 to 27 dismiss
 * directly, and so does any code without a case, so an unknown code dismisses the sheet rather
 * than failing.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.adapters.PortfolioAdapter;
import ir.lorritor.bourse.adapters.PredictionContestLevelAdapter;
import ir.lorritor.bourse.adapters.SearchFilterModelTimeAdapter;
import ir.lorritor.bourse.adapters.StrategyAdapter;
import ir.lorritor.bourse.adapters.StrategyShareAdapter;
import ir.lorritor.bourse.ui.NewsFragment;
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment;
import ir.lorritor.bourse.ui.instrument.ShareholdersHistoryChartFragment;
import ir.lorritor.bourse.ui.instrument.ShareholdersHistoryFragment;
import ir.lorritor.bourse.ui.option.OptionChainFragment;
import ir.lorritor.bourse.ui.option.OptionStrategyFragment;
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment;
import ir.lorritor.bourse.ui.search.SearchFragment;
import ir.lorritor.bourse.ui.signal.MySignalsFragment;
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment;
import ir.lorritor.bourse.ui.strategy.StrategyFragment;
import ir.lorritor.bourse.ui.user.MembershipFragment;

// Shared click listener for dialog buttons; the int selects the handler to run
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Dispatch code, fixed for the listener's lifetime. The value a caller passes must match one
     * of the cases in onClick, or the click only dismisses the sheet.
     */
    public final int getBaseContext;
    /**
     * Sheet handed to every handler. The plain-dismiss codes call dismiss on it directly, so for
     * those codes it must not be null.
     */
    public final BottomSheetDialog onDismissDialog;

    public DialogClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.getBaseContext = i;
        this.onDismissDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right after its single call, so each click runs exactly one action.
        // To add a button, give it an unused code and a case here.
        switch (getBaseContext) {
            case 0:
                MembershipFragment.dismissUpgradeSheet(this.onDismissDialog, view);
                return;
            case 1:
                MySignalsFragment.dismissDialog(this.onDismissDialog, view);
                return;
            case 2:
                NewFilterModelFragment.onCancelSheetClick(this.onDismissDialog, view);
                return;
            case 3:
                NewFilterModelFragment.onCloseSheetClick(this.onDismissDialog, view);
                return;
            case 4:
                NewStrategyFragment.onShareSheetCancelClick(this.onDismissDialog, view);
                return;
            case 5:
                NewStrategyFragment.onShareSheetCloseClick(this.onDismissDialog, view);
                return;
            case 6:
                NewsFragment.onSourcesCancelClick(this.onDismissDialog, view);
                return;
            case 7:
                // Code 7 has no handler of its own and only closes the sheet. Codes 13, 16 and 23
                // to 27 below do the same.
                this.onDismissDialog.dismiss();
                return;
            case 8:
                OptionChainFragment.onSettingsCancelClick(this.onDismissDialog, view);
                return;
            case 9:
                OptionStrategyFragment.onSheetCancelClick(this.onDismissDialog, view);
                return;
            case 10:
                // Codes 10, 12, 14, 19, 20 and 22 route to adapter classes rather than fragments,
                // with the same sheet-and-view arguments. StrategyAdapter serves both 19 and 20
                // through different methods.
                PortfolioAdapter.onDetailsConfirmClick(this.onDismissDialog, view);
                return;
            case 11:
                PortfolioFragment.onSummaryConfirmClick(this.onDismissDialog, view);
                return;
            case 12:
                PredictionContestLevelAdapter.onReviveCancelClick(this.onDismissDialog, view);
                return;
            case 13:
                this.onDismissDialog.dismiss();
                return;
            case 14:
                SearchFilterModelTimeAdapter.onSheetCloseClick(this.onDismissDialog, view);
                return;
            case 15:
                SearchFragment.onWatcherCancelClick(this.onDismissDialog, view);
                return;
            case 16:
                this.onDismissDialog.dismiss();
                return;
            case 17:
                ShareholdersHistoryChartFragment.onConfirmClick(this.onDismissDialog, view);
                return;
            case 18:
                ShareholdersHistoryFragment.clickConfirm(this.onDismissDialog, view);
                return;
            case 19:
                StrategyAdapter.onDetailsConfirmClick(this.onDismissDialog, view);
                return;
            case 20:
                StrategyAdapter.onShareSheetCancelClick(this.onDismissDialog, view);
                return;
            case 21:
                StrategyFragment.onNewSheetCancelClick(this.onDismissDialog, view);
                return;
            case 22:
                StrategyShareAdapter.onSheetCancelClick(this.onDismissDialog, view);
                return;
            case 23:
                this.onDismissDialog.dismiss();
                return;
            case 24:
                this.onDismissDialog.dismiss();
                return;
            case 25:
                this.onDismissDialog.dismiss();
                return;
            case 26:
                this.onDismissDialog.dismiss();
                return;
            case 27:
                this.onDismissDialog.dismiss();
                return;
            // Any code below 0 or above 27 lands here and just dismisses, the same as the explicit
            // dismiss cases.
            default:
                this.onDismissDialog.dismiss();
                return;
        }
    }
}
