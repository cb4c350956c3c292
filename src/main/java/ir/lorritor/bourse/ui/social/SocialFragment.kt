/*
 * Shows a paged list of social posts and lets the user write, attach images to and edit posts; the
 * arguments decide whether the list holds an instrument's comments, analyses, a user's posts, a
 * personal grid, a feed, education posts or a single post. onCreateView turns the arguments into
 * mode flags, then sets titles, hints and the layout manager, and calls loadSocial. loadSocial
 * picks one BourseApi request from those flags and passes the result to showSocial, which adds to
 * posts and builds or refreshes the SocialAdapter. The scroll listener, loadSocial, showSocial,
 * setMenuVisibility and onSwipeRefresh all share page, offset, end and isLoading, so a reset must
 * clear all four together with posts. Sending runs from sendButtonClicked through
 * SocialActions2.submitComment to one of four add or edit methods, and their callbacks patch posts
 * in place after checking detached and _binding.
 */
package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentSocialBinding
import ir.lorritor.bourse.ui.InstrumentActivity
import ir.lorritor.bourse.ui.chat.LockableViewPager
import ir.tapsell.plus.SocialFragmentListener
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * previewPostListener, when given, goes to each new adapter and also adds a second listener that
 * locks and unlocks scrolling; swipeRefreshListener is told after a pull-to-refresh reload starts.
 */
class SocialFragment(
  private val previewPostListener: SocialActions2.PostVoteListener? = null,
  private val swipeRefreshListener: SocialActions2.ActionListener? = null
) : Fragment() {

  // Grid layout manager whose vertical scrolling can be switched off
  class CustomGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(
      context,
      spanCount
    ) {

    /**
     * Starts true; startLongClick and stopLongClick switch it while a post is being held.
     */
    private var isScrollEnabled = true

    /**
     * Scrolling needs both this flag and the base manager, so setting the flag to true never
     * allows scrolling the base manager would refuse.
     */
    override fun canScrollVertically(): Boolean {
      return isScrollEnabled && super.canScrollVertically()
    }

    fun setScrollEnabled(flag: Boolean) {
      isScrollEnabled = flag
    }
  }

  /**
   * Null from onDestroyView until the next onCreateView; every async callback checks it before
   * touching views.
   */
  private var _binding: FragmentSocialBinding? = null
  /**
   * Zero-based page index; each request skips page * limit posts, so page 2 skips 42.
   */
  private var page = 0
  @JvmField
  var listBackPosition = 0
  /**
   * Counts fetched posts that were dropped because they were not older than the last shown post.
   * It is added to the requested count, so the next request still brings enough new posts: with 3
   * dropped, the next request asks for 24 instead of 21.
   */
  private var offset = 0
  /**
   * Set when the server gives no next link or an empty page; it stops the scroll listener from
   * asking for more.
   */
  private var end = false
  /**
   * True while a next-page request runs; it also makes loadSocial show the small progress bar
   * instead of the full-screen loader.
   */
  private var isLoading = false
  private var clear = false
  /**
   * Set in onDetach; callbacks return early once it is set.
   */
  private var detached = false
  private var replyId: Int? = null
  private var replyTo: Int? = null
  /**
   * Id of the post being edited; null means the next send creates a post, and sendButtonClicked
   * branches on it.
   */
  private var editId: Int? = null
  /**
   * File path of the cropped image set by onCropResult and sent by the image add and edit calls;
   * it is null when no new image has been picked.
   */
  private var resultFilePath: String? = null
  private lateinit var instrumentId: String
  private lateinit var instrumentName: String
  /**
   * When present, addPost formats the text with BourseApi.Chat.format and this symbol before
   * sending.
   */
  private var optionSymbol: String? = null
  private var showSelected = false
  private var showAnalysis = false
  private var showUser = false
  private var showUserId: String? = null
  private var showUserPersonalId: String? = null
  /**
   * getInt returns 0 when the argument is missing, so only a positive id turns on single-post
   * mode.
   */
  private var showSinglePostId: Int = 0
  @JvmField
  var showUserPersonal = false
  private var isUserEducationOpen = false
  private var isUsersEducation = false
  private var showUserAnalysis = false
  private var showLatestAnalysis = false
  private var showFeed = false
  private var parentPosition: Int? = null
  private var hasLoadUser = true
  private var showMenu = true
  /**
   * When true, neither scrolling nor showSocial ever shows the send button.
   */
  private var hideSendText = false
  private var showSinglePost = false
  private var isStrategyComments = false
  @JvmField
  var forceShowList = false
  lateinit var recyclerView: RecyclerView
  /**
   * Data source of the adapter; it is changed in place, and each change is followed by an adapter
   * notification.
   */
  private var posts: ArrayList<BourseApi.Chat> = java.util.ArrayList()
  private lateinit var viewAdapter: RecyclerView.Adapter<*>
  lateinit var viewManager: RecyclerView.LayoutManager

  private var mOptionsMenu: Menu? = null
  private var showSinglePersonal = false
  /**
   * Null until setMenuVisibility first runs; onCreateView loads only when this is null or true, so
   * a hidden page waits until it becomes visible.
   */
  private var menuVisible: Boolean? = null
  private lateinit var listBackCallback: OnBackPressedCallback
  /**
   * Page size: each request asks for 21 posts plus offset. It is also the upper bound of the list
   * size for the ad copy in showSocial.
   */
  private val limit = 21

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    mOptionsMenu = menu
    inflater.inflate(R.menu.social_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Throws once _binding is null, which is why callbacks check _binding first.
   */
  private val binding get() = _binding!!

  /**
   * Unlocks pager swiping and list scrolling. viewManager must be a CustomGridLayoutManager, which
   * happens only for the personal grid; with the linear manager the cast throws
   * ClassCastException.
   */
  fun stopLongClick() {
    LockableViewPager.swipeLocked = false
    (viewManager as CustomGridLayoutManager).setScrollEnabled(true)
  }

  /**
   * Locks pager swiping and vertical list scrolling while a post is held; the same cast rule as
   * stopLongClick applies.
   */
  private fun startLongClick() {
    LockableViewPager.swipeLocked = true
    (viewManager as CustomGridLayoutManager).setScrollEnabled(false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    _binding = FragmentSocialBinding.inflate(inflater, container, false)
    val view = binding.root

    // With no arguments there is no instrument to show, so the fragment pops itself and returns no
    // view.
    if (arguments == null) {
      findNavController().popBackStack()
      return null
    }

    val id = requireArguments().getString("id")
    val title = requireArguments().getString("title")

    if (id == null || title == null) {
      findNavController().popBackStack()
      return null
    }

    instrumentId = id
    instrumentName = title

    // Each mode flag defaults to false when its argument is missing.
    showSelected = requireArguments().getBoolean("show_selected", false)
    showAnalysis = requireArguments().getBoolean("show_analysis", false)
    showUserId = requireArguments().getString("show_user_id", null)
    // A blank id counts as absent, so it does not turn on user mode.
    if (!showUserId.isNullOrBlank()) {
      showUser = true
    }
    showUserPersonalId = requireArguments().getString("show_user_personal_id", null)
    if (!showUserPersonalId.isNullOrBlank()) {
      showUserPersonal = true
    }
    showSinglePostId = requireArguments().getInt("show_single_post_id")
    if (showSinglePostId > 0) {
      showSinglePost = true
    }
    showUserAnalysis = requireArguments().getBoolean("show_user_analysis", false)
    showLatestAnalysis = requireArguments().getBoolean("latest_analysis", false)
    isUsersEducation = requireArguments().getBoolean("users_education", false)
    showFeed = requireArguments().getBoolean("show_feed", false)
    showSinglePersonal = requireArguments().getBoolean("show_single_personal", false)
    isStrategyComments = requireArguments().getBoolean("strategy_comments", false)
    optionSymbol = requireArguments().getString("option_symbol")
    hasLoadUser = requireArguments().getBoolean("load_user", true)
    showMenu = requireArguments().getBoolean("show_menu", true)
    // The options menu is on unless show_menu is passed as false.
    if (showMenu) setHasOptionsMenu(true)

    // Only the first matching branch runs, in this order: analysis, education, single post, latest
    // analysis, feed. The else branch covers instrument comments, user posts, personal analyses
    // and strategy comments, whose checks can combine.
    if (showAnalysis) {
      instrumentName = "تحلیل $instrumentName"
      binding.socialInsertText.setHint("ثبت تحلیل...")
      binding.txtEmpty.text = "هنوز تحلیلی ثبت نشده است!"
    } else if (isUsersEducation) {
      val educationTitle = requireArguments().getString("title")
      val activity = activity as? MainActivity
      activity?.supportActionBar?.setTitle(educationTitle)
      // The education tag replaces instrumentName, so it becomes both the tag sent with new posts
      // and the name queried by loadSocial.
      instrumentName = requireArguments().getString("users_education_tag")!!
      requireArguments().getString("users_education_message")!!
      isUserEducationOpen = requireArguments().getBoolean("users_education_open")
      binding.txtEmpty.text = "هنوز آموزشی از طرف کاربران ثبت نشده است!"
    } else if (showSinglePost) {
      val activity = activity as? MainActivity
      activity?.supportActionBar?.setTitle("نظر")
      hideSendText = true
    } else if (showLatestAnalysis) {
      val activity = activity as? MainActivity
      activity?.supportActionBar?.setTitle("آخرین تحلیل\u200Cها")
      hideSendText = true
    } else if (showFeed) {
      hideSendText = true
      binding.txtEmpty.text = "هنوز کاربری را دنبال نکرده\u200Cاید!"
    } else {
      val activity = activity as? MainActivity
      activity?.supportActionBar?.setTitle("نظرات $instrumentName")
      val activity2 = this.activity as? InstrumentActivity
      activity2?.supportActionBar?.setTitle("نظرات $instrumentName")

      if (showUser) {
        hideSendText = true
      }

      // Only the owner of the personal page may post; every other viewer gets the send controls
      // hidden.
      if (showUserPersonal) {
        binding.txtEmpty.text = "هنوز تحلیل شخصی توسط کاربر ثبت نشده است!"
        if (AppState.currentUser?.id == showUserPersonalId) {
          hideSendText = false
          binding.socialInsertText.setHint("ثبت تحلیل شخصی...")
        } else {
          hideSendText = true
        }
      }

      if (isStrategyComments) {
        // Strategy comments use the id itself as the tag and query name.
        instrumentName = instrumentId
        binding.txtEmpty.text = "هنوز نظری ثبت نشده است!"
      }
    }

    // Attachments are turned on only in analysis mode or on the viewer's own personal page, the
    // two modes that send through the image methods.
    if (showAnalysis || (!showAnalysis && showUserPersonal && AppState.currentUser?.id == showUserPersonalId)) {
      binding.socialInsertText.setAttachListener(cropImageActivityResult)
      binding.socialInsertText.setDeleteAttachListener(object : SocialInsertTextComponent.DeleteAttachListener {

        // When not editing, it refuses removal; when editing, it drops the picked file path and
        // allows removal.
        override fun isAttachRemovable(): Boolean {
          if (editId == null) return false
          resultFilePath = null
          return true
        }

        // Clears edit and reply state, so the next send creates a new post without an image.
        override fun onDeleteAttach() {
          editId = null
          replyId = null
          replyTo = null
          resultFilePath = null
        }
      })
    }

    // Linear by default; the personal page uses a 3-column grid unless a list was forced, laid out
    // right-to-left so it fills from the right.
    viewManager = LinearLayoutManager(context)
    if (showUserPersonal && !forceShowList) viewManager = CustomGridLayoutManager(context, 3)
    recyclerView = binding.recyclerSocial
    recyclerView.setHasFixedSize(true)
    recyclerView.layoutManager = viewManager
    if (showUserPersonal && !forceShowList) recyclerView.layoutDirection = View.LAYOUT_DIRECTION_RTL

    // Loads the next page at the bottom and toggles the send button while scrolling
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // A next page is requested only when no load is running, more pages exist, no refresh is
        // active, the list cannot scroll further down and scrolling has stopped.
        if (!isLoading && !end && !binding.swiperefresh.isRefreshing &&
          !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
          // After a failed page the error view is shown, and that page is requested again.
          if (binding.error.root.visibility != View.VISIBLE) page++
          isLoading = true
          loadSocial()
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The send button stays hidden while the composer is open or sending is off; otherwise
        // scrolling down hides it and scrolling up shows it.
        if (binding.socialInsertText.visibility == View.VISIBLE) {
          binding.fabSendPost.hide()
        } else if (hideSendText) {
          binding.fabSendPost.hide()
        } else if (dy > 0) {
          binding.fabSendPost.hide()
        } else if (dy < 0) {
          binding.fabSendPost.show()
        }
      }
    })

    binding.fabSendPost.hide()
    if (hasLoadUser) loadUser()

    // posts is a fragment field, so it survives view recreation. When it still holds posts, no
    // request is made, and initAdapter is set to false so showSocial builds a new adapter for the
    // new RecyclerView.
    if (posts.size == 0) {
      if (menuVisible == null || menuVisible == true) loadSocial()
    } else {
      initAdapter = false
      showSocial(null)
    }

    SocialActions2.instance.styleSwipeRefresh(binding.swiperefresh)
    // The refresh listener is built around this fragment; the crop launcher is built the same way.
    binding.swiperefresh.setOnRefreshListener(SocialFragmentListener(this))
    Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
    // Retry keeps page as it is, so the same page is requested again.
    binding.error.btnRetry.setOnClickListener { loadSocial() }
    binding.socialInsertText.setSendListener { sendButtonClicked() }
    // Opens the composer and turns off pull-to-refresh until a post is saved, so a refresh cannot
    // clear the list mid-edit.
    binding.fabSendPost.setOnClickListener {
      binding.socialInsertText.visibility = View.VISIBLE
      binding.fabSendPost.hide()
      binding.swiperefresh.isEnabled = false
    }
    Helpers.applyFontToViewGroup(view as ViewGroup, false)

    // handle back button
    listBackCallback = requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner, false,
      SocialBackCallback(this)
    )

    return view
  }

  /**
   * Sends a plain post through SocialActions2. Every failure callback restores the send button,
   * and success puts the new post at the top of the list.
   */
  private fun addPost(text: String, tag: String) {
    binding.socialInsertText.showSendingState()
    // In option mode the text is wrapped with the option symbol before sending.
    val message = optionSymbol?.let { BourseApi.Chat.format(text, it) } ?: text

    SocialActions2.instance.addPost(message, tag, object : SocialActions2.PostEditListener {

      override fun onFailure() {
        if (detached || _binding == null) return

        SnackbarHelper.messenger.showErrorLong(
          binding.root,
          "مشکلی در ثبت نظر به وجود آمد!"
        )
        binding.socialInsertText.resetSendState()
      }

      override fun onRequestDenied(message: String) {
        if (detached || _binding == null) return

        SnackbarHelper.messenger.showErrorLong(binding.root, message)
        binding.socialInsertText.resetSendState()
      }

      override fun onEditForbidden(message: String) {
        if (detached || _binding == null) return

        SnackbarHelper.messenger.showErrorLong(binding.root, message)
        binding.socialInsertText.resetSendState()
      }

      override fun onPostSaved(post: BourseApi.Chat) {
        if (detached || _binding == null) return

        // The avatar shown for the new post is taken from AppState.adCallback.
        post.avatar_url = AppState.adCallback?.avatar_url
        posts.add(0, post)
        // After inserting at index 0, every row is rebound, because each existing item moved down
        // by one position.
        viewAdapter.notifyItemInserted(0)
        viewAdapter.notifyItemRangeChanged(0, posts.size)
        viewManager.scrollToPosition(0)
        binding.socialInsertText.clearInput()
        binding.socialInsertText.visibility = View.GONE
        binding.fabSendPost.show()
        binding.swiperefresh.isEnabled = true
        binding.txtEmpty.visibility = View.GONE
      }
    })
  }

  /**
   * Sends a post with an optional image. Analyses under 30 characters are rejected before the
   * sending state is shown, so the composer stays editable. Only analyses send the tag; personal
   * posts send null.
   */
  private fun addPostWithImage(text: String, tag: String) {
    if (showAnalysis && text.length < 30) {
      SnackbarHelper.messenger.showWarningLong(binding.root, "متن تحلیل حداقل باید 30 کاراکتر باشد!")
      return
    }

    binding.socialInsertText.showSendingState()

    SocialActions2.instance.addPostWithImage(
      text,
      if (showAnalysis) tag else null,
      resultFilePath,
      object : SocialActions2.PostEditListener {

        override fun onFailure() {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(
            binding.root,
            if (showAnalysis)
              "مشکلی در ارسال تحلیل به وجود آمد!"
            else if (showUserPersonal)
              "مشکلی در ثبت تحلیل شخصی به وجود آمد!"
            else
              "مشکلی در ارسال آموزش به وجود آمد!"
          )
          binding.socialInsertText.resetSendState()
        }

        override fun onRequestDenied(message: String) {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(binding.root, message)
          binding.socialInsertText.resetSendState()
        }

        override fun onEditForbidden(message: String) {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(binding.root, message)
          binding.socialInsertText.resetSendState()
        }

        override fun onPostSaved(post: BourseApi.Chat) {
          if (detached || _binding == null) return

          post.avatar_url = AppState.adCallback?.avatar_url
          posts.add(0, post)
          viewAdapter.notifyItemInserted(0)
          viewAdapter.notifyItemRangeChanged(0, posts.size)
          viewManager.scrollToPosition(0)
          binding.socialInsertText.clearInput()
          binding.socialInsertText.visibility = View.GONE
          binding.fabSendPost.show()
          binding.swiperefresh.isEnabled = true
          SnackbarHelper.messenger.showSuccess(
            binding.root,
            if (showAnalysis)
              "تحلیل ارسال شد و پس از تایید نمایش داده می\u200Cشود"
            else if (showUserPersonal)
              "تحلیل شخصی ثبت شد"
            else
              "آموزش ارسال شد و پس از تایید نمایش داده می\u200Cشود"
          )
        }
      })
  }

  /**
   * Opens the composer through the send button's click handler, fills it with the post text and
   * records editId. A post with an image also shows that image and switches to the attach action.
   */
  private fun editPostClick(post: BourseApi.Chat) {
    binding.fabSendPost.performClick()
    binding.socialInsertText.setAction(SocialInsertTextComponent.ActionType.EDIT, post.getPlainText())
    editId = post.id

    if (!post.image.isNullOrBlank()) {
      binding.socialInsertText.setAttachImage(Uri.parse(post.image))
      binding.socialInsertText.setAction(SocialInsertTextComponent.ActionType.ATTACH, post.getPlainText())
    }
  }

  /**
   * Puts the existing post's tag prefix back in front of the edited text; when the post is no
   * longer in the list, the raw text is sent.
   */
  private fun editPost(text: String) {
    binding.socialInsertText.showSendingState()

    val postToEdit = posts.firstOrNull { it.id == editId }
    val message = postToEdit?.applyTagPrefix(text) ?: text

    SocialActions2.instance.editPost(
      editId,
      message,
      object : SocialActions2.PostEditListener {

        override fun onFailure() {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(
            binding.root,
            "مشکلی در ویرایش نظر به وجود آمد!"
          )
          binding.socialInsertText.resetSendState()
        }

        override fun onRequestDenied(message: String) {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(binding.root, message)
          binding.socialInsertText.resetSendState()
        }

        override fun onEditForbidden(message: String) {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(binding.root, message)
          binding.socialInsertText.resetSendState()
        }

        override fun onPostSaved(post: BourseApi.Chat) {
          if (detached || _binding == null) return

          // The post is looked up again when the response arrives; if the list no longer holds it,
          // nothing is replaced, but the composer still closes.
          val postToEdit2 = posts.firstOrNull { it.id == editId }
          if (postToEdit2 != null) {
            val index = posts.indexOf(postToEdit2)
            posts[index] = post
            viewAdapter.notifyItemChanged(index)
          }
          editId = null
          binding.socialInsertText.clearInput()
          binding.socialInsertText.visibility = View.GONE
          binding.fabSendPost.show()
          binding.swiperefresh.isEnabled = true
        }
      })
  }

  /**
   * Only sendButtonClicked calls this, and only when editId is set, which the non-null assertion
   * depends on. The 30-character analysis rule is checked here as well.
   */
  private fun editPostWithImage(text: String) {
    if (showAnalysis && text.length < 30) {
      SnackbarHelper.messenger.showWarningLong(binding.root, "متن تحلیل حداقل باید 30 کاراکتر باشد!")
      return
    }

    binding.socialInsertText.showSendingState()

    SocialActions2.instance.editPostWithImage(
      editId!!,
      text,
      resultFilePath,
      object : SocialActions2.PostEditListener {

        override fun onFailure() {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(
            binding.root,
            if (showAnalysis)
              "مشکلی در ویرایش تحلیل به وجود آمد!"
            else if (showUserPersonal)
              "مشکلی در ویرایش تحلیل شخصی به وجود آمد!"
            else
              "مشکلی در ویرایش آموزش به وجود آمد!"
          )
          binding.socialInsertText.resetSendState()
        }

        override fun onRequestDenied(message: String) {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(binding.root, message)
          binding.socialInsertText.resetSendState()
        }

        override fun onEditForbidden(message: String) {
          if (detached || _binding == null) return

          SnackbarHelper.messenger.showErrorLong(binding.root, message)
          binding.socialInsertText.resetSendState()
        }

        override fun onPostSaved(post: BourseApi.Chat) {
          if (detached || _binding == null) return

          val postToEdit2 = posts.firstOrNull { it.id == editId }
          if (postToEdit2 != null) {
            val index = posts.indexOf(postToEdit2)
            posts[index] = post
            viewAdapter.notifyItemChanged(index)
          }
          binding.socialInsertText.clearInput()
          binding.socialInsertText.visibility = View.GONE
          binding.fabSendPost.show()
          binding.swiperefresh.isEnabled = true
          SnackbarHelper.messenger.showSuccess(
            binding.root,
            if (showAnalysis)
              "تحلیل ویرایش شد و پس از تایید نمایش داده می\u200Cشود"
            else if (showUserPersonal)
              "تحلیل شخصی ویرایش شد"
            else
              "آموزش ویرایش شد و پس از تایید نمایش داده می\u200Cشود"
          )
        }
      })
  }

  /**
   * context must be an Activity for hiding the keyboard. submitComment validates the text, and
   * onSuccess passes the text on: a new post or an edit by editId, through the image methods in
   * analysis and personal modes.
   */
  private fun sendButtonClicked() {
    Helpers.hideKeyboard(context as Activity, binding.root)
    val text = binding.socialInsertText.text

    SocialActions2.instance.submitComment(text, object : SocialActions2.PostValidationListener {

      override fun onLoginRequired(message: String) {
        if (detached || _binding == null) return

        // Sending needs an account, so the user is taken to registration and shown the reason.
        findNavController().navigate(R.id.navigation_register)
        SnackbarHelper.messenger.showWarningShort(binding.root, message)
      }

      override fun onWarning(message: String) {
        if (detached || _binding == null) return

        SnackbarHelper.messenger.showErrorShort(binding.root, message)
      }

      override fun onError(message: String) {
        if (detached || _binding == null) return

        SnackbarHelper.messenger.showErrorLong(binding.root, message)
      }

      override fun onSuccess(text: String) {
        if (detached || _binding == null) return

        if (editId == null) {
          if (showAnalysis || showUserPersonal) {
            addPostWithImage(text, instrumentName)
          } else {
            addPost(text, instrumentName)
          }
        } else {
          if (showAnalysis || showUserPersonal) {
            editPostWithImage(text)
          } else {
            editPost(text)
          }
        }
      }
    })
  }

  /**
   * Makes later adapters use the card view and enables the back callback that returns to the
   * stored position.
   */
  private fun showList(
    post: BourseApi.Chat,
    position: Int
  ) {
    forceShowList = true
    listBackPosition = position
    listBackCallback.isEnabled = true
  }

  /**
   * False until an adapter is attached; onCreateView resets it when it reuses kept posts.
   */
  @JvmField
  var initAdapter: Boolean = false

  /**
   * Adds a server page to posts and then builds a new adapter or notifies the current one. A null
   * chatResult skips merging and only builds or refreshes the adapter.
   */
  fun showSocial(chatResult: BourseApi.ChatResult?, position: Int? = null) {
    if (detached || _binding == null) return

    if (chatResult != null) {
      // A blank next link marks the last page.
      if (chatResult.next.isNullOrBlank()) end = true

      if (chatResult.results != null && chatResult.results.isNotEmpty()) {
        var addedSize = 0
        for (post in chatResult.results) {
          // Ranked and filtered modes add every result. Other modes add only posts older than the
          // last one shown: with last id 500 and results 502, 499, 498, post 502 is dropped,
          // offset grows by 1, and 499 and 498 are added.
          if (showSelected || isUsersEducation || showAnalysis || showLatestAnalysis || showUserAnalysis
            || showFeed || posts.size == 0 || posts.last().id > post.id
          ) {
            posts.add(post)
          } else
            addedSize++
        }
        offset += addedSize
      } else {
        end = true
        // An empty page with posts already shown returns here and leaves the adapter and the empty
        // text as they are.
        if (posts.size > 0) return
      }
    }

    // A later page with an adapter in place is only announced. Page 0, or no adapter yet, builds a
    // new one; onSwipeRefresh sets page to 0, so a refresh always builds one.
    if (page != 0 && initAdapter) viewAdapter.notifyDataSetChanged()
    else {
      // When the new adapter gets 4 to 21 posts and home ads are on, the first post is copied into
      // index 3. For example, 10 posts become 11, with item 3 equal to item 0. This runs only when
      // the adapter is built for a newly loaded page, not when a page is appended or kept posts
      // are shown again.
      if (chatResult != null && posts.isNotEmpty() && posts.size in 4..limit && AdsHub.isAdAllowed())
        posts.add(3, posts.first())
      viewAdapter = SocialAdapter(
        posts,
        binding.root,
        findNavController(),
        showUserPersonalId,
        showUserId,
        showTag = showLatestAnalysis || showFeed,
        viewType = if (showUserPersonal && !forceShowList) SocialAdapter.ViewType.VIEW_TYPE_GRID
        else SocialAdapter.ViewType.VIEW_TYPE_CARD
      )
      (viewAdapter as SocialAdapter).setPostEditListener(object : SocialActions2.PostAddedListener {
        override fun onPostAdded(post: BourseApi.Chat) {
          editPostClick(post)
        }
      })
      (viewAdapter as SocialAdapter).setShowListListener(object : SocialActions2.PostClickListener {
        override fun onPostClicked(
          post: BourseApi.Chat,
          position: Int
        ) {
          showList(post, position)
        }
      })
      // With a preview listener, the adapter gets it plus a second listener whose onVoteUp unlocks
      // scrolling and whose onVoteDown locks it.
      previewPostListener?.let {
        (viewAdapter as SocialAdapter).setPreviewPostListener1(previewPostListener)
        (viewAdapter as SocialAdapter).setPreviewPostListener2(object : SocialActions2.PostVoteListener {
          override fun onVoteUp(
            post: BourseApi.Chat,
            position: Int
          ) {
            stopLongClick()
          }

          override fun onVoteDown(
            post: BourseApi.Chat,
            position: Int
          ) {
            startLongClick()
          }
        })
      }
      recyclerView.adapter = viewAdapter
      initAdapter = true
      // Restoring a scroll position applies only to the grid view.
      if (showUserPersonal && !forceShowList) {
        if (position != null) viewManager.scrollToPosition(position)
      }
    }
    // The empty text depends only on this response, not on the whole list.
    if (chatResult != null) {
      if (chatResult.results != null && chatResult.results.isNotEmpty()) {
        binding.txtEmpty.visibility = View.GONE
      } else {
        binding.txtEmpty.visibility = View.VISIBLE
      }
    }
    if (!hideSendText) binding.fabSendPost.show()
  }

  /**
   * Stores the loaded user in AppState.tradingSession. onNotFound opens the username sheet if the
   * view still exists; failures and a missing login are ignored.
   */
  private fun loadUser() {
    SocialUserApi.loadUserInfo(object : SocialUserApi.UserInfoListener {

      override fun onSuccess(user: BourseApi.ChatUser) {
        AppState.tradingSession = user
      }

      override fun onNotFound() {
        if (!detached && _binding != null) {
          val sheet = SocialUsernameBottomSheetFragment(true, binding.root)
          sheet.show((context as FragmentActivity).supportFragmentManager, sheet.tag)
        }
      }

      override fun onFailure() {
      }

      override fun onNoUser() {
      }
    })
  }

  /**
   * Clears the error and empty views, then shows the full-screen loader for a first load or retry,
   * or the small bar when isLoading says a next page is being fetched.
   */
  private fun loadSocial() {
    binding.error.root.visibility = View.GONE
    binding.txtEmpty.visibility = View.GONE

    if (!isLoading)
      binding.loading.root.visibility = View.VISIBLE
    else
      binding.progressLoading.visibility = View.VISIBLE

    // A service is built on AppState.socialUrl for each call.
    val service =
      RetrofitClient.factory.createService(
        BourseApi::class.java,
        AppState.socialUrl
      )
    val callback = object : Callback<BourseApi.ChatResult> {

      override fun onResponse(
        call: Call<BourseApi.ChatResult>,
        response: Response<BourseApi.ChatResult>
      ) {
        if (detached || _binding == null) return

        val chatResult = response.body()
        // With no body, a 403 leaves the full-screen loader showing, and any other code shows the
        // error view with its retry button.
        if (chatResult != null) {
          showSocial(chatResult)
          clear = true
          binding.loading.root.visibility = View.GONE
          binding.progressLoading.visibility = View.GONE
        } else {
          if (response.code() == 403) {
            binding.loading.root.visibility = View.VISIBLE
          } else {
            binding.loading.root.visibility = View.GONE
            binding.progressLoading.visibility = View.GONE
            binding.error.root.visibility = View.VISIBLE
          }
        }
        // Cleared only after the response is handled, so the scroll listener cannot start a second
        // request meanwhile.
        isLoading = false
      }

      override fun onFailure(
        call: Call<BourseApi.ChatResult>,
        t: Throwable
      ) {
        if (detached || _binding == null) return

        binding.loading.root.visibility = View.GONE
        binding.progressLoading.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        isLoading = false
      }
    }
    // Used in single-post mode: the title names the author, or marks the post as the user's own.
    val postCallback = object : Callback<BourseApi.Chat> {

      override fun onResponse(
        call: Call<BourseApi.Chat>,
        response: Response<BourseApi.Chat>
      ) {
        // Any exception while updating views here is swallowed.
        try {
          if (detached || _binding == null) return

          val post = response.body()
          if (post != null) {
            val message = if (post.user == AppState.currentUser?.id)
              "نظر من"
            else
              "نظر ${post.username}"

            (activity as? MainActivity)?.supportActionBar?.setTitle(message)
            val result = java.util.ArrayList<BourseApi.Chat>()
            result.add(post)
            // The single post is wrapped in a one-item ChatResult so it goes through the same
            // showSocial path as a list page.
            showSocial(BourseApi.ChatResult(result, 1, null, null))
            clear = true
            binding.loading.root.visibility = View.GONE
            binding.progressLoading.visibility = View.GONE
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
        } catch (ignored: Exception) {
        }
      }

      override fun onFailure(
        call: Call<BourseApi.Chat>,
        t: Throwable
      ) {
        try {
          if (detached || _binding == null) return

          binding.loading.root.visibility = View.GONE
          binding.progressLoading.visibility = View.GONE
          binding.error.root.visibility = View.VISIBLE
          isLoading = false
        } catch (ignored: Exception) {
        }
      }
    }

    // The first matching mode picks the request. Each list request asks for limit + offset posts
    // after skipping page * limit and passes the current time: with page 1 and offset 2, it asks
    // for 23 posts after skipping 21.
    if (showSelected) {
      service.getBestPosts(instrumentName, limit + offset, page * limit, Date(), true).enqueue(callback)
    } else if (showUser && !showUserAnalysis) {
      service.getPostsByUser(offset + limit, page * limit, Date(), showUserId).enqueue(callback)
    } else if (showUserAnalysis) {
      service.getPosts("تحلیل", limit + offset, page * limit, Date(), showUserId).enqueue(callback)
    } else if (showUserPersonal) {
      service.getPosts("شخصی", limit + offset, page * limit, Date(), showUserPersonalId).enqueue(callback)
    } else if (showSinglePost) {
      service.getPost(showSinglePostId).enqueue(postCallback)
    } else if (showFeed) {
      // The feed needs a signed-in user with a phone number; otherwise the empty text is shown and
      // no request is sent.
      if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
        service.getFeed(offset + limit, page * limit).enqueue(callback)
      } else {
        binding.txtEmpty.visibility = View.VISIBLE
        binding.loading.root.visibility = View.GONE
      }
    } else {
      service.getPostsOrdered(instrumentName, limit + offset, page * limit, "", Date()).enqueue(callback)
    }
  }

  /**
   * Hides the bottom navigation except on user pages. Modes that load on visibility show the
   * full-screen loader while their list is still empty and the empty text is not showing.
   */
  override fun onResume() {
    if (!showUser) {
      val activity = activity as? MainActivity
      activity?.hideBottomNav()
    }

    if ((showAnalysis || showSelected || showUser || showUserAnalysis)
      && posts.size == 0 && binding.txtEmpty.visibility != View.VISIBLE
    ) {
      binding.loading.root.visibility = View.VISIBLE
    }

    super.onResume()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_terms -> {
        findNavController().navigate(R.id.navigation_chat_terms)
        return true
      }

      R.id.action_search_user -> {
        findNavController().navigate(R.id.navigation_social_search_user)
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Brings the bottom navigation back only when the next destination is outside the social
   * screens; on the personal page, a null destination also counts as leaving.
   */
  override fun onPause() {
    if (!showUser && !showUserPersonal &&
      findNavController().currentDestination?.id != R.id.navigation_social &&
      findNavController().currentDestination?.id != R.id.navigation_social_feed &&
      findNavController().currentDestination?.id != R.id.navigation_social_tabs &&
      findNavController().currentDestination?.id != R.id.navigation_social_profile
    ) {
      val activity = activity as? MainActivity
      activity?.showBottomNav()
    }
    if (showUserPersonal && (findNavController().currentDestination == null ||
          (findNavController().currentDestination?.id != R.id.navigation_social &&
              findNavController().currentDestination?.id != R.id.navigation_social_tabs &&
              findNavController().currentDestination?.id != R.id.navigation_social_feed)
          )
    ) {
      val activity = activity as? MainActivity
      activity?.showBottomNav()
    }
    super.onPause()
  }

  override fun onDetach() {
    // Checked by every callback, since responses can arrive after the fragment leaves its
    // activity.
    detached = true
    super.onDetach()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super so views are released; callbacks then see null and return early.
    _binding = null
  }

  /**
   * In the modes that load on visibility, a page that becomes visible with no posts resets paging
   * and loads. The try block covers a viewAdapter that is not yet set, since reading an unset
   * lateinit throws.
   */
  override fun setMenuVisibility(menuVisible: Boolean) {
    this.menuVisible = menuVisible
    if ((showAnalysis || showSelected || showUser || showUserAnalysis || showFeed)
      && posts.size == 0 && menuVisible
    ) {
      end = false
      isLoading = false
      page = 0
      offset = 0
      posts.clear()
      try {
        viewAdapter.notifyDataSetChanged()
      } catch (ignored: Exception) {
      }
      loadSocial()
    }
    super.setMenuVisibility(menuVisible)
  }

  /**
   * Registered as a property initializer because registerForActivityResult must be called before
   * the fragment is created.
   */
  private val cropImageActivityResult = registerForActivityResult(CropImageContract(), SocialFragmentListener(this))

  companion object {
    @JvmStatic
    fun onSwipeRefresh(fragment: SocialFragment) {
      with(fragment) {
        end = false
        isLoading = false
        page = 0
        offset = 0
        posts.clear()
        try {
          viewAdapter.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
        loadSocial()
        swipeRefreshListener?.onAccepted()
        if (binding.swiperefresh.isRefreshing) binding.swiperefresh.isRefreshing = false
      }
    }

    @JvmStatic
    fun onCropResult(fragment: SocialFragment, result: CropImageView.CropResult) {
      with(fragment) {
        if (result.isSuccessful) {
          try {
            val uriContent = result.uriContent!!
            resultFilePath = result.getUriFilePath(requireContext())
            binding.socialInsertText.setAttachImage(uriContent)
            if (editId == null) binding.socialInsertText.setAction(SocialInsertTextComponent.ActionType.ATTACH)
          } catch (ignored: java.lang.Exception) {
          }
        }
      }
    }
  }
}
