/*
 * Routes one click listener type to many screens: the clickId fixed at construction picks the
 * handler that runs. Ids 0 to 3 call BrokerProfileFragment handlers and id 5 calls
 * DailyPortfolioAdapter. Ids 6 and 7 close the market-depth sheet if it is showing, and id 4
 * closes the chart-template dialog. Ids 8 to 12 delegate to option, social and strategy handlers,
 * and every other id does nothing.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import ir.lorritor.bourse.adapters.SocialBlockedUserAdapter;
import ir.lorritor.bourse.adapters.SocialFollowerAdapter;
import ir.lorritor.bourse.adapters.StrategyCommentAdapter;
import ir.lorritor.bourse.ui.instrument.MarketDepthSheet;
import ir.lorritor.bourse.ui.option.OptionSimpleFragment;
import ir.lorritor.bourse.ui.social.SocialStoryFragment;
import ir.lorritor.broker.adapters.DailyPortfolioAdapter;
import ir.lorritor.broker.ui.BrokerProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OnClickDispatcher
  implements View.OnClickListener {
    /**
     * Chosen once per instance, so each listener always runs the same branch.
     */
    public final int clickId;

    public OnClickDispatcher(int clickId) {
        this.clickId = clickId;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            default:
                // Ids outside 0 to 12, including negative ones, fall through here and do nothing.
                return;
            case 12:
                StrategyCommentAdapter.onCommentClick(view);
                return;
            case 11:
                SocialStoryFragment.noOpClick(view);
                return;
            case 10:
                SocialFollowerAdapter.ignoreClick(view);
                return;
            case 9:
                SocialBlockedUserAdapter.ignoreClick(view);
                return;
            case 8:
                OptionSimpleFragment.onOscillationClick(view);
                return;
            case 7: {
                // The sheet is looked up twice, once for the check and once for the dismiss.
                // checkNotNull throws if the second lookup returns null.
                final Dialog sheet = MarketDepthSheet.Companion.getSheet();
                if (sheet != null && sheet.isShowing()) {
                    final AppCompatDialog dialogSheet = MarketDepthSheet.Companion.getSheet();
                    Intrinsics.checkNotNull(dialogSheet);
                    dialogSheet.dismiss();
                }
                return;
            }
            // Runs the same steps as id 7.
            case 6: {
                final Dialog sheet2 = MarketDepthSheet.Companion.getSheet();
                if (sheet2 != null && sheet2.isShowing()) {
                    final AppCompatDialog dialogSheet2 = MarketDepthSheet.Companion.getSheet();
                    Intrinsics.checkNotNull(dialogSheet2);
                    dialogSheet2.dismiss();
                }
                return;
            }
            case 5:
                DailyPortfolioAdapter.onFooterClick(view);
                return;
            case 4: {
                // Reading the dialog before it is assigned makes the intrinsic throw
                // UninitializedPropertyAccessException. That call always throws, so the throw
                // statement after it is never reached.
                if (ChartTemplateManager.dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // A dialog that exists but is not showing is left alone.
                if (!ChartTemplateManager.dialog.isShowing()) {
                    return;
                }
                final AppCompatDialog dialog2 = ChartTemplateManager.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            case 3:
                BrokerProfileFragment.onSupportClick(view);
                return;
            case 2:
                BrokerProfileFragment.onAboutClick(view);
                return;
            case 1:
                BrokerProfileFragment.onRegisterClick(view);
                return;
            case 0:
                BrokerProfileFragment.onLoginClick(view);
                return;
        }
    }

    private final void handleClick(View view) {
    }
}
