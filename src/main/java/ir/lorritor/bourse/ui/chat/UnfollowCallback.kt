/*
 * Handles the result of the unfollow request that FollowChat.FollowActions.unfollow starts. It
 * mirrors FollowCallback. On success it returns the follow section to the not-followed state,
 * hides the mute control, lowers the displayed follower count locally and installs a new click
 * listener. Otherwise it shows an error snackbar. In every outcome the button is re-enabled and
 * the progress bar hidden.
 */
package ir.lorritor.bourse.ui.chat

import android.content.Context
import android.view.View
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentChatBinding
import ir.tapsell.plus.ChatClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnfollowCallback(private val binding: FragmentChatBinding, private val context: Context, private val userId: String) : Callback<BourseApi.Result?> {
    override fun onResponse(call: Call<BourseApi.Result?>, response: Response<BourseApi.Result?>) {
        try {
            val response1 = response.body()
            if (response.isSuccessful && response1 != null) {
                binding.includeFollow.txtFollow.text = "دنبال کردن"
                binding.includeFollow.txtFollow.setBackgroundResource(R.drawable.bg_follow)
                binding.includeFollow.linearMute.visibility = View.GONE
                // The count comes from the displayed text, so "13" becomes "12". Non-numeric text
                // makes toInt throw, and the catch then skips the listener swap and the event log.
                var follower = binding.includeFollow.txtFollower.text.toString().toInt()
                follower -= 1
                binding.includeFollow.txtFollower.text = follower.toString()
                binding.includeFollow.txtFollow.setOnClickListener(ChatClickListener(context, binding, userId, 3))
                Helpers.Factory.logEvent("Chat Unfollow")
            }
            else {
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در حذف دنبال به وجود آمد!"
                )
            }
        }
        catch (ignored: Exception){}
        // These resets sit outside the try, so a failed view update above never leaves the button
        // disabled.
        binding.includeFollow.txtFollow.isEnabled = true
        binding.includeFollow.txtFollow.alpha = 1f
        binding.includeFollow.progressFollow.visibility = View.GONE
    }

    /**
     * A network failure keeps the current label, listener and count, so tapping again retries the
     * same action.
     */
    override fun onFailure(call: Call<BourseApi.Result?>, t: Throwable) {
        try {
            binding.includeFollow.txtFollow.isEnabled = true
            binding.includeFollow.txtFollow.alpha = 1f
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "مشکلی در حذف دنبال به وجود آمد!"
            )
            binding.includeFollow.progressFollow.visibility = View.GONE
        }
        catch (ignored: Exception){}
    }
}
