/*
 * Shows chat posts, their comments and replies in a RecyclerView, with one ChatViewHolder per
 * BourseApi.Chat and a nested ChatAdapter inside each top-level post for its replies.
 * onBindViewHolder fills a row and wires its listeners: expand and collapse, the popup menu,
 * votes, reply paging and tag navigation. Per-row view state lives on the Chat object itself, not
 * in the adapter: pinned means expanded, verified means the text is long enough to expand, and
 * score counts the reply pages loaded. Deletes, votes and reply pages go to Retrofit services
 * built on AppState.socialUrl, and their callbacks change the shared lists and then notify the
 * adapters. A nested adapter calls notifyCommentsChanged on its parent through notifyParent, so a
 * deleted reply updates the parent row's count.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.DispatchRunnable2
import ir.tapsell.plus.ClickDispatcher7
import ir.tapsell.plus.ClickDispatcher8
import kotlin.jvm.internal.Ref
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.CustomTypefaceSpan
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.ChatRowBinding
import ir.lorritor.bourse.ui.filtermodel.FilterModelDialogs
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor flags pick a screen mode. showUserId and showUserPersonalId turn the username
 * label into a tag label, showUserPersonalId and showSinglePersonal show full text without the
 * arrow, showLatestAnalysis and showFeed show txtTag, showUserFilters looks for a filter code, and
 * showSinglePost opens replies on its own. Reply adapters built by showReply leave all of these at
 * their defaults and get notifyParent plus parentPosition.
 */
class ChatAdapter(
    private val myDataset: ArrayList<BourseApi.Chat>,
    private val root: View,
    private val showEditDialog: (Int, String, Int?) -> Unit,
    private val showReportDialog: (Int, Boolean) -> Unit,
    private val showReplyDialog: (Int, Int?, String) -> Unit,
    private val notifyParent: ((Int) -> Unit)?,
    private val parentPosition: Int? = null,
    private val scrollToParent: ((Int) -> Unit)? = null,
    private val showFullscreenImage: ((String?) -> Unit)? = null,
    private val showEditEducationDialog: ((Int, String, String?) -> Unit)? = null,
    private val navController: NavController,
    private val showUserId: String? = null,
    private val showSinglePost: Boolean = false,
    private val showLatestAnalysis: Boolean = false,
    private val showFeed: Boolean = false,
    private val showUserPersonalId: String? = null,
    private val showUserFilters: Boolean = false,
    private val showSinglePersonal: Boolean = false,
    private val fragmentManager: FragmentManager? = null
) :
    RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    /**
     * Shared by every row of this adapter. onImageDoubleClick sets it just before it clicks the
     * up-vote view, and the up-vote listener clears it at once. That lets the listener tell a
     * double tap on the image from a direct tap on the arrow.
     */
    private var isDoubleClick: Boolean = false
    /**
     * Set only in onCreateViewHolder from the parent's context. Any use before the first view
     * holder exists throws UninitializedPropertyAccessException. That covers the toasts,
     * showReply's layout manager and the companion helpers that read adapter.context.
     */
    internal lateinit var context: Context

    override fun getItemCount(): Int = myDataset.size

    /**
     * viewAdapter is set only by showReply. It is lateinit, so it throws if read before that call.
     * This is why the collapse path wraps its notifyDataSetChanged in a try block.
     */
    class ChatViewHolder(val binding: ChatRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var viewAdapter: RecyclerView.Adapter<*>
    }

    /**
     * Picks deletePost or deleteComment from isComment, and callers pass row.hasPost() for it.
     * onDeleted runs only when the body's result is true. A refused delete, an error status with
     * no body, and a transport failure all end in the same failure toast.
     */
    private fun deleteChat(id: Int?, isComment: Boolean = false, onDeleted: () -> Unit) {
        val followApi =
            RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
        val callback = object : Callback<BourseApi.Result> {
            override fun onFailure(
                call: Call<BourseApi.Result>,
                t: Throwable
            ) {
                Helpers.showToast(context, "حذف نظر انجام نشد")
            }

            override fun onResponse(
                call: Call<BourseApi.Result>,
                response: Response<BourseApi.Result>
            ) {
                // Sending a refused delete back through onFailure with a new Exception keeps a
                // single error path. The body's result must be exactly true, so a null body or a
                // null result counts as failure.
                if (response.body()?.result == true) onDeleted() else onFailure(call, Exception())
            }

        }
        if (!isComment)
            followApi.deletePost(id).enqueue(callback)
        else
            followApi.deleteComment(id).enqueue(callback)

    }

    /**
     * Sends a follow request for userId and reports the outcome in a snackbar on root. The !!
     * throws NullPointerException at once for a null id, before any request is queued.
     */
    private fun follow(userId: String?) {
        val followApi =
            RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
        val followCallback = object : Callback<BourseApi.Result> {
            override fun onFailure(
                call: Call<BourseApi.Result>,
                t: Throwable
            ) {
                SnackbarHelper.showErrorLong(
                    root,
                    "مشکلی در دنبال کردن کاربر به وجود آمد!"
                )
            }

            override fun onResponse(
                call: Call<BourseApi.Result>,
                response: Response<BourseApi.Result>
            ) {
                if (response.isSuccessful) {
                    SnackbarHelper.showSuccess(root, "کاربر دنبال شد")
                } else {
                    when (response.code()) {
                        // A 400 status is read as the user already being followed and gets the
                        // short message. Any other error status and any transport failure get the
                        // same long error message.
                        400 -> SnackbarHelper.showErrorShort(
                            root,
                            "کاربر قبلاً دنبال شده است"
                        )
                        else -> SnackbarHelper.showErrorLong(
                            root,
                            "مشکلی در دنبال کردن کاربر به وجود آمد!"
                        )
                    }
                }
            }

        }

        followApi.follow(userId!!).enqueue(followCallback)
    }

    private fun isInstrumentTag(tag: String): Boolean {
        // Accepts a tag only if it starts with "#" and hits none of the exclusions. The first six
        // exclusions match prefixes, so any text after them is excluded too. The rest must equal
        // the whole tag, so a tag that adds words after one of those names still passes. A bare
        // "#" passes, since it starts with "#" and matches no exclusion.
        return tag.startsWith("#") &&
                !tag.startsWith("#شاخص ") &&
                !tag.startsWith("#آموزش ") &&
                !tag.startsWith("#تحلیل شاخص ") &&
                !tag.startsWith("#شخصی") &&
                !tag.startsWith("#فیلتر") &&
                !tag.startsWith("#فروشگاه فیلتر") &&
                tag != "#دلار" &&
                tag != "#تحلیل دلار" &&
                tag != "#یورو" &&
                tag != "#تحلیل یورو" &&
                tag != "#پوند" &&
                tag != "#تحلیل پوند" &&
                tag != "#درهم" &&
                tag != "#تحلیل درهم" &&
                tag != "#یوان" &&
                tag != "#تحلیل یوان" &&
                tag != "#لیر" &&
                tag != "#تحلیل لیر" &&
                tag != "#سکه امامی" &&
                tag != "#تحلیل سکه امامی" &&
                tag != "#سکه بهار آزادی" &&
                tag != "#تحلیل سکه بهار آزادی" &&
                tag != "#نیم سکه" &&
                tag != "#تحلیل نیم سکه" &&
                tag != "#ربع سکه" &&
                tag != "#تحلیل ربع سکه" &&
                tag != "#طلای 24 عیار" &&
                tag != "#تحلیل طلای 24 عیار" &&
                tag != "#طلای 18 عیار" &&
                tag != "#تحلیل طلای 18 عیار" &&
                tag != "#انس طلا" &&
                tag != "#تحلیل انس طلا" &&
                tag != "#نقره" &&
                tag != "#تحلیل نقره" &&
                tag != "#آلومینیوم" &&
                tag != "#تحلیل آلومینیوم" &&
                tag != "#مس" &&
                tag != "#تحلیل مس" &&
                tag != "#روی" &&
                tag != "#تحلیل روی"
    }

    /**
     * Gets one page of replies. postReplies is the same list the nested adapter shows
     * (row.childChats), so adding to it changes the nested RecyclerView directly. txtShowReply
     * holds whichever button loadReply was given: the show-replies label for a first load, or the
     * load-more label for later pages.
     */
    internal class ReplyLoadCallback(
        private val isLoadMore: Boolean,
        private val postReplies: ArrayList<BourseApi.Chat>,
        private val row: BourseApi.Chat,
        private val adapter: ChatAdapter,
        private val postComments: Int,
        private val recyclerReply: RecyclerView,
        private val txtShowReply: TextView,
        private val mHolder: ChatViewHolder,
        private val position: Int
    ) :
        Callback<BourseApi.ChatResult> {
        override fun onFailure(
            call: Call<BourseApi.ChatResult>,
            t: Throwable
        ) {
            Log.d("tag", "error")
            // On failure the loading text put in place by the click handler is swapped back for
            // the right idle label, and the button is enabled again so the user can retry.
            // row.score is not advanced, so a retry asks for the same page.
            txtShowReply.text = if (isLoadMore) "بارگذاری پاسخ\u200cهای بیشتر" else "نمایش پاسخ\u200cها (${row.comments})"
            txtShowReply.isEnabled = true
        }

        override fun onResponse(
            call: Call<BourseApi.ChatResult>,
            response: Response<BourseApi.ChatResult>
        ) {
            // A response without a body, such as an error status, counts as an empty page.
            // row.score still goes up on both branches.
            val list = response.body()?.results ?: ArrayList()
            if (isLoadMore) {
                // LOAD MORE replies
                postReplies.addAll(list)
                // After the increment, row.score is the number of pages loaded so far.
                row.score++
                // Duplicates are collapsed through Chat's equals/hashCode. LinkedHashSet keeps
                // insertion order, so the rebuilt list follows arrival order.
                val set = LinkedHashSet<BourseApi.Chat>()
                set.addAll((postReplies))
                postReplies.clear()
                postReplies.addAll(set)

                // The whole child list is refreshed because removing duplicates can drop items
                // anywhere in it, not only append at the end.
                mHolder.viewAdapter.notifyDataSetChanged()

                // Load-more stays visible until the loaded count reaches the server's count. For
                // example, with postComments 45, pages of 20, 40 and then 45 replies hide the
                // button only after the third page.
                if (postReplies.size >= postComments) {
                    mHolder.binding.txtLoadMoreReply.visibility = View.GONE

                } else {
                    mHolder.binding.txtLoadMoreReply.visibility = View.VISIBLE
                }
                // Rebinding the parent row makes onBindViewHolder run again with the grown
                // childChats, so its reply section is restored through showReply.
                if (position != RecyclerView.NO_POSITION)
                    adapter.notifyItemChanged(position)

            } else {
                // First-page branch: score goes from 0, the value set by the show-replies tap, to
                // 1.
                postReplies.addAll(list)
                row.score++
                val replyOffset = row.score
                if ((replyOffset * 20) >= list.size) {
                    mHolder.binding.txtLoadMoreReply.visibility = View.GONE
                } else {
                    mHolder.binding.txtLoadMoreReply.visibility = View.VISIBLE
                }

                // showReply replaces the nested adapter over the filled list and sets the
                // show-replies label to its hide form. When replies exist, it also sets
                // txtLoadMoreReply's visibility again from postReplies.size against postComments,
                // which overrides the choice just made above.
                adapter.showReply(
                    postReplies,
                    postComments,
                    recyclerReply,
                    txtShowReply,
                    mHolder,
                    position,
                    true,
                    false
                )
            }
        }

    }

    /**
     * Passed to child adapters as notifyParent after they delete a reply. It lowers comments to
     * the number of loaded replies whenever comments is larger, and never raises it. For example,
     * with 5 replies all loaded and one deleted, childChats has 4 and comments goes from 5 to 4. A
     * position past the end skips the adjustment but still calls notifyItemChanged.
     */
    fun notifyCommentsChanged(position: Int) {
        if (myDataset.size > position) {
            if (myDataset[position].comments > 0 &&
                myDataset[position].childChats != null
            ) {
                if (myDataset[position].comments > myDataset[position].childChats!!.size) {
                    myDataset[position].childChats!!.size.let {
                        myDataset[position].comments = it
                    }
                }
            }
        }

        notifyItemChanged(position)
    }

    /**
     * Builds a ReplyLoadCallback around the shared list and the row, then queues one page of the
     * reply list for post id. isLoadMore only decides which branch the callback takes. The paging
     * offset comes from row.score.
     */
    private fun loadReply(
        id: Int,
        postReplies: ArrayList<BourseApi.Chat>,
        postComments: Int,
        recyclerReply: RecyclerView,
        txtShowReply: TextView,
        holder: ChatViewHolder,
        position: Int,
        row: BourseApi.Chat,
        isLoadMore: Boolean = false
    ) {
        val bourseService =
            RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
        val callback = ReplyLoadCallback(
            isLoadMore,
            postReplies,
            row,
            this,
            postComments,
            recyclerReply,
            txtShowReply,
            holder,
            position
        )
        // This requests 20 replies starting at replyPage*20. For example, replyPage 2 asks for
        // replies 41–60. row.score is only advanced in the callback, so two taps before a
        // response request the same page.
        bourseService.getCommentList(
            id,
            20,
            row.score * 20,
            Date()
        ).enqueue(callback)

    }


    /**
     * Each call builds a new child ChatAdapter over postReplies and stores it in
     * holder.viewAdapter, so later notifies reach the current one. The child gets this adapter's
     * dialogs and a notifyParent lambda bound to notifyCommentsChanged with parentPosition set to
     * position. All its mode flags stay at their defaults.
     */
    internal fun showReply(
        postReplies: ArrayList<BourseApi.Chat>,
        postComments: Int,
        recyclerReply: RecyclerView,
        txtShowReply: TextView,
        holder: ChatViewHolder,
        position: Int,
        update: Boolean = false,
        isLoadMore: Boolean = false
    ) {
        // A new layout manager goes with the new adapter each time, since a RecyclerView cannot
        // share one layout manager with another view.
        val layoutManager = LinearLayoutManager(context)
        recyclerReply.setHasFixedSize(true)
        recyclerReply.layoutManager = layoutManager

        val viewAdapter = ChatAdapter(
            postReplies,
            root,
            showEditDialog,
            showReportDialog,
            showReplyDialog,
            { parentPosition0 -> notifyCommentsChanged(parentPosition0) },
            position,
            navController = navController
        )
        recyclerReply.adapter = viewAdapter

        if (!isLoadMore) {
            // This reads the replies list passed in. Every caller passes row.childChats here.
            if (postReplies.size > 0)
                txtShowReply.text = "پنهان کردن پاسخ\u200cها"
            else
                txtShowReply.text = "نمایش پاسخ\u200cها (${postComments})"

        }


        // With an empty list, the reply RecyclerView and load-more visibilities are left as the
        // caller set them. The post-without-replies branch hides them before it calls here.
        if (postReplies.size > 0) {
            holder.binding.recyclerReply.visibility = View.VISIBLE
            if (postReplies.size < postComments) {
                holder.binding.txtLoadMoreReply.text = "بارگذاری پاسخ\u200cهای بیشتر"
                holder.binding.txtLoadMoreReply.isEnabled = true
                holder.binding.txtLoadMoreReply.visibility = View.VISIBLE
            } else
                holder.binding.txtLoadMoreReply.visibility = View.GONE

        }

        // This turns the show-replies button back on after the show-replies tap disabled it while
        // loading.
        holder.binding.txtShowReply.isEnabled = true
        holder.viewAdapter = viewAdapter

    }


    /**
     * Picks one of six endpoint pairs: post or comment, then remove, update or new, and for update
     * and new, up or down. isDelete wins over isUpdate. The callback ignores every result, so the
     * counts the listeners have already changed on the row stay as they are even when the request
     * fails.
     */
    private fun vote(
        id: Int,
        isDown: Boolean = false,
        isComment: Boolean = false,
        isUpdate: Boolean = false,
        isDelete: Boolean = false
    ) {

        val bourseService =
            RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
        val emptyCallback = object :
            Callback<BourseApi.Result> {
            override fun onFailure(call: Call<BourseApi.Result>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<BourseApi.Result>,
                response: Response<BourseApi.Result>
            ) {

            }

        }

        if (!isComment) {

            if (isDelete) {

                // Removal sends the id as a multipart form field named "post" instead of as a
                // plain argument. The comment branch below uses a "comment" field.
                val requestBody: MultipartBody =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "post", "" + id
                        ).build()

                bourseService.removePostVote(
                    requestBody
                ).enqueue(emptyCallback)

            } else
                if (isUpdate) {
                    if (!isDown)
                        bourseService.updateVotePost(id).enqueue(emptyCallback)
                    else
                        bourseService.updatePostVote(
                            id,
                            true
                        ).enqueue(emptyCallback)
                } else
                    if (!isDown)
                        bourseService.votePost(id).enqueue(emptyCallback)
                    else
                        bourseService.addPostVote(
                            id,
                            true
                        ).enqueue(emptyCallback)

        } else {
            if (isDelete) {
                val requestBody: MultipartBody =
                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                        "comment",
                        "" + id
                    ).build()

                bourseService.removeCommentVote(
                    requestBody
                ).enqueue(emptyCallback)

            } else
                if (isUpdate) {
                    if (!isDown)
                        bourseService.updateVoteComment(id)
                            .enqueue(emptyCallback)
                    else
                        bourseService.updateCommentVote(
                            id,
                            true
                        ).enqueue(emptyCallback)
                } else
                    if (!isDown)
                        bourseService.voteComment(id).enqueue(emptyCallback)
                    else
                        bourseService.addCommentVote(
                            id,
                            true
                        ).enqueue(emptyCallback)
        }
    }

    /**
     * Keeps the parent's context for later use by binding, dialogs and the companion helpers.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ChatViewHolder {
        context = parent.context
        val binding: ChatRowBinding =
            ChatRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }

    /**
     * Binding order matters. The header and tag-based flags come first, then the text and image
     * expand state, the menu, votes, the reply section, navigation, txtTag, the automatic reply
     * load, the filter code and finally fonts. hasPost() marks a row as a reply. Rows where it is
     * false are top-level posts, split by whether comments is zero.
     */
    override fun onBindViewHolder(
        holder: ChatViewHolder, position: Int
    ) {
        val row = myDataset[position]

        holder.binding.txtUsername.text = row.username
        holder.binding.imgVerified.visibility = if (row.user_verified) View.VISIBLE else View.GONE

        // On a user's page the username label shows the last tag that is not one of the two
        // category tags. For example, tags [category, "A", "B"] give "#B". If every tag is a
        // category tag, the username set above stays. Null tags leave the label blank.
        if (showUserId != null || showUserPersonalId != null) {
            if (row.tags != null) {
                for (tag in row.tags!!) {
                    if ((tag == "آموزش" || tag == "تحلیل"))
                        continue
                    else
                        holder.binding.txtUsername.text =
                            "#$tag"
                }
            } else
                holder.binding.txtUsername.text = ""

            holder.binding.imgVerified.visibility = View.GONE
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout on the personal page.
        holder.binding.txtUsername.visibility =
            when (showUserPersonalId) {
                null -> View.VISIBLE
                else -> View.INVISIBLE
            }

        //for analysis or education posts
        var hideReport = false
        // Either category tag hides the report item, but the poster's own rows clear that flag.
        // The analysis tag also hides the down-vote control further below.
        var isAnalysis = false
        if (row.tags != null) {
            for (tag in row.tags!!) {
                if (tag == "آموزش" || tag == "تحلیل")
                    hideReport = true
                if (tag == "تحلیل")
                    isAnalysis = true
            }
            if (row.user == AppState.currentUser?.id) {
                hideReport = false
            }
        }

        val isImageEmpty = row.image.isNullOrBlank()
        val hasImage = !isImageEmpty

        holder.binding.txtDate.text = Helpers.timeAgo(row.getTimeAsDate())
        if (row.getEditedDate() != null) {
            val editDate = Helpers.timeAgo(row.getEditedDate()!!)
            holder.binding.txtEditDate.text =
                "(ویرایش شده $editDate)"

            holder.binding.txtEditDate.visibility = View.VISIBLE
        } else holder.binding.txtEditDate.visibility = View.GONE

        // a single tap opens the image, a double tap up-votes the post
        val doubleClickLastTime = Ref.LongRef()
        doubleClickLastTime.element = -1L
        holder.binding.img.setOnClickListener(ClickDispatcher8(1, doubleClickLastTime, this, holder, row))

        // Personal modes always show the full text and the image, with no expand arrow and no
        // pre-draw measurement.
        if (showUserPersonalId != null || showSinglePersonal) {
            if (!isImageEmpty) {
                Picasso.get()
                    .load(row.image)
                    .placeholder(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.placeholder
                        )!!
                    )

                    .into(holder.binding.img)
                holder.binding.img.visibility = View.VISIBLE
            } else {
                holder.binding.img.visibility = View.GONE
                // Clearing both the resource and the drawable stops a reused view from showing the
                // image of the row it held before.
                holder.binding.img.setImageResource(0)
                holder.binding.img.setImageDrawable(null)
            }

            holder.binding.txtText.text = row.text
            holder.binding.imgArrow.visibility = View.GONE

        } else {
            // expands or collapses the text
            val listener = View.OnClickListener { v -> toggleExpanded(row, this, holder, hasImage, v) }
            holder.binding.imgArrow.setOnClickListener(listener)

            // The row is marked expandable before layout when expandability is already known or
            // there is an image, and the text has more than three line breaks or there is an
            // image. For example, an image row is always marked expandable. A four-line text row
            // without an image and with verified null is left for the pre-draw listener.
            if ((row.verified != null || !isImageEmpty) &&
                (row.text.split(Regex("\r\n|\r|\n")).size > 3 || !isImageEmpty)
            ) {
                row.verified = true
                holder.binding.imgArrow.visibility = View.VISIBLE
                holder.binding.txtText.setOnClickListener(listener)
            }

            // once laid out, decide whether the text is long enough to be expandable
            holder.binding.txtText.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // Runs once per bind, at the first frame after layout. If verified is already set,
                // it just removes itself. Otherwise it measures the text: no ellipsis on the last
                // line and at most three lines makes the row not expandable, and anything else
                // makes it expandable. The result is kept on row.verified so later binds skip the
                // measurement. Returning true lets the frame draw.
                override fun onPreDraw(): Boolean {
                    val observer = holder.binding.txtText.viewTreeObserver
                    if (row.verified != null) {
                        observer.removeOnPreDrawListener(this)
                        return true
                    }
                    val layout = holder.binding.txtText.layout
                    // Layout is null until the text has been measured, so the listener stays
                    // registered and tries again on the next pre-draw.
                    if (layout != null) {
                        observer.removeOnPreDrawListener(this)
                        val lineCount = layout.lineCount
                        if (lineCount > 0) {
                            if (layout.getEllipsisCount(lineCount - 1) <= 0 && lineCount <= 3) {
                                row.verified = false
                                holder.binding.imgArrow.visibility = View.GONE
                                holder.binding.txtText.setOnClickListener(null)
                            } else {
                                row.verified = true
                                holder.binding.imgArrow.visibility = View.VISIBLE
                                holder.binding.txtText.setOnClickListener(listener)
                            }
                        }
                        if (lineCount > 3) {
                            row.pinned = true
                        }
                    }
                    return true
                }
            })

            holder.binding.txtText.text = row.text

            // pinned false is the collapsed state: three lines with an ending ellipsis, a down
            // arrow, and the image hidden and cleared. pinned true is the expanded state: up to
            // 100 lines, an up arrow, and the image loaded when there is one.
            if (!row.pinned) {
                holder.binding.txtText.ellipsize = TextUtils.TruncateAt.END
                holder.binding.txtText.maxLines = 3
                holder.binding.imgArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                holder.binding.img.visibility = View.GONE
                holder.binding.img.setImageResource(0)
                holder.binding.img.setImageDrawable(null)

            } else {
                // An expanded row whose expandability is already known is forced to true, so the
                // arrow stays and the user can collapse it again.
                if (row.verified != null)
                    row.verified = true
                holder.binding.txtText.ellipsize = null
                holder.binding.txtText.maxLines = 100
                holder.binding.txtText.setOnClickListener(listener)
                holder.binding.imgArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                holder.binding.img.visibility =
                    if (!isImageEmpty) View.VISIBLE else View.GONE

                if (!isImageEmpty) {
                    Picasso.get()
                        .load(row.image)
                        .placeholder(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.placeholder
                            )!!
                        )

                        .into(holder.binding.img)
                } else {
                    holder.binding.img.setImageResource(0)
                    holder.binding.img.setImageDrawable(null)
                }
            }

            // The final arrow and text-tap state follow verified. When verified is still null, the
            // earlier state stays until the pre-draw listener decides.
            if (row.verified != null)
                holder.binding.imgArrow.visibility =
                    if (row.verified!!) {
                        holder.binding.txtText.setOnClickListener(listener)
                        View.VISIBLE
                    } else {
                        holder.binding.txtText.setOnClickListener(null)
                        View.GONE
                    }
        }

        holder.binding.btnMore.setOnClickListener {
            val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)
            val popupMenu = PopupMenu(wrapper, holder.binding.btnMore)
            try {
                // setOptionalIconsVisible is not a public method of the menu class, so it is
                // reached by reflection. If the lookup or the call throws, the error is ignored
                // and the menu shows without icons.
                val declaredMethod: Method = popupMenu.menu.javaClass
                    .getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
                declaredMethod.isAccessible = true
                declaredMethod.invoke(popupMenu.menu, true)
            } catch (e: Exception) {
            }
            // A signed-out user gets the other-user menu. Other users'
            // posts hide "user posts" on that user's own page, and hide report when hideReport is
            // set.
            if (AppState.currentUser != null && row.user == AppState.currentUser?.id) {
                popupMenu.inflate(R.menu.post_me_menu)
            } else {
                popupMenu.inflate(R.menu.post_other_menu)
                // The "user posts" item is hidden only when the screen already shows this row's
                // user, either by showUserId or by showUserPersonalId.
                popupMenu.menu.findItem(R.id.action_user_posts).isVisible =
                    (showUserId.isNullOrBlank() || showUserId != row.user) &&
                            (showUserPersonalId.isNullOrBlank() || showUserPersonalId != row.user)
                popupMenu.menu.findItem(R.id.action_report).isVisible = !hideReport
            }
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_report -> {
                        showReportDialog(row.id, row.hasPost())
                        true
                    }
                    R.id.action_user_posts -> {
                        // Reuses the username tap handler, which opens that user's personal tabs
                        // from here because the visibility check above matches its condition.
                        holder.binding.txtUsername.performClick()
                        true
                    }
                    R.id.action_copy -> {
                        val manager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the raw row.text as plain text with a fixed label.
                        val data = ClipData.newPlainText("Tahlilgare Bourse Comment", row.text)
                        manager.setPrimaryClip(data)
                        Helpers.showToast(context, "متن کپی شد")
                        true
                    }
                    R.id.action_share -> {
                        if (hasImage) {
                            // Image rows load the image through Picasso into a ShareImageTarget
                            // built with the holder, the menu listener and the row. Text-only rows
                            // send row.text through a plain-text chooser.
                            Picasso.get().load(row.image).into(ShareImageTarget(holder, this, row))
                        } else {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_TEXT, row.text)
                            intent.type = "text/plain"
                            context.startActivity(
                                Intent.createChooser(
                                    intent,
                                    "اشتراک نظرات کاربران برنامه تحلیل\u200cگر بورس توسط:"
                                )
                            )
                        }
                        true
                    }
                    R.id.action_edit -> {
                        val time = AppState.now().time
                        val l: Long = 1000
                        // Both times are cut to whole seconds before comparing. For example, 3601
                        // seconds after posting, 3601 > 3600 refuses the edit, while exactly 3600
                        // seconds is still allowed. The current time comes from AppState.now().
                        if (time / l - row.getTimeAsDate().time / l > 3600L) {
                            SnackbarHelper.showErrorLong(
                                holder.binding.root,
                                "1 ساعت پس از ارسال نظر مجاز به ویرایش آن نمی\u200cباشید!"
                            )
                        } else if (showEditEducationDialog != null) {
                            showEditEducationDialog.invoke(row.id, row.text, row.image)
                        } else {
                            showEditDialog(row.id, row.text, parentPosition)
                        }
                        true
                    }
                    R.id.action_delete -> {
                        val dialog = Dialog(context, R.style.DialogTheme)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_confirm)
                        dialog.setCancelable(true)
                        Helpers.setButtonIcon(
                            context,
                            dialog.findViewById<Button>(R.id.btn_confirm),
                            R.drawable.ic_done_black_24dp
                        )
                        Helpers.setButtonIcon(
                            context,
                            dialog.findViewById<Button>(R.id.btn_cancel),
                            R.drawable.ic_close_red_24dp
                        )
                        Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
                        (dialog.findViewById<View>(R.id.txt_message) as TextView).text =
                            "آیا از حذف نظر مطمئن هستید؟"
                        (dialog.findViewById<View>(R.id.btn_confirm) as Button).setOnClickListener {
                            // The row is removed once the server accepts the delete. The range change
                            // renumbers the rows that follow, because txtReplyOrder shows position+1.
                            if (myDataset.size > position) {
                                deleteChat(row.id, row.hasPost()) {
                                    // The index is looked up again when the delete succeeds,
                                    // because rows may have moved while the request ran. A
                                    // negative index means the row is already gone, and then
                                    // nothing changes.
                                    val index = myDataset.indexOf(row)
                                    if (index < 0) return@deleteChat
                                    myDataset.removeAt(index)
                                    notifyItemRemoved(index)
                                    notifyItemRangeChanged(index, myDataset.size)
                                    // In child adapters built by showReply both notifyParent and
                                    // parentPosition are set, so the parent row adjusts its reply
                                    // count. Top-level adapters built without notifyParent skip
                                    // this call.
                                    notifyParent?.invoke(parentPosition!!)
                                }
                            }
                            dialog.dismiss()
                            // The event is logged when the confirm button is tapped, whether or
                            // not the server later accepts the delete.
                            Helpers.logEvent("Chat Delete")
                        }
                        (dialog.findViewById<View>(R.id.btn_cancel) as Button).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                        true
                    }
                    else -> false
                }
            }
            // Titles are wrapped in a span with App.fontPersian after inflating, since menu items
            // do not get the font that applyFontToViewGroup gives to the row's views.
            val menu: Menu = popupMenu.menu
            for (i in 0 until menu.size()) {
                val item: MenuItem = menu.getItem(i)
                val title = SpannableString(item.title)
                val typeface: Typeface = App.fontPersian
                title.setSpan(
                    CustomTypefaceSpan("", typeface),
                    0,
                    title.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                item.title = title
            }
            popupMenu.show()
        }

        // The vote widget draws from the row's own counts. The listeners below change those counts
        // locally before the request goes out.
        holder.binding.vote.render(row.my_vote, row.likes, row.dislikes)
        holder.binding.vote.imgUp.setOnClickListener {
            val user = AppState.currentUser
            if (user != null) {
                val token = user.token
                if (!token.isNullOrBlank()) {
                    // A double tap on the image plays the enlarge animation on imgDoubleLike. If
                    // the row is already up-voted it stops there, so a double tap never takes back
                    // an up vote. Otherwise it goes on as a normal up-vote tap.
                    if (isDoubleClick) {
                        isDoubleClick = false
                        val animation: Animation = ScaleAnimation(
                            0.5f, 2.0f, 0.5f, 2.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        animation.fillAfter = false
                        animation.duration = 500L
                        holder.binding.imgDoubleLike.visibility = View.VISIBLE
                        animation.setAnimationListener(DoubleLikeAnimationListener(holder))
                        holder.binding.imgDoubleLike.startAnimation(animation)
                        if (row.my_vote == 1) return@setOnClickListener
                    }
                    // The previous vote is saved before voteUp replaces it. Its first, second and
                    // third values become my_vote, likes and dislikes.
                    val previousVote = row.my_vote
                    val votes = holder.binding.vote.voteUp(row.my_vote, row.likes, row.dislikes)
                    row.my_vote = votes.first
                    row.likes = votes.second
                    row.dislikes = votes.third
                    // Maps the earlier vote to a request: from -1 the vote becomes an update to
                    // up, from 1 the vote is removed, and from 0 a new up vote is sent.
                    vote(
                        row.id,
                        isComment = row.hasPost(),
                        isUpdate = previousVote == -1,
                        isDelete = previousVote == 1
                    )
                    return@setOnClickListener
                }
            }
            // Reached when there is no signed-in user or the user's token is null or blank.
            Helpers.showToast(context, "برای ثبت رای باید ثبت نام کنید")
        }
        holder.binding.vote.imgDown.setOnClickListener {
            val user = AppState.currentUser
            if (user != null) {
                val token = user.token
                if (!token.isNullOrBlank()) {
                    val previousVote = row.my_vote
                    val votes = holder.binding.vote.voteDown(row.my_vote, row.likes, row.dislikes)
                    row.my_vote = votes.first
                    row.likes = votes.second
                    row.dislikes = votes.third
                    // Positional arguments are id, isDown, isComment, isUpdate and isDelete. This
                    // mirrors up-voting: from 1 the vote is updated to down, and from -1 it is
                    // removed.
                    vote(row.id, true, row.hasPost(), previousVote == 1, previousVote == -1)
                    return@setOnClickListener
                }
            }
            Helpers.showToast(context, "برای ثبت رای باید ثبت نام کنید")
        }
        // Visibility is set in both branches, so a reused view does not keep the hidden down-vote
        // control from an earlier row.
        if (isAnalysis || showUserPersonalId != null || showSinglePersonal) {
            holder.binding.vote.imgDown.visibility = View.GONE
            holder.binding.vote.txtVoteDownCount.visibility = View.GONE
        } else {
            holder.binding.vote.imgDown.visibility = View.VISIBLE
            holder.binding.vote.txtVoteDownCount.visibility = View.VISIBLE
        }

        holder.binding.imgReply.setOnClickListener(ClickDispatcher7(3, row, this))


        // The reply target's label comes from row.sticker and is shown only when reply_to is set
        // as well.
        val replyToString: String? = row.sticker
        //comment reply to
        if (row.reply_to == null || replyToString.isNullOrEmpty()) {
            holder.binding.txtReplyTo.visibility = View.GONE
        } else {
            holder.binding.txtReplyTo.text = "پاسخ به $replyToString"
            holder.binding.txtReplyTo.visibility = View.VISIBLE
        }

        // post without replies
        if (row.comments == 0 && !row.hasPost()) {
            // A top-level post with no replies hides every reply view. It still calls showReply
            // with an empty list, which gives holder.viewAdapter a value and attaches a fresh
            // child adapter.
            holder.binding.txtShowReply.visibility = View.GONE
            holder.binding.recyclerReply.visibility = View.GONE
            holder.binding.txtLoadMoreReply.visibility = View.GONE
            holder.binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorCardChatBackground
                )
            )
            // A null childChats becomes an empty list kept on the row, so the child adapter and
            // any later loads share that same list.
            if (row.childChats == null)
                row.childChats =
                    ArrayList()

            showReply(
                row.childChats!!,
                row.comments,
                holder.binding.recyclerReply,
                holder.binding.txtShowReply,
                holder,
                position, false, false
            )


            // post with replies
        } else if (!row.hasPost()) {
            // A top-level post with replies shows the count label and starts collapsed unless
            // replies are already loaded (see below).
            holder.binding.txtShowReply.text = "نمایش پاسخ\u200cها (${row.comments})"
            holder.binding.txtShowReply.isEnabled = true

            holder.binding.txtShowReply.visibility = View.VISIBLE
            holder.binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorCardChatBackground
                )
            )

            holder.binding.txtShowReply.setOnClickListener {
                val replies = row.childChats
                // When replies are shown, the tap collapses them by clearing the list the child
                // adapter reads. With none shown, the tap loads from page 0.
                if (replies != null && replies.size > 0) {
                    replies.clear()
                    holder.binding.txtLoadMoreReply.visibility = View.GONE
                    try {
                        holder.viewAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                    holder.binding.txtShowReply.text = "نمایش پاسخ\u200cها (${row.comments})"
                    return@setOnClickListener
                }
                // Starting again from page 0 with a new list means replies from an earlier expand
                // are dropped and fetched again.
                row.score = 0
                row.childChats = ArrayList()
                loadReply(
                    row.id,
                    row.childChats!!,
                    row.comments,
                    holder.binding.recyclerReply,
                    holder.binding.txtShowReply,
                    holder,
                    position,
                    row
                )
                // The button is disabled while the page loads, and the callback or showReply turns
                // it back on.
                holder.binding.txtShowReply.text = "در حال بارگذاری..."
                holder.binding.txtShowReply.isEnabled = false
            }

            holder.binding.txtLoadMoreReply.setOnClickListener {
                // Passing txtLoadMoreReply as the text view makes a failed load restore that
                // button's own label instead of the show-replies label.
                loadReply(
                    row.id,
                    row.childChats!!,
                    row.comments,
                    holder.binding.recyclerReply,
                    holder.binding.txtLoadMoreReply,
                    holder,
                    position,
                    row,
                    true
                )
                holder.binding.txtLoadMoreReply.text = "در حال بارگذاری..."
                holder.binding.txtLoadMoreReply.isEnabled = false
            }


            // On rebind, replies that are already loaded are shown again through a new child
            // adapter instead of being fetched again.
            if (row.childChats != null && row.childChats!!.size > 0) {
                showReply(
                    row.childChats!!,
                    row.comments,
                    holder.binding.recyclerReply,
                    holder.binding.txtShowReply,
                    holder,
                    position, false, false
                )

            } else {
                holder.binding.txtShowReply.visibility = View.VISIBLE
                holder.binding.recyclerReply.visibility = View.GONE
                holder.binding.txtLoadMoreReply.visibility = View.GONE
            }

            // reply
        } else {
            // Reply rows have no nested list and use the reply background. They show their place
            // in this adapter as position + 1, starting at 1.
            holder.binding.txtShowReply.visibility = View.GONE
            holder.binding.recyclerReply.visibility = View.GONE
            holder.binding.txtLoadMoreReply.visibility = View.GONE
            holder.binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorCardReplyBackground
                )
            )
            holder.binding.txtReplyOrder.text = "${position + 1}"
            holder.binding.txtReplyOrder.visibility = View.VISIBLE
        }

        holder.binding.txtUsername.setOnClickListener {
            // Outside the screen of the row's own user, the tap opens that user's personal tabs.
            // On that screen the label holds a tag, so the routing below applies.
            if ((showUserId.isNullOrBlank() || showUserId != row.user) &&
                (showUserPersonalId.isNullOrBlank() || showUserPersonalId != row.user)
            ) {
                val bundle = Bundle()
                bundle.putString("id", "")
                bundle.putString("title", row.username)
                bundle.putString("show_user_id", row.user)
                bundle.putString("show_user_personal_id", row.user)
                navController.navigate(R.id.navigation_chat_personal_tabs, bundle)
                return@setOnClickListener
            }
            val tag = holder.binding.txtUsername.text.toString()
            if (tag.startsWith("#استراتژی ")) {
                // substring(1) drops "#" and substring(9) drops the 8-letter keyword plus its
                // space. The filter case drops a 5-letter keyword plus space the same way, so
                // "#فیلتر F12345" gives code "F12345".
                val code = tag.substring(1).substring(9)
                val bundle = Bundle()
                bundle.putString("instrument_name", "")
                bundle.putString("code", code)
                navController.navigate(R.id.navigation_strategy_details, bundle)
                return@setOnClickListener
            }
            if (tag.startsWith("#فیلتر ")) {
                val code = tag.substring(1).substring(6)
                val bundle = Bundle()
                bundle.putString("code", code)
                navController.navigate(R.id.navigation_filtermodel_details, bundle)
                return@setOnClickListener
            }
            if (isInstrumentTag(tag)) {
                // A "#تحلیل " prefix is 7 characters, so "#تحلیل X" gives the title "X". Any other
                // instrument tag only loses its "#".
                val title = if (tag.startsWith("#تحلیل ")) tag.substring(7) else tag.substring(1)
                val bundle = Bundle()
                bundle.putString("id", "")
                bundle.putString("title", title)
                navController.navigate(R.id.navigation_instrument, bundle)
            }
        }

        if (showLatestAnalysis || showFeed) {
            // In these modes tags is treated as non-null. The label ends up with the last tag that
            // is not the analysis category.
            for (tag in row.tags!!) {
                if (tag == "تحلیل")
                    continue
                holder.binding.txtTag.text =
                    "#$tag"
            }
            holder.binding.txtTag.visibility = View.VISIBLE
            holder.binding.txtTag.setOnClickListener(ClickDispatcher7(4, holder, this))
        } else {
            holder.binding.txtTag.visibility = View.GONE
        }

        // The single-post screen opens the replies automatically, but only once. The click assigns
        // row.childChats, so a rebind does not start another load.
        if (showSinglePost && !showSinglePersonal && row.childChats == null)
            holder.binding.txtShowReply.performClick()

        if (showUserFilters) {
            // The pattern matches "F" and five letters or digits anywhere in the text, and only
            // the first match is used. For example, "see FAb12c now" gives "FAb12c", and
            // "XFabcdefg" gives "Fabcde".
            val regex = "F[a-zA-Z0-9]{5}"

            val pattern = Pattern.compile(regex)

            var matcher: Matcher

            var filterModelCode = ""

            matcher = pattern.matcher(row.text)

            if (matcher.find()) {
                filterModelCode =
                    matcher.group()
            }

            if (filterModelCode.isNotBlank()) {
                holder.binding.txtFiltermodelCode.text =
                    "کد فیلتر: $filterModelCode"
                holder.binding.txtFiltermodelCode.visibility = View.VISIBLE

                holder.binding.txtFiltermodelCode.setOnClickListener { onFilterCodeClick(this, holder, filterModelCode, it) }

            } else {
                holder.binding.txtFiltermodelCode.visibility = View.GONE
            }

        } else {
            // linearFiltermodel is hidden only outside filter mode, so in filter mode its
            // visibility stays as the layout sets it.
            holder.binding.linearFiltermodel.visibility = View.GONE
            holder.binding.txtFiltermodelCode.visibility = View.GONE
        }

        // Fonts are applied last, after every text and visibility has been set. The load-more and
        // order labels get false as the second argument.
        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)

        Helpers.applyFontToView(holder.binding.txtLoadMoreReply, false)
        Helpers.applyFontToView(holder.binding.txtReplyOrder, false)
    }


    companion object {
        /** A collapsed row's text is truncated and its image dropped after the slide-up (DispatchRunnable2 mode 5). */
        @JvmStatic
        fun resetTextLayout(holder: ChatViewHolder) {
            holder.binding.txtText.ellipsize = TextUtils.TruncateAt.END
            holder.binding.txtText.maxLines = 3
            holder.binding.img.visibility = View.GONE
            holder.binding.img.setImageResource(0)
            holder.binding.img.setImageDrawable(null)
        }

        // The reply icon (ClickDispatcher7 case 3).
        @JvmStatic
        fun onReplyClick(row: BourseApi.Chat, adapter: ChatAdapter, view: View) {
            if (!row.hasPost())
                adapter.showReplyDialog(row.id, null, row.username)
            else
                adapter.showReplyDialog(row.post, row.id, row.username)
        }

        // The tag's tap (ClickDispatcher7 case 4).
        @JvmStatic
        fun onTagClick(holder: ChatViewHolder, adapter: ChatAdapter, view: View) {
            val tag = holder.binding.txtTag.text.toString()
            if (tag.startsWith("#استراتژی ")) {
                val code = tag.substring(1).substring(9)
                val bundle = Bundle()
                bundle.putString("instrument_name", "")
                bundle.putString("code", code)
                adapter.navController.navigate(R.id.navigation_strategy_details, bundle)
                return
            }
            if (tag.startsWith("#فیلتر ")) {
                val code = tag.substring(1).substring(6)
                val bundle = Bundle()
                bundle.putString("code", code)
                adapter.navController.navigate(R.id.navigation_filtermodel_details, bundle)
                return
            }
            if (adapter.isInstrumentTag(tag)) {
                val title = if (tag.startsWith("#تحلیل ")) tag.substring(7) else tag.substring(1)
                val bundle = Bundle()
                bundle.putString("id", "")
                bundle.putString("title", title)
                adapter.navController.navigate(R.id.navigation_instrument, bundle)
            }
        }

        // The image's tap (also run by ClickDispatcher8 kind 1).
        fun onImageDoubleClick(doubleClickLastTime: Ref.LongRef, adapter: ChatAdapter, holder: ChatViewHolder, row: BourseApi.Chat, view: View) {
            if (System.currentTimeMillis() - doubleClickLastTime.element < 250L) {
                doubleClickLastTime.element = 0L
                adapter.isDoubleClick = true
                holder.binding.vote.imgUp.performClick()
                return
            }
            doubleClickLastTime.element = System.currentTimeMillis()
            Handler(Looper.getMainLooper()).postDelayed({
                if (doubleClickLastTime.element == 0L) return@postDelayed
                adapter.showFullscreenImage?.invoke(row.image)
            }, 200L)
        }

        // A message's filter-code tap (also run by ClickHandler2 mode 1).
        fun onFilterCodeClick(adapter: ChatAdapter, holder: ChatViewHolder, filterModelCode: String, view: View) {
            // with(adapter) supplies context, navController and fragmentManager from the adapter
            // for the registration dialog.
            with(adapter) {
                FilterModelDialogs.registerFilterModel(
                    context,
                    holder.binding.root,
                    navController,
                    filterModelCode,
                    fragmentManager
                )
            }
        }

        // Expands or collapses a row's text (the row's arrow; XChartClickHandler type 0 runs the same).
        fun toggleExpanded(row: BourseApi.Chat, adapter: ChatAdapter, holder: ChatViewHolder, hasImage: Boolean, v: View?) {
            if (!row.pinned) {
                val animation = AnimationUtils.loadAnimation(adapter.context, R.anim.slide_down)
                holder.binding.txtText.clearAnimation()
                holder.binding.txtText.startAnimation(animation)
                animation.reset()
                if (hasImage) {
                    Picasso.get()
                        .load(row.image)
                        .placeholder(
                            ContextCompat.getDrawable(
                                adapter.context,
                                R.drawable.placeholder
                            )!!
                        )
                        .into(holder.binding.img)
                    holder.binding.img.visibility = View.VISIBLE
                }
                holder.binding.imgArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                holder.binding.txtText.ellipsize = null
                holder.binding.txtText.maxLines = 100
                row.pinned = true
                return
            }
            val animation = AnimationUtils.loadAnimation(adapter.context, R.anim.slide_up)
            animation.reset()
            holder.binding.txtText.clearAnimation()
            holder.binding.txtText.startAnimation(animation)
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(holder, 5), 200L)
            holder.binding.imgArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            row.pinned = false
        }
    }
}
