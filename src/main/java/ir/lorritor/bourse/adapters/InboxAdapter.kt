/*
 * Binds inbox messages to expandable RecyclerView rows and sends the network calls those rows
 * trigger. onBindViewHolder reads each Inbox row's flags to choose a collapsed or expanded layout,
 * then fills the links, image, chat and personal panels. Its listeners write state back into the
 * row itself (flagged, seen, vote counts), so a later rebind shows the same state. Replies, votes
 * and deletions go through Retrofit services built per call from RetrofitClient.factory, and
 * CommentCallback, VoteCallback and InboxDeleteCallback handle the answers. The context field is
 * set in onCreateViewHolder, so binding and every listener depend on a holder having been created
 * first.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.DispatchRunnable2
import ir.tapsell.plus.ClickDispatcher6
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.InboxService
import ir.lorritor.bourse.calls.InboxService.CommentInfo
import ir.lorritor.bourse.calls.InboxService.Inbox
import ir.lorritor.bourse.databinding.InboxRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.ScreenHelpers

/**
 * myDataset is public because InboxDeleteConfirmListener removes entries from it directly.
 * relativeFull and photoView form the full-screen viewer that a tapped image is loaded into.
 */
class InboxAdapter(
    val myDataset: ArrayList<Inbox>,
    private val relativeFull: RelativeLayout,
    private val photoView: PhotoView,
    private val navController: NavController
) :
    RecyclerView.Adapter<InboxAdapter.InboxViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, and reading it before then throws. The reply
     * handler casts it to Activity, so the list must live in an Activity context.
     */
    private lateinit var context: Context

    /**
     * Posts a reply to the service at AppState.socialUrl for the comment described by info. The
     * send button is disabled and the spinner shown before enqueueing, and CommentCallback undoes
     * both when the call ends, which blocks double submits meanwhile. A signed-in user is required
     * because the user id is read with !!.
     */
    private fun addComment(binding: InboxRowBinding, info: CommentInfo, text: String) {

        binding.chat.btnSend.isEnabled = false
        binding.chat.progressSend.visibility = View.VISIBLE
        val factory = RetrofitClient.factory
        val service = factory.createService(BourseApi::class.java, AppState.socialUrl)
        service.createComment(
            AppState.currentUser?.id!!,
            info.post_id,
            info.comment_id,
            text
        ).enqueue(CommentCallback(binding))

    }

    /**
     * The answer is not used: VoteCallback ignores both outcomes, so counts already changed on
     * screen stay changed even if the request fails.
     */
    private fun vote(faq_id: String, vote: Int) {
        val factory = RetrofitClient.factory
        val service = factory.createService(InboxService::class.java)
        service.voteInbox(faq_id, vote).enqueue(VoteCallback())
    }

    /**
     * Null or blank ids return before any request. The server's answer only feeds an analytics
     * event, and the local list is changed separately by InboxDeleteConfirmListener.
     */
    fun deleteInbox(inboxId: String?) {
        if (inboxId.isNullOrBlank()) return
        val factory = RetrofitClient.factory
        val service = factory.createService(InboxService::class.java)
        service.deleteInbox(inboxId).enqueue(InboxDeleteCallback())
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class InboxViewHolder(val binding: InboxRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        context = parent.context
        val binding = InboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxViewHolder(binding)
    }

    /**
     * Applies the collapsed or expanded layout from row.flagged first, then fills the image,
     * links, chat, personal, vote, membership and discount parts. Listeners capture row and
     * position and write state back into row, so a recycled holder that rebinds the same item
     * restores it.
     */
    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val row = myDataset[position]
        val noImage = row.image_url.isNullOrBlank()
        val haveImage: Boolean = !noImage
        // True only for a non-null, non-empty list. An empty list keeps the links area hidden.
        val haveLinks: Boolean = row.links.let {
            it != null && it.size > 0
        }
        val haveQuestion: Boolean = !row.question.isNullOrBlank()
        val hasChat: Boolean = row.comment_info != null
        val hasPersonal: Boolean = row.personal_info != null
        var hasShowMore = false
        holder.binding.txtDate.text = row.formattedDate
        holder.binding.txtTitle.text = row.title
        holder.binding.txtMessage.text = row.message
        holder.binding.txtSupporterName.text = row.supporter_name
        holder.binding.txtQuestion.text = row.question
        // When links exist, tapping the image acts like tapping the first link view added below.
        // Without links it opens the full-screen viewer, and rows without an image ignore the tap.
        holder.binding.img.setOnClickListener {
            if (haveImage) {
                if (haveLinks) {
                    holder.binding.linearLinks.getChildAt(0).performClick()
                } else {
                    Picasso.get().load(row.image_url).into(photoView)
                    relativeFull.visibility = View.VISIBLE
                }
            }
        }
        if (row.seen) {
            holder.binding.txtNotSeen.visibility = View.GONE
        } else {
            holder.binding.txtNotSeen.visibility = View.VISIBLE
        }

        // Toggles between collapsed and expanded only while neither chat panel is visible. On chat
        // or personal rows it just clears flagged, so those rows never expand.
        val onFlagClick = View.OnClickListener {
            if (holder.binding.chat.root.visibility != View.VISIBLE &&
                holder.binding.chatPersonal.root.visibility != View.VISIBLE
            ) {
                if (!row.flagged) {
                    val aniSlide: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_down)
                    holder.binding.containerMessage.clearAnimation()
                    holder.binding.containerMessage.startAnimation(aniSlide)
                    aniSlide.reset()

                    // Each detail section is revealed only if the row has content for it. The vote
                    // view stays hidden when isHiddenForUser is set, and the supporter labels need
                    // a non-blank supporter_name.
                    if (haveQuestion) holder.binding.linearQuestion.visibility = View.VISIBLE
                    if (haveImage) holder.binding.img.visibility = View.VISIBLE
                    if (haveLinks) holder.binding.linearLinks.visibility = View.VISIBLE
                    holder.binding.viewLine.visibility = View.VISIBLE
                    holder.binding.vote.visibility = if (row.isHiddenForUser) View.GONE else View.VISIBLE
                    holder.binding.txtSupporterTitle.visibility =
                        if (row.supporter_name?.isNotBlank() == true) View.VISIBLE else View.GONE
                    holder.binding.txtSupporterName.visibility =
                        if (row.supporter_name?.isNotBlank() == true) View.VISIBLE else View.GONE
                    holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
                    holder.binding.txtMessage.ellipsize = null
                    holder.binding.txtMessage.isSingleLine = false
                    // Expanding counts as reading the message, so seen is set and the unseen badge
                    // is hidden.
                    row.flagged = true
                    row.seen = true
                    holder.binding.txtNotSeen.visibility = View.GONE
                    // Only type 2 messages get a delete button, which matches the btnDelete
                    // listener installed further down.
                    if (row.type == 2) {
                        holder.binding.btnDelete.visibility = View.VISIBLE
                    }
                } else {
                    val aniSlide: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                    aniSlide.reset()
                    holder.binding.containerMessage.clearAnimation()
                    holder.binding.containerMessage.startAnimation(aniSlide)
                    // collapse the details once the slide-up animation has run
                    val collapse = DispatchRunnable2(holder, 19)
                    // After 200 ms the collapse runs only if the row is still collapsed and this
                    // holder still shows the same position. A quick re-expand or a recycled holder
                    // skips it, and flagged is set to false just below, before the delay ends.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!row.flagged && holder.adapterPosition == position) collapse.run()
                    }, 200)
                    holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
                    row.flagged = false
                }
            } else {
                hasShowMore = false
                row.flagged = false
            }
        }

        // The arrow and the message text share the same toggle listener.
        holder.binding.imgArrow.setOnClickListener(onFlagClick)
        hasShowMore = true
        holder.binding.imgArrow.visibility = View.VISIBLE
        holder.binding.txtMessage.setOnClickListener(onFlagClick)
        // The collapsed layout is one ellipsized line with every detail section hidden. The else
        // branch rebuilds the expanded layout with the same rules as onFlagClick, so a recycled
        // holder matches its row's state.
        if (!row.flagged) {
            holder.binding.txtMessage.ellipsize = TextUtils.TruncateAt.END
            holder.binding.txtMessage.isSingleLine = true
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
            holder.binding.img.visibility = View.GONE
            holder.binding.linearQuestion.visibility = View.GONE
            holder.binding.linearLinks.visibility = View.GONE
            holder.binding.viewLine.visibility = View.GONE
            holder.binding.vote.visibility = View.GONE
            holder.binding.txtSupporterTitle.visibility = View.GONE
            holder.binding.txtSupporterName.visibility = View.GONE
            holder.binding.btnDelete.visibility = View.GONE
        } else {
            hasShowMore = true
            holder.binding.txtMessage.ellipsize = null
            holder.binding.txtMessage.isSingleLine = false
            holder.binding.txtMessage.setOnClickListener(onFlagClick)
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
            holder.binding.linearQuestion.visibility =
                if (haveQuestion) View.VISIBLE else View.GONE
            holder.binding.img.visibility =
                if (haveImage) View.VISIBLE else View.GONE
            holder.binding.linearLinks.visibility =
                if (haveLinks) View.VISIBLE else View.GONE
            holder.binding.viewLine.visibility = View.VISIBLE
            holder.binding.vote.visibility = if (row.isHiddenForUser) View.GONE else View.VISIBLE
            holder.binding.txtSupporterTitle.visibility =
                if (row.supporter_name?.isNotBlank() == true) View.VISIBLE else View.GONE
            holder.binding.txtSupporterName.visibility =
                if (row.supporter_name?.isNotBlank() == true) View.VISIBLE else View.GONE

            holder.binding.btnDelete.visibility = if (row.type == 2) View.VISIBLE else View.GONE
        }
        // Picasso loads into the row image even while it is hidden, so the picture is ready when
        // the row expands.
        if (haveImage) {

            val picassoRequest: RequestCreator =
                Picasso.get().load(row.image_url)
            val requestCreator: RequestCreator = ScreenHelpers.setPlaceholderFromResource(
                context,
                R.drawable.placeholder,
                picassoRequest
            )
            requestCreator.into(holder.binding.img)

        }

        if (haveLinks) {
            // Link views left from the holder's previous row are removed before this row's links
            // are added.
            holder.binding.linearLinks.removeAllViews()
            // links come in pairs: the URL followed by its title
            var i = 0
            while (i < row.links!!.size) {
                val linkURL: String = row.links!![i]
                // A trailing URL without a partner uses itself as its title. For links [a, t, b]
                // this gives a/t and then b/b, with i stepping 0, 2, 4.
                val linkTitle =
                    if (i + 1 < row.links!!.size) row.links!![i + 1] else linkURL
                val t = TextView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every link after the first gets a 48-pixel top margin. childCount counts the
                // links already added in this loop.
                if (holder.binding.linearLinks.childCount > 0) {
                    params.setMargins(0, 48, 0, 0)
                }
                t.layoutParams = params
                t.gravity = Gravity.CENTER
                t.setTextColor(ContextCompat.getColor(context, R.color.newUILabelBlue))
                val content = SpannableString(linkTitle)
                content.setSpan(UnderlineSpan(), 0, linkTitle.length, 0)
                t.text = content
                // The tap goes to the companion's onLinkClick with this adapter, which supplies
                // context and navController.
                t.setOnClickListener { onLinkClick(row, linkURL, this, it) }
                holder.binding.linearLinks.addView(t)
                i += 2
            }
        }
        // Chat rows show the commented post and the incoming comment, with a reply box opened on
        // demand. With the chat panel visible, clearing flagged leaves onFlagClick with nothing to
        // do but clear it again.
        if (hasChat) {
            hasShowMore = false
            row.flagged = false
            holder.binding.chat.root.visibility = View.VISIBLE
            holder.binding.chat.linearReplyPost.visibility = View.GONE
            // Cleared so a recycled holder cannot send a reply for its previous row. A new send
            // listener, bound to this row, is installed only when Reply is tapped.
            holder.binding.chat.btnSend.setOnClickListener(null)
            holder.binding.chat.txtChatRight.text = row.comment_info?.post_text
            holder.binding.chat.txtUsernameLeft.text = row.comment_info?.comment_username
            holder.binding.chat.txtChatLeft.text = row.comment_info?.comment_text
            holder.binding.chat.txtShowPost.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", "")
                bundle.putString("title", "")
                // Opens the social post screen for one post, with id and title sent empty. post_id
                // must be non-null, or the !! throws.
                bundle.putInt("show_single_post_id", row.comment_info?.post_id!!)
                navController.navigate(R.id.navigation_social_post, bundle)
                row.seen = true
                holder.binding.txtNotSeen.visibility = View.GONE
            }
            holder.binding.chat.txtReplyPost.setOnClickListener {
                holder.binding.chat.linearReplyPost.visibility = View.VISIBLE
                holder.binding.chat.btnSend.setOnClickListener {
                    Helpers.hideKeyboard(context as Activity, holder.binding.root)
                    // The text is normalised before the checks: runs of three or more newlines
                    // shrink to two, and runs of three or more spaces likewise. Each pass replaces
                    // non-overlapping triples, so five newlines become four, then three, then two.
                    var text = holder.binding.chat.editText.text.toString()
                    while (text.contains("\n\n\n")) {
                        text = text.replace("\n\n\n", "\n\n")
                    }
                    while (text.contains("   ")) {
                        text = text.replace("   ", "  ")
                    }
                    // a reply made only of zero-width non-joiners counts as empty
                    var onlyZwnj = true
                    for (index in 0 until text.length) {
                        if (text[index] != '\u200c') {
                            onlyZwnj = false
                        }
                    }
                    // Only empty text and text made solely of zero-width non-joiners are rejected,
                    // so text of plain spaces or newlines still passes.
                    if (text.isEmpty() || onlyZwnj) {
                        SnackbarHelper.messenger.showErrorLong(
                            holder.binding.root,
                            "پاسخ خود را وارد نکرده اید!"
                        )
                        return@setOnClickListener
                    }
                    // The 2000-character limit applies to the normalised text, so the collapsed
                    // blank lines and spaces do not count.
                    if (text.length > 2000) {
                        SnackbarHelper.messenger.showErrorLong(
                            holder.binding.root,
                            "پاسخ حداکثر باید 2000 کاراکتر باشد!"
                        )
                        return@setOnClickListener
                    }
                    addComment(holder.binding, row.comment_info!!, text)
                }
                // Opening the reply box marks the message as read, just as expanding does.
                row.seen = true
                holder.binding.txtNotSeen.visibility = View.GONE
            }
        } else {
            holder.binding.chat.root.visibility = View.GONE
        }

        // Personal rows open the same social post screen, with show_single_personal set and
        // personal_id passed as the post id. Like chat rows, they clear flagged.
        if (hasPersonal) {
            hasShowMore = false
            row.flagged = false
            holder.binding.chatPersonal.root.visibility = View.VISIBLE
            holder.binding.chatPersonal.txtPersonalText.text = row.personal_info?.personal_text
            holder.binding.chatPersonal.txtShowPersonal.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", "")
                bundle.putString("title", "")
                bundle.putInt("show_single_post_id", row.personal_info?.personal_id!!)
                bundle.putBoolean("show_single_personal", true)
                navController.navigate(R.id.navigation_social_post, bundle)
                row.seen = true
                holder.binding.txtNotSeen.visibility = View.GONE
            }
        } else {
            holder.binding.chatPersonal.root.visibility = View.GONE
        }

        // render draws the stored vote and counts. Each tap stores first/second/third of the vote
        // view's result back into the row, so a rebind shows the new counts, then sends 1 or -1 to
        // the server.
        holder.binding.vote.render(row.vote, row.vote_up_count, row.vote_down_count)
        holder.binding.vote.imgUp.setOnClickListener {
            val result = holder.binding.vote.voteUp(row.vote, row.vote_up_count, row.vote_down_count)
            row.vote = result.first
            row.vote_up_count = result.second
            row.vote_down_count = result.third
            vote(row._id, 1)
        }
        holder.binding.vote.imgDown.setOnClickListener {
            val result = holder.binding.vote.voteDown(row.vote, row.vote_up_count, row.vote_down_count)
            row.vote = result.first
            row.vote_up_count = result.second
            row.vote_down_count = result.third
            vote(row._id, -1)
        }

        // The tags area is always hidden in this list.
        holder.binding.linearTags.visibility = View.GONE

        // The membership button is shown only for rows with extend_membership set, and it is
        // hidden otherwise so a recycled holder does not keep it.
        if (row.extend_membership) {
            holder.binding.btnExtendMembership.setOnClickListener(ClickDispatcher6(this, 1))
            holder.binding.btnExtendMembership.visibility = View.VISIBLE
        } else {
            holder.binding.btnExtendMembership.visibility = View.GONE
        }
        // A missing or blank code hides the discount area. Otherwise the code can be copied to the
        // clipboard or passed to the membership screen.
        if (row.discount_code.isNullOrBlank()) {
            holder.binding.linearDiscountCode.visibility = View.GONE
        } else {
            holder.binding.btnCopyDiscountCode.setOnClickListener {
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("Tahlilgare Bourse Discount Code", row.discount_code)
                manager.setPrimaryClip(data)
                Helpers.showToast(context, "کد تخفیف کپی شد")
            }
            holder.binding.btnUseDiscountCode.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("source", "Inbox Discount Code")
                bundle.putString("discount_code", row.discount_code)
                navController.navigate(R.id.navigation_membership, bundle)
            }
            holder.binding.linearDiscountCode.visibility = View.VISIBLE
        }
        // The delete listener is set only for type 2 rows, and the layout code above keeps the
        // button hidden for other types. The position passed on is the one captured at bind time.
        if (row.type == 2) {
            holder.binding.btnDelete.setOnClickListener {
                SocialActions2.showConfirmDialog(
                    context,
                    "حذف پیام",
                    "آیا از حذف پیام مطمئن هستید؟",
                    "حذف",
                    "انصراف",
                    InboxDeleteConfirmListener(this, position, row)
                )
            }
        }
        val parent = holder.binding.root
        // Runs last so that the link TextViews created during this bind also get the bold font.
        Helpers.applyBoldFontToViewGroup(parent)
    }


    companion object {
        /**
         * Hides the expanded details (DispatchRunnable2 mode 19). It leaves the arrow and flagged alone; the caller sets those.
         */
        @JvmStatic
        fun resetCollapsedViews(holder: InboxViewHolder) {
            holder.binding.linearQuestion.visibility = View.GONE
            holder.binding.img.visibility = View.GONE
            holder.binding.linearLinks.visibility = View.GONE
            holder.binding.viewLine.visibility = View.GONE
            holder.binding.vote.visibility = View.GONE
            holder.binding.txtSupporterTitle.visibility = View.GONE
            holder.binding.txtSupporterName.visibility = View.GONE
            holder.binding.txtMessage.ellipsize = TextUtils.TruncateAt.END
            holder.binding.txtMessage.isSingleLine = true
            holder.binding.btnDelete.visibility = View.GONE
        }

        // The extend-membership button (ClickDispatcher6 kind 1).
        @JvmStatic
        fun onViewClicked(adapter: InboxAdapter, view: View) {
            val bundle = Bundle()
            // The source string tells the membership screen which entry point opened it.
            bundle.putString("source", "Inbox Extend Membership")
            adapter.navController.navigate(R.id.navigation_membership, bundle)
        }

        // A message link's tap (also run by ClickHandler2 mode 17).
        fun onLinkClick(row: Inbox, linkURL: String, adapter: InboxAdapter, view: View) {
            with(adapter) {
                // Pishro rows open the URL inside the app's pishro screen and skip every external
                // route below.
                if (row.pishro) {
                    val bundle = Bundle()
                    bundle.putString("url", linkURL)
                    navController.navigate(R.id.navigation_pishro, bundle)
                    return
                }
                if (row.campaign) {
                    AppState.testMode = true
                }
                // External links open through ACTION_VIEW when an installed app resolves the URI.
                // Otherwise the else branch builds a white Custom Tab.
                val uri = Uri.parse(linkURL)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorWhite
                        )
                    )
                    builder.setSecondaryToolbarColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorWhite
                        )
                    )
                    builder.setNavigationBarColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorWhite
                        )
                    )
                    builder.setShowTitle(true)
                    val customTabsIntent = builder.build()
                    // The fallbacks run in order: a Custom Tab pinned to Chrome, then a Custom Tab
                    // in any browser, then a plain ACTION_VIEW. The toast appears only if all
                    // three throw.
                    try {
                        customTabsIntent.intent.setPackage("com.android.chrome")
                        customTabsIntent.launchUrl(context, uri)
                    } catch (ex: Exception) {
                        try {
                            customTabsIntent.intent.setPackage(null)
                            customTabsIntent.launchUrl(context, uri)
                        } catch (ex1: Exception) {
                            try {
                                val intent2 = Intent(Intent.ACTION_VIEW)
                                intent2.data = uri
                                context.startActivity(intent2)
                            } catch (e: Exception) {
                                Helpers.showToast(
                                    context,
                                    "مرورگری برای باز کردن لینک نصب نیست!"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
