package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.adapters.SocialFollowingsStoriesAdapter

/**
 * Click on an avatar of the stories row. kind 0: the user's own avatar (their stories, or the
 * new-story sheet); 1: a followed user who is live (opens the live); 2: a followed user's stories.
 */
class AvatarClickListener(
    private val adapter: SocialFollowingsStoriesAdapter,
    private val holder: SocialFollowingsStoriesAdapter.BuySignalViewHolder,
    private val item: SocialApi.FollowingsStories,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> SocialFollowingsStoriesAdapter.handleRowAvatarClick(adapter, holder, item, view)
            1 -> SocialFollowingsStoriesAdapter.handleMyStoryAvatarClick(adapter, holder, item, view)
            else -> SocialFollowingsStoriesAdapter.handleLiveAvatarClick(adapter, holder, item, view)
        }
    }
}
