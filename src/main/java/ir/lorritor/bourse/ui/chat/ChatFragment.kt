/*
 * Shows a paged list of social posts for one instrument or for one of several other feeds, and
 * lets the user post, reply, edit, report and upload image posts through bottom sheets.
 * onCreateView turns the navigation arguments into show* flags. Those flags then choose the title,
 * whether the input bar is hidden, the layout manager, the menu and which endpoint loadChat calls.
 * Each load or write creates a BourseApi service for that call, and its callback updates the
 * shared posts list and the adapter in place. Callbacks skip view work once the fragment is
 * detached or _binding is null. Paging state (page, offset, end, isLoading) is reset together on
 * refresh, and showChat merges each loaded page into posts.
 */
package ir.lorritor.bourse.ui.chat

import ir.tapsell.plus.ClickDispatcher8
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.ChatAdapter
import ir.lorritor.bourse.adapters.ChatPersonalAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentChatBinding
import ir.lorritor.bourse.ui.InstrumentActivity
import ir.tapsell.plus.ClickAction
import ir.tapsell.plus.HidePersonalPreviewReference
import ir.tapsell.plus.BoxBlurTransformation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * The posts list and the paging fields belong to the fragment, not the view, so they outlive
 * onDestroyView. onCreateView checks posts.size to choose between a fresh load and rebuilding the
 * adapter over the posts already held.
 */
class ChatFragment : Fragment() {

    /**
     * Click handlers and 403 helpers are static so listener objects can reach them, with the
     * fragment passed in. The jsonObject kept here is shared by every ChatFragment instance.
     */
    companion object {
        // The new-education sheet's save (also run by ClickDispatcher8 kind 2).
        fun onNewEducationSaveClick(fragment: ChatFragment, edit: EditText, sheetView: View, postId: Int?, view: View) {
            // with(fragment) lets this static handler read the fragment's private flags and call
            // its private newUsersEducation and editUsersEducation.
            with(fragment) {
                try {
                    val activity = context as Activity
                    Helpers.Factory.hideKeyboard(activity, binding.root)

                    // Posting needs a user with a phone number. Without one the register screen
                    // opens and the sheet stays open behind it. The warning wording follows the
                    // same analysis, personal, education order that every message in this flow
                    // uses.
                    if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                        findNavController().navigate(R.id.navigation_register)
                        val txt = if (showAnalysis || showLatestAnalysis) "برای ارسال تحلیل باید ثبت نام کنید" else if (showUserPersonal) "برای ارسال تحلیل شخصی باید ثبت نام کنید" else "برای ارسال آموزش باید ثبت نام کنید"
                        SnackbarHelper.messenger.showWarningShort(binding.root, txt)
                        return
                    }

                    var postText = edit.text.trim().toString()
                    // Runs of three or more newlines shrink to two. replace works on
                    // non-overlapping matches, so the loop has to repeat: five newlines become
                    // four, then three, then two.
                    while (postText.contains("\n\n\n")) {
                        postText = postText.replace("\n\n\n", "\n\n")
                    }
                    // The same collapse for spaces: any run of three or more ends as exactly two
                    // spaces, while single and double spaces are kept.
                    while (postText.contains("   ")) {
                        postText = postText.replace("   ", "  ")
                    }

                    // Empty text shows the error on the sheet itself. A null postId means a new
                    // post. Any other id edits that post with the sheet's current text and, if a
                    // crop was made in this sheet, its image.
                    if (postText.isEmpty()) {
                        val txt = if (showAnalysis || showLatestAnalysis) "متن تحلیل را وارد نکرده اید!" else if (showUserPersonal) "متن تحلیل شخصی را وارد نکرده اید!" else "متن آموزش را وارد نکرده اید!"
                        SnackbarHelper.messenger.showErrorLong(sheetView, txt)
                        return
                    } else if (postId == null) {
                        newUsersEducation(postText)
                        return
                    }

                    editUsersEducation(postId, postText)
                } catch (e: Exception) { }
            }
        }

        // Cancel of the education and report sheets (DialogClickListener2 2 and 3 run the same).
        @JvmStatic
        fun onNewEducationCancelClick(dialog: BottomSheetDialog, v: View) {
            dialog.dismiss()
        }
        @JvmStatic
        fun onReportCancelClick(dialog: BottomSheetDialog, v: View) {
            dialog.dismiss()
        }

        // The username sheet's cancel; a first-time sheet also leaves the screen.
        @JvmStatic
        fun onSettingsCancelClick(dialog: BottomSheetDialog, firstTime: Boolean, fragment: ChatFragment, v: View) {
            // Dismissing alone would leave a first-time screen usable without a username, so in
            // that case the fragment also pops itself off the back stack.
            dialog.dismiss()
            if (firstTime) {
                try {
                    fragment.findNavController().popBackStack()
                } catch (e: Exception) { }
            }
        }

        // The username sheet's save button (XChartClickHandler type 1 runs the same).
        fun onSettingsSaveClick(fragment: ChatFragment, sheetView: View, edit: EditText, firstTime: Boolean, v: View?) {
            // Checks run in this order: 30-day limit, empty, under 3 characters, under 3 letters,
            // over 30 characters, characters not allowed. The first failure shows its message on
            // the sheet and stops.
            try {
                val activity = fragment.context as Activity
                Helpers.Factory.hideKeyboard(activity, fragment.binding.root)

                // The username may be changed once every 30 days
                if (AppState.tradingSession != null && AppState.tradingSession!!.username_changed_at != null) {
                    val now = AppState.now().time / 1000
                    // Example: a change 10 days ago gives now - change = 864,000, below the limit,
                    // so the save is refused. After 31 days it is 2,678,400 and the check passes.
                    val change = AppState.tradingSession!!.username_changed_at
                    // 60 * 60 * 24 * 30 = 2,592,000 seconds. now is Date milliseconds divided by
                    // 1000, so username_changed_at is compared as epoch seconds.
                    if (now - change!!.toLong() < 60 * 60 * 24 * 30) {
                        SnackbarHelper.messenger.showErrorLong(sheetView, "هنوز 1 ماه از تغییر نام کاربری نگذشته!")
                        return
                    }
                }

                // Newlines are dropped, and a single pass turns each double space into one space.
                // Any space left still fails the character check below.
                var text = edit.text.trim().toString()
                text = text.replace("\n", "")
                text = text.replace("  ", " ")
                var letterCount = 0
                var invalid = false
                // isLetter accepts letters of any script, so Persian and Latin letters both count.
                // Example: "ab_12" has 5 characters but only 2 letters and fails the letter rule.
                // "abc-1" passes the counts, but '-' sets invalid.
                for (c in text) {
                    if (c.isLetter()) {
                        letterCount++
                    }
                    if (!c.isLetterOrDigit() && c != '_') {
                        invalid = true
                    }
                }
                if (text.isEmpty()) {
                    SnackbarHelper.messenger.showErrorLong(sheetView, "نام کاربری را وارد نکرده اید!")
                    return
                } else if (text.length < 3) {
                    SnackbarHelper.messenger.showErrorLong(sheetView, "نام کاربری حداقل باید 3 کاراکتر باشد!")
                    return
                } else if (letterCount < 3) {
                    SnackbarHelper.messenger.showErrorLong(sheetView, "نام کاربری حداقل باید شامل 3 حرف باشد!")
                    return
                } else if (text.length > 30) {
                    SnackbarHelper.messenger.showErrorLong(sheetView, "نام کاربری حداکثر باید 30 کاراکتر باشد!")
                    return
                } else if (invalid) {
                    SnackbarHelper.messenger.showErrorLong(sheetView, "فقط حرف، عدد و _ مجاز است!")
                    return
                } else if (firstTime) {
                    fragment.addUser(text)
                    return
                }

                fragment.changeUsername(text)
            } catch (e: Exception) { }
        }

        /**
         * Shared messages that the edit and post callbacks show when the helpers below match a
         * 403.
         */
        var editForbiddenMessage = "1 ساعت پس از ارسال نظر مجاز به ویرایش آن نمی‌باشید!"
        var reportMessage = "شما به دلیل تخلف مجاز به ارسال نظر نمی‌باشید!"
        /**
         * Error body last parsed by isReportedForbidden. It is kept so isOwnerForbidden can
         * inspect the same 403 response after the body has already been read.
         */
        private var jsonObject: JSONObject? = null

        /**
         * Reads only the cached jsonObject, never the response body. It therefore answers for a
         * given response only when isReportedForbidden ran on that same response just before, and
         * the edit callbacks keep that order. Returns true when the 403 detail contains both
         * "permission" and "owner", matched case-insensitively.
         */
        fun isOwnerForbidden(response: Response<BourseApi.Chat>): Boolean {
            try {
                if (response.code() == 403 && jsonObject != null && jsonObject!!.has("detail")) {
                    val detail = jsonObject!!.getString("detail").lowercase(Locale.getDefault())
                    if (detail.contains("permission") && detail.contains("owner")) {
                        return true
                    }
                }
            } catch (e: Exception) { }

            return false
        }

        /**
         * Parses the 403 error body into jsonObject, which consumes the body, then looks for a
         * detail containing both "permission" and "reported". A non-403 code returns false. A
         * missing body, a parse error or a missing detail also returns false.
         */
        fun isReportedForbidden(response: Response<BourseApi.Chat>): Boolean {
            try {
                if (response.code() == 403) {
                    jsonObject = JSONObject(response.errorBody()!!.string())
                    if (jsonObject!!.has("detail")) {
                        val detail = jsonObject!!.getString("detail").lowercase(Locale.getDefault())
                        if (detail.contains("permission") && detail.contains("reported")) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) { }

            return false
        }
    }

    /**
     * Index in posts of the parent whose child comment is being edited. It is null while a
     * top-level post is edited, and onSendClick uses it to choose editComment over editChat.
     */
    private var parentPosition: Int? = null
    /**
     * Id of the post or comment being edited; a non-null value puts the input bar in edit mode. It
     * is cleared on success, on refresh, on resume and on the menu-visibility reload.
     */
    private var editId: Int? = null
    /**
     * replyId is the top-level post a new comment goes under; replyTo is the optional child
     * comment it answers.
     */
    private var replyId: Int? = null
    private var replyTo: Int? = null
    private lateinit var instrumentId: String
    private lateinit var instrumentName: String
    /**
     * isUsersEducation switches the screen to the education feed. isUserEducationOpen only decides
     * whether the education menu, with its new-post action, is inflated.
     */
    private var isUsersEducation = false
    private var isUserEducationOpen = false
    private var isStrategyComments: Boolean = false
    /**
     * Filesystem path of the last cropped image, read by the multipart upload. newEducationUri
     * only records whether a crop was made in the current sheet.
     */
    private var resultFilePath: String? = null
    /**
     * previousGridPosition is the grid item to scroll back to after leaving the single-post list.
     * personalListBackPosition is the post that list showed.
     */
    var previousGridPosition = 0
    @JvmField
    var personalListBackPosition = 0
    private var newEducationUri: Uri? = null
    /**
     * Mode flags, set once from the arguments in onCreateView. Several can be true at the same
     * time. Where they conflict, the title chain, loadChat and the menu each apply their own
     * order.
     */
    private var showSelected = false
    private var showFeed = false
    private var showAnalysis = false
    private var showUser = false
    private var showUserId: String?  = null
    @JvmField
    var showUserPersonal = false
    private var showUserPersonalId: String?  = null
    private var showSinglePost = false
    private var showSinglePersonal = false
    private var showLatestAnalysis = false
    private var showBuyFilters = false
    private var showTopBuyFilters = false
    private var showSinglePostId = 0
    @JvmField
    var showUserPersonalListView = false
    /**
     * When initAdapter is false, showChat builds a new adapter even past page 0, as happens after
     * the view is recreated.
     */
    private var initAdapter = false

    /**
     * All posts loaded so far, newest first. The list is shared by reference with ChatAdapter or
     * ChatPersonalAdapter, so every change must be followed by an adapter notify call.
     */
    private val posts = ArrayList<BourseApi.Chat>()
    /**
     * page counts pages of limit posts, and offset counts the duplicates that showChat skipped.
     * loadChat passes limit + offset and page * limit: with offset 2, page 1 asks for 23 items at
     * 21.
     */
    private var page = 0
    private var offset = 0
    private var limit = 21
    private var clear = false
    private var isLoading = false
    /**
     * end stops the scroll listener from paging once a response has no next link or no results.
     */
    private var end = false
    /**
     * hideSend marks read-only modes. The input bar stays hidden there, and reply or edit shows it
     * only until the send completes or the reply is closed.
     */
    private var hideSend = false
    /**
     * Set in onDetach. Network callbacks check it together with _binding before touching any view.
     */
    private var detached = false
    /**
     * Last value passed to setMenuVisibility, and null until the first call. A value of false
     * blocks the username sheet.
     */
    private var menuVisible: Boolean? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Views of the currently open bottom sheets. Each show*Dialog overwrites them, and the network
     * callbacks reach the sheet through these fields. They are lateinit, so a sheet must have been
     * opened before any call that uses them.
     */
    private lateinit var settingsLoading: View
    private lateinit var settingsDialog: BottomSheetDialog
    private lateinit var settingsView: View

    private lateinit var newEducationLoading: View
    private lateinit var newEducationDialog: BottomSheetDialog
    private lateinit var newEducationView: View
    private lateinit var newEducationImage: ImageView

    private lateinit var reportLoading: View
    private lateinit var reportDialog: BottomSheetDialog
    private lateinit var reportView: View

    private lateinit var mOptionsMenu: Menu

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment starts. A successful crop stores both the content Uri and a file path,
     * and previews the image in the open sheet.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            try {
                newEducationUri = result.uriContent!!
                resultFilePath = result.getUriFilePath(requireContext())
                Picasso.get().load(newEducationUri).into(newEducationImage)
            } catch (e: Exception) { }
        }
    }

    /**
     * Both callbacks start disabled and are bound to viewLifecycleOwner. They are enabled only
     * while the single-post list or the fullscreen image is showing, so other back presses reach
     * navigation.
     */
    private lateinit var personalListBackCallback: OnBackPressedCallback
    private lateinit var fullscreenImageBackCallback: OnBackPressedCallback

    private val MY_PERMISSIONS_REQUEST_GALLERY = 40
    private val MY_PERMISSIONS_REQUEST_CAMERA = 50

    /**
     * _binding exists only between onCreateView and onDestroyView, and binding throws if read
     * outside that window. That is why callbacks test _binding first.
     */
    private var _binding: FragmentChatBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before the argument checks, so binding.root exists even when the
        // view is abandoned and null is returned.
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setHasOptionsMenu(true)

        // Without arguments, or without both id and title, no feed can be chosen, so the screen
        // pops itself and returns no view.
        if (arguments == null) {
            findNavController().popBackStack()
            return null
        }

        val argInstrumentId = requireArguments().getString("id")
        val argInstrumentName = requireArguments().getString("title")
        if (argInstrumentId != null && argInstrumentName != null) {
            instrumentId = argInstrumentId
            instrumentName = argInstrumentName
        } else {
            findNavController().popBackStack()
            return null
        }

        // show_single_post_id defaults to 0, so only a positive id turns on single-post mode.
        // Blank user ids leave showUser and showUserPersonal false.
        showSelected = requireArguments().getBoolean("show_selected", false)
        showAnalysis = requireArguments().getBoolean("show_analysis", false)
        showUserId = requireArguments().getString("show_user_id", null)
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
        showLatestAnalysis = requireArguments().getBoolean("latest_analysis", false)
        showBuyFilters = requireArguments().getBoolean("show_buy_filters", false)
        showTopBuyFilters = requireArguments().getBoolean("show_top_buy_filters", false)
        isUsersEducation = requireArguments().getBoolean("users_education", false)
        showFeed = requireArguments().getBoolean("show_feed", false)
        showSinglePersonal = requireArguments().getBoolean("show_single_personal", false)
        isStrategyComments = requireArguments().getBoolean("strategy_comments", false)

        // Title and input-bar setup follow a fixed priority: analysis, education, single post,
        // latest analysis, feed, and finally instrument comments with the user, personal,
        // buy-filter and strategy changes layered on top. Hiding linearInsertChat and the divider
        // view makes the mode read-only.
        if (showAnalysis) {
            instrumentName = "تحلیل $instrumentName"
            binding.linearInsertChat.visibility = View.GONE
            binding.view.visibility = View.GONE
            binding.txtEmpty.text = "هنوز تحلیلی ثبت نشده است!"
        } else if (isUsersEducation) {
            val title = requireArguments().getString("title")
            (activity as? MainActivity)?.supportActionBar?.title = title

            binding.linearInsertChat.visibility = View.GONE
            binding.view.visibility = View.GONE
            // In education mode the tag passed by the caller replaces instrumentName, so loads and
            // new posts use that tag. The !! calls require the caller to supply both the tag and
            // the message.
            instrumentName = requireArguments().getString("users_education_tag")!!
            val educationMessage = requireArguments().getString("users_education_message")!!
            isUserEducationOpen =  requireArguments().getBoolean("users_education_open")
            if (educationMessage.isBlank()) {
                binding.linearUsersEducationMessage.visibility = View.GONE
            } else {
                binding.txtUsersEducationMessage.text = educationMessage
                binding.btnUsersEducationMessage.setOnClickListener {
                    binding.linearUsersEducationMessage.visibility = View.GONE
                }

                binding.linearUsersEducationMessage.visibility = View.VISIBLE
            }
            binding.txtEmpty.text = "هنوز آموزشی از طرف کاربران ثبت نشده است!"
        } else if (showSinglePost) {
            (activity as? MainActivity)?.supportActionBar?.title = "نظر"
            binding.linearInsertChat.visibility = View.GONE
            binding.view.visibility = View.GONE
        } else if (showLatestAnalysis) {
            (activity as? MainActivity)?.supportActionBar?.title = "آخرین تحلیل‌ها"
            binding.linearInsertChat.visibility = View.GONE
            binding.view.visibility = View.GONE
        } else if (showFeed) {
            (activity as? MainActivity)?.supportActionBar?.title = "نظرات دنبال‌کرده‌ها"
            binding.linearInsertChat.visibility = View.GONE
            binding.view.visibility = View.GONE
            binding.txtEmpty.text = "هنوز کاربری را دنبال نکرده‌اید!"
        } else {
            (activity as? MainActivity)?.supportActionBar?.title = "نظرات $instrumentName"
            (activity as? InstrumentActivity)?.supportActionBar?.title = "نظرات $instrumentName"
            if (showUser) {
                binding.linearInsertChat.visibility = View.GONE
                binding.view.visibility = View.GONE
            }
            if (showUserPersonal) {
                binding.linearInsertChat.visibility = View.GONE
                binding.view.visibility = View.GONE
                binding.linearFollow.visibility = View.VISIBLE
                binding.txtEmpty.text = "هنوز تحلیل شخصی توسط کاربر ثبت نشده است!"
            }
            if (showBuyFilters) {
                binding.linearInsertChat.visibility = View.GONE
                binding.view.visibility = View.GONE
                binding.txtEmpty.text = "هنوز فیلتری برای فروش ثبت نشده است!"
                (activity as? MainActivity)?.supportActionBar?.title = "فروشگاه فیلتر"
            }
            // Strategy comments use the id rather than the title as their tag, so posts are filed
            // and fetched by instrumentId.
            if (isStrategyComments) {
                instrumentName = instrumentId
                binding.txtEmpty.text = "هنوز نظری ثبت نشده است!"
            }
        }

        // Personal mode shows a three-column grid laid out right to left; every other mode uses a
        // vertical list.
        viewManager = LinearLayoutManager(context)
        if (showUserPersonal) {
            viewManager = GridLayoutManager(context, 3)
        }

        recyclerView = binding.recyclerChat.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            if (showUserPersonal) {
                layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        // Loads the next page when scrolling stops (state 0, idle) and the list cannot scroll
        // further down. It is skipped while a load runs, after the last page, during a pull
        // refresh and while the single-post list is showing. isLoading is set before loadChat so
        // that this load shows the small progress bar rather than the full-screen loader.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !end && !showUserPersonalListView && !binding.swiperefresh.isRefreshing && !recyclerView.canScrollVertically(1) && newState == 0) {
                    page++
                    isLoading = true
                    loadChat()
                }
            }
        })
        
        // posts survives view recreation, so a returning view rebuilds the adapter over the posts
        // already held instead of fetching again. The follow bar and the feed's empty state are
        // redone here because loadChat is skipped.
        if (posts.size == 0) {
            loadChat()
        } else {
            initAdapter = false
            showChat(null, null, null)
            if (showUserPersonal) {
                if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                    FollowChat.helper.bindFollow(requireContext(), binding, showUserPersonalId, findNavController())
                } else {
                    binding.linearFollow.visibility = View.GONE
                }
            } else if (showFeed) {
                if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                    binding.txtEmpty.visibility = View.VISIBLE
                    binding.loading.root.visibility = View.GONE
                }
            }
        }

        Helpers.Factory.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { onSwipeRefresh() }
        Helpers.Factory.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry reloads using the current page and offset, so a failed next-page load is asked for
        // again rather than restarting.
        binding.error.btnRetry.setOnClickListener {
            loadChat()
        }

        // Send stays disabled until the box holds non-blank text. The watcher recomputes it on
        // every change, so a failure that leaves it disabled recovers as soon as the user types.
        binding.btnSend.isEnabled = false
        binding.btnSend.setOnClickListener { onSendClick(it) }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.btnSend.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) { }
        })
        binding.imgReplyClose.setOnClickListener { onReplyCloseClick(it) }
        binding.imgClose.setOnClickListener { onFullscreenCloseClick(it) }

        // Computed after all the flags are set, and covers the same read-only modes whose input
        // bar was hidden above.
        if (isUsersEducation || showAnalysis || showUser || showSinglePost || showLatestAnalysis || showFeed || showUserPersonal || showBuyFilters) {
            hideSend = true
        }

        Helpers.Factory.applyFontToViewGroup(root as ViewGroup, false)

        // Back from the single-post list returns to the personal grid
        personalListBackCallback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                // The callback disables itself first so the next back press reaches navigation.
                // showChat with false then rebuilds the grid and scrolls to previousGridPosition.
                showUserPersonalListView = false
                isEnabled = false
                showChat(null, false, personalListBackPosition)
            }

        // Back while an image is fullscreen closes the image instead of leaving the screen.
        fullscreenImageBackCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            onFullscreenCloseClick(binding.imgClose)
        }

        return root
    }

    /**
     * Closing the reply bar drops both reply ids, so the next send creates a top-level post again.
     * In read-only modes the input bar is hidden again.
     */
    private fun onReplyCloseClick(view: View) {
        replyId = null
        replyTo = null
        binding.relativeReply.visibility = View.GONE
        if (hideSend)
            binding.linearInsertChat.visibility = View.GONE
    }

    /**
     * Ignored while a fullscreen image is open. All paging state is reset and posts cleared before
     * loading, so page 0 rebuilds the adapter. The pull spinner stops at once because loadChat
     * shows its own loader.
     */
    private fun onSwipeRefresh() {
        if (binding.relativeFull.visibility != View.VISIBLE) {
            if (editId != null) {
                editId = null
                binding.editText.text.clear()
            }
            end = false
            isLoading = false
            page = 0
            offset = 0
            posts.clear()
            try {
                // viewAdapter is lateinit, so this notify can throw before the first adapter
                // exists; the catch lets the reload continue.
                viewAdapter.notifyDataSetChanged()
            } catch (e: Exception) { }

            loadChat()

            if (binding.swiperefresh.isRefreshing) {
                binding.swiperefresh.isRefreshing = false
            }
        }
    }

    /**
     * Checks the input bar text and routes it. With no edit or reply id it adds a post, a reply id
     * adds a comment, an edit id with parentPosition edits a comment, and an edit id alone edits a
     * post.
     */
    private fun onSendClick(view: View) {
        try {
            val activity = context as Activity
            Helpers.Factory.hideKeyboard(activity, binding.root)

            if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                findNavController().navigate(R.id.navigation_register)
                SnackbarHelper.messenger.showWarningShort(binding.root, "برای ثبت نظر باید ثبت نام کنید")
                return
            }

            // A block end date still in the future stops the send and shows that date, formatted
            // by Helpers.
            if (AppState.tradingSession != null && AppState.tradingSession!!.getBlockedUntilDate() != null) {
                val now = AppState.now()
                val blockedDate = Helpers.Factory.formatDate(AppState.tradingSession!!.getBlockedUntilDate()!!, "y/m/d H:i")
                if (AppState.tradingSession!!.getBlockedUntilDate()!! > now) {
                    SnackbarHelper.messenger.showSuccessAction(binding.root, "شما به دلیل تخلف تا $blockedDate مجاز به ارسال نظر نمی‌باشید!")
                    return
                }
            }

            var text = binding.editText.text.trim().toString()
            while (text.contains("\n\n\n")) {
                text = text.replace("\n\n\n", "\n\n")
            }
            while (text.contains("   ")) {
                text = text.replace("   ", "  ")
            }
            // Reject text made only of zero-width non-joiners
            var onlyZwnj = true
            for (c in text) {
                if (c != '\u200C') {
                    onlyZwnj = false
                }
            }
            // An empty string also leaves onlyZwnj true, so either check catches it. The length
            // limit is checked after collapsing, so text that is longer only because of long blank
            // runs can pass once shortened.
            if (text.isEmpty() || onlyZwnj) {
                SnackbarHelper.messenger.showErrorLong(binding.root, "نظر خود را وارد نکرده اید!")
                return
            } else if (text.length > 2000) {
                SnackbarHelper.messenger.showErrorLong(binding.root, "نظر حداکثر باید 2000 کاراکتر باشد!")
                return
            } else if (editId == null && replyId == null) {
                addChat(text)
                return
            } else if (editId == null && replyId != null) {
                addComment(text)
                return
            } else if (editId != null && parentPosition != null) {
                editComment(editId, text)
                return
            }
            editChat(editId, text)
        } catch (e: Exception) { }
    }

    /**
     * Creates a post tagged with instrumentName only. On success the post goes to the top of
     * posts, notifyItemInserted adds its row, and the range change rebinds every row from 0 to the
     * end.
     */
    private fun addChat(text: String) {
        binding.btnSend.isEnabled = false
        binding.progressSend.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.createPostWithTags(AppState.currentUser?.id!!, text, arrayOf(instrumentName)).enqueue(object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    binding.btnSend.isEnabled = true
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت نظر به وجود آمد!")
                    binding.progressSend.visibility = View.GONE
                } catch (ex: Exception) { }
            }

            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // Clearing the box also disables Send through the text watcher.
                        binding.editText.text.clear()
                        posts.add(0, body)
                        viewAdapter.notifyItemInserted(0)
                        viewAdapter.notifyItemRangeChanged(0, posts.size)
                        viewManager.scrollToPosition(0)
                        binding.txtEmpty.visibility = View.GONE
                        Helpers.Factory.logEvent("Chat Add Post")
                    } else {
                        // A reported-user 403 leaves Send disabled; other errors re-enable it so
                        // the same text can be sent again.
                        if (isReportedForbidden(response)) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, reportMessage)
                        } else {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت نظر به وجود آمد!")
                            binding.btnSend.isEnabled = true
                        }
                    }
                } catch (e: Exception) { }

                binding.progressSend.visibility = View.GONE
            }
        })
    }

    /**
     * Sends a reply under post replyId, optionally answering comment replyTo. The new comment is
     * appended to the parent's childChats and its comments count goes up by one, so only the
     * parent's row is redrawn.
     */
    private fun addComment(text: String) {
        binding.btnSend.isEnabled = false
        binding.progressSend.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.createComment(AppState.currentUser?.id!!, replyId!!, replyTo, text).enqueue(object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    binding.btnSend.isEnabled = true
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت پاسخ به وجود آمد!")
                    binding.progressSend.visibility = View.GONE
                } catch (ex: Exception) { }
            }

            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        binding.editText.text.clear()
                        // The parent is found by id rather than position, so rows inserted above
                        // it during the request do not misplace the reply. If the parent is no
                        // longer in posts, only the input state is reset.
                        val parent = posts.find { it.id == replyId }
                        if (parent != null) {
                            val pos = posts.indexOf(parent)
                            if (parent.childChats == null) {
                                parent.childChats = ArrayList()
                            }
                            // When the reply answers a child comment already held, body.sticker is
                            // filled locally with that comment's username.
                            if (body.reply_to != null) {
                                val replied = parent.childChats!!.find { it.id == body.reply_to }
                                if (replied != null) {
                                    body.sticker = replied.username
                                }
                            }
                            parent.childChats!!.add(body)
                            parent.comments = parent.comments + 1
                            viewAdapter.notifyItemChanged(pos)
                        }
                        binding.relativeReply.visibility = View.GONE
                        // Only replyId is cleared here. Because onSendClick routes by replyId, the
                        // next send is a top-level post.
                        replyId = null
                        Helpers.Factory.logEvent("Chat Add Comment")
                        if (hideSend) {
                            binding.linearInsertChat.visibility = View.GONE
                        }
                    } else {
                        if (isReportedForbidden(response)) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, reportMessage)
                        } else {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت پاسخ به وجود آمد!")
                            binding.btnSend.isEnabled = true
                        }
                    }
                } catch (e: Exception) { }

                binding.progressSend.visibility = View.GONE
            }
        })
    }

    /**
     * Updates a post's text. The editId parameter shadows the field, so the field is cleared
     * through this@ChatFragment while the lookup still uses the value passed in.
     */
    private fun editChat(editId: Int?, text: String) {
        binding.btnSend.isEnabled = false
        binding.progressSend.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.updatePostText(editId, text).enqueue(object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    binding.btnSend.isEnabled = true
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ویرایش نظر به وجود آمد!")
                    binding.progressSend.visibility = View.GONE
                } catch (ex: Exception) { }
            }

            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        this@ChatFragment.editId = null
                        binding.editText.text.clear()
                        // The response body replaces the whole post at its index, so every field
                        // the server returns is refreshed, not just the text.
                        val chat = posts.find { editId != null && it.id == editId }
                        if (chat != null) {
                            val pos = posts.indexOf(chat)
                            posts[pos] = body
                            viewAdapter.notifyItemChanged(pos)
                        }
                        Helpers.Factory.logEvent("Chat Edit Post")
                    } else if (isReportedForbidden(response)) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, reportMessage)
                    } else if (isOwnerForbidden(response)) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, editForbiddenMessage)
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ویرایش نظر به وجود آمد!")
                        binding.btnSend.isEnabled = true
                    }
                } catch (e: Exception) { }

                binding.progressSend.visibility = View.GONE
            }
        })
    }

    /**
     * Updates a child comment. posts[parentPosition] must still be the parent post when the
     * response arrives. Only the matching child's text is changed locally, and then the parent row
     * is redrawn.
     */
    private fun editComment(editId: Int?, text: String) {
        binding.btnSend.isEnabled = false
        binding.progressSend.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.updateComment(editId, text).enqueue(object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    binding.btnSend.isEnabled = true
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ویرایش پاسخ به وجود آمد!")
                    binding.progressSend.visibility = View.GONE
                } catch (ex: Exception) { }
            }

            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        binding.editText.text.clear()
                        // The lookup uses the field editId set by showEditDialog, which matches
                        // the id sent in the request.
                        val chat = posts[parentPosition!!].childChats!!.find { this@ChatFragment.editId != null && it.id == this@ChatFragment.editId }
                        chat?.text = text
                        viewAdapter.notifyItemChanged(parentPosition!!)
                        parentPosition = null
                        this@ChatFragment.editId = null
                        Helpers.Factory.logEvent("Chat Edit Comment")
                        if (hideSend) {
                            binding.linearInsertChat.visibility = View.GONE
                        }
                    } else if (isReportedForbidden(response)) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, reportMessage)
                    } else if (isOwnerForbidden(response)) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, editForbiddenMessage)
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ویرایش پاسخ به وجود آمد!")
                        binding.btnSend.isEnabled = true
                    }
                } catch (e: Exception) { }

                binding.progressSend.visibility = View.GONE
            }
        })
    }

    /**
     * Undoes everything showFullscreenImage set. Pull refresh and pager swiping come back, the
     * back callback turns off, and the photo view drops its image.
     */
    private fun onFullscreenCloseClick(view: View) {
        binding.swiperefresh.isEnabled = true
        LockableViewPager.swipeLocked = false
        binding.relativeFull.visibility = View.GONE
        fullscreenImageBackCallback.isEnabled = false
        binding.photoView.setImageDrawable(null)
        binding.photoView.setImageResource(0)
        // In personal mode focus goes back to the container, as it also does in
        // showPersonalListView and hidePersonalPreview.
        if (showUserPersonal) {
            binding.container.requestFocus()
        }
    }

    /**
     * A checked radio button's label becomes the reason. Only when nothing is checked (id -1) is
     * the typed text used, so text typed next to a checked option is ignored.
     */
    private fun onReportSaveClick(group: RadioGroup, edit: EditText, view: View, postId: Int, isComment: Boolean) {
        try {
            val activity = context as Activity
            Helpers.Factory.hideKeyboard(activity, binding.root)

            var reason = ""
            val checkedRadioButtonId = group.checkedRadioButtonId
            if (checkedRadioButtonId != -1) {
                val radioButton = group.findViewById<View>(checkedRadioButtonId) as RadioButton
                reason = radioButton.text.toString()
            } else {
                reason = edit.text.trim().toString()
            }

            if (reason.isEmpty()) {
                SnackbarHelper.messenger.showErrorLong(view, "دلیل گزارش تخلف را وارد نکرده اید!")
                return
            }

            reportChat(postId, reason, isComment)
        } catch (e: Exception) { }
    }

    /**
     * Posts and comments share one callback and differ only in the endpoint. The loading overlay
     * is half transparent so the sheet stays visible, and the sheet closes only on success.
     */
    private fun reportChat(postId: Int, reason: String, isComment: Boolean = false) {
        reportLoading.alpha = 0.5f
        reportLoading.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        val callBack = object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    reportLoading.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(reportView, "مشکلی در ثبت گزارش تخلف به وجود آمد!")
                } catch (ex: Exception) { }
            }
            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    if (response.isSuccessful) {
                        reportDialog.dismiss()

                        SnackbarHelper.messenger.showSuccess(binding.root, "گزارش تخلف ثبت شد")

                        Helpers.Factory.logEvent("Chat Report Post")
                    } else if (response.code() == 400) {
                        SnackbarHelper.messenger.showErrorLong(reportView, "قبلاً برای این نظر گزارش تخلف ثبت کرده‌اید!")
                    } else {
                        SnackbarHelper.messenger.showErrorLong(reportView, "مشکلی در ثبت گزارش تخلف به وجود آمد!")
                    }
                    reportLoading.visibility = View.GONE
                } catch (e: Exception) { }
            }
        }
        if (!isComment) {
            api.reportPost(AppState.currentUser?.id!!, postId, reason).enqueue(callBack)
        } else {
            api.reportComment(AppState.currentUser?.id!!, postId, reason).enqueue(callBack)
        }
    }

    /**
     * Passed to ChatAdapter. It scrolls the list to an index, and the catch covers a manager that
     * is not ready.
     */
    fun scrollToParent(position: Int) {
        try {
            viewManager.scrollToPosition(position)
        } catch (e: Exception) { }
    }

    /**
     * Either merges a loaded page (switchListView null) or switches the personal views: true shows
     * the single-post list of posts[scrollPosition], false goes back to the grid. It returns at
     * once when the view is gone, because callbacks can arrive after that.
     */
    fun showChat(result: BourseApi.ChatResult?, switchListView: Boolean? = null, scrollPosition: Int? = null) {
        if (detached || _binding == null) {
            return
        }

        // A blank next link or an empty page ends paging. An empty page while posts are already
        // shown changes nothing else, so the empty text never covers existing posts.
        if (switchListView == null && result != null) {
            if (result.next.isNullOrBlank()) {
                end = true
            }
            if (result.results.size == 0) {
                end = true
                if (posts.size > 0) {
                    return
                }
            }
            // Posts already listed are skipped and counted into the offset of the next page
            var extra = 0
            for (post in result.results) {
                var toAdd = true
                // posts is taken as newest first, so any incoming id not below the last held id
                // counts as already shown. Example: with last held id 500, incoming 503, 500 and
                // 498 skip two and add 498, and offset grows by 2. Selected, education and
                // top-filter lists are exempt and take every result.
                if (!showSelected && !isUsersEducation && !showTopBuyFilters && posts.size != 0 && posts[posts.size - 1].id <= post.id) {
                    extra++
                    toAdd = false
                }
                if (toAdd) {
                    posts.add(post)
                }
            }
            offset += extra
        }

        // A new adapter is built on the first page, after recreation (initAdapter false) or on any
        // view switch. Later pages only notify the existing adapter.
        if (page == 0 || !initAdapter || switchListView != null) {
            val list = ArrayList<BourseApi.Chat>()
            if (switchListView == true && scrollPosition != null) {
                list.add(posts[scrollPosition])
            }
            // In the single-post list the adapter gets a one-item list copied from posts;
            // otherwise it shares posts itself. The new-post sheet callback is passed only in the
            // modes that allow those posts.
            viewAdapter = ChatAdapter(
                if (switchListView == true) list else posts,
                binding.root,
                ::showEditDialog,
                ::showReportDialog,
                ::showReplyDialog,
                null,
                null,
                ::scrollToParent,
                ::showFullscreenImage,
                if (isUsersEducation || showAnalysis || showLatestAnalysis || showUserPersonal) ::showNewUsersEducationDialog else null,
                findNavController(),
                showUserId,
                showSinglePost,
                showLatestAnalysis,
                showFeed,
                showUserPersonalId,
                instrumentId == "فیلتر" || showBuyFilters,
                showSinglePersonal,
                parentFragmentManager
            )
            // In the personal grid, the ChatAdapter just built is replaced by ChatPersonalAdapter.
            // The grid manager is set again because showPersonalListView swapped in a linear one.
            if (showUserPersonal && switchListView != true) {
                viewManager = GridLayoutManager(context, 3)
                recyclerView = binding.recyclerChat.apply {
                    setHasFixedSize(true)
                    layoutManager = viewManager
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                viewAdapter = ChatPersonalAdapter(posts, findNavController(), ::showPersonalListView, ::showPersonalPreview, HidePersonalPreviewReference(1, this, ChatFragment::class.java, "hidePersonalPreview", "hidePersonalPreview(I)V", 0) as (Int) -> Unit)
            }
            recyclerView.adapter = viewAdapter

            initAdapter = true

            // scrollPosition is non-null only when coming back from the single-post list, so the
            // grid returns to where the user left it.
            if (showUserPersonal && scrollPosition != null) {
                viewManager.scrollToPosition(previousGridPosition)
            }
        } else {
            viewAdapter.notifyDataSetChanged()
        }

        // The empty text is updated only for data loads, never for view switches. A null result,
        // as after recreation, leaves it as it was.
        if (switchListView == null) {
            if (result == null) {
                return
            } else if (result.results.size == 0) {
                binding.txtEmpty.visibility = View.VISIBLE
                return
            }
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * Enters edit mode for a post or comment. Reply state is dropped, the text is prefilled, and
     * the input bar is shown even in read-only modes. parentPosition defaults to 0.
     */
    fun showEditDialog(editId: Int?, text: String?, parentPosition: Int? = 0) {
        replyId = null
        replyTo = null
        binding.relativeReply.visibility = View.GONE

        this.editId = editId
        this.parentPosition = parentPosition

        binding.editText.setText(text)

        if (hideSend)
            binding.linearInsertChat.visibility = View.VISIBLE
    }

    /**
     * Blank urls are ignored. While the image shows, pull refresh and pager swiping are off, and
     * back closes the image.
     */
    fun showFullscreenImage(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }

        Picasso.get().load(url).into(binding.photoView)
        binding.relativeFull.visibility = View.VISIBLE
        binding.swiperefresh.isEnabled = false
        LockableViewPager.swipeLocked = true
        binding.relativeFull.isFocusableInTouchMode = true
        binding.relativeFull.requestFocus()
        fullscreenImageBackCallback.isEnabled = true
    }

    /**
     * Opens the image post sheet, either for a new post (postId null) or for an edit with its text
     * and image prefilled. The sheet and its views are stored in fields so the save handler and
     * the upload callbacks can reach them. newEducationUri is reset so a crop from an earlier
     * sheet is not uploaded.
     */
    fun showNewUsersEducationDialog(postId: Int? = null, text: String? = null, image: String? = null) {
        if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)
            val txt = if (showAnalysis || showLatestAnalysis) "برای ارسال تحلیل باید ثبت نام کنید" else "برای ارسال آموزش باید ثبت نام کنید"
            SnackbarHelper.messenger.showWarningShort(binding.root, txt)
            return
        }

        val sheetView = layoutInflater.inflate(R.layout.sheet_new_education, null)
        Helpers.Factory.applyFontToViewGroup(sheetView as ViewGroup)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheetView)
        // Not cancelable by an outside touch or by back, so the sheet closes only through Cancel
        // or a successful save.
        dialog.setCancelable(false)
        dialog.show()
        dialog.setDismissWithAnimation(true)

        val txtTitle = sheetView.findViewById<TextView>(R.id.txt_title)
        val btnCancel = sheetView.findViewById<Button>(R.id.btn_cancel)
        val btnSave = sheetView.findViewById<Button>(R.id.btn_save)
        val btnSelectImage = sheetView.findViewById<Button>(R.id.btn_select_image)
        val edit = sheetView.findViewById<EditText>(R.id.edit_text)
        val imageView = sheetView.findViewById<ImageView>(R.id.img_education)
        val txtAttention = sheetView.findViewById<TextView>(R.id.txt_attention)

        newEducationLoading = sheetView.findViewById(R.id.loading)
        newEducationView = sheetView
        newEducationDialog = dialog
        newEducationImage = imageView

        Helpers.Factory.setButtonIcon(requireContext(), btnSave, R.drawable.ic_done_black_24dp)
        Helpers.Factory.setButtonIcon(requireContext(), btnCancel, R.drawable.ic_close_red_24dp)

        if (!text.isNullOrBlank()) {
            edit.setText(text)
        }
        if (!image.isNullOrBlank()) {
            Picasso.get().load(image).into(imageView)
        }

        newEducationUri = null

        btnCancel.setOnClickListener { v -> onNewEducationCancelClick(dialog, v) }

        // Education mode keeps the layout's own title, hint and notice. Analysis and personal
        // modes override them, and personal mode also hides the notice.
        if (showAnalysis || showLatestAnalysis) {
            txtTitle.text = if (postId == null) "ثبت تحلیل جدید" else "ویرایش تحلیل"
            edit.hint = "متن تحلیل"
            txtAttention.text = "* تحلیل‌های ارسالی پس از تایید، نمایش داده می‌شوند."
        } else if (showUserPersonal) {
            txtTitle.text = if (postId == null) "ثبت تحلیل شخصی جدید" else "ویرایش تحلیل شخصی"
            edit.hint = "متن تحلیل شخصی"
            txtAttention.visibility = View.GONE
        }

        // Launches the cropper with guidelines on. The result lands in cropImage, which previews
        // it in newEducationImage.
        btnSelectImage.setOnClickListener { view ->
            cropImage.launch(CropImageContractOptions(null, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON
            )))
        }

        btnSave.setOnClickListener(ClickDispatcher8(2, this, edit, sheetView, postId))
    }

    /**
     * Uploads a new post as multipart: the text, a tag array and an image part. The image part is
     * added only when a crop was made in this sheet.
     */
    private fun newUsersEducation(text: String) {
        newEducationLoading.alpha = 0.5f
        newEducationLoading.visibility = View.VISIBLE

        var filePart: MultipartBody.Part? = null
        if (newEducationUri != null) {
            val file = File(resultFilePath)
            val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
            filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        }

        val postTextBody: RequestBody = text.toRequestBody("multipart/form-data".toMediaType())
        // Normal tags are the instrument or education tag plus a type tag for analysis or
        // education. Personal mode replaces both with the single personal tag.
        var tags = arrayOf<RequestBody>(
            instrumentName.toRequestBody("multipart/form-data".toMediaType()),
            if (showAnalysis || showLatestAnalysis) "تحلیل".toRequestBody("multipart/form-data".toMediaType()) else "آموزش".toRequestBody("multipart/form-data".toMediaType())
        )

        if (showUserPersonal) {
            tags = arrayOf(
                "شخصی".toRequestBody("multipart/form-data".toMediaType())
            )
        }

        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.createPost(postTextBody, tags, filePart).enqueue(object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    newEducationLoading.visibility = View.GONE
                    val txt = if (showAnalysis || showLatestAnalysis) "مشکلی در ارسال تحلیل به وجود آمد!" else if (showUserPersonal) "مشکلی در ثبت تحلیل شخصی به وجود آمد!" else "مشکلی در ارسال آموزش به وجود آمد!"
                    SnackbarHelper.messenger.showErrorLong(newEducationView, txt)
                } catch (ex: Exception) { }
            }

            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        posts.add(0, body)
                        viewAdapter.notifyItemInserted(0)
                        viewAdapter.notifyItemRangeChanged(0, posts.size)
                        viewManager.scrollToPosition(0)
                        newEducationDialog.dismiss()
                        binding.txtEmpty.visibility = View.GONE
                        var message = if (showAnalysis || showLatestAnalysis) "تحلیل ارسال شد و پس از تایید نمایش داده می‌شود" else if (showUserPersonal) "تحلیل شخصی ثبت شد" else "آموزش ارسال شد و پس از تایید نمایش داده می‌شود"
                        SnackbarHelper.messenger.showSuccess(binding.root, message)
                        Helpers.Factory.logEvent("New Users Education")
                    } else {
                        if (isReportedForbidden(response)) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, reportMessage)
                        } else {
                            var message = if (showAnalysis || showLatestAnalysis) "مشکلی در ارسال تحلیل به وجود آمد!" else if (showUserPersonal) "مشکلی در ثبت تحلیل شخصی به وجود آمد!" else "مشکلی در ارسال آموزش به وجود آمد!"
                            SnackbarHelper.messenger.showErrorLong(newEducationView, message)
                        }
                    }
                    newEducationLoading.visibility = View.GONE
                } catch (e: Exception) { }

            }
        })
    }

    /**
     * Edits an existing post's text and, when a new crop exists, its image; no tags are sent. On
     * success the response replaces the post at its index in posts.
     */
    private fun editUsersEducation(id: Int?, text: String) {
        newEducationLoading.alpha = 0.5f
        newEducationLoading.visibility = View.VISIBLE

        var filePart: MultipartBody.Part? = null
        if (newEducationUri != null) {
            val file = File(resultFilePath)
            val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
            filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        }
        val postTextBody: RequestBody = text.toRequestBody("multipart/form-data".toMediaType())

        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.updatePost(id, postTextBody, filePart).enqueue(object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    newEducationLoading.visibility = View.GONE
                    val txt = if (showAnalysis || showLatestAnalysis) "مشکلی در ویرایش تحلیل به وجود آمد!" else if (showUserPersonal) "مشکلی در ویرایش تحلیل شخصی به وجود آمد!" else "مشکلی در ویرایش آموزش به وجود آمد!"
                    SnackbarHelper.messenger.showErrorLong(newEducationView, txt)
                } catch (ex: Exception) { }
            }

            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    val body = response.body()

                    if (response.isSuccessful && body != null) {
                        val chat = posts.find { id != null && it.id == id }
                        if (chat != null) {
                            val pos = posts.indexOf(chat)
                            posts[pos] = body
                            viewAdapter.notifyItemChanged(pos)
                        }
                        newEducationDialog.dismiss()
                        var message = if (showAnalysis || showLatestAnalysis) "تحلیل ویرایش شد و پس از تایید نمایش داده می‌شود" else if (showUserPersonal) "تحلیل شخصی ویرایش شد" else "آموزش ویرایش شد و پس از تایید نمایش داده می‌شود"
                        SnackbarHelper.messenger.showSuccess(binding.root, message)
                        Helpers.Factory.logEvent("Edit Users Education")
                    } else {
                        // Same error order as in editChat: the reported check comes first because
                        // it parses the body that the owner check reads.
                        if (isReportedForbidden(response)) {
                            SnackbarHelper.messenger.showErrorLong(newEducationView, reportMessage)
                        } else if (isOwnerForbidden(response)) {
                            SnackbarHelper.messenger.showErrorLong(newEducationView, editForbiddenMessage)
                        } else {
                            var message = if (showAnalysis || showLatestAnalysis) "مشکلی در ویرایش تحلیل به وجود آمد!" else if (showUserPersonal) "مشکلی در ویرایش تحلیل شخصی به وجود آمد!" else "مشکلی در ویرایش آموزش به وجود آمد!"
                            SnackbarHelper.messenger.showErrorLong(newEducationView, message)
                        }
                    }
                    newEducationLoading.visibility = View.GONE
                } catch (e: Exception) { }

            }
        })
    }

    /**
     * Switches the personal grid to a one-post linear list. The first fully visible grid item is
     * saved for the return, the manager becomes linear and left to right, and the back callback is
     * enabled. The cast requires the grid manager to be active, which holds in personal mode.
     */
    fun showPersonalListView(position: Int) {
        showUserPersonalListView = true
        previousGridPosition = (viewManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
        recyclerView.computeVerticalScrollOffset()

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerChat.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        showChat(null, true, position)

        binding.container.isFocusableInTouchMode = true
        binding.container.requestFocus()
        personalListBackPosition = position
        personalListBackCallback.isEnabled = true
    }

    /**
     * Shows a blurred copy of the post's image as a preview overlay; a post without an image shows
     * nothing.
     */
    fun showPersonalPreview(position: Int) {
        val post = posts[position]
        if (!post.image.isNullOrBlank()) {
            Picasso.get().load(post.image).transform(BoxBlurTransformation(30, 5)).into(binding.photoPreview)
            binding.relativePreview.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the overlay and clears its image only when the overlay is showing, so repeated calls
     * do nothing.
     */
    fun hidePersonalPreview(position: Int) {
        if (binding.relativePreview.visibility == View.VISIBLE) {
            binding.relativePreview.visibility = View.GONE
            binding.photoPreview.setImageDrawable(null)
            binding.photoPreview.setImageResource(0)
            if (showUserPersonal) {
                binding.container.requestFocus()
            }
        }
    }

    /**
     * Enters reply mode and drops any edit in progress. The username is shown in the reply bar,
     * and the input bar appears even in read-only modes.
     */
    fun showReplyDialog(replyId: Int?, replyTo: Int?, username: String?) {
        editId = null
        this.replyId = replyId
        this.replyTo = replyTo

        binding.txtReplyUser.text = username

        binding.relativeReply.visibility = View.VISIBLE

        if (hideSend)
            binding.linearInsertChat.visibility = View.VISIBLE
    }

    /**
     * Requires registration. The sheet stays cancelable, and its views are stored so reportChat
     * can update the overlay and dismiss the sheet.
     */
    fun showReportDialog(postId: Int, isComment: Boolean = false) {
        if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.messenger.showWarningShort(binding.root, "برای گزارش تخلف باید ثبت نام کنید")
            return
        }

        val sheetView = layoutInflater.inflate(R.layout.sheet_chat_report, null)
        Helpers.Factory.applyFontToViewGroup(sheetView as ViewGroup)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheetView)
        dialog.show()
        dialog.setDismissWithAnimation(true)

        val btnCancel = sheetView.findViewById<Button>(R.id.btn_cancel)
        val btnSave = sheetView.findViewById<Button>(R.id.btn_save)
        val edit = sheetView.findViewById<EditText>(R.id.edit_text)
        val radioGroup = sheetView.findViewById<RadioGroup>(R.id.radiogroup_report)

        reportLoading = sheetView.findViewById(R.id.loading)
        reportView = sheetView
        reportDialog = dialog

        Helpers.Factory.setButtonIcon(requireContext(), btnSave, R.drawable.ic_done_black_24dp)
        Helpers.Factory.setButtonIcon(requireContext(), btnCancel, R.drawable.ic_close_red_24dp)

        btnCancel.setOnClickListener { v -> onReportCancelClick(dialog, v) }

        btnSave.setOnClickListener {
            onReportSaveClick(radioGroup, edit, sheetView, postId, isComment)
        }
    }

    /**
     * Opens the username sheet. firstTime starts with an empty box and no notice; otherwise the
     * current username is prefilled. Nothing opens while menuVisible is false.
     */
    private fun showSettingsDialog(firstTime: Boolean = false) {
        if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.messenger.showWarningShort(binding.root, "برای تغییر نام کاربری باید ثبت نام کنید")
            return
        }

        if (menuVisible == false) {
            return
        }

        val sheetView = layoutInflater.inflate(R.layout.sheet_chat_settings, null)
        Helpers.Factory.applyFontToViewGroup(sheetView as ViewGroup)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        // A first-time sheet cannot be dismissed by back or an outside touch. That leaves Cancel,
        // which also leaves the screen.
        dialog.setCancelable(!firstTime)
        dialog.setContentView(sheetView)
        dialog.show()
        dialog.setDismissWithAnimation(true)

        val txtTitle = sheetView.findViewById<TextView>(R.id.txt_title)
        val btnCancel = sheetView.findViewById<Button>(R.id.btn_cancel)
        val btnSave = sheetView.findViewById<Button>(R.id.btn_save)
        val edit = sheetView.findViewById<EditText>(R.id.edit_text)
        val txtAttention = sheetView.findViewById<TextView>(R.id.txt_attention)

        settingsLoading = sheetView.findViewById(R.id.loading)
        settingsView = sheetView
        settingsDialog = dialog

        Helpers.Factory.setButtonIcon(requireContext(), btnSave, R.drawable.ic_done_black_24dp)
        Helpers.Factory.setButtonIcon(requireContext(), btnCancel, R.drawable.ic_close_red_24dp)

        if (firstTime) {
            txtTitle.text = "نام کاربری خود برای نمایش در نظرات را وارد نمایید:"
            txtAttention.visibility = View.GONE
        } else {
            edit.setText(AppState.tradingSession?.username)
            txtAttention.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener(ClickAction(dialog, 0, this, firstTime))
        btnSave.setOnClickListener { v -> onSettingsSaveClick(this, sheetView, edit, firstTime, v) }
    }

    /**
     * Renames the chat user. The response becomes AppState.tradingSession, which carries the
     * username_changed_at value used by the 30-day check.
     */
    private fun changeUsername(username: String) {
        settingsLoading.alpha = 0.5f
        settingsLoading.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.updateUser(AppState.currentUser?.id!!, username).enqueue(object : Callback<BourseApi.ChatUser> {
            override fun onFailure(call: Call<BourseApi.ChatUser>, t: Throwable) {
                try {
                    settingsLoading.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(settingsView, "مشکلی در تغییر نام کاربری به وجود آمد!")
                } catch (ex: Exception) { }
            }
            override fun onResponse(call: Call<BourseApi.ChatUser>, response: Response<BourseApi.ChatUser>) {
                try {
                    if (response.isSuccessful) {
                        AppState.tradingSession = response.body()
                        settingsDialog.dismiss()
                        SnackbarHelper.messenger.showSuccess(binding.root, "نام کاربری ذخیره شد")
                        Helpers.Factory.logEvent("Chat Edit Username")
                    } else {
                        // A 400 whose first username error says the name already exists gets a
                        // duplicate-name warning and keeps the sheet open. Other 400s fall through
                        // to the generic error.
                        if (response.code() == 400) {
                            val json = JSONObject(response.errorBody()!!.string())
                            if (json.has("username")) {
                                val usernameErrorList = json.getJSONArray("username")
                                val usernameError = usernameErrorList.getString(0)
                                if (usernameError.lowercase(Locale.getDefault()).contains("username already exists")) {
                                    SnackbarHelper.messenger.showWarningLong(settingsView, "نام کاربری تکراری است!")
                                    settingsLoading.visibility = View.GONE
                                    return
                                }
                            }
                        }
                        SnackbarHelper.messenger.showErrorLong(settingsView, "مشکلی در تغییر نام کاربری به وجود آمد!")
                    }
                    settingsLoading.visibility = View.GONE
                } catch (e: Exception) { }

            }
        })
    }

    /**
     * Creates the chat user on first use. Success stores the session, shows menu group 0 (hidden
     * while there was no session) and reloads the list.
     */
    private fun addUser(username: String) {
        settingsLoading.alpha = 0.5f
        settingsLoading.visibility = View.VISIBLE
        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        api.createUser(AppState.currentUser?.id!!, username).enqueue(object : Callback<BourseApi.ChatUser> {
            override fun onFailure(call: Call<BourseApi.ChatUser>, t: Throwable) {
                try {
                    settingsLoading.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(settingsView, "مشکلی در ثبت نام کاربری به وجود آمد!")
                } catch (ex: Exception) { }
            }
            override fun onResponse(call: Call<BourseApi.ChatUser>, response: Response<BourseApi.ChatUser>) {
                try {
                    if (response.isSuccessful) {
                        AppState.tradingSession = response.body()
                        mOptionsMenu.setGroupVisible(0, true)
                        settingsDialog.dismiss()
                        SnackbarHelper.messenger.showSuccess(binding.root, "نام کاربری ذخیره شد")
                        loadChat()
                        Helpers.Factory.logEvent("Chat Add User")
                    } else {
                        if (response.code() == 400) {
                            val json = JSONObject(response.errorBody()!!.string())
                            if (json.has("username")) {
                                val usernameErrorList = json.getJSONArray("username")
                                val usernameError = usernameErrorList.getString(0)
                                if (usernameError.lowercase(Locale.getDefault()).contains("username already exists")) {
                                    SnackbarHelper.messenger.showWarningLong(settingsView, "نام کاربری تکراری است!")
                                    settingsLoading.visibility = View.GONE
                                    return
                                }
                            }
                        }
                        SnackbarHelper.messenger.showErrorLong(settingsView, "مشکلی در ثبت نام کاربری به وجود آمد!")
                    }
                    settingsLoading.visibility = View.GONE
                } catch (e: Exception) { }

            }
        })
    }

    /**
     * Picks one menu by priority: the education menu, the analysis menu, the user's own personal
     * page, then the chat menu unless in education mode. Group 0 stays hidden until a chat user
     * session exists; addUser and getUser reveal it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        mOptionsMenu = menu
        if (isUserEducationOpen) {
            inflater.inflate(R.menu.users_education_menu, menu)
        } else if (showAnalysis) {
            inflater.inflate(R.menu.chat_analysis_menu, menu)
        } else if (showUserPersonal && AppState.currentUser?.id == showUserPersonalId) {
            inflater.inflate(R.menu.chat_personal_menu, menu)
        } else if (!isUsersEducation) {
            inflater.inflate(R.menu.chat_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)

        if (AppState.tradingSession == null) {
            mOptionsMenu.setGroupVisible(0, false)
        }

        // Hides shortcuts to the screen already shown: own posts when viewing one's own posts, and
        // the feed when already in the feed.
        if (showUser && showUserId == AppState.currentUser?.id) {
            menu.findItem(R.id.action_my_posts).isVisible = false
        }

        if (showFeed) {
            menu.findItem(R.id.action_feed).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            showSettingsDialog()
            return true
        } else if (item.itemId == R.id.action_my_posts) {
            // My posts opens the personal tabs with the current user's id as both the user id and
            // the personal id, and a blank instrument id.
            val bundle = Bundle()
            bundle.putString("id", "")
            bundle.putString("title", "من")
            bundle.putString("show_user_id", AppState.currentUser?.id)
            bundle.putString("show_user_personal_id", AppState.currentUser?.id)
            findNavController().navigate(R.id.navigation_chat_personal_tabs, bundle)
            return true
        } else if (item.itemId == R.id.action_feed) {
            val bundle = Bundle()
            bundle.putString("id", "")
            bundle.putString("title", "")
            bundle.putBoolean("show_feed", true)
            findNavController().navigate(R.id.navigation_chat_feed, bundle)
            return true
        } else if (item.itemId == R.id.action_new_education) {
            showNewUsersEducationDialog()
            return true
        } else if (item.itemId == R.id.action_new_analysis) {
            showNewUsersEducationDialog()
            return true
        } else if (item.itemId == R.id.action_new_personal) {
            showNewUsersEducationDialog()
            return true
        } else if (item.itemId == R.id.action_terms) {
            findNavController().navigate(R.id.navigation_chat_terms)
            return true
        } else if (item.itemId == R.id.action_search_user) {
            findNavController().navigate(R.id.navigation_search_user)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Outside user mode the bottom bar is hidden. An empty analysis or selected page shows its
     * loader again; otherwise any unfinished edit is dropped and the box cleared.
     */
    override fun onResume() {
        if (!showUser) {
            (activity as? MainActivity)?.hideBottomNav()
        }

        if ((showAnalysis || showSelected) && posts.size == 0) {
            binding.loading.root.visibility = View.VISIBLE
        } else if (editId != null) {
            editId = null
            binding.editText.text.clear()
        }

        super.onResume()
    }

    override fun onPause() {
        // The bottom bar comes back only when the current destination is none of the chat screens
        // listed. Personal mode also counts the follow-users screen as one of them.
        if (!showUser && !showUserPersonal && findNavController().currentDestination?.id != R.id.navigation_chat && findNavController().currentDestination?.id != R.id.navigation_chat_feed && findNavController().currentDestination?.id != R.id.navigation_chat_tabs && findNavController().currentDestination?.id != R.id.navigation_chat_personal_tabs) {
            (activity as? MainActivity)?.showBottomNav()
        }

        if (showUserPersonal && findNavController().currentDestination?.id != R.id.navigation_chat && findNavController().currentDestination?.id != R.id.navigation_follow_users && findNavController().currentDestination?.id != R.id.navigation_chat_tabs && findNavController().currentDestination?.id != R.id.navigation_chat_feed && findNavController().currentDestination?.id != R.id.navigation_chat_personal_tabs) {
            (activity as? MainActivity)?.showBottomNav()
        }

        super.onPause()
    }

    /**
     * Outside user mode, sound is turned on when this screen starts and turned off again in
     * onDestroy.
     */
    override fun onStart() {
        if (!showUser) {
            AppState.soundEnabled = true
        }
        super.onStart()
    }

    /**
     * Fetches the chat user only when not in selected mode, when registered and when no session is
     * held yet. A 403 or 404 opens the first-time username sheet. loadChat calls this on every
     * load, so it keeps trying until a session exists.
     */
    private fun getUser() {
        if (!showSelected && AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank() && AppState.tradingSession == null) {
            val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
            api.getUser(AppState.currentUser?.id!!).enqueue(object : Callback<BourseApi.ChatUser> {
                override fun onResponse(
                    call: Call<BourseApi.ChatUser>,
                    response: Response<BourseApi.ChatUser>
                ) {
                    try {
                        if (response.isSuccessful) {
                            AppState.tradingSession = response.body()
                            mOptionsMenu.setGroupVisible(0, true)
                            return
                        } else if (response.code() == 403 || response.code() == 404) {
                            showSettingsDialog(true)
                        }
                    } catch (e: Exception) { }
                }

                override fun onFailure(call: Call<BourseApi.ChatUser>, t: Throwable) { }
            })
        }
    }

    /**
     * Starts one load for the current mode and paging state. A fresh load shows the full loader.
     * When the scroll listener has already set isLoading, only the small bottom progress bar
     * shows.
     */
    private fun loadChat() {
        getUser()

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        if (!isLoading) {
            binding.loading.root.visibility = View.VISIBLE
        } else {
            binding.progressLoading.visibility = View.VISIBLE
        }

        val api = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        val callBack = object : Callback<BourseApi.ChatResult> {
            override fun onFailure(call: Call<BourseApi.ChatResult>, t: Throwable) {
                // Both callbacks check that the view still exists, because a request can finish
                // after the user has left.
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    isLoading = false
                }
            }
            override fun onResponse(call: Call<BourseApi.ChatResult>, response: Response<BourseApi.ChatResult>) {
                if (!detached && _binding != null) {
                    val body = response.body()
                    if (body != null) {
                        // On user and personal pages the title takes the username of the first
                        // result.
                        if ((showUser || showUserPersonal) && body.results.size > 0) {
                            val title = "نظرات ${body.results[0].username}"
                            (activity as? MainActivity)?.supportActionBar?.title = title
                            (activity as? InstrumentActivity)?.supportActionBar?.title = title
                        }
                        showChat(body, null, null)
                        clear = true
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                    } else if (response.code() == 403) {
                        binding.loading.root.visibility = View.VISIBLE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                    isLoading = false
                }
            }
        }
        // Single-post mode wraps the one post in a ChatResult so it goes through the same showChat
        // path as a page.
        val callBackSingle = object : Callback<BourseApi.Chat> {
            override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
                try {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        isLoading = false
                    }
                } catch (ex: Exception) { }
            }
            override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                try {
                    if (!detached && _binding != null) {
                        val body = response.body()
                        if (body != null) {
                            // The title tells the user's own post apart from someone else's.
                            if (AppState.currentUser != null && body.user == AppState.currentUser!!.id) {
                                (activity as? MainActivity)?.supportActionBar?.title = "نظر من"
                            } else {
                                (activity as? MainActivity)?.supportActionBar?.title = "نظر ${body.username}"
                            }
                            val list = arrayListOf<BourseApi.Chat>()
                            list.add(body)
                            showChat(BourseApi.ChatResult(list, 1, null, null), null, null)
                            clear = true
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                        } else if (response.code() == 403) {
                            binding.loading.root.visibility = View.VISIBLE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                        isLoading = false
                    }
                } catch (e: Exception) { }

            }
        }
        // Only the top-filters mode asks for popular ordering; every other mode passes an empty
        // ordering.
        val ordering = if (showTopBuyFilters) "popular" else ""

        // The endpoint is chosen by priority: selected, user, personal, single post, feed, then
        // the instrument list. Each paged call passes limit + offset, page * limit and the current
        // time.
        if (showSelected) {
            api.getBestPosts(instrumentName, limit + offset, page * limit, Date(), true).enqueue(callBack)
        } else if (showUser) {
            api.getPostsByUser(limit + offset, page * limit, Date(), showUserId).enqueue(callBack)
        } else if (showUserPersonal) {
            api.getPosts("شخصی", limit + offset, page * limit, Date(), showUserPersonalId).enqueue(callBack)
            // The follow bar is bound on each personal load for registered users and hidden for
            // everyone else.
            if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                FollowChat.helper.bindFollow(requireContext(), binding, showUserPersonalId, findNavController())
            } else {
                binding.linearFollow.visibility = View.GONE
            }
        } else if (showSinglePost) {
            api.getPost(showSinglePostId).enqueue(callBackSingle)
        } else if (showFeed) {
            // The feed needs a registered user. Anyone else sees the empty text without a request
            // being made, and isLoading is left as it was.
            if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                api.getFeed(limit + offset, page * limit).enqueue(callBack)
            } else {
                binding.txtEmpty.visibility = View.VISIBLE
                binding.loading.root.visibility = View.GONE
            }
        } else {
            api.getPostsOrdered(instrumentName, limit + offset, page * limit, ordering, Date()).enqueue(callBack)
        }
    }

    /**
     * When an empty analysis or selected page becomes visible, paging is reset and the page
     * reloads, so those pages load once shown. The notify is guarded because viewAdapter may not
     * exist yet.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        this.menuVisible = menuVisible
        if ((showAnalysis || showSelected) && posts.size == 0 && menuVisible) {
            if (editId != null) {
                editId = null
                binding.editText.text.clear()
            }

            end = false
            isLoading = false
            page = 0
            offset = 0
            posts.clear()
            try {
                viewAdapter.notifyDataSetChanged()
            } catch (e: Exception) { }

            loadChat()
        }
        super.setMenuVisibility(menuVisible)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        try {
            // Codes 201 and 2011 are the gallery and camera permission requests. An empty result
            // or a denial only shows a toast.
            when (requestCode) {
                201 -> {
                    try {
                        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            Helpers.Factory.showToast(requireContext(), "برای استفاده از گالری باید مجوز آن را به برنامه بدهید", true)
                        }
                    } catch (e: Exception) { }
                }
                2011 -> {
                    try {
                        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            Helpers.Factory.showToast(requireContext(), "برای استفاده از دوربین باید مجوز آن را به برنامه بدهید", true)
                        }
                    } catch (e: Exception) { }
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * _binding is dropped once the view is destroyed; posts and the paging fields remain for a
     * later onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Unlocks pager swiping in case an image was fullscreen, and marks the fragment detached so
     * late network callbacks skip their view work.
     */
    override fun onDetach() {
        LockableViewPager.swipeLocked = false
        detached = true
        super.onDetach()
    }

    /**
     * Releases the swipe lock again and, outside user mode, turns sound off to match onStart.
     */
    override fun onDestroy() {
        LockableViewPager.swipeLocked = false
        if (!showUser) {
            AppState.soundEnabled = false
        }
        super.onDestroy()
    }
}
