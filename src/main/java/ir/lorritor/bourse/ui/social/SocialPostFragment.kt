/*
 * Shows one social post above a paged list of its comments, and lets the user add comments, reply
 * to a comment, edit a comment or edit the post itself. The post comes from
 * SocialActions2.pendingPost when the fragment has no arguments, and otherwise is fetched by id
 * through loadSinglePost. showPost then wires both RecyclerViews inside a NestedScrollView.
 * loadComments appends pages to the shared comments list, while page, end, isLoading and
 * commentsLoaded decide when scroll, retry and toggle events may ask for more. Each network and
 * listener callback checks detached and _binding before it touches views.
 */
package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialAdapter
import ir.lorritor.bourse.adapters.SocialCommentAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentSocialPostBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class SocialPostFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding accessor
     * throws outside that window, so asynchronous callbacks test _binding first.
     */
    private var _binding: FragmentSocialPostBinding? = null
    val binding: FragmentSocialPostBinding get() = _binding!!

    /**
     * Zero-based page index; the request offset is page * limit, so page 2 with limit 21 asks for
     * items starting at 42. A failed load steps it back so a retry asks for the same page.
     */
    private var page: Int = 0
    private var offset: Int = 0
    /**
     * Set when the server gives no next link, returns an empty page, or the local list reaches the
     * post's comment count; while true, scrolling loads nothing more.
     */
    private var end: Boolean = false
    /**
     * Guards against overlapping comment requests: callers set it before loadComments and the
     * callbacks clear it.
     */
    private var isLoading: Boolean = false
    /**
     * True while the comment list is expanded after a successful load; the header toggle collapses
     * the list when it is set and loads when it is not.
     */
    private var commentsLoaded: Boolean = false
    /**
     * Id of the shown post, set in showPost and sent as the parent of every new comment.
     */
    private var replyId: Int? = null
    /**
     * Id of the comment being answered, or null for a direct comment; cleared after a successful
     * add or when the input's attachment is deleted.
     */
    private var replyTo: Int? = null
    /**
     * Null means the next send adds a comment, a value equal to the post's id means it edits the
     * post, and any other value means it edits that comment.
     */
    private var editId: Int? = null
    /**
     * Whether the comment adapter has been built for the current view; showPost resets it so a new
     * view gets a fresh adapter.
     */
    private var initAdapter: Boolean = false
    /**
     * Set in onDetach so late callbacks stop before touching the fragment.
     */
    private var detached: Boolean = false

    private lateinit var recyclerViewPost: RecyclerView
    lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapterPost: RecyclerView.Adapter<*>
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManagerPost: RecyclerView.LayoutManager
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * showPost clears this and adds the post, so the post row is always index 0, which editPost
     * relies on when it replaces it.
     */
    private val posts: ArrayList<BourseApi.Chat> = arrayListOf()
    private val comments: ArrayList<BourseApi.Chat> = arrayListOf()
    /**
     * Page size for comment requests and the multiplier for the page offset.
     */
    private val limit = 21

    /**
     * The shown post; its comments count drives the header text, the end check and whether the
     * toggle does anything.
     */
    private var post: BourseApi.Chat? = null


    /**
     * Hides the keyboard and passes the raw input to SocialActions2.submitComment, which reports
     * back through one of four callbacks; only onSuccess sends anything, choosing the action from
     * editId.
     */
    private fun sendButtonClicked() {
        Helpers.hideKeyboard(context as Activity, binding.root)
        val postText = binding.socialInsertText.text
        SocialActions2.submitComment(
            postText,
            object : SocialActions2.PostValidationListener {
                override fun onSuccess(textToSend: String) {
                    if (!detached && _binding != null) {
                        if (editId == null) {
                            // A new comment is attached to the shown post through replyId and,
                            // when replyTo is set, to the answered comment.
                            addComment(textToSend, replyId!!, replyTo)
                        } else if (editId == post?.id) {
                            editPost(textToSend)
                        } else {
                            editComment(textToSend)
                        }
                    }
                }

                override fun onWarning(warning: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorShort(binding.root, warning)
                    }
                }

                override fun onError(message: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, message)
                    }
                }

                override fun onLoginRequired(loginMessage: String) {
                    if (!detached && _binding != null) {
                        findNavController().navigate(R.id.navigation_register)
                        SnackbarHelper.showWarningShort(binding.root, loginMessage)
                    }
                }
            })
    }

    /**
     * Puts the input into its sending state and posts the comment; a saved comment is decorated
     * and appended locally instead of reloading the list, and every failure path restores the
     * input's send state.
     */
    private fun addComment(postText: String, replyId: Int, replyTo: Int?) {
        binding.socialInsertText.showSendingState()
        SocialActions2.addComment(
            postText,
            replyId,
            replyTo,
            object : SocialActions2.PostEditListener {
                override fun onPostSaved(post: BourseApi.Chat) {
                    if (!detached && _binding != null) {
                        // Same decoration showComments applies: the replied comment's username
                        // goes to sticker, its text to note, and its position in comments to
                        // replyCount.
                        if (post.reply_to != null) {
                            val replied =
                                comments.firstOrNull { socialComment -> socialComment.id == post.reply_to }
                            if (replied != null) {
                                post.sticker = replied.username
                                post.note = replied.text
                                post.replyCount = comments.indexOf(replied)
                            }
                        }
                        comments.add(post)
                        // Increments the local count so the header and the end check in
                        // showComments agree with the list without a reload.
                        this@SocialPostFragment.post!!.comments += 1
                        // When the list has never been built, showComments with a null result
                        // builds the adapter over the current list, which hides the first-comment
                        // text and shows the list because it now holds the new comment.
                        if (!initAdapter) {
                            showComments(null, true)
                        } else {
                            binding.recyclerComments.visibility = View.VISIBLE
                            viewAdapter.notifyDataSetChanged()
                            // After the next layout pass this scrolls to the last row, which is
                            // the comment just appended.
                            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                                ScrollToCommentListener(this@SocialPostFragment)
                            )
                        }
                        // posts[0] is the same object as post, so refreshing the post row shows
                        // the increased comment count.
                        viewAdapterPost.notifyDataSetChanged()
                        binding.socialInsertText.clearInput()
                        binding.txtCommentsHeader.text =
                            "پاسخ\u200cها  (${this@SocialPostFragment.post!!.comments})"
                        this@SocialPostFragment.replyTo = null
                    }
                }

                override fun onEditForbidden(loginMessage: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, loginMessage)
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onFailure() {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(
                            binding.root,
                            "مشکلی در ثبت پاسخ به وجود آمد!"
                        )
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onRequestDenied(message: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, message)
                        binding.socialInsertText.resetSendState()
                    }
                }
            })
    }

    /**
     * Sends the edited text for editId; on success the matching comment is replaced in place and
     * only its row is redrawn. If that comment is no longer in the list, only editId and the input
     * are reset.
     */
    private fun editComment(postText: String) {
        binding.socialInsertText.showSendingState()
        SocialActions2.editComment(
            editId, postText,
            object : SocialActions2.PostEditListener {
                override fun onPostSaved(post: BourseApi.Chat) {
                    if (!detached && _binding != null) {
                        val editedComment =
                            comments.firstOrNull { comment -> comment.id == editId }
                        if (editedComment != null) {
                            val position = comments.indexOf(editedComment)
                            comments[position] = post
                            viewAdapter.notifyItemChanged(position)
                        }
                        editId = null
                        binding.socialInsertText.clearInput()
                    }
                }

                override fun onEditForbidden(loginMessage: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, loginMessage)
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onFailure() {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(
                            binding.root,
                            "مشکلی در ویرایش پاسخ به وجود آمد!"
                        )
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onRequestDenied(message: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, message)
                        binding.socialInsertText.resetSendState()
                    }
                }
            })
    }

    /**
     * Passes the text through the current post's applyTagPrefix before sending; on success both
     * post and posts[0] take the returned object so later edits and counts use it.
     */
    private fun editPost(postText: String) {
        binding.socialInsertText.showSendingState()
        val newText = post?.applyTagPrefix(postText) ?: postText
        SocialActions2.editPost(
            editId,
            newText,
            object : SocialActions2.PostEditListener {
                override fun onPostSaved(post: BourseApi.Chat) {
                    if (!detached && _binding != null) {
                        this@SocialPostFragment.post = post
                        posts[0] = post
                        viewAdapterPost.notifyItemChanged(0)
                        editId = null
                        binding.socialInsertText.clearInput()
                    }
                }

                override fun onEditForbidden(loginMessage: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, loginMessage)
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onFailure() {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(
                            binding.root,
                            "مشکلی در ویرایش پاسخ به وجود آمد!"
                        )
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onRequestDenied(message: String) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root, message)
                        binding.socialInsertText.resetSendState()
                    }
                }
            })
    }

    /**
     * Loads one page of comments for the shown post; users without a phone number get an alert
     * instead, and isLoading is cleared so later attempts are not blocked.
     */
    private fun loadComments() {
        val user = AppState.currentUser
        if (user?.phoneNumber.isNullOrBlank()) {
            Helpers.showAlertDialog(
                requireContext(),
                "برای مشاهده پاسخ\u200cها باید ثبت نام کنید"
            )
            isLoading = false
            return
        }
        if (post == null) {
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtFirstComment.visibility = View.GONE
        binding.progressLoading.visibility = View.VISIBLE
        val apiService = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
        // Asks for limit comments starting at page * limit, passing the current time as the last
        // argument.
        val call = apiService.getCommentList(
            post!!.id,
            limit,
            page * limit,
            Date()
        )
        call.enqueue(object : Callback<BourseApi.ChatResult> {
            override fun onResponse(
                call: Call<BourseApi.ChatResult>,
                response: Response<BourseApi.ChatResult>
            ) {
                if (!detached && _binding != null) {
                    val result = response.body()
                    // A body goes to showComments and marks the list expanded; a null body with
                    // code 403 leaves the views as they are, and any other code rolls the page
                    // back and shows the error panel.
                    if (result != null) {
                        showComments(result)
                        binding.progressLoading.visibility = View.GONE
                        binding.recyclerComments.visibility = View.VISIBLE
                        binding.imgLoadComments.setImageResource(R.drawable.social_arrow_less)
                        commentsLoaded = true
                    } else if (response.code() != 403) {
                        if (page > 0) page--
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                    isLoading = false
                }
            }

            override fun onFailure(
                call: Call<BourseApi.ChatResult>,
                t: Throwable
            ) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    if (page > 0) page--
                    isLoading = false
                }
            }
        })

    }

    /**
     * Fetches a post by id, shows it, and expands its comments when none are loaded yet by
     * clicking the header through onCommentsToggleClick. A 403 response keeps the loading overlay
     * visible, other failures show the error panel, and any exception inside the callbacks is
     * swallowed.
     */
    private fun loadSinglePost(singlePostId: Int) {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val apiService = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
        val call = apiService.getPost(singlePostId)
        call.enqueue(object : Callback<BourseApi.Chat> {
            override fun onResponse(
                call: Call<BourseApi.Chat>,
                response: Response<BourseApi.Chat>
            ) {
                try {
                    if (!detached && _binding != null) {
                        val result = response.body()
                        if (result != null) {
                            post = result
                            showPost()
                            binding.error.root.visibility = View.GONE
                            binding.loading.root.visibility = View.GONE
                            if (comments.size == 0) {
                                binding.txtCommentsHeader.performClick()
                            }
                        } else {
                            if (response.code() == 403) {
                                binding.loading.root.visibility = View.VISIBLE
                            } else {
                                binding.loading.root.visibility = View.GONE
                                binding.progressLoading.visibility = View.GONE
                                binding.error.root.visibility = View.VISIBLE
                            }
                        }
                        isLoading = false
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }

            override fun onFailure(
                call: Call<BourseApi.Chat>,
                t: Throwable
            ) {
                try {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
        })

    }

    /**
     * Fills the input in edit mode with the comment's text; storing its id routes the next send to
     * editComment.
     */
    private fun editCommentClick(item: BourseApi.Chat) {
        binding.socialInsertText.setAction(
            SocialInsertTextComponent.ActionType.EDIT,
            item.text
        )
        editId = item.id
    }

    /**
     * Switches the input to reply mode, showing the answered comment's text and username, and
     * opens the keyboard; the next send adds a comment with replyTo set.
     */
    private fun replyCommentClick(item: BourseApi.Chat) {
        binding.socialInsertText.setAction(
            SocialInsertTextComponent.ActionType.REPLY,
            item.text, item.username
        )
        replyTo = item.id
        binding.socialInsertText.showKeyboard(requireActivity())
    }

    /**
     * Puts the post's plain text in the input; since editId then equals the post's id,
     * sendButtonClicked routes the next send to editPost.
     */
    private fun editPostClick(item: BourseApi.Chat) {
        binding.socialInsertText.setText(item.getPlainText())
        editId = item.id
    }

    /**
     * Merges a page into comments, refreshes reply decoration across the whole list, and then
     * builds or refreshes the adapter. A null result skips the merge and only shows what comments
     * already holds. For a post with 30 comments and limit 21, page 0 adds 21 items, then page 1
     * adds 9, making 30 >= 30, which sets end.
     */
    private fun showComments(result: BourseApi.ChatResult?, add: Boolean = false) {
        if (!detached && _binding != null) {
            if (result?.results != null) {
                if (result.next.isNullOrBlank()) {
                    end = true
                }
                // An empty page with comments already shown returns early, leaving the adapter and
                // visibility untouched.
                if (result.results!!.size == 0) {
                    end = true
                    if (comments.size > 0) {
                        return
                    }
                }
                for (c in result.results!!) {
                    comments.add(c)
                }
                offset = offset
                if (comments.size >= post!!.comments) {
                    end = true
                }
                // Link each reply to the comment it answers
                for (c in comments) {
                    // Every reply is decorated again after each merge, because the comment it
                    // answers may have arrived in a later page.
                    if (c.reply_to != null) {
                        val replied =
                            comments.firstOrNull { socialComment -> socialComment.id == c.reply_to }
                        if (replied != null) {
                            c.sticker = replied.username
                            c.note = replied.text
                            c.replyCount = comments.indexOf(replied)
                        }
                    }
                }
            }
            // The adapter is built for the first page or when none exists for this view; later
            // pages only notify, since the adapter was given the same comments list that was just
            // extended.
            if (page == 0 || !initAdapter) {
                viewAdapter = SocialCommentAdapter(
                    comments,
                    this@SocialPostFragment.binding.root,
                    findNavController()
                )
                recyclerView.adapter = viewAdapter
                initAdapter = true
                (viewAdapter as SocialCommentAdapter).setPostEditListener(
                    object : SocialActions2.PostAddedListener {
                        override fun onPostAdded(post: BourseApi.Chat) {
                            editCommentClick(post)
                        }
                    })
                (viewAdapter as SocialCommentAdapter).setCommentReplyListener(
                    object : SocialActions2.CommentAddedListener {
                        override fun onCommentAdded(comment: BourseApi.Chat) {
                            replyCommentClick(comment)
                        }
                    })
                (viewAdapter as SocialCommentAdapter).setScrollListener(
                    object : SocialActions2.PositionListener {
                        override fun onPositionSelected(position: Int) {
                            // Deferred until after layout so the row view exists; its y inside the
                            // RecyclerView plus the header's y gives the scroll target.
                            recyclerView.post {
                                val child = recyclerView.layoutManager?.findViewByPosition(position)
                                if (child != null && _binding != null) {
                                    binding.scroll.smoothScrollTo(
                                        0,
                                        (child.y + binding.txtCommentsHeader.y).toInt()
                                    )
                                }
                            }
                        }
                    })
            } else {
                viewAdapter.notifyDataSetChanged()
            }
            // The first-comment text appears only when a page came back empty; a null result or a
            // non-empty page hides it.
            if (result?.results == null || result.results!!.size != 0) {
                binding.txtFirstComment.visibility = View.GONE
            } else {
                binding.txtFirstComment.visibility = View.VISIBLE
            }
            if (comments.size > 0) {
                binding.recyclerComments.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the title and replyId, builds the one-row post list and the comments RecyclerView, and
     * wires paging to scroll changes and the toggle to both the header and the arrow. When
     * comments already holds items from an earlier view, the adapter is rebuilt over them and the
     * list is shown expanded.
     */
    private fun showPost() {
        if (post != null) {
            val mainActivity = activity as? MainActivity
            mainActivity?.supportActionBar?.title = "نظر ${post?.username}"
            replyId = post?.id

            viewManagerPost = LinearLayoutManager(context)
            recyclerViewPost = binding.recyclerPost
            recyclerViewPost.setHasFixedSize(true)
            // use a linear layout manager
            recyclerViewPost.layoutManager = viewManagerPost
            posts.clear()
            posts.add(post!!)
            viewAdapterPost = SocialAdapter(
                posts, binding.root, findNavController(),
                showFullPost = true
            )
            (viewAdapterPost as SocialAdapter).setPostEditListener(object :
                SocialActions2.PostAddedListener {
                override fun onPostAdded(post: BourseApi.Chat) {
                    editPostClick(post)
                }
            })
            // set Adapter
            recyclerViewPost.adapter = viewAdapterPost

            viewManager = LinearLayoutManager(context)
            recyclerView = binding.recyclerComments
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = viewManager
            // Adds the decoration only once, so creating the view again does not stack spacing.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SocialItemDecoration(recyclerView.context))
            }

            // Scroll Change Handler
            binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                loadMoreComments(this)
            })

            // With zero comments the first-comment prompt and a disabled arrow are shown, and
            // onCommentsToggleClick returns at once for this post.
            if (post!!.comments == 0) {
                binding.txtFirstComment.visibility = View.VISIBLE
                binding.imgLoadComments.setImageResource(R.drawable.social_arrow_more_disabled)
            } else {
                binding.txtFirstComment.visibility = View.GONE
            }
            binding.txtCommentsHeader.text = "پاسخ\u200cها  (${post!!.comments})"
            val onToggleClickListener = View.OnClickListener { view ->
                onCommentsToggleClick(this, view)
            }
            binding.txtCommentsHeader.setOnClickListener(onToggleClickListener)
            binding.imgLoadComments.setOnClickListener(onToggleClickListener)

            if (comments.size > 0) {
                initAdapter = false
                showComments(null, true)
                binding.imgLoadComments.setImageResource(R.drawable.social_arrow_less)
            }
        }
    }

    /**
     * Reads pendingPost on every view creation. Without arguments the post is shown at once and
     * its comments are expanded; with arguments it is fetched by id, and an id of 0 or less leaves
     * the view without a post.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSocialPostBinding.inflate(inflater, container, false)
        val root: View = binding.root

        post = SocialActions2.pendingPost
        if (arguments == null) {
            showPost()
            if (comments.size == 0) {
                binding.txtCommentsHeader.performClick()
            }
        } else {
            val singlePostId: Int = requireArguments().getInt("show_single_post_id")
            if (singlePostId > 0) {
                loadSinglePost(singlePostId)
            }
        }

        // init components
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener { view -> onLoadCommentsClick(this, view) }
        binding.socialInsertText.setSendListener(View.OnClickListener { view -> onSendClick(this, view) })
        binding.socialInsertText.setDeleteAttachListener(
            object : SocialInsertTextComponent.DeleteAttachListener {
                // The input's attachment button is used only to cancel edit or reply mode, so the
                // next send becomes a plain new comment.
                override fun isAttachRemovable(): Boolean {
                    return false
                }

                override fun onDeleteAttach() {
                    editId = null
                    replyTo = null
                }
            }
        )
        binding.socialInsertText.setHint("ثبت پاسخ...")
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    /**
     * Dropping the binding makes every later callback skip its view work through the _binding
     * check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Shows the bottom navigation again only when the destination is outside the three social
     * screens; onResume hides it while this screen is shown.
     */
    override fun onPause() {
        if (findNavController().currentDestination?.id != R.id.navigation_social &&
            findNavController().currentDestination?.id != R.id.navigation_social_tabs &&
            findNavController().currentDestination?.id != R.id.navigation_social_post
        ) {
            val mainActivity = activity as? MainActivity
            mainActivity?.showBottomNav()
        }
        super.onPause()
    }

    override fun onResume() {
        val mainActivity = activity as? MainActivity
        mainActivity?.hideBottomNav()
        super.onResume()
    }

    companion object {
        /**
         * Runs on every scroll change and asks for the next page only when no load is running,
         * more remain, the list is expanded and the scroll view cannot move further down. The page
         * is increased before the request, and loadComments steps it back on failure.
         */
        private fun loadMoreComments(fragment: SocialPostFragment) {
            if (!fragment.detached && fragment._binding != null) {
                if (!fragment.isLoading && !fragment.end && fragment.commentsLoaded &&
                    !fragment.binding.scroll.canScrollVertically(1)
                ) {
                    fragment.page++
                    fragment.isLoading = true
                    fragment.loadComments()
                }
            }
        }

        /**
         * Retry button handler. Without arguments it reloads comments, increasing the page first
         * when the list is already expanded: a failed page 1 rolls back to 0, and this retry moves
         * it to 1 again. With arguments it reloads the post instead.
         */
        private fun onLoadCommentsClick(fragment: SocialPostFragment, view: View) {
            if (fragment.arguments == null) {
                if (fragment.commentsLoaded) fragment.page++
                fragment.loadComments()
            } else {
                val singlePostId: Int = fragment.requireArguments().getInt("show_single_post_id")
                if (singlePostId > 0) {
                    fragment.loadSinglePost(singlePostId)
                }
            }
        }

        private fun onSendClick(fragment: SocialPostFragment, view: View) {
            fragment.sendButtonClicked()
        }

        /**
         * Ignored when the post has no comments or a load is running. The list is cleared first,
         * then either the first page is loaded or the list is collapsed and the paging state is
         * reset, so the next expand starts from page 0.
         */
        private fun onCommentsToggleClick(fragment: SocialPostFragment, view: View) {
            if (fragment.post!!.comments == 0 || fragment.isLoading) {
                return
            }
            fragment.comments.clear()
            if (!fragment.commentsLoaded) {
                fragment.isLoading = true
                fragment.loadComments()
            } else {
                fragment.end = false
                fragment.isLoading = false
                fragment.page = 0
                fragment.offset = 0
                // viewAdapter is lateinit and may not be built yet, so the notify is wrapped.
                try {
                    fragment.viewAdapter.notifyDataSetChanged()
                } catch (ignored: java.lang.Exception) {
                }
                fragment.binding.recyclerComments.visibility = View.GONE
                fragment.binding.imgLoadComments.setImageResource(R.drawable.social_arrow_more)
                fragment.commentsLoaded = false
            }
        }

    }

    /**
     * Runs on the first layout pass that has rows, removes itself so it fires only once, and
     * scrolls the outer view to the last row's y plus the header's y.
     */
    class ScrollToCommentListener(private val fragment: SocialPostFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (fragment.recyclerView.childCount == 0) {
                return
            }
            fragment.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val offset =
                fragment.recyclerView.getChildAt(fragment.recyclerView.childCount - 1).y +
                        fragment.binding.txtCommentsHeader.y
            fragment.binding.scroll.smoothScrollTo(0, offset.toInt())
        }
    }

}
