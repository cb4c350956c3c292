/*
 * Opens the new-story bottom sheet over a SocialProfileFragment when a "newStory" flag arrives as
 * true.
 */
package ir.lorritor.bourse.ui.social

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

class NewStoryHandler(val fragment: SocialProfileFragment, val navController: NavController) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Null and false both leave the screen unchanged.
        if (it == true) {
            val bottomSheet =
                SocialNewStoryBottomSheetFragment(fragment.binding.root, null, StoryUriListener(fragment))
            bottomSheet.show(
                (fragment.context as FragmentActivity).supportFragmentManager,
                bottomSheet.tag
            )
            // Resetting the flag means a later read of this key gets false and does not open a
            // second sheet.
            navController.currentBackStackEntry?.savedStateHandle?.set("newStory", false)
        }
    }

}
