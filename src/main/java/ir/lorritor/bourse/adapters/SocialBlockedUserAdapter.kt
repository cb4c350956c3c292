/*
 * Lists blocked users in a RecyclerView, each row showing the avatar, name, verified badge, date
 * and an unblock action. onCreateViewHolder stores the parent's context, which binding and the
 * confirm dialog use later. Binding wires the row's taps, and a tap on the name opens the profile
 * screen with the user's id, name and verified flag. Confirming the unblock dialog sends the
 * request and removes the user from the backing list straight away.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import ir.tapsell.plus.OnClickDispatcher
import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.social.SocialActions
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.CircleTransformation

class SocialBlockedUserAdapter(
    private val myDataset: ArrayList<BourseApi.FollowUsersResult>,
    private val navController: NavController
) : RecyclerView.Adapter<SocialBlockedUserAdapter.BuySignalViewHolder>() {

    /**
     * Set in onCreateViewHolder, which always runs before any bind, so it is initialised before
     * showUnblockDialog or onBindViewHolder reads it.
     */
    private lateinit var context: Context

    private fun showUnblockDialog(userId: String?, username: String?, pos: Int) {
        SocialActions2.showConfirmDialog(
            context = context,
            title = "رفع مسدودیت",
            message = "آیا از رفع مسدودیت \"" + username + "\" مطمئن هستید؟",
            confirmText = "رفع مسدودیت",
            cancelText = "انصراف",
            listener = object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    unblockUser(userId)
                    // The row is removed as soon as the request is sent, without waiting for its
                    // result.
                    myDataset.removeAt(pos)
                    this@SocialBlockedUserAdapter.notifyItemRemoved(pos)
                    // Rows after the removed one are rebound, so their unblock listeners capture
                    // their new positions. For example, with three users, removing position 1
                    // moves the old third row to position 1, and its rebind makes its tap use 1
                    // instead of the stale 2.
                    notifyItemRangeChanged(pos, myDataset.size)
                }

                override fun onCancel() {
                }
            }
        )
    }

    private fun unblockUser(userId: String?) {
        // userId must not be null, or the !! throws a NullPointerException before any request is
        // made.
        SocialActions.unblock(userId!!, UnblockCallback())
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val chat = myDataset[position]
        holder.txtUsername.text = chat.username
        holder.imgVerified.visibility = if (chat.verified) View.VISIBLE else View.GONE
        val avatar = chat.getAvatarFullUrl()
        // Every branch sets the image, so a recycled row never keeps a previous user's avatar. A
        // null avatar, or one for which isBlank returns true, uses the default drawable without
        // loading.
        if (avatar == null || avatar.isBlank()) {
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        } else {
            val creator = Picasso.get()
                .load(chat.getAvatarFullUrl())
            ScreenHelpers.setPlaceholderFromResource(
                context,
                R.drawable.social_account_circle,
                creator
            )
                .transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        }
        // The date comes from the result's own time value.
        holder.txtDate.text = Helpers.formatDate(chat.getTimeAsDate(), "Y/m/d H:i")
        holder.txtUsername.requestLayout()
        holder.container.setOnClickListener(OnClickDispatcher(9))
        holder.txtUsername.setOnClickListener(ClickDispatcher3(17, chat, this))
        holder.imgAvatar.setOnClickListener(ClickDispatcher5(holder, 0))
        holder.txtUnblock.setOnClickListener {
            // The position is captured at bind time, which is why removals must rebind the
            // following rows.
            showUnblockDialog(chat.id, chat.username, position)
        }
        // Applied after every bind, so recycled rows get the font again along with their new
        // content.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        // create a new view
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_blocked_user_row, parent, false)

        return BuySignalViewHolder(v)
    }

    /**
     * The views are looked up once per inflated row and reused on every rebind of that holder.
     */
    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: androidx.constraintlayout.widget.ConstraintLayout =
            itemView.findViewById(R.id.container)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var imgVerified: ImageView = itemView.findViewById(R.id.img_verified)
        var txtUnblock: TextView = itemView.findViewById(R.id.txt_unblock)
    }

    companion object {
        // The row takes taps without acting on them (OnClickDispatcher 9).
        @JvmStatic
        fun ignoreClick(view: View) {
        }

        // The name's tap opens the profile (also run by ClickDispatcher3 kind 17).
        fun openProfile(chat: BourseApi.FollowUsersResult, adapter: SocialBlockedUserAdapter, view: View) {
            // with(adapter) lets this companion function reach the adapter's private
            // navController.
            with(adapter) {
                val bundle = Bundle()
                bundle.putString("title", chat.username)
                bundle.putString("user_id", chat.id)
                bundle.putString("username", chat.username)
                bundle.putBoolean("user_verified", chat.verified)
                // The profile screen gets the username both as its title and as the username
                // argument.
                navController.navigate(
                    R.id.navigation_social_profile,
                    bundle
                )
            }
        }

        // The avatar's tap opens the profile as the name does (also run by ClickDispatcher5 kind 0).
        fun clickUsername(holder: BuySignalViewHolder, view: View) {
            holder.txtUsername.performClick()
        }
    }
}
