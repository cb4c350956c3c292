/*
 * Shows a list of social comments in a RecyclerView and wires each row's avatar, name, reply-to
 * quote, vote, reply and menu buttons to handlers in the companion object. Each handler receives
 * the adapter explicitly, so it can reach the listeners, context, root view and navigation
 * controller. `onCreateViewHolder` stores the parent's context, and `onAttachedToRecyclerView`
 * stores the list. Both are used later by binding, toasts, the popup menu and the blink animation.
 * Votes change the bound row objects in place before the server call is sent, so later binds show
 * the new counts.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.VoteComponent
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.chat.ChatFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.SocialReportBottomSheetFragment
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.PopupMenuWindow

/**
 * Rows are read from `myDataset` by adapter position. `root` is the view for snackbars and report
 * sheets. `hideReply` hides every row's reply button.
 */
class SocialCommentAdapter(private val myDataset: ArrayList<BourseApi.Chat>,
                           val root: View,
                           private val navController: NavController,
                           private val hideReply: Boolean = false) :
    RecyclerView.Adapter<SocialCommentAdapter.ChatViewHolder>() {

    /**
     * While any of these listeners is null, the matching action does nothing.
     */
    private var commentReplyListener: SocialActions2.CommentAddedListener? = null
    private var scrollListener: SocialActions2.PositionListener? = null
    private var postEditListener: SocialActions2.PostAddedListener? = null

    fun setCommentReplyListener(commentReplyListener: SocialActions2.CommentAddedListener?) {
        this.commentReplyListener = commentReplyListener
    }

    fun setScrollListener(scrollListener: SocialActions2.PositionListener?) {
        this.scrollListener = scrollListener
    }

    fun setPostEditListener(postEditListener: SocialActions2.PostAddedListener?) {
        this.postEditListener = postEditListener
    }
    /**
     * Set in `onCreateViewHolder`, so it exists before any bind or click handler reads it.
     */
    lateinit var context: Context
    /**
     * `onReplyToClick` reads this field, so it needs the adapter to be attached to a list first.
     */
    private lateinit var mRecyclerView: RecyclerView

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val row = myDataset[position]
        holder.txtUsername.text = row.username
        holder.imgVerified.isVisible = row.user_verified
        // Recycled holders may still show an older avatar, so the blank case must reset the image
        // explicitly.
        if(!row.getFullAvatarUrl().isNullOrBlank())
            ScreenHelpers.setPlaceholderFromResource(context, R.drawable.social_account_circle, Picasso.get().load(row.getFullAvatarUrl()))
                .transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        else {
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        }
        if(row.membership_type>0) {
            holder.imgMembershipType.setImageResource(SocialActions2.instance.getMembershipIcon(row.membership_type))
            holder.imgMembershipType.isVisible = true
        }
        else
            holder.imgMembershipType.isVisible = false
        // An edited comment shows its edit time with a prefix in place of its creation time.
        var datetimeAgo = Helpers.Factory.timeAgo(row.getTimeAsDate())
        holder.txtDate.text = datetimeAgo
        if (row.getEditedDate() != null) {
            datetimeAgo = Helpers.Factory.timeAgo(row.getEditedDate()!!)
            holder.txtDate.text = "ویرایش: $datetimeAgo"
        }
        holder.txtText.text = row.text

        // The quote block appears only if the row replies to something and `sticker` is non-empty.
        // `note` becomes the quoted text and `sticker` the quoted username.
        if(row.reply_to != null && !row.sticker.isNullOrEmpty()) {
            holder.txtReplyTo.text = row.note
            holder.txtReplyToUsername.text = row.sticker
            holder.linearReplyTo.isVisible = true
        }
        else
            holder.linearReplyTo.isVisible = false

        // Listeners are set again on every bind, so each one captures the row now shown by this
        // recycled holder.
        holder.imgAvatar.setOnClickListener {
            onProfileClick(this, row, it)
        }
        holder.linearUsername.setOnClickListener(ClickDispatcher5(holder, 1))

        holder.linearReplyTo.setOnClickListener {
            onReplyToClick(this, row, it)
        }

        holder.vote.render(row.my_vote, row.likes, row.dislikes)
        holder.vote.imgUp.setOnClickListener {
            onLikeClick(this, row, holder, it)
        }
        holder.vote.imgDown.setOnClickListener {
            onDislikeClick(this, row, holder, it)
        }

        holder.btnReply.setOnClickListener {
            onReplyClick(this, row, it)
        }
        // There is no else branch because `hideReply` is fixed for the adapter's lifetime.
        if(hideReply)
            holder.btnReply.isVisible = false

        holder.btnMore.setOnClickListener {
            onMoreClick(this, row, holder, it)
        }

        // With 5 rows, only position 4 gets top padding alone. Every other row gets 16dp top and
        // bottom.
        if(position == myDataset.size-1)
            holder.container.setPadding(0, Helpers.Factory.dpToPx(16), 0, 0)
        else
            holder.container.setPadding(0, Helpers.Factory.dpToPx(16), 0, Helpers.Factory.dpToPx(16))

        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, false)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ChatViewHolder {
        context = parent.context
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_comment_row, parent, false)
        return ChatViewHolder(adapterLayout)
    }

    /**
     * Being an inner class lets the holder belong to one adapter instance.
     */
    inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: ConstraintLayout = view.findViewById(R.id.container)
        var txtUsername: TextView = view.findViewById(R.id.txt_username)
        var imgVerified: ImageView = view.findViewById(R.id.img_verified)
        var linearUsername: LinearLayout = view.findViewById(R.id.linear_username)
        var imgAvatar: ImageView = view.findViewById(R.id.img_avatar)
        var imgMembershipType: ImageView = view.findViewById(R.id.img_membership_type)
        var txtText: TextView = view.findViewById(R.id.txt_text)
        var linearReplyTo: LinearLayout = view.findViewById(R.id.linear_reply_to)
        var txtReplyTo: TextView = view.findViewById(R.id.txt_reply_to)
        var txtReplyToUsername: TextView = view.findViewById(R.id.txt_reply_to_username)
        var txtDate: TextView = view.findViewById(R.id.txt_date)
        var btnReply: ImageView = view.findViewById(R.id.img_reply)
        var btnMore: ImageView = view.findViewById(R.id.img_more)
        var vote: VoteComponent = view.findViewById(R.id.vote)
        lateinit var viewAdapter: RecyclerView.Adapter<*>
    }

    companion object {
        /**
         * Hands the tapped comment to the listener, which starts a reply to it.
         */
        private fun onReplyClick(socialCommentAdapter: SocialCommentAdapter, it: BourseApi.Chat, view: View) {
            socialCommentAdapter.commentReplyListener?.onCommentAdded(it)
        }

        /**
         * `replyCount` is used as the adapter position of the comment being replied to. The list
         * first scrolls there, then that row's text blinks.
         */
        private fun onReplyToClick(socialCommentAdapter: SocialCommentAdapter, it: BourseApi.Chat, view: View) {
            if(it.replyCount!=null) {
                socialCommentAdapter.scrollListener?.onPositionSelected(it.replyCount!!)
                // The target row may not be laid out yet, in which case there is nothing to blink
                val vh = socialCommentAdapter.mRecyclerView.findViewHolderForAdapterPosition(it.replyCount!!) as? ChatViewHolder
                if (vh != null)
                    socialCommentAdapter.setBlinkAnimation(vh.txtText, R.color.colorSocialTag)
            }
        }

        /**
         * Voting needs a signed-in user with a non-blank phone number. Otherwise only a toast
         * appears. `voteDown` returns the new vote and like/dislike counts, which are written back
         * into the row.
         */
        private fun onDislikeClick(socialCommentAdapter: SocialCommentAdapter, it: BourseApi.Chat, holder: ChatViewHolder, view: View) {
            if(AppState.currentUser!=null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                val previousVotePurpose = it.my_vote
                val (vote, votes, votes2) = holder.vote.voteDown(it.my_vote, it.likes, it.dislikes)
                it.my_vote = vote
                it.likes = votes
                it.dislikes = votes2
                // The fourth `sendVote` argument is true when the earlier vote was the opposite
                // one, and the fifth when it was the same one. Example: `my_vote` is 1 and down is
                // tapped, so the like is being replaced.
                val isRemovingVote = previousVotePurpose == -1
                val isRemovingLike = previousVotePurpose == 1
                // The second argument is true for a down vote.
                SocialActions2.instance.sendVote(it.id, true, it.hasPost(), isRemovingLike, isRemovingVote)
            }
            else
                Helpers.Factory.showToast(socialCommentAdapter.context, "برای ثبت رای باید ثبت نام کنید")
        }

        /**
         * Mirrors `onDislikeClick`, using `voteUp` and `false` as the second `sendVote` argument.
         */
        private fun onLikeClick(socialCommentAdapter: SocialCommentAdapter, it: BourseApi.Chat, holder: ChatViewHolder, view: View) {
            if(AppState.currentUser!=null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                val previousVotePurpose = it.my_vote
                val (vote, votes, votes2) = holder.vote.voteUp(it.my_vote, it.likes, it.dislikes)
                it.my_vote = vote
                it.likes = votes
                it.dislikes = votes2
                // Here the fourth argument is true when the earlier vote was -1 (the opposite
                // vote). The fifth is true when it was 1, meaning the same like is tapped again.
                val isRemovingDislike = previousVotePurpose == 1
                val isRemovingLike = previousVotePurpose == -1
                SocialActions2.instance.sendVote(it.id, false, it.hasPost(), isRemovingLike, isRemovingDislike)
            }
            else
                Helpers.Factory.showToast(socialCommentAdapter.context, "برای ثبت رای باید ثبت نام کنید")
        }

        /**
         * Sends the click to the avatar so that both views open the profile the same way.
         */
        fun onUsernameClick(holder: ChatViewHolder, view: View) {
            holder.imgAvatar.performClick()
        }

        /**
         * The menu item ids are 0 for profile, 1 for copy, 2 for report and 3 for edit. Your own
         * comment gets edit and copy. Anyone else's gets profile, copy and report.
         */
        private fun onMoreClick(socialCommentAdapter: SocialCommentAdapter, it: BourseApi.Chat, holder: ChatViewHolder, view: View) {
            val objects: MutableList<PopupMenuItem> = ArrayList<PopupMenuItem>()
            // Without a signed-in user, every comment is treated as another user's comment.
            if(it.user!=AppState.currentUser?.id)
                objects.add(PopupMenuItem(0, R.drawable.social_profile, "پروفایل"))
            if(it.user==AppState.currentUser?.id)
                objects.add(
                    PopupMenuItem(
                        3,
                        R.drawable.social_edit,
                        "ویرایش"
                    )
                )
            objects.add(PopupMenuItem(1, R.drawable.social_copy, "کپی"))
            if(it.user!=AppState.currentUser?.id)
                objects.add(
                    PopupMenuItem(
                        2,
                        R.drawable.social_report_red,
                        "گزارش",
                        true
                    )
                )

            // The height grows with the item count. Three items give 150.
            val spinner = PopupMenuWindow(
                socialCommentAdapter.context,
                holder.btnMore,
                150, 50 * objects.size, objects
            )
            spinner.setOnItemSelectedListener(object : SocialCategoryDropdownAdapter.OnCategorySelectedListener {
                override fun onCategorySelected(pos: Int, category: PopupMenuItem?) {
                    // The popup closes before the action runs, including when the action returns
                    // early.
                    spinner.dismiss()
                    when (category?.id) {
                        0 -> holder.imgAvatar.performClick()
                        1 -> SocialActions2.instance.copyToClipboard(socialCommentAdapter.context, it.text)
                        2 -> {
                            val partialSheet =
                                SocialReportBottomSheetFragment(it.id, it.hasPost(), socialCommentAdapter.root)
                            // The context is either the activity itself or a `ContextWrapper`
                            // whose base is the activity. Any other context makes the cast throw.
                            val manager =
                                if (socialCommentAdapter.context is FragmentActivity) (socialCommentAdapter.context as FragmentActivity).supportFragmentManager else ((socialCommentAdapter.context as ContextWrapper).baseContext as FragmentActivity).supportFragmentManager
                            partialSheet.show(manager, partialSheet.tag)
                        }
                        3 -> {
                            // Editing is refused unless the comment's creation time is within one
                            // hour. The `return` leaves only this callback.
                            if(!SocialActions2.instance.isWithinOneHour(it.getTimeAsDate())) {
                                SnackbarHelper.messenger.showErrorLong(socialCommentAdapter.root, ChatFragment.editForbiddenMessage)
                                return
                            }
                            socialCommentAdapter.postEditListener?.onPostAdded(it)
                        }
                    }
                }
            })
        }

        /**
         * The profile screen gets the username twice, once as its title and once as `username`,
         * plus the user id and verified flag.
         */
        private fun onProfileClick(socialCommentAdapter: SocialCommentAdapter, it: BourseApi.Chat, view: View) {
            val bundle = Bundle()
            bundle.putString("title", it.username)
            bundle.putString("user_id", it.user)
            bundle.putString("username", it.username)
            bundle.putBoolean("user_verified", it.user_verified)
            socialCommentAdapter.navController.navigate(R.id.navigation_social_profile, bundle)
        }

        /**
         * The animator produces packed ARGB ints, so the animated value can be used directly as
         * the text color.
         */
        fun onBlinkUpdate(txtText: TextView, animation: ValueAnimator) {
            txtText.setTextColor(animation.animatedValue as Int)
        }
    }

    /**
     * Starts at the highlight color and animates back to the text's current color, so the text
     * ends unchanged. `ArgbEvaluator` blends each colour channel separately, because blending the
     * packed int as one number would give wrong colours.
     */
    private fun setBlinkAnimation(txtText: TextView, colorId: Int) {
        val colorFrom = ValueAnimator()
        colorFrom.setIntValues(
            ContextCompat.getColor(
                context,
                colorId
            ), txtText.currentTextColor
        )
        colorFrom.setEvaluator(ArgbEvaluator())
        colorFrom.addUpdateListener { onBlinkUpdate(txtText, it) }
        colorFrom.duration = 1200 // milliseconds
        colorFrom.start()
    }

}
