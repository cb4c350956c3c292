/*
 * Binds a list of social posts into a RecyclerView, either as full cards or as a compact grid,
 * chosen by the one viewType shared by every row. onCreateViewHolder inflates the layout for that
 * type and captures the context that binding and the companion helpers read later.
 * onBindViewHolder then fills the holder and installs click listeners that route into companion
 * functions receiving the adapter, holder and row. Those handlers change the BourseApi.Chat row in
 * place (votes, follow state, the pinned and verified flags), then either rebind through
 * notifyDataSetChanged or update the holder's views directly. Follow changes are copied to every
 * row by the same user, and the isDoubleClick flag links the image double-tap handler to voteUp.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher8
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adivery.sdk.AdiveryNativeAdView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.VoteComponent
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.social.FadingTextView
import ir.lorritor.bourse.ui.social.SocialActions
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.StoryRepository
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.PopupMenuWindow
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import ir.tapsell.plus.ChatItemClickListener
import ir.tapsell.plus.ChatLongClickListener

/**
 * The adapter edits the rows of myDataset in place, so the caller's list sees the new votes,
 * follow states and expand flags. showUserId, showUserPersonalId, showSinglePersonal,
 * showFullPost, showTag and hideView only change what is shown and which actions are offered.
 * viewType is a var so the grid can switch itself to cards from onShowListClick.
 */
class SocialAdapter(
    private val myDataset: ArrayList<BourseApi.Chat>,
    val root: View,
    val navController: NavController,
    private val showUserPersonalId: String? = null,
    private val showUserId: String? = null,
    private val showSinglePersonal: Boolean = false,
    private val showFullPost: Boolean = false,
    private val showTag: Boolean = false,
    private val hideView: Boolean = false,
    private var viewType: ViewType = ViewType.VIEW_TYPE_CARD
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each constant's ordinal doubles as the RecyclerView view type: 0 inflates a card and 1
     * inflates a grid cell.
     */
    enum class ViewType {
        VIEW_TYPE_CARD,
        VIEW_TYPE_GRID,
    }

    /**
     * Set in onCreateViewHolder. setFollowButton, setTextWithEllipsize and the companion helpers
     * read it, so any of them used before the first holder is created would throw on the unset
     * lateinit.
     */
    lateinit var context: Context
    /**
     * Set by onDoubleClickImage just before it clicks the up-vote button, and cleared by voteUp,
     * which then plays the double-like animation instead of acting as a plain vote.
     */
    private var isDoubleClick = false
    /**
     * Set in onAttachedToRecyclerView. onShowListClick needs it to swap the layout manager and
     * scroll, so the adapter must be attached before a grid cell is tapped.
     */
    private lateinit var mRecyclerView: RecyclerView
    internal var postEditListener: SocialActions2.PostAddedListener? = null
    private var previewPostListener1: SocialActions2.PostVoteListener? = null
    private var previewPostListener2: SocialActions2.PostVoteListener? = null
    /**
     * Called from onShowListClick after the grid has switched to cards, with the tapped row and
     * its position.
     */
    private var showListListener: SocialActions2.PostClickListener? = null

    /**
     * Holder for the grid cell layout. It shows either the post image or its plain text, never
     * both.
     */
    inner class PostGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout
        var txtText: TextView
        var imgImage: ImageView
        lateinit var viewAdapter: RecyclerView.Adapter<*>

        init {
            container = itemView.findViewById(R.id.container)
            txtText = itemView.findViewById(R.id.txt_text)
            imgImage = itemView.findViewById(R.id.img)
        }
    }

    /**
     * Holder for the full card layout, holding every view onBindViewHolder touches, including the
     * two ad containers used at the ad slot.
     */
    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var card: CardView
        var container: ConstraintLayout
        var txtUsername: TextView
        var imgVerified: ImageView
        var linearUsername: LinearLayout
        var imgAvatar: ImageView
        var imgHasStory: ImageView
        var imgMembershipType: ImageView
        var txtText: TextView
        var constraintImage: ConstraintLayout
        var imgImage: ImageView
        var imgHighlight: ImageView
        var txtDate: TextView
        var txtFollow: TextView
        var progressFollow: ProgressBar
        var btnComment: ImageView
        var btnMore: ImageView
        var linearTag: LinearLayout
        var txtTag: TextView
        var linearView: LinearLayout
        var txtView: TextView
        var txtComments: TextView
        var imgImageDoubleLike: ImageView
        var vote: VoteComponent
        var adTapsell: FrameLayout
        var adiveryWrapper: AdiveryNativeAdView
        /**
         * The pre-draw listener added by the latest bind. Older listeners compare themselves with
         * it and remove themselves, so only the newest one measures text.
         */
        var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
        lateinit var viewAdapter: RecyclerView.Adapter<*>

        init {
            card = itemView.findViewById(R.id.card)
            container = itemView.findViewById(R.id.container)
            txtUsername = itemView.findViewById(R.id.txt_username)
            imgVerified = itemView.findViewById(R.id.img_verified)
            linearUsername = itemView.findViewById(R.id.linear_username)
            imgAvatar = itemView.findViewById(R.id.img_avatar)
            imgHasStory = itemView.findViewById(R.id.img_has_story)
            imgMembershipType = itemView.findViewById(R.id.img_membership_type)
            txtText = itemView.findViewById(R.id.txt_text)
            constraintImage = itemView.findViewById(R.id.constraint_image)
            imgImage = itemView.findViewById(R.id.img)
            imgHighlight = itemView.findViewById(R.id.img_highlight)
            txtDate = itemView.findViewById(R.id.txt_date)
            txtFollow = itemView.findViewById(R.id.txt_follow)
            progressFollow = itemView.findViewById(R.id.progress_follow)
            btnComment = itemView.findViewById(R.id.img_comment)
            btnMore = itemView.findViewById(R.id.img_more)
            linearTag = itemView.findViewById(R.id.linear_tag)
            txtTag = itemView.findViewById(R.id.txt_tag)
            linearView = itemView.findViewById(R.id.linear_view)
            txtView = itemView.findViewById(R.id.txt_view)
            txtComments = itemView.findViewById(R.id.txt_comments)
            imgImageDoubleLike = itemView.findViewById(R.id.img_double_like)
            vote = itemView.findViewById(R.id.vote)
            adTapsell = itemView.findViewById(R.id.ad_tapsell)
            adiveryWrapper = itemView.findViewById(R.id.adivery_wrapper)
        }
    }

    /**
     * Disables the button and shows progress while the request runs, which keeps a second tap from
     * sending a duplicate follow call.
     */
    private fun followUser(row: BourseApi.Chat, txtFollow: TextView, progress: ProgressBar) {

        txtFollow.isEnabled = false
        txtFollow.alpha = 0.5f
        progress.visibility = View.VISIBLE

        SocialActions.follow(row.user, object : SocialActions.ResultListener {
            override fun onSuccess(result: BourseApi.Result) {
                // my_follow is kept as a small state code. Values 1 and 3 show as followed, 2 gets
                // its own label, and 0 shows plain follow. Following maps 0→3 and 2→1;
                // unfollowUser reverses this with 3→0 and 1→2.
                if (row.my_follow == 0) {
                    row.my_follow = 3
                } else if (row.my_follow == 2) {
                    row.my_follow = 1
                }
                // Every row by the same user gets the new state, because the same author can
                // appear on several posts in the list.
                for (item in myDataset) {
                    if (item.user == row.user) {
                        item.my_follow = row.my_follow
                    }
                }
                this@SocialAdapter.setFollowButton(row, txtFollow)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1.0f
                progress.visibility = View.GONE

                // A full rebind is needed because other visible cards by this user also show a
                // follow button that must change.
                notifyDataSetChanged()
            }

            // On failure my_follow is left unchanged, so only the button's enabled state, alpha
            // and progress bar are restored.
            override fun onError(message: String) {
                SnackbarHelper.messenger.showMessage(root, message)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1.0f
                progress.visibility = View.GONE
            }
        })


    }

    /**
     * True only for a tag that starts with '#', does not begin with any excluded prefix, is not
     * one of the listed exact names, and has no uppercase ASCII letter. Most exact names come in
     * pairs, the plain name and the same name behind the prefix that onTagClick strips. matches()
     * must cover the whole string, so the ".*[A-Z]+.*" pattern rejects any tag with a capital A–Z
     * anywhere. For example, "#ABC" returns false.
     */
    private fun isInstrumentTag(tag: String): Boolean {
        return (tag.startsWith("#")
                && !tag.startsWith("#شاخص ")
                && !tag.startsWith("#آموزش ")
                && !tag.startsWith("#تحلیل شاخص ")
                && !tag.startsWith("#شخصی")
                && !tag.startsWith("#فیلتر")
                && !tag.startsWith("#فروشگاه فیلتر")

                && tag != "#دلار"
                && tag != "#تحلیل دلار"
                && tag != "#یورو"
                && tag != "#تحلیل یورو"
                && tag != "#پوند"
                && tag != "#تحلیل پوند"
                && tag != "#درهم"
                && tag != "#تحلیل درهم"
                && tag != "#یوان"
                && tag != "#تحلیل یوان"
                && tag != "#لیر"
                && tag != "#تحلیل لیر"

                && tag != "#سکه امامی"
                && tag != "#تحلیل سکه امامی"
                && tag != "#سکه بهار آزادی"
                && tag != "#تحلیل سکه بهار آزادی"
                && tag != "#نیم سکه"
                && tag != "#تحلیل نیم سکه"
                && tag != "#ربع سکه"
                && tag != "#تحلیل ربع سکه"

                && tag != "#طلای 24 عیار"
                && tag != "#تحلیل طلای 24 عیار"
                && tag != "#طلای 18 عیار"
                && tag != "#تحلیل طلای 18 عیار"
                && tag != "#انس طلا"
                && tag != "#تحلیل انس طلا"

                && tag != "#نقره"
                && tag != "#تحلیل نقره"
                && tag != "#آلومینیوم"
                && tag != "#تحلیل آلومینیوم"
                && tag != "#مس"
                && tag != "#تحلیل مس"
                && tag != "#روی"
                && tag != "#تحلیل روی"

                && tag != "#نفت برنت"
                && tag != "#تحلیل نفت برنت"
                && tag != "#نفت سبک"
                && tag != "#تحلیل نفت سبک"
                && tag != "#گاز طبیعی"
                && tag != "#تحلیل گاز طبیعی"

                && tag != "#اتانول"
                && tag != "#تحلیل اتانول"
                && tag != "#تتر"
                && tag != "#تحلیل تتر"

                && !tag.startsWith("#آپشن")
                && !tag.matches(".*[A-Z]+.*".toRegex())
                )
    }

    /**
     * The checks run in order and the first match wins. The button is hidden on the signed-in
     * user's own posts and in profile or hideView lists. Otherwise it is styled from my_follow,
     * and it keeps its space because INVISIBLE is used rather than GONE.
     */
    private fun setFollowButton(row: BourseApi.Chat, txtFollow: TextView) {
        if (AppState.currentUser != null && row.user == AppState.currentUser!!.id) {
            txtFollow.visibility = View.INVISIBLE
        } else if (showUserId != null || showUserPersonalId != null || hideView) {
            txtFollow.visibility = View.INVISIBLE
        } else if (row.my_follow == 1 || row.my_follow == 3) {
            txtFollow.text = "دنبال شده"
            txtFollow.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))

            txtFollow.setBackgroundResource(R.drawable.social_bg_following)

            txtFollow.visibility = View.VISIBLE
        } else if (row.my_follow == 2) {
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
     * Recolors the text already in the view, ignoring the text argument, then appends a "..."
     * marker at twice the size in the tag color. Each part gets its own spans because append keeps
     * the spans of each piece.
     */
    private fun setTextWithEllipsize(text: String, textView: TextView) {
        val string1 = SpannableString(textView.text)
        string1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextBlack
                )
            ), 0, string1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string1.setSpan(RelativeSizeSpan(1.0f), 0, string1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = string1

        val string2 = SpannableString("...")
        string2.setSpan(RelativeSizeSpan(2.0f), 0, string2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.colorSocialTag
                )
            ), 0, string2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.append(string2)
    }

    /**
     * Loads the user's stories and hands the result to StoriesLoadCallback together with this
     * adapter and the row.
     */
    private fun showStory(
        username: String,
        avatar: String?,
        userid: String,
        row: BourseApi.Chat
    ) {
        val loadCallback = StoriesLoadCallback(username, userid, avatar, this, row)
        StoryRepository.fetchStories(userid, loadCallback)
    }

    /**
     * Asks for confirmation before unfollowing. Cancel does nothing, so the button keeps its
     * current state.
     */
    private fun showUnfollowDialog(
        row: BourseApi.Chat,
        txtFollow: TextView,
        progress: ProgressBar
    ) {

        val message = "آیا از حذف دنبال \"${row.username}\" مطمئن هستید؟"

        SocialActions2.instance.showConfirmDialog(
            context,
            "حذف دنبال",
            message,
            "حذف دنبال",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    unfollowUser(row, txtFollow, progress)
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Scales the view from 80% back to full size around its center over 200 ms. fillAfter is
     * false, so the view is left at its normal size when the animation ends.
     */
    private fun shrinkAnimation(view: View) {
        val shrinkAnimation: Animation = ScaleAnimation(
            0.8f,
            1f,
            0.8f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        shrinkAnimation.fillAfter = false
        shrinkAnimation.duration = 200L
        view.startAnimation(shrinkAnimation)
    }

    /**
     * Mirrors followUser but calls unfollow. On success it maps 1→2 and 3→0 and copies the result
     * to every row by the same user.
     */
    private fun unfollowUser(row: BourseApi.Chat, txtFollow: TextView, progress: ProgressBar) {

        txtFollow.isEnabled = false
        txtFollow.alpha = 0.5f
        progress.visibility = View.VISIBLE

        SocialActions.unfollow(row.user, object : SocialActions.ResultListener {
            override fun onSuccess(result: BourseApi.Result) {
                if (row.my_follow == 1) {
                    row.my_follow = 2
                } else if (row.my_follow == 3) {
                    row.my_follow = 0
                }
                for (item in myDataset) {
                    if (item.user == row.user) {
                        item.my_follow = row.my_follow
                    }
                }
                this@SocialAdapter.setFollowButton(row, txtFollow)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1.0f
                progress.visibility = View.GONE

                notifyDataSetChanged()
            }

            override fun onError(message: String) {
                SnackbarHelper.messenger.showMessage(root, message)
                txtFollow.isEnabled = true
                txtFollow.alpha = 1.0f
                progress.visibility = View.GONE
            }
        })


    }

    fun getEllipsisText(textView: TextView?): String? {
        if (textView == null || TextUtils.isEmpty(textView.text) || textView.layout == null) {
            return null
        }
        val endIndex = textView.layout.getLineEnd(textView.maxLines - 1)
        val textStr = textView.text.toString()
        return textStr.substring(endIndex)
    }

    override fun getItemCount() = myDataset.size

    /**
     * All rows share one type, so after updateViewType the list must be rebound with
     * notifyDataSetChanged before onCreateViewHolder inflates the other layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        mRecyclerView = recyclerView
    }

    /**
     * Grid cells take a short path and return early. Card rows then either become the ad slot or
     * get the full post. For card rows, expandable text is either known from row.verified or
     * measured later by a pre-draw listener.
     */
    override fun onBindViewHolder(mainHolder: RecyclerView.ViewHolder, position: Int) {
        val row = myDataset[position]

        val noImage = row.image.isNullOrBlank()
        val hasImage = !noImage

        // mainHolder.itemViewType is checked instead of the current viewType, so a holder created
        // for the other layout is never cast wrongly.
        if (mainHolder.itemViewType == ViewType.VIEW_TYPE_GRID.ordinal) {
            val holder = mainHolder as PostGridViewHolder

            if (hasImage) {
                holder.imgImage.visibility = View.VISIBLE
                holder.txtText.visibility = View.INVISIBLE

                val imageRequest = Picasso.get()
                    .load(row.image)
                ScreenHelpers.setPlaceholderFromResource(context, R.drawable.placeholder, imageRequest)
                    .into(holder.imgImage)
            } else {
                holder.imgImage.visibility = View.INVISIBLE
                holder.txtText.visibility = View.VISIBLE
                holder.txtText.text = row.getPlainText()
            }

            holder.container.setOnClickListener { v -> onShowListClick(this, row, position, v) }

            var isShowingPreview = false

            // A long press reports the row to both preview listeners. Returning true consumes the
            // event, so the click listener does not also fire.
            holder.container.setOnLongClickListener { v ->
                previewPostListener1?.onVoteDown(row, position)
                previewPostListener2?.onVoteDown(row, position)
                isShowingPreview = true
                true
            }

            Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup)

            return
        }

        val holder = mainHolder as ChatViewHolder


        // Index 3 becomes an ad slot when AdsHub allows one. The post stored at that index is not
        // bound in that case. The card and both ad containers start hidden, and the ad loader and
        // CardVisibilityCallback take over from there.
        if (position == 3 && AdsHub.canShowChatAd()) {
            AdsHub.loadNativeBanner(context, holder.adTapsell, holder.adiveryWrapper, CardVisibilityCallback(holder))

            holder.card.visibility = View.GONE
            holder.container.visibility = View.GONE

            holder.adTapsell.visibility = View.GONE
            holder.adiveryWrapper.visibility = View.GONE
            return
        }

        // These must be reset on every normal bind, because a recycled holder may have been the ad
        // slot and still have its views hidden.
        holder.card.visibility = View.VISIBLE
        holder.container.visibility = View.VISIBLE
        holder.adTapsell.visibility = View.GONE
        holder.adiveryWrapper.visibility = View.GONE

        holder.txtUsername.text = row.username
        holder.imgVerified.visibility = if (row.user_verified) View.VISIBLE else View.GONE

        if (!row.getFullAvatarUrl().isNullOrBlank()) {
            val imageRequest = Picasso.get()
                .load(row.getFullAvatarUrl())
            ScreenHelpers.setPlaceholderFromResource(context, R.drawable.social_account_circle, imageRequest)
                .transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        } else {
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        }

        if (row.membership_type > 0) {
            holder.imgMembershipType.setImageResource(SocialActions2.instance.getMembershipIcon(row.membership_type))
            holder.imgMembershipType.visibility = View.VISIBLE
        } else {
            holder.imgMembershipType.visibility = View.GONE
        }

        // Avatars of users with stories open the story viewer. Any other user's avatar gets
        // ChatItemClickListener with code 0 instead.
        if (row.stories > 0) {
            holder.imgAvatar.setOnClickListener { v -> onAvatarClick(this, holder, row, v) }
            holder.imgHasStory.visibility = View.VISIBLE
        } else {
            holder.imgAvatar.setOnClickListener(ChatItemClickListener(holder, 0))
            holder.imgHasStory.visibility = View.GONE
        }


        var hasSpecialTag = false

        var hasTahlilTag = false

        // Cleared first so a recycled holder does not keep the previous row's tag when this row
        // has none.
        holder.txtTag.text = ""
        val tagList = row.tags
        if (tagList != null) {
            // txtTag ends up holding the last tag that is not one of the two generic tags.
            // hasTahlilTag is set by the bare analysis tag or any tag with that prefix, and
            // hasSpecialTag by the personal tag. Both flags later hide the down-vote button.
            for (tag in tagList) {
                if (tag != "آموزش" && tag != "تحلیل")
                    holder.txtTag.text = tag

                if (tag != "آموزش" && tag != "تحلیل") {
                }

                if (tag == "تحلیل")
                    hasTahlilTag = true
                if (tag.startsWith("تحلیل ")) {
                    hasTahlilTag = true
                }

                if (tag == "شخصی")
                    hasSpecialTag = true
            }
            if (row.user == AppState.currentUser?.id) {
            }
        }
        // A tag taken from the post text overrides any tag from the list. When it is non-null,
        // onTagClick opens the instrument screen with it directly.
        val tag = row.getTagFromText()


        if (tag != null)
            holder.txtTag.text = tag
        holder.txtDate.text = Helpers.Factory.timeAgo(row.getTimeAsDate())


        // When an edit date exists it replaces the posted time, so edited posts show only their
        // edit time.
        if (row.getEditedDate() != null) {
            val editedTimeAgo = Helpers.Factory.timeAgo(row.getEditedDate()!!)
            holder.txtDate.text = "ویرایش شده: $editedTimeAgo"
        }

        holder.txtText.text = row.getPlainText()

        holder.linearTag.setOnClickListener { v -> onTagClick(holder, tag, this, v) }

        // The tag row is shown on profile lists, on full posts without the personal tag, when
        // showTag is set, or when the text yields a tag. Otherwise it keeps its space but is
        // hidden.
        if (showUserId != null || (showFullPost && !hasSpecialTag) || showTag || tag != null)
            holder.linearTag.visibility = View.VISIBLE
        else
            holder.linearTag.visibility = View.INVISIBLE

        if (hideView)
            holder.linearView.visibility = View.INVISIBLE
        else
            holder.linearView.visibility = View.VISIBLE

        // Formats the view count with a threshold of 1000 passed to Helpers.Factory.formatCount.
        holder.txtView.text = Helpers.Factory.formatCount(row.view.toLong(), 1000)

        setFollowButton(row, holder.txtFollow)

        // A fresh LongRef for each bind holds the time of the last image tap. The value -1 means
        // no tap yet, which differs from 0, the value onDoubleClickImage writes to cancel a
        // pending image open.
        val doubleClickLastTime = Ref.LongRef()

        doubleClickLastTime.element = -1

        holder.imgImage.setOnClickListener(ClickDispatcher8(15, doubleClickLastTime, this, holder, row))

        // Profile, single-personal and full-post screens always show the whole post: image loaded
        // if present, and no collapse handling.
        if (showUserPersonalId != null || showSinglePersonal || showFullPost) {
            if (hasImage) {
                val imageRequest = Picasso.get()
                    .load(row.image)
                ScreenHelpers.setPlaceholderFromResource(context, R.drawable.social_placeholder, imageRequest)
                    .into(holder.imgImage)

                Picasso.get().load(row.image).into(holder.imgHighlight)

                holder.constraintImage.visibility = View.VISIBLE
            } else {
                // Both calls clear any image left behind by a recycled holder.
                holder.constraintImage.visibility = View.GONE
                holder.imgImage.setImageResource(0)
                holder.imgImage.setImageDrawable(null)
            }
            holder.txtText.text = row.getPlainText()
        } else {
            // List mode lets a tap on the text expand or collapse it through toggleExpand.
            val listener = View.OnClickListener { v -> toggleExpand(row, holder, hasImage, this, v) }

            // This applies only when the expandable state is already known or the post has an
            // image. A post counts as expandable if it has an image or more than four
            // newline-separated lines, so "a\nb\nc\nd\ne" splits into 5 parts and qualifies.
            if ((row.verified != null || hasImage) && (row.getPlainText().split(
                    "\r\n|\r|\n".toRegex()
                ).size > 4 || hasImage)
            ) {
                row.verified = true
                holder.txtText.setOnClickListener(listener)
                (holder.txtText as FadingTextView).enableFade(!row.pinned)
            }

            // Measures the laid-out text once per row, just before drawing, through
            // checkTextEllipsis. Returning true lets the frame draw.
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (holder.preDrawListener !== this) {
                        // A later bind replaced this listener. It is removed here, from the
                        // attached view's observer, as NoteAdapter does: at bind time the recycled
                        // view is detached and its observer is not the one holding it.
                        holder.txtText.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                    // checkTextEllipsis returns at once when row.verified is already set, so only
                    // the first draw after binding an unmeasured row does real work.
                    return checkTextEllipsis(row, holder, listener)
                }
            }
            // Recorded before it is added, so any listener added by an earlier bind of this holder
            // sees it is stale on its next call.
            holder.preDrawListener = preDrawListener
            holder.txtText.viewTreeObserver.addOnPreDrawListener(preDrawListener)

            holder.txtText.text = row.getPlainText()

            // When collapsed, the text is cut to four lines with an end ellipsis and the image is
            // cleared. The fade is on only when the row has already been measured.
            if (!row.pinned) {
                holder.txtText.ellipsize = TextUtils.TruncateAt.END
                holder.txtText.maxLines = 4
                holder.constraintImage.visibility  = View.GONE
                holder.imgImage.setImageResource(0)
                holder.imgImage.setImageDrawable(null)
                if (row.verified != null)
                    (holder.txtText as FadingTextView).enableFade(true)
                else
                    (holder.txtText as FadingTextView).enableFade(false)
            }
            else {
                // A measured, expanded row is marked expandable so it can be tapped to collapse.
                // maxLines 100 acts as the expanded height, matching toggleExpand.
                if (row.verified != null)
                    row.verified = true
                holder.txtText.ellipsize = null
                holder.txtText.maxLines = 100

                (holder.txtText as FadingTextView).enableFade(false)

                holder.txtText.setOnClickListener(listener)

                if (hasImage) {
                    holder.constraintImage.visibility = View.VISIBLE
                    val imageRequest = Picasso.get()
                        .load(row.image)
                    ScreenHelpers.setPlaceholderFromResource(context, R.drawable.placeholder, imageRequest)
                        .into(holder.imgImage)

                    Picasso.get().load(row.image).into(holder.imgHighlight)
                } else {
                    holder.constraintImage.visibility  = View.GONE
                    holder.imgImage.setImageResource(0)
                    holder.imgImage.setImageDrawable(null)

                }

            }
            // This runs last and decides the text's click listener and fade from the final
            // verified value. Rows measured as fitting (false) lose the listener so taps do
            // nothing.
            if (row.verified != null) {
                if (row.verified == true) {
                    holder.txtText.setOnClickListener(listener)
                    (holder.txtText as FadingTextView).enableFade(!row.pinned)
                }
                else {
                    holder.txtText.setOnClickListener(null)
                    (holder.txtText as FadingTextView).enableFade(false)
                }
            }
        }

        holder.linearUsername.setOnClickListener { v -> openProfile(this, row, v) }

        holder.txtDate.setOnClickListener(ChatItemClickListener(holder, 1))

        holder.vote.render(row.my_vote, row.likes, row.dislikes)

        holder.vote.imgUp.setOnClickListener { v -> voteUp(this, holder, row, v) }

        holder.vote.imgDown.setOnClickListener { v -> voteDown(this, holder, row, v) }

        // The down-vote button and count are hidden for posts with either flagged tag and on
        // personal or profile-person lists.
        if (!hasTahlilTag && showUserPersonalId == null && !showSinglePersonal && !hasSpecialTag) {
            holder.vote.imgDown.visibility = View.VISIBLE
            holder.vote.txtVoteDownCount.visibility = View.VISIBLE
        } else {
            holder.vote.imgDown.visibility = View.GONE
            holder.vote.txtVoteDownCount.visibility = View.GONE
        }

        holder.txtFollow.setOnClickListener { v -> toggleFollow(this, holder, row, v) }

        holder.btnComment.setOnClickListener { v -> openPost(this, row, v) }

        holder.txtComments.setOnClickListener(ChatItemClickListener(holder, 2))

        holder.btnMore.setOnClickListener { v -> openShareMenu(this, holder, row, v) }

        holder.txtComments.text = row.comments.toString()
        // INVISIBLE keeps the comment icon row's layout steady when the count is zero.
        if (row.comments > 0)
            holder.txtComments.visibility = View.VISIBLE
        else
            holder.txtComments.visibility = View.INVISIBLE

        holder.txtText.setOnLongClickListener(ChatLongClickListener(holder, 0))

        holder.card.setOnLongClickListener(ChatLongClickListener(holder, 1))

        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, false)

        Helpers.Factory.applyFontToView(holder.txtUsername)
        Helpers.Factory.applyFontToView(holder.txtFollow)
    }

    /**
     * Also stores parent.context in the adapter-wide context field that binding relies on. Any
     * viewType other than the card ordinal inflates the grid cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == ViewType.VIEW_TYPE_CARD.ordinal) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.social_row, parent, false)
            ChatViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.social_personal_grid, parent, false)
            PostGridViewHolder(v)
        }
    }

    fun setPostEditListener(postEditListener: SocialActions2.PostAddedListener?) {
        this.postEditListener = postEditListener
    }

    fun setPreviewPostListener1(previewPostListener: SocialActions2.PostVoteListener?) {
        this.previewPostListener1 = previewPostListener
    }

    fun setPreviewPostListener2(previewPostListener: SocialActions2.PostVoteListener?) {
        this.previewPostListener2 = previewPostListener
    }

    fun setShowListListener(showListListener: SocialActions2.PostClickListener?) {
        this.showListListener = showListListener
    }

    /**
     * Only stores the type. The caller must rebind, as onShowListClick does, before the new layout
     * appears.
     */
    fun updateViewType(type: ViewType) {
        this.viewType = type
    }

    companion object {
        @JvmStatic
        fun triggerMoreLongPress(holder: ChatViewHolder, view: View): Boolean {
            return holder.btnMore.performClick()
        }

        /**
         * Voting requires a signed-in user with a phone number. Otherwise a toast is shown and
         * nothing changes.
         */
        private fun voteUp(adapter: SocialAdapter, holder: ChatViewHolder, row: BourseApi.Chat, view: View) {
            val user = AppState.currentUser
            if (user == null || user.phoneNumber.isNullOrBlank()) {
                Helpers.Factory.showToast(adapter.context, "برای ثبت رای باید ثبت نام کنید")
                return
            }

            // A double-tap on the image lands here with isDoubleClick set. It plays a 0.5×–2× pop
            // of the heart over 500 ms. If the post is already liked it stops, so a double-tap
            // never removes a like.
            if (adapter.isDoubleClick) {
                adapter.isDoubleClick = false

                val anim: Animation = ScaleAnimation(
                    0.5f,
                    2f,
                    0.5f,
                    2f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )

                anim.fillAfter = false
                anim.duration = 500L

                holder.imgImageDoubleLike.visibility = View.VISIBLE

                anim.setAnimationListener(SocialDoubleLikeAnimationListener(holder))

                holder.imgImageDoubleLike.startAnimation(anim)

                if (row.my_vote == 1)
                    return
            }

            // The vote before this change is kept so the server call can be told which vote the
            // user had before.
            val orig = row.my_vote

            // VoteComponent computes the new vote and counts and updates the widget. The row is
            // then updated from the three returned values so a later rebind shows the same
            // numbers.
            val votes = holder.vote.voteUp(row.my_vote, row.likes, row.dislikes)
            row.my_vote = votes.first as Int
            row.likes = votes.second as Int
            row.dislikes = votes.third as Int

            val isLiked = orig == 1
            val isDisliked = orig == -1

            SocialActions2.instance.sendVote(row.id, false, row.hasPost(), isDisliked, isLiked)
        }

        @JvmStatic
        fun clickComment(holder: ChatViewHolder, view: View) {
            holder.btnComment.performClick()
        }

        /**
         * Same sign-in check and row update as voteUp, without the double-tap path, and the down
         * flag is sent as true.
         */
        private fun voteDown(adapter: SocialAdapter, holder: ChatViewHolder, row: BourseApi.Chat, view: View) {
            val user = AppState.currentUser
            if (user == null || user.phoneNumber.isNullOrBlank()) {
                Helpers.Factory.showToast(adapter.context, "برای ثبت رای باید ثبت نام کنید")
                return
            }

            val orig = row.my_vote

            val votes = holder.vote.voteDown(row.my_vote, row.likes, row.dislikes)
            row.my_vote = votes.first as Int
            row.likes = votes.second as Int
            row.dislikes = votes.third as Int

            val isLiked = orig == 1
            val isDisliked = orig == -1

            SocialActions2.instance.sendVote(row.id, true, row.hasPost(), isLiked, isDisliked)
        }

        /**
         * The shrink plays on every tap. row.selected then blocks more story loads for this row,
         * and the 100 ms delay lets the animation start before the story request.
         */
        private fun onAvatarClick(adapter: SocialAdapter, holder: ChatViewHolder, row: BourseApi.Chat, view: View) {
            adapter.shrinkAnimation(holder.imgAvatar)

            if (row.selected) return

            row.selected = true
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    showStoryFor(adapter, row)
                }, 100
            )
        }

        private fun showStoryFor(adapter: SocialAdapter, row: BourseApi.Chat) {
            adapter.showStory(
                row.username,
                row.getFullAvatarUrl(),
                row.user,
                row
            )
        }

        @JvmStatic
        fun onUsernameTap(holder: ChatViewHolder, view: View) {
            holder.linearUsername.performClick()
        }

        @JvmStatic
        fun onUsernameTapAlt(holder: ChatViewHolder, v: View) {
            holder.linearUsername.performClick()
        }

        /**
         * Opens the profile screen with the author's id, name and verified flag. The name is also
         * used as the screen title.
         */
        private fun openProfile(adapter: SocialAdapter, row: BourseApi.Chat, v: View) {
            val args = Bundle()
            args.putString("title", row.username)
            args.putString("user_id", row.user)
            args.putString("username", row.username)
            args.putBoolean("user_verified", row.user_verified)
            adapter.navController.navigate(R.id.navigation_social_profile, args)
        }

        /**
         * Rows with state 1 or 3 count as followed and need confirmation to unfollow. Any other
         * state follows at once.
         */
        private fun toggleFollow(adapter: SocialAdapter, holder: ChatViewHolder, row: BourseApi.Chat, v: View) {
            if (row.my_follow == 1 || row.my_follow == 3) {
                adapter.showUnfollowDialog(row, holder.txtFollow, holder.progressFollow)
            } else {
                adapter.followUser(row, holder.txtFollow, holder.progressFollow)
            }
        }

        /**
         * In full-post mode the post is already open, so nothing happens. Otherwise the row is
         * handed over through pendingPost before navigating, so the post screen can read it.
         */
        private fun openPost(adapter: SocialAdapter, row: BourseApi.Chat, view: View) {
            if (adapter.showFullPost) return

            SocialActions2.instance.pendingPost = row
            adapter.navController.navigate(R.id.navigation_social_post)
        }

        private fun openShareMenu(adapter: SocialAdapter, holder: ChatViewHolder, row: BourseApi.Chat, view: View) {
            val items = ArrayList<PopupMenuItem>()
            // With no signed-in user, the post counts as someone else's. The
            // first PopupMenuItem argument is the entry id, which differs from the list order.
            if (row.user != AppState.currentUser?.id)
                items.add(
                    PopupMenuItem(
                        0,
                        R.drawable.social_profile,
                        "پروفایل"
                    )
                )
            if (row.user == AppState.currentUser?.id)
                items.add(
                    PopupMenuItem(
                        3,
                        R.drawable.social_edit,
                        "ویرایش"
                    )
                )
            items.add(
                PopupMenuItem(
                    1,
                    R.drawable.social_copy,
                    "کپی"
                )
            )
            items.add(
                PopupMenuItem(
                    4,
                    R.drawable.social_share,
                    "اشتراک"
                )
            )
            if (row.user != AppState.currentUser?.id)
                items.add(
                    PopupMenuItem(
                        2,
                        R.drawable.social_report_red,
                        "گزارش",
                        true
                    )
                )

            // The popup is 180 wide and 50 per entry tall. Another user's post has four entries
            // and is 200 tall; the user's own post has three and is 150 tall.
            val categoryMenu = PopupMenuWindow(
                adapter.context,
                holder.btnMore,
                180,
                items.size * 50,
                items
            )

            categoryMenu.setOnItemSelectedListener(
                CategorySelectedListener(
                    categoryMenu,
                    holder,
                    adapter,
                    row
                )
            )
        }

        /**
         * Tells a single tap from a double tap on the image. A second tap within 250 ms sets the
         * time to 0, flags isDoubleClick and clicks up-vote. A first tap stores the time and
         * schedules openImageView 200 ms later. For example, taps at 1000 and 1180 ms give 180 <
         * 250, so the like fires, and the open scheduled for 1200 ms finds 0 and returns.
         */
        internal fun onDoubleClickImage(
            doubleClickLastTime: Ref.LongRef,
            adapter: SocialAdapter,
            holder: ChatViewHolder,
            row: BourseApi.Chat,
            view: View?
        ) {
            if (System.currentTimeMillis() - doubleClickLastTime.element < 250) {
                doubleClickLastTime.element = 0
                adapter.isDoubleClick = true

                holder.vote.imgUp.performClick()
            } else {
                doubleClickLastTime.element = System.currentTimeMillis()

                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        openImageView(
                            doubleClickLastTime,
                            row,
                            adapter
                        )
                    }, 200
                )
            }
        }

        private fun openImageView(
            doubleClickLastTime: Ref.LongRef,
            row: BourseApi.Chat,
            adapter: SocialAdapter
        ) {
            // 0 means a second tap claimed this gesture as a like, so the image screen is not
            // opened.
            if (doubleClickLastTime.element == 0L) return

            val args = Bundle()
            args.putString("text", row.getPlainText())
            args.putString("image", row.image)
            adapter.navController.navigate(R.id.navigation_social_image, args)

        }

        /**
         * pinned stores whether the row is expanded. Expanding animates maxLines up to 100, loads
         * the image into both image views, and removes the ellipsis and fade. Collapsing animates
         * back to 4 lines.
         */
        fun toggleExpand(
            row: BourseApi.Chat,
            holder: ChatViewHolder,
            hasImage: Boolean,
            adapter: SocialAdapter,
            v: View
        ) {
            if (!row.pinned) {
                val animation = ObjectAnimator.ofInt(holder.txtText, "maxLines", 100)
                animation.setDuration(200).start()
                if (hasImage) {
                    val imageRequest = Picasso.get()
                        .load(row.image)
                    ScreenHelpers.setPlaceholderFromResource(
                        adapter.context,
                        R.drawable.social_placeholder,
                        imageRequest
                    )
                        .into(holder.imgImage)

                    Picasso
                        .get()
                        .load(row.image)
                        .into(holder.imgHighlight)

                    holder.constraintImage.visibility = View.VISIBLE
                }

                holder.txtText.ellipsize = null
                ((holder.txtText) as FadingTextView).enableFade(false)
                row.pinned = true
            } else {
                val animation = ObjectAnimator.ofInt(holder.txtText, "maxLines", 4)
                animation.setDuration(200).start()


                // The reset waits for the 200 ms animation and runs only if the holder still sits
                // at the same position. A holder recycled to another row in the meantime keeps its
                // new content.
                val position = holder.adapterPosition
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (holder.adapterPosition == position)
                            resetTextCollapse(holder)
                    }, 200
                )

                row.pinned = false
            }
        }

        @JvmStatic
        fun resetTextCollapse(holder: ChatViewHolder) {
            holder.txtText.ellipsize = TextUtils.TruncateAt.END
            ((holder.txtText) as FadingTextView).enableFade(true)

            holder.constraintImage.visibility = View.GONE
            holder.imgImage.setImageResource(0)
            holder.imgImage.setImageDrawable(null)
        }

        /**
         * Switches the grid to the card list: sets the type, replaces the layout manager with a
         * vertical list, rebinds, tells the listener, then scrolls so the tapped post stays in
         * view.
         */
        private fun onShowListClick(
            adapter: SocialAdapter,
            row: BourseApi.Chat,
            position: Int,
            v: View
        ) {
            adapter.updateViewType(ViewType.VIEW_TYPE_CARD)

            val recyclerViewNews = adapter.mRecyclerView

            recyclerViewNews.layoutManager = LinearLayoutManager(adapter.context)
            recyclerViewNews.layoutDirection = View.LAYOUT_DIRECTION_LTR
            adapter.notifyDataSetChanged()
            adapter.showListListener?.onPostClicked(row, position)
            adapter.mRecyclerView.scrollToPosition(position)
        }

        @JvmStatic
        fun onTagClick(holder: ChatViewHolder, tag: String?, adapter: SocialAdapter, view: View) {
            // "#" is added back so the prefix checks below work on the shown tag.
            val tagText = "#" + holder.txtTag.text

            // The text-derived tag wins. Otherwise the strategy and filter prefixes open their
            // detail screens. Each substring first drops "#", then skips exactly the keyword and
            // space that startsWith matched, leaving the code.
            if (tag != null) {
                val args = Bundle()
                args.putString("id", "")
                args.putString("title", tag)
                adapter.navController.navigate(R.id.navigation_instrument, args)
            } else if (tagText.startsWith("#استراتژی ")) {
                val x = tagText.substring(1)
                val strategyName = x.substring(9)

                val args = Bundle()

                args.putString("instrument_name", "")
                args.putString("code", strategyName)
                adapter.navController.navigate(R.id.navigation_strategy_details, args)
            } else if (tagText.startsWith("#فیلتر ")) {
                val x = tagText.substring(1)
                val strategyName = x.substring(6)

                val args = Bundle()
                args.putString("code", strategyName)
                adapter.navController.navigate(R.id.navigation_filtermodel_details, args)
            } else if (adapter.isInstrumentTag(tagText)) {
                val tag2: String = if (tagText.startsWith("#تحلیل "))
                    tagText.substring(7)
                else
                    tagText.substring(1)

                val args = Bundle()
                args.putString("id", "")
                args.putString("title", tag2)
                adapter.navController.navigate(R.id.navigation_instrument, args)
            }
        }

        /**
         * Uses row.verified as a three-state cache: null means not measured, true means the text
         * overflows and can expand, false means it fits. It always returns true so drawing is
         * never held back.
         */
        private fun checkTextEllipsis(
            row: BourseApi.Chat,
            holder: ChatViewHolder,
            listener: View.OnClickListener
        ): Boolean {
            if (row.verified != null) {
                return true
            }

            val textLayout = holder.txtText.layout
            if (textLayout != null) {
                val lineCount = textLayout.lineCount
                if (lineCount > 0) {
                    // The text counts as overflowing if the last visible line is ellipsized or the
                    // layout has more than four lines. The second case happens when maxLines is
                    // above 4.
                    if (textLayout.getEllipsisCount(lineCount - 1) > 0 || lineCount > 4) {
                        row.verified = true
                        holder.txtText.setOnClickListener(listener)
                        (holder.txtText as FadingTextView).enableFade(true)
                    } else {
                        row.verified = false
                        holder.txtText.setOnClickListener(null)
                        (holder.txtText as FadingTextView).enableFade(false)
                    }
                }

                // A layout already taller than four lines is marked pinned, so the row counts as
                // expanded from now on.
                if (lineCount > 4) {
                    row.pinned = true
                }
            }
            return true
        }
    }

}
