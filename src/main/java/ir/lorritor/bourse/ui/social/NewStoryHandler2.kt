/*
 * Opens the new-story bottom sheet over the social tabs fragment when it is invoked with true,
 * then writes false under "newStory" in the current back stack entry's saved state.
 */
package ir.lorritor.bourse.ui.social

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import ir.lorritor.bourse.adapters.SocialFollowingsStoriesAdapter

class NewStoryHandler2(
    private val fragment: SocialTabsFragment,
    private val navController: NavController
) :
    Function1<Boolean?, Unit> {

    override operator fun invoke(user: Boolean?) {
        // A null or false value does nothing, so neither the sheet nor the saved-state reset
        // happens.
        if (user != null && user == true) {
            // The sheet gets the fragment's root view and its adapter; the adapter must be a
            // SocialFollowingsStoriesAdapter or the cast throws.
            val addBottomSheet = SocialNewStoryBottomSheetFragment(
                fragment.binding.root, fragment.viewAdapter as SocialFollowingsStoriesAdapter
            )
            // The fragment must be attached to a FragmentActivity; otherwise this cast throws
            // before the sheet is shown.
            addBottomSheet.show(
                (fragment.context as FragmentActivity).supportFragmentManager,
                addBottomSheet.tag
            )

            val backStackEntry = navController.currentBackStackEntry
            // With no current back stack entry, the sheet is still shown but the flag is not
            // reset.
            if (backStackEntry != null) {
                val savedStateHandle = backStackEntry.savedStateHandle
                savedStateHandle["newStory"] = false
            }
        }
    }
}
