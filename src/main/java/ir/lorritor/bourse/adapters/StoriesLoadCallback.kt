/*
 * Handles the result of loading a user's stories. When at least one story exists, it collects
 * their ids in the order received, works out the first unseen index, and navigates to the story
 * screen with the user's name, id and avatar. It clears the chat's selected flag after navigating
 * or when loading fails.
 */
package ir.lorritor.bourse.adapters

import android.os.Bundle
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.social.StoryRepository
import ir.tapsell.plus.SocialApi

class StoriesLoadCallback(
    private val username: String,
    private val userId: String,
    private val avatar: String?,
    private val adapter: SocialAdapter,
    private val chat: BourseApi.Chat
) : StoryRepository.StoriesListener {
    override fun onSuccess(response: java.util.ArrayList<SocialApi.StoryExists>?) {
        // On a null or empty list there is no navigation and chat.selected is left as it was.
        if (response != null && response.size > 0) {
            var unseenPosition = -1
            var itemStep = 0
            val ids = ArrayList<Int>()
            response.forEach {
                // Records the index of the first story whose seen is false, or -1 if none is; e.g.
                // seen values true, false, false give 1.
                if (it.seen.not() && unseenPosition < 0) {
                    unseenPosition = itemStep
                }
                itemStep++
                ids.add(it.id)
            }
            val bundle = Bundle()
            bundle.putIntegerArrayList("stories", ids)
            bundle.putString("username", username)
            bundle.putString("userid", userId)
            bundle.putInt("unseen_index", unseenPosition)
            bundle.putString("avatar", avatar)
            adapter.navController.navigate(
                R.id.navigation_social_story,
                bundle
            )

            // Cleared only after navigate has been called.
            chat.selected = false
        }
    }

    override fun onFailure() {
        // A failure also clears the flag, so the chat can be selected again.
        chat.selected = false
    }
}
