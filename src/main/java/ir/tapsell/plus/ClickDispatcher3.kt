/*
 * Routes view clicks to static handlers on adapters and fragments, choosing the handler by a fixed
 * integer case. The two untyped values change roles from case to case: sometimes owner is the
 * adapter or fragment and payload the item, and sometimes the reverse. Each branch casts them to
 * the types its case expects, so a listener built with a mismatched pair fails with
 * ClassCastException only when it is clicked. Indexes 2, 4, 24, 27 and any index above 28 have no
 * branch of their own and fall to the else branch.
 */
package ir.tapsell.plus

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableRow
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import com.canhub.cropper.CropImageContractOptions
import ir.lorritor.bourse.adapters.PredictionContestLevelAdapter
import ir.lorritor.bourse.adapters.PredictionContestWinnerAdapter
import ir.lorritor.bourse.adapters.SearchFilterModelAdapter
import ir.lorritor.bourse.adapters.ShareholderAdapter
import ir.lorritor.bourse.adapters.ShareholderHistoryAdapter
import ir.lorritor.bourse.adapters.ShareholderInfoAdapter
import ir.lorritor.bourse.adapters.ShareholderInfoHistoryAdapter
import ir.lorritor.bourse.adapters.ShareholderTodayAdapter
import ir.lorritor.bourse.adapters.SocialBlockedUserAdapter
import ir.lorritor.bourse.adapters.SocialFollowerAdapter
import ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter
import ir.lorritor.bourse.adapters.StrategyShareAdapter
import ir.lorritor.bourse.adapters.StrategyStoreAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.PredictionContestService
import ir.lorritor.bourse.ui.SahameEdalatFragment
import ir.lorritor.bourse.ui.instrument.ShareholdersHistoryFragment
import ir.lorritor.bourse.ui.instrument.ShareholdersInfoFragment
import ir.lorritor.bourse.ui.ressup.ResSupFragment
import ir.lorritor.bourse.ui.search.SearchFragment
import ir.lorritor.bourse.ui.social.SocialImageFragment
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent
import ir.lorritor.bourse.ui.social.SocialLiveFragment
import ir.lorritor.bourse.ui.social.SocialProfileFragment
import ir.lorritor.bourse.ui.social.SocialProfileMoreBottomSheetFragment
import ir.lorritor.bourse.ui.social.SocialStoryFragment
import ir.lorritor.bourse.ui.strategy.SearchStrategyFragment
import ir.lorritor.bourse.ui.strategy.StrategyDetailsFragment

/**
 * Click listener that runs one of several handlers, chosen by [caseIndex], with [owner] and [payload].
 */
class ClickDispatcher3(
    val caseIndex: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            // Here owner is the adapter and payload is the item, while case 1 and cases such as 6
            // and 9 take them the other way round.
            0 -> PredictionContestLevelAdapter.onReviveClick(owner as PredictionContestLevelAdapter, payload as PredictionContestService.PredictionContestLevel, view)
            1 -> PredictionContestWinnerAdapter.onWinnerClick(owner as BourseApi.FollowUsersResult, payload as PredictionContestWinnerAdapter, view)
            // A cast to String? accepts a null payload, but casts to non-null types throw when the
            // value is null.
            3 -> ResSupFragment.onInstrumentClick(owner as ResSupFragment, payload as String?, view)
            5 -> SahameEdalatFragment.onInstrumentClick(owner as SahameEdalatApi.SahameEdalatItem, payload as SahameEdalatFragment, view)
            6 -> SearchFilterModelAdapter.onInstrumentClick(owner as CallFilterModel.FilterModelInstrument, payload as SearchFilterModelAdapter, view)
            // In this case owner is a Button, not a data item or an adapter.
            7 -> SearchFragment.onWatcherGroupButtonClick(owner as Button, payload as SearchFragment, view)
            8 -> SearchStrategyFragment.onAdvancedChartClick(owner as Boolean?, payload as SearchStrategyFragment, view)
            9 -> ShareholderAdapter.onRowClick(owner as CallShareholder.Shareholder, payload as ShareholderAdapter, view)
            10 -> ShareholderHistoryAdapter.onRowClick(owner as CallShareholder.ShareholderHistory, payload as ShareholderHistoryAdapter, view)
            11 -> ShareholderInfoAdapter.handleRowClick(owner as CallShareholder.ShareholderInstrument, payload as ShareholderInfoAdapter, view)
            12 -> ShareholderInfoHistoryAdapter.handleRowClick(owner as CallShareholder.ShareholderInfoHistory, payload as ShareholderInfoHistoryAdapter, view)
            13 -> ShareholderTodayAdapter.onItemClick(owner as CallShareholder.ShareholderHistory, payload as ShareholderTodayAdapter, view)
            14 -> ShareholdersHistoryFragment.onChartClick(owner as ShareholdersHistoryFragment, payload as String?, view)
            15 -> ShareholdersInfoFragment.onHistoryClick(owner as ShareholdersInfoFragment, payload as String?, view)
            16 -> {
                // Snackbar action: run the listener, then dismiss the bar
                val bar: BaseTransientBottomBar<*> = owner as Snackbar
                (payload as View.OnClickListener).onClick(view)
                // Dismissing comes after the listener, so if the listener throws, the bar stays
                // shown.
                bar.dismiss()
            }
            // Cases 17 and 18 take the same pair of types and differ only in which adapter handles
            // the click.
            17 -> SocialBlockedUserAdapter.openProfile(owner as BourseApi.FollowUsersResult, payload as SocialBlockedUserAdapter, view)
            18 -> SocialFollowerAdapter.openProfile(owner as BourseApi.FollowUsersResult, payload as SocialFollowerAdapter, view)
            19 -> SocialImageFragment.downloadImage(owner as String?, payload as SocialImageFragment, view)
            20 -> {
                // The crop options are built for the component's context and handed to the launcher.
                val launcher = owner as ActivityResultLauncher<CropImageContractOptions>
                val component = payload as SocialInsertTextComponent
                launcher.launch(Helpers.getObjectImageCropperOptions(component.context))
            }
            21 -> SocialLiveFragment.dismissInfoDialog(owner as Dialog, payload as SocialLiveFragment, view)
            // Here the MenuItem comes as payload and the fragment as owner.
            22 -> SocialProfileFragment.clickMenuItem(owner as SocialProfileFragment, payload as MenuItem, view)
            23 -> {
                // Opens the story viewer for this profile: it collects every story id in list
                // order and finds the first unseen story. Example: stories with ids 4, 7 and 9
                // where only 4 is seen give stories [4, 7, 9] and unseen_index 1. If every story
                // is seen, unseen_index stays -1.
                val fragment = payload as SocialProfileFragment
                val stories = owner as ArrayList<*>
                val storyIds = ArrayList<Int?>()
                var unseenIndex = -1
                stories.forEachIndexed { index, item ->
                    val represent = item as SocialApi.StoryExists
                    if (!represent.seen && unseenIndex < 0) {
                        unseenIndex = index
                    }

                    storyIds.add(represent.id)
                }

                Bundle().apply {
                    putIntegerArrayList("stories", storyIds)
                    putString("username", fragment.username)
                    // userId must be set, or the !! throws NullPointerException before navigate is
                    // reached.
                    putString("userid", fragment.userId!!)
                    putInt("unseen_index", unseenIndex)
                    putString("avatar", fragment.userAvatar)
                    // Inside apply, this is the bundle being built, so navigate receives all five
                    // keys.
                    fragment.findNavController().navigate(R.id.navigation_social_story, this)
                }
            }
            25 -> SocialStoryCreatePollOptionAdapter.selectRow(owner as SocialStoryCreatePollOptionAdapter, payload as SocialApi.StoryPollOption, view)
            26 -> SocialStoryFragment.openUserProfile(owner as SocialStoryFragment, payload as String?, view)
            // Case 28 and the else branch both receive a StrategyShare, but with owner and payload
            // in opposite roles.
            28 -> StrategyShareAdapter.onShareClick(owner as CallStrategy.StrategyShare, payload as StrategyShareAdapter, view)
            else -> StrategyStoreAdapter.navigateToDetails(owner as StrategyStoreAdapter, payload as CallStrategy.StrategyShare, view)
        }
    }
}
