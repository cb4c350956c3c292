/*
 * Fills a RecyclerView with one row per FollowUsersResult, showing avatar, username, verified
 * badge, a date line and a follow button, plus a rank and win count when a parallel best list is
 * given. Binding sets the views from the item and wires the click listeners. A tap on the follow
 * button calls followUser directly, or goes through showUnfollowDialog to unfollowUser, depending
 * on the item's my_follow code. Both request paths dim the button and show a spinner. On success
 * they step my_follow to its next code, redraw the button through setFollowButton and refresh the
 * list. The items in myDataset are the shared state: callbacks change them in place, and a
 * following list drops an item after a successful unfollow.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import ir.tapsell.plus.OnClickDispatcher
import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi.Result
import ir.lorritor.bourse.calls.BourseApi.FollowUsersResult
import ir.lorritor.bourse.ui.social.SocialActions
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.SocialApi.BestUser
import ir.tapsell.plus.CircleTransformation
import java.util.ArrayList

/**
 * hideDate hides the date line and pulls the username block down to the avatar's bottom. following
 * makes a successful unfollow remove the row. best, when given, must hold at least as many entries
 * as myDataset, since it is read by the same position.
 */
class SocialFollowerAdapter(
    private val myDataset: ArrayList<FollowUsersResult>,
    val root: View,
    private val navController: NavController,
    private val hideDate: Boolean = false,
    private val following: Boolean = false,
    private val best:ArrayList< BestUser>? = null
) : RecyclerView.Adapter<SocialFollowerAdapter.BuySignalViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder. setFollowButton, the unfollow dialog and the
     * avatar placeholder read it, so none of them may run before a view holder exists, or Kotlin
     * throws on the uninitialized lateinit.
     */
    private lateinit var context: Context

    /**
     * Looks up the row views once per inflated row; every id must exist in social_follower_row, or
     * assigning the missing view to these non-null properties throws.
     */
    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var imgVerified: ImageView = itemView.findViewById(R.id.img_verified)
        var txtFollow: TextView = itemView.findViewById(R.id.txt_follow)
        var progressFollow: ProgressBar = itemView.findViewById(R.id.progress_follow)
        var txtRank: TextView = itemView.findViewById(R.id.txt_rank)
    }

    private fun followUser(item: FollowUsersResult, txtFollow: TextView, progressFollow: ProgressBar) {
        // The button stays disabled until the request ends, so repeated taps cannot send duplicate
        // follows; both callbacks undo this busy state.
        txtFollow.isEnabled = false
        txtFollow.alpha = 0.5f
        progressFollow.visibility = View.VISIBLE

        SocialActions.follow(item.id!!, object : SocialActions.ResultListener {
            override fun onSuccess(result: Result) {
                // Follow moves 0 to 3 and 2 to 1, and leaves any other code as it is. For example,
                // an item at 2 with the follow-back style becomes 1 and then shows the followed
                // style.
                if (item.my_follow == 0) {
                    item.my_follow = 3
                } else if (item.my_follow == 2) {
                    item.my_follow = 1
                }
                setFollowButton(item, txtFollow)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1f
                progressFollow.visibility = View.GONE
                this@SocialFollowerAdapter.notifyDataSetChanged()
            }

            override fun onError(message: String) {
                SnackbarHelper.showMessage(root, message)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1f
                progressFollow.visibility = View.GONE
            }
        })
    }

    /**
     * Picks the label, text color and background from my_follow: 1 or 3 give the followed style, 2
     * gives the follow-back style with white text, and any other code gives the plain follow
     * style.
     */
    fun setFollowButton(item: FollowUsersResult, txtFollow: TextView) {
        // The signed-in user cannot follow themselves
        if (AppState.currentUser != null && item.id!! == AppState.currentUser!!.id) {
            // INVISIBLE rather than GONE keeps the button's space in the row.
            txtFollow.visibility = View.INVISIBLE
            return
        }

        if (item.my_follow == 1 || item.my_follow == 3) {
            txtFollow.text = "دنبال شده"
            txtFollow.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
            txtFollow.setBackgroundResource(R.drawable.social_bg_following)
            // Each branch sets VISIBLE again, because a recycled row may have been hidden by the
            // self check while showing another user.
            txtFollow.visibility = View.VISIBLE
        } else if (item.my_follow == 2) {
            txtFollow.text = "دنبال متقابل"
            txtFollow.setTextColor(Color.WHITE)
            txtFollow.setBackgroundResource(R.drawable.social_bg_follow)
            txtFollow.visibility = View.VISIBLE
        } else {
            txtFollow.text = "دنبال"
            txtFollow.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
            txtFollow.setBackgroundResource(R.drawable.social_bg_follow_white)
            txtFollow.visibility = View.VISIBLE
        }
    }
    /**
     * Only onConfirm starts the request; cancelling leaves the item and the button unchanged.
     */
    private fun showUnfollowDialog(item: FollowUsersResult, txtFollow: TextView, progressFollow: ProgressBar, position: Int) {
        val desc = "آیا از حذف دنبال \"${item.username}\" مطمئن هستید؟"
        SocialActions2.showConfirmDialog(context, "حذف دنبال", desc, "حذف دنبال", "انصراف", object : SocialActions2.ConfirmListener {
            override fun onConfirm() {
                unfollowUser(item, txtFollow, progressFollow, position)
            }

            override fun onCancel() {
            }
        })

    }
    /**
     * position is the index captured when the row was bound. A following list removes the row by
     * its current index, looked up when the request completes.
     */
    private fun unfollowUser(item: FollowUsersResult, txtFollow: TextView, progressFollow: ProgressBar,position: Int) {
        // Same busy state as in followUser; onSuccess and onError both undo it.
        txtFollow.isEnabled = false
        txtFollow.alpha = 0.5f
        progressFollow.visibility = View.VISIBLE

        SocialActions.unfollow(item.id!!, object : SocialActions.ResultListener {
            override fun onSuccess(result: Result) {
                // The reverse of the follow step: 1 goes to 2 and 3 goes to 0, so a follow
                // followed by an unfollow returns the item to its starting code.
                if (item.my_follow == 1) {
                    item.my_follow = 2
                } else if (item.my_follow == 3) {
                    item.my_follow = 0
                }
                setFollowButton(item, txtFollow)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1f
                progressFollow.visibility = View.GONE
                this@SocialFollowerAdapter.notifyDataSetChanged()
                if(following) {
                    // The item is found by identity rather than by the bound position, since
                    // earlier removals may have shifted it. If it is already gone, indexOfFirst
                    // gives -1 and nothing is removed.
                    val index = myDataset.indexOfFirst { it === item }
                    if (index >= 0) {
                        myDataset.removeAt(index)
                        // The range change rebinds the rows from index onward, so their listeners
                        // capture the shifted positions.
                        notifyItemRemoved(index)
                        notifyItemRangeChanged(index, myDataset.size)
                    }
                }
            }

            override fun onError(message: String) {
                SnackbarHelper.showMessage(root,message)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1f
                progressFollow.visibility = View.GONE
            }
        })
    }

        /**
         * The count reads myDataset directly, so a removal in unfollowUser shrinks the list at
         * once.
         */
        override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Every view is reset from the item because rows are recycled; the listeners set here capture
     * this item and this position.
     */
    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val item = myDataset[position]
        holder.txtUsername.text = item.username
        holder.imgVerified.visibility = if (item.verified == true) View.VISIBLE else View.GONE
        // A null or blank avatar URL shows the default circle icon without starting a Picasso
        // load.
        if(item.getAvatarFullUrl() == null || item.getAvatarFullUrl()!!.isBlank()) {
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        } else {
            // Picasso shows the same icon while loading and crops the loaded image to a circle.
            Picasso.get()
                .load(item.getAvatarFullUrl())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.social_account_circle)!!)
                .transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        }
        // The date is always formatted, then hidden when hideDate is set; a best list overwrites
        // this text further down.
        holder.txtDate.text = Helpers.formatDate(item.getTimeAsDate(), "Y/m/d H:i")
        holder.txtDate.visibility = if (!hideDate) View.VISIBLE else View.GONE
        if(hideDate) {
            val set = ConstraintSet()
            set.clone(holder.container)
            // Anchoring the username block's bottom to the avatar's bottom fills the space left by
            // the hidden date line.
            set.connect(R.id.linear_username, ConstraintSet.BOTTOM, R.id.img_avatar, ConstraintSet.BOTTOM, 0)
            set.applyTo(holder.container)
        }

        holder.txtUsername.requestLayout()
        holder.container.setOnClickListener(OnClickDispatcher(10))
        setFollowButton(item, holder.txtFollow)

        // my_follow is read at tap time, so after a successful follow the same listener offers the
        // unfollow dialog.
        holder.txtFollow.setOnClickListener {
            if (item.my_follow == 1 || item.my_follow == 3) {
                showUnfollowDialog(item, holder.txtFollow, holder.progressFollow, position)

            } else {
                followUser(item, holder.txtFollow, holder.progressFollow)
            }
        }

        holder.imgAvatar.setOnClickListener(ClickDispatcher3(18, item, this))

        holder.txtUsername.setOnClickListener(ClickDispatcher5(holder, 3))

        // In leaderboard mode the date line shows the entry's winCount instead of a date.
        if(best != null) {
            val best = best[position]
            holder.txtDate.text = "${best.winCount} پاسخ صحیح"
            holder.txtDate.visibility = View.VISIBLE
            // The rank is position plus one, so the first row shows 1.
            holder.txtRank.text = (position + 1).toString()
            holder.txtRank.visibility = View.VISIBLE
            val set = ConstraintSet()
            set.clone(holder.container)
            // Adds a 16 dp end margin to the avatar, converted to pixels by Helpers.dpToPx.
            set.setMargin(R.id.img_avatar, ConstraintSet.END, Helpers.dpToPx(16))
            set.applyTo(holder.container)
            // The resize runs only while the date view has no tag under this key.
            if(holder.txtDate.getTag(R.string.title_indexinfo) == null) {
                holder.txtDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                //get floor value of font size
                val textSize = holder.txtDate.textSize
                // The 12 dp size is read back in pixels and floored to a whole pixel count; for
                // example, 31.5 px at density 2.625 becomes 31 px.
                holder.txtDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(textSize.toDouble()).toFloat())
            }
            Helpers.applyFontToView(holder.txtUsername)
            Helpers.applyFontToView(holder.txtRank)
        }


        // Runs after all the texts are set and covers the whole row.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        // Stored here because this is the first point where the adapter receives a Context.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.social_follower_row,
            parent,
            false
        )
        return BuySignalViewHolder(view)
    }

    companion object {
        // The row takes taps without acting on them (OnClickDispatcher 10).
        @JvmStatic
        fun ignoreClick(view: View) {
        }

        // The avatar's tap opens the profile (also run by ClickDispatcher3 kind 18).
        fun openProfile(item: FollowUsersResult, adapter: SocialFollowerAdapter, view: View) {
            with(adapter) {
                // The title, user_id, username and user_verified entries go to the social profile
                // destination as its arguments.
                val bundle = Bundle()
                bundle.putString("title", item.username)
                bundle.putString("user_id", item.id)
                bundle.putString("username", item.username)
                bundle.putBoolean("user_verified", item.verified)
                adapter.navController.navigate(R.id.navigation_social_profile, bundle)
            }
        }

        // The name's tap opens the profile as the avatar does (also run by ClickDispatcher5 kind 3).
        fun clickAvatar(holder: BuySignalViewHolder, view: View) {
            // Routing through performClick makes a tap on the name run whatever listener the
            // avatar holds.
            holder.imgAvatar.performClick()
        }
    }
}
