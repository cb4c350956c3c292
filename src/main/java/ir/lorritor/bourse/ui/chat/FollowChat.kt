/*
 * Keeps the chat screen's follow section in step with the server and with a mute list stored on
 * the device. bindFollow enqueues two independent requests. FollowStateCallback sets the button
 * look, the mute icon and the click listeners from the follow status, while FollowerCountCallback
 * fills in the counts and the verified badge. follow and unfollow lock the button and pass their
 * results to FollowCallback and UnfollowCallback, which unlock it. Mute state lives in the default
 * SharedPreferences as a string set, read fresh on every call, and one FollowActions instance is
 * shared through the companion's helper field.
 */
package ir.lorritor.bourse.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.databinding.FragmentChatBinding
import ir.tapsell.plus.ChatMuteClickListener
import ir.tapsell.plus.ChatClickListener
import ir.tapsell.plus.ChatNavClickListener
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashSet

class FollowChat {
    class FollowActions {
        /**
         * Returns the stored muted ids as a list with blank entries and repeats dropped. A missing
         * preference yields an empty list.
         */
        fun getMutedIds(context: Context): ArrayList<String> {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("personal_analysis_mute", null)
            val mutedIds = ArrayList<String>()
            if (preferences != null) {
                for (id in preferences) {
                    if (!id.isBlank() && !mutedIds.contains(id)) {
                        mutedIds.add(id)
                    }
                }
            }
            return mutedIds
        }

        /**
         * Reads the preference on every call. Because apply updates the in-memory preferences at
         * once, a setMuted made just before is already visible here.
         */
        fun isMuted(context: Context, root: View, id: String): Boolean {
            val mutedIds = getMutedIds(context)
            return mutedIds.contains(id)
        }

        /**
         * Rewrites the whole set. Muting an id that is already stored, or unmuting one that is
         * absent, leaves the contents unchanged. The list is copied into a new HashSet before it
         * is stored, and apply writes it to disk in the background.
         */
        fun setMuted(context: Context, root: View, id: String, mute: Boolean) {
            val mutedIdsList = getMutedIds(context)
            if (mute) {
                if (!mutedIdsList.contains(id)) mutedIdsList.add(id)
            }
            else mutedIdsList.remove(id)
            val mutedIds = HashSet(mutedIdsList)
            PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("personal_analysis_mute", mutedIds).apply()
        }

        fun follow(context: Context, binding: FragmentChatBinding, userId: String) {
            // Users cannot follow themselves
            val myProfile: UserApi.User? = AppState.currentUser
            // With no signed-in user this check passes and the request is still sent.
            if (myProfile != null && myProfile.id == userId) {
                return
            }

            // The button stays disabled with the progress bar showing until FollowCallback
            // restores it, which blocks repeat taps while the request is in flight.
            binding.includeFollow.txtFollow.isEnabled = false
            binding.includeFollow.txtFollow.alpha = .5f
            binding.includeFollow.progressFollow.visibility = View.VISIBLE
            val service = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
            service.follow(userId).enqueue(FollowCallback(binding, context, userId))
        }

        /**
         * Mirrors follow, with the same self check and button lock, but its result goes to
         * UnfollowCallback.
         */
        fun unfollow(context: Context, binding: FragmentChatBinding, followingId: String) {
            val myProfile: UserApi.User? = AppState.currentUser
            if (myProfile != null && myProfile.id == followingId) {
                return
            }
            binding.includeFollow.txtFollow.isEnabled = false
            binding.includeFollow.txtFollow.alpha = .5f
            binding.includeFollow.progressFollow.visibility = View.VISIBLE
            val service = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
            service.unfollow(followingId).enqueue(UnfollowCallback(binding, context, followingId))
        }

        /**
         * openFollowing opens the same destination and differs only by its title and the extra
         * following flag.
         */
        fun openFollowers(userId: String, controller: NavController) {
            val settings = Bundle()
            settings.putString("id", userId)
            settings.putString("title", "دنبال کننده\u200cها")
            controller.navigate(R.id.navigation_follow_users, settings)
        }

        fun openFollowing(userId: String, controller: NavController) {
            val settings = Bundle()
            settings.putString("id", userId)
            settings.putString("title", "دنبال کرده\u200cها")
            settings.putBoolean("following", true)
            controller.navigate(R.id.navigation_follow_users, settings)
        }

        /**
         * Fills in the follower and following counts and the verified badge. An unsuccessful or
         * empty response, or a network failure, leaves these views unchanged.
         */
        class FollowerCountCallback(private val binding: FragmentChatBinding) : Callback<BourseApi.FollowInfoResult?> {
            override fun onResponse(call: Call<BourseApi.FollowInfoResult?>, response: Response<BourseApi.FollowInfoResult?>) {
                try {
                    val info = response.body()
                    if (response.isSuccessful && info != null) {
                        binding.includeFollow.txtFollower.text = info.follower.toString()
                        binding.includeFollow.txtFollowing.text = info.following.toString()
                        binding.imgVerified.visibility = if (info.user_verified) View.VISIBLE else View.GONE
                    }
                }
                catch (ignored: Exception){}
            }

            override fun onFailure(call: Call<BourseApi.FollowInfoResult?>, t: Throwable) {}
        }

        /**
         * isMuted is a BooleanRef, so this callback and ChatMuteClickListener hold the same flag.
         */
        class FollowStateCallback(private val binding: FragmentChatBinding, private val isMuted: Ref.BooleanRef, private val context: Context, private val userId: String, private val controller: NavController) : Callback<BourseApi.FollowStatusResult?> {
            /**
             * An unsuccessful or empty response returns before any view changes, so no click
             * listeners are attached to the button or the counts.
             */
            override fun onResponse(call: Call<BourseApi.FollowStatusResult?>, response: Response<BourseApi.FollowStatusResult?>) {
                try {
                    val followStatus = response.body()
                    if (!response.isSuccessful || followStatus == null) return
                    val status: Boolean = followStatus.is_following
                    try {
                        if (status) {
                            binding.includeFollow.txtFollow.text = "دنبال نکردن"
                            binding.includeFollow.txtFollow.setBackgroundResource(R.drawable.bg_unfollow)
                            binding.includeFollow.linearMute.visibility = View.VISIBLE

                            binding.includeFollow.txtFollow.setOnClickListener(ChatClickListener(context, binding, userId, 1))

                            // The stored mute state is loaded into the shared flag before the
                            // listener is built, so the icon and ChatMuteClickListener start from
                            // the same value.
                            isMuted.element =
                                helper.isMuted(context, binding.root, userId)
                            if (!isMuted.element) binding.includeFollow.imageMute.setImageResource(R.drawable.ic_baseline_volume_on_24)
                            else binding.includeFollow.imageMute.setImageResource(R.drawable.ic_baseline_volume_off_24)
                            binding.includeFollow.linearMute.setOnClickListener(ChatMuteClickListener(3, isMuted, context, binding, userId))
                        }
                        else {
                            binding.includeFollow.txtFollow.text = "دنبال کردن"
                            binding.includeFollow.txtFollow.setBackgroundResource(R.drawable.bg_follow)
                            binding.includeFollow.linearMute.visibility = View.GONE
                            binding.includeFollow.txtFollow.setOnClickListener(ChatClickListener(context, binding, userId, 2))
                        }
                        // Own profile gets the neutral button background
                        val myProfile: UserApi.User? = AppState.currentUser
                        // This runs after both branches, so on the user's own profile it overrides
                        // whichever background was chosen above.
                        if (myProfile != null && myProfile.id == userId) binding.includeFollow.txtFollow.setBackgroundResource(R.drawable.bg_follow_init)

                        // The four count views get navigation listeners only here, after a follow
                        // status response has succeeded.
                        binding.includeFollow.txtHeaderFollowers.setOnClickListener(ChatNavClickListener(userId, controller, 0))
                        binding.includeFollow.txtFollower.setOnClickListener(ChatNavClickListener(userId, controller, 1))
                        binding.includeFollow.txtHeaderFollowing.setOnClickListener(ChatNavClickListener(userId, controller, 2))
                        binding.includeFollow.txtFollowing.setOnClickListener(ChatNavClickListener(userId, controller, 3))
                    }
                    catch (ignored: Exception){}
                }
                catch (ignored: Exception){}
            }

            override fun onFailure(call: Call<BourseApi.FollowStatusResult?>, t: Throwable) {}
        }
        /**
         * A null or blank id sends nothing. The two requests run independently and may finish in
         * either order. They set different properties of the views, so neither overwrites the
         * other.
         */
        fun bindFollow(context: Context, binding: FragmentChatBinding, userId: String?, navController: NavController) {
            if (!userId.isNullOrBlank()) {
                // Each bind creates a fresh flag, so each bound profile's mute state is shared
                // only by its FollowStateCallback and the mute listener that callback creates.
                val isMoted = Ref.BooleanRef()
                val service = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
                service.followStatus(userId).enqueue(FollowStateCallback(binding, isMoted, context, userId, navController))
                service.getFollowInfo(userId).enqueue(FollowerCountCallback(binding))
            }
        }
    }
    companion object {
        /**
         * JvmField exposes helper to Java as a plain static field, and FollowStateCallback reaches
         * isMuted through it.
         */
        @JvmField
        val helper: FollowActions = FollowActions()
    }
}
