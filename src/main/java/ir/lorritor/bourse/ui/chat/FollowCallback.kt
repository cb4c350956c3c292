/*
 * Handles the result of the asynchronous follow request that FollowChat.FollowActions.follow
 * starts after it disables the follow button and shows a progress bar. On success it switches the
 * follow section to the followed state, shows the mute control, raises the displayed follower
 * count locally and installs a new click listener. An unsuccessful response or a network failure
 * shows an error snackbar instead. In every outcome the button is re-enabled and the progress bar
 * hidden.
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

class FollowCallback(private val binding: FragmentChatBinding, private val context: Context, private val userId: String) : Callback<BourseApi.Result?> {
    override fun onResponse(call: Call<BourseApi.Result?>, response: Response<BourseApi.Result?>) {
        try {
            val response1 = response.body()
            if (response.isSuccessful && response1 != null) {
                binding.includeFollow.txtFollow.text = "دنبال نکردن"
                binding.includeFollow.txtFollow.setBackgroundResource(R.drawable.bg_unfollow)
                binding.includeFollow.linearMute.visibility = View.VISIBLE
                // The count comes from the on-screen text rather than a refetch, so "12" becomes
                // "13". Non-numeric text makes toInt throw, and the catch then skips the listener
                // swap and the event log.
                var follower = binding.includeFollow.txtFollower.text.toString().toInt()
                follower += 1
                binding.includeFollow.txtFollower.text = follower.toString()
                binding.includeFollow.txtFollow.setOnClickListener(ChatClickListener(context, binding, userId, 0))
                Helpers.Factory.logEvent("Chat Follow")
            }
            else {
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در دنبال به وجود آمد!"
                )
            }
        }
        catch (ignored: Exception){}
        // These resets sit outside the try, so the button is unlocked even when a view update
        // above throws.
        binding.includeFollow.txtFollow.isEnabled = true
        binding.includeFollow.txtFollow.alpha = 1f
        binding.includeFollow.progressFollow.visibility = View.GONE
    }

    /**
     * A network failure leaves the label, listener and count as they were, so the user can simply
     * tap again.
     */
    override fun onFailure(call: Call<BourseApi.Result?>, t: Throwable) {
        try {
            binding.includeFollow.txtFollow.isEnabled = true
            binding.includeFollow.txtFollow.alpha = 1f
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "مشکلی در دنبال به وجود آمد!"
            )
            binding.includeFollow.progressFollow.visibility = View.GONE
        }
        catch (ignored: Exception){}
    }
}
