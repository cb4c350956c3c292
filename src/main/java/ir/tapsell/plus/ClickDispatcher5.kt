/*
 * Routes a view click to one of many handlers, chosen by an integer fixed at construction. The
 * listener keeps an untyped target. On each click it hands that target and the clicked view to
 * kind1, which casts the target to the type that kind expects. It then either calls a static
 * handler on an adapter, fragment or component, or acts inline on a sheet or slider. The target's
 * runtime type must match its kind, since a mismatch only shows up as a cast exception when the
 * view is clicked.
 */
package ir.tapsell.plus

import android.view.View
import com.google.android.material.slider.Slider
import ir.lorritor.bourse.R
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.adapters.SocialBlockedUserAdapter
import ir.lorritor.bourse.adapters.SocialCommentAdapter
import ir.lorritor.bourse.adapters.SocialFollowerAdapter
import ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter
import ir.lorritor.bourse.adapters.StrategyAdapter
import ir.lorritor.bourse.adapters.WatcherAdapter
import ir.lorritor.bourse.adapters.WatcherTableAdapter
import ir.lorritor.bourse.ui.TradingHistoryFragment
import ir.lorritor.bourse.ui.WarrantFragment
import ir.lorritor.bourse.ui.WatcherMessageFragment
import ir.lorritor.bourse.ui.social.SocialDirectListFragment
import ir.lorritor.bourse.ui.social.SocialFollowersFragment
import ir.lorritor.bourse.ui.strategy.StrategyShareFragment
import ir.lorritor.bourse.ui.strategy.StrategyStoreMoreFragment
import ir.lorritor.gold.adapters.UserCreditOptionAdapter

/**
 * target may be null only for kinds that are never dispatched; every listed kind casts it with a
 * non-null cast, which throws on null.
 */
class ClickDispatcher5(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        kind1(target, view)
    }

    /**
     * onClick is the only caller here, so the parameter is the stored target, and kind is read
     * from the field, so one instance takes the same branch on every click.
     */
    private fun kind1(`v`: Any?, view: View) {
        // Only the kinds listed here act; any other kind does nothing.
        when (kind) {
        0 -> SocialBlockedUserAdapter.clickUsername(v as ir.lorritor.bourse.adapters.SocialBlockedUserAdapter.BuySignalViewHolder, view)
        1 -> SocialCommentAdapter.onUsernameClick(v as ir.lorritor.bourse.adapters.SocialCommentAdapter.ChatViewHolder, view)
        2 -> SocialDirectListFragment.onListenerClick(v as ir.lorritor.bourse.ui.social.SocialDirectListFragment, view)
        3 -> SocialFollowerAdapter.clickAvatar(v as ir.lorritor.bourse.adapters.SocialFollowerAdapter.BuySignalViewHolder, view)
        4 -> SocialFollowersFragment.onListenerClick(v as ir.lorritor.bourse.ui.social.SocialFollowersFragment, view)
        5 -> SocialStoryCreatePollOptionAdapter.onAddOptionClick(v as ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter, view)
        6 -> StrategyAdapter.performInfoClick(v as ir.lorritor.bourse.adapters.StrategyAdapter.FilterModelViewHolder, view)
        7 -> StrategyShareFragment.onCreateClick(v as ir.lorritor.bourse.ui.strategy.StrategyShareFragment, view)
        8 -> StrategyStoreMoreFragment.onCreateClick(v as ir.lorritor.bourse.ui.strategy.StrategyStoreMoreFragment, view)
        10 -> {
            val sheet = v as TechnicalSheet
            // Clearing dialog and callback after dismissing means a repeat click finds dialog
            // null, so the safe call skips dismiss and the fields stay cleared.
            sheet.dialog?.dismiss()
            sheet.dialog = null
            sheet.callback = null
        }
        12 -> {
            // Moves the value one step and back so the change listeners run again
            val slider = v as Slider
            // The direction depends on room below valueTo: at 5 with valueTo 10 it goes to 6 and
            // then 5, while at 10 it goes to 9 and then 10, so the temporary value does not pass
            // valueTo.
            if (slider.value < slider.valueTo) {
                slider.value = slider.value + 1.0f
                slider.value = slider.value + -1.0f
            } else {
                slider.value = slider.value + -1.0f
                slider.value = slider.value + 1.0f
            }
        }
        13 -> TradingHistoryFragment.onRetryClick(v as ir.lorritor.bourse.ui.TradingHistoryFragment, view)
        15 -> UserCreditOptionAdapter.selectRadioOnClick(v as ir.lorritor.gold.adapters.UserCreditOptionAdapter.UserCreditOptionViewHolder, view)
        17 -> WarrantFragment.onErrorStateClick(v as ir.lorritor.bourse.ui.WarrantFragment, view)
        18 -> WatcherAdapter.onListenerClick(v as ir.lorritor.bourse.adapters.WatcherAdapter, view)
        19 -> WatcherMessageFragment.onRetryClick(v as ir.lorritor.bourse.ui.WatcherMessageFragment, view)
        20 -> WatcherTableAdapter.onListenerClick(v as ir.lorritor.bourse.adapters.WatcherTableAdapter, view)
        21 -> WatcherTableAdapter.onHolderClick(v as ir.lorritor.bourse.adapters.WatcherTableAdapter.WatcherTableViewHolder, view)
        // Both buttons toggle and notify their listener with the new state.
        22 -> XChartButtonHorizontalComponent.onContainerClick(v as XChartButtonHorizontalComponent, view)
        23 -> XChartButtonVerticalComponent.onContainerClick(v as XChartButtonVerticalComponent, view)
        }
    }

}
