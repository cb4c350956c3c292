/*
 * Shows a paged, pull-to-refresh list of chat messages for one instrument, or in a second mode a
 * list of user-submitted education posts. A signed-in user can post, reply to, edit and report
 * messages, create or edit education posts with an optional cropped image, and set a user name.
 * onCreateView reads the arguments and wires the views. onResume, setMenuVisibility and the
 * refresh control reset the paging fields and call loadMessages, whose callback appends each page
 * to the messages list and builds or refreshes the ChatAdapter, while the scroll listener advances
 * pageIndex until endReached is set. Bottom sheets store their views in fields so the submit
 * helpers can show those sheets' loading overlays.
 */
package ir.lorritor.bourse.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shared.core.Network
import app.shared.core.Session
import app.shared.core.SnackbarHelper
import app.shared.core.ViewStyler
import app.shared.core.adapter.ChatAdapter
import app.shared.core.api.ChatApi
import app.shared.core.api.ChatApi.ChatMessage
import app.shared.core.api.ChatApi.ChatPageResponse
import app.shared.core.ui.CreateEducationCallback
import app.shared.core.ui.CreateUserNameCallback
import app.shared.core.ui.EditMessageCallback
import app.shared.core.ui.LoadEducationsCallback
import app.shared.core.ui.ReportMessageCallback
import app.shared.core.ui.SendChatCallback
import app.shared.core.ui.SendReplyCallback
import app.shared.core.ui.SubmitReportCallback
import app.shared.core.ui.UpdateEducationCallback
import app.shared.core.ui.UpdateUserNameCallback
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.Locale

/**
 * Requires the arguments "id" and "title"; "show_selected" switches loading to the
 * selected-messages request, and "users_education" switches to education-post mode with its own
 * tag, banner text and open flag.
 */
class ChatFragment : Fragment() {

    /**
     * Request codes for the permission prompts raised after an image crop;
     * onRequestPermissionsResult tells the two prompts apart by these values, so they must stay
     * distinct.
     */
    private val PERMISSION_REQUEST_CODE_STORAGE = 201
    private val PERMISSION_REQUEST_CODE_CAMERA = 2011
    /**
     * Uri of the last cropped image, set in onActivityResult and reset each time the education
     * sheet opens; when non-null, createEducation and updateEducation attach it as the "image"
     * multipart part.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Views of the education sheet opened last; being lateinit, they can be read by the crop
     * result and the submit helpers only after openNewEducationSheet has run.
     */
    private lateinit var newEducationImage: ImageView
    private lateinit var newEducationLoading: View
    private lateinit var newEducationView: View

    private lateinit var newEducationSheet: BottomSheetDialog

    /**
     * Views of the report sheet opened last; submitReport reads reportLoading from here, so
     * openReportSheet must run first.
     */
    private lateinit var reportSheet: BottomSheetDialog
    private lateinit var reportView: View
    private lateinit var reportLoading: View

    private lateinit var root: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned only inside the page callback; until then any notifyDataSetChanged call throws on
     * the uninitialized lateinit field, which is why the reset paths wrap that call in try blocks.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Becomes true once an adapter is attached; while false, the page callback builds a new
     * adapter even when pageIndex is above 0.
     */
    private var adapterReady = false

    /**
     * Set in onDetach; the page callback returns early when it is true, so it does not touch views
     * of a detached fragment.
     */
    private var destroyed = false
    private var loaded = false

    /**
     * Tag sent with every request: the "title" argument in chat mode, replaced by
     * "users_education_tag" in education mode.
     */
    private lateinit var instrumentName: String
    private var showSelected = false
    private var usersEducation = false
    private var usersEducationOpen = false

    /**
     * Backing list for the adapter; pages are appended in arrival order, and every reset path
     * clears it before requesting page 0.
     */
    private val messages: ArrayList<ChatMessage> = arrayListOf()

    /**
     * Paging state: each request passes pageIndex * pageSize and pageSize + loadedCount, where
     * loadedCount grows by the number of messages dropped as out of order. Example: after 3 drops,
     * page 2 sends 40 and 23.
     */
    private var pageSize = 20
    private var loadedCount = 0
    private var pageIndex = 0

    /**
     * endReached stops the scroll listener from asking for more pages; loadingMore blocks a second
     * request while one is in flight and selects the small bottom progress bar instead of the full
     * loading view.
     */
    private var endReached = false
    private var loadingMore = false

    /**
     * Id of the message being edited, set by the adapter's edit action; while set, the send button
     * edits that message instead of posting.
     */
    private var replyToId: Int? = null
    /**
     * Id of the message being answered, set by the reply action; it is cleared together with
     * parentId when the reply bar is closed.
     */
    private var messageId: Int? = null
    private var parentId: Int? = null
    private var educationId: Int? = null

    var defaultMessage = "شما به دلیل تخلف مجاز به ارسال نظر نمی\u200cباشید!"

    /**
     * Kept so the visibility of group 0 can be set after the menu is inflated.
     */
    private lateinit var mOptionsMenu: Menu

    /**
     * Views of the settings sheet opened last; updateUserName and createUserName read
     * settingsLoading from here.
     */
    private lateinit var settingsSheet: BottomSheetDialog
    private lateinit var settingsView: View
    private lateinit var settingsLoading: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_chat, container, false)
        setHasOptionsMenu(true)

        // A missing "id" argument aborts view creation with an exception; the value is not read
        // further here.
        if (requireArguments().getString("id") == null) throw NullPointerException()

        // In chat mode this title is both the tag sent with requests and part of the action bar
        // title.
        instrumentName = requireArguments().getString("title") ?: throw NullPointerException()

        showSelected = requireArguments().getBoolean("show_selected", false)

        usersEducation = requireArguments().getBoolean("users_education", false)

        // Education mode hides the input row and its divider, so posts are added only through the
        // education sheet; the banner and its button appear only when the supplied message is
        // non-blank.
        if (usersEducation) {
            val title = requireArguments().getString("title")

            val actionBar = (activity as? MainActivity)?.supportActionBar
            actionBar?.title = title

            root.findViewById<LinearLayout>(R.id.linear_insert_chat).visibility = View.GONE
            root.findViewById<View>(R.id.view).visibility = View.GONE

            // The tag replaces the title as the value sent with each request in this mode.
            instrumentName = requireArguments().getString("users_education_tag") ?: throw NullPointerException()

            val usersEducationMessage = requireArguments().getString("users_education_message") ?: throw NullPointerException()

            // Read here and used only in onCreateOptionsMenu to decide whether the education menu
            // is inflated.
            usersEducationOpen = requireArguments().getBoolean("users_education_open")

            if (usersEducationMessage.isNotBlank()) {
                root.findViewById<TextView>(R.id.txt_users_education_message).text = usersEducationMessage
                root.findViewById<AppCompatButton>(R.id.btn_users_education_message).setOnClickListener({
                    openNewEducationSheet(null, null, null)
                })
                root.findViewById<LinearLayout>(R.id.linear_users_education_message).visibility = View.VISIBLE
            } else {
                root.findViewById<LinearLayout>(R.id.linear_users_education_message).visibility = View.GONE
            }

            root.findViewById<TextView>(R.id.txt_empty).text = "هنوز آموزشی از طرف کاربران ثبت نشده است!"
        } else {
            val actionBar = (activity as? MainActivity)?.supportActionBar

            actionBar?.title = "نظرات $instrumentName"
        }

        viewManager = LinearLayoutManager(context)
        recyclerView = root.findViewById<RecyclerView>(R.id.recycler_chat).also {
            it.setHasFixedSize(true)
            it.layoutManager = viewManager
        }

        // Fires on changes of scroll state, not on every scrolled pixel, so at most one page is
        // requested each time scrolling settles at the bottom. pageIndex is advanced before the
        // call so that loadMessages builds the next offset.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (loadingMore) return
                if (endReached) return

                // Load the next page once the list is scrolled to its end
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pageIndex++
                    loadingMore = true
                    loadMessages()
                }
            }
        })

        root.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).also {
            it.setColorSchemeColors(Color.WHITE)
            it.setProgressBackgroundColorSchemeResource(R.color.colorAccent)
        }.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (root.findViewById<RelativeLayout>(R.id.relative_full).visibility == View.VISIBLE) return

                // Dropping an unfinished edit also clears the text box, so the next send posts a
                // new message.
                if (replyToId != null) {
                    replyToId = null
                    root.findViewById<EditText>(R.id.edit_text).text.clear()
                }

                endReached = false
                loadingMore = false

                pageIndex = 0
                loadedCount = 0

                // The list is cleared before notifying so the adapter shows nothing until the new
                // first page arrives; the try block covers the case where no adapter exists yet.
                messages.clear()
                try {
                    viewAdapter.notifyDataSetChanged()
                } catch (ignored: Exception) {
                }

                loadMessages()

                if (root.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing)
                    root.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
            }
        })

        // Retry repeats the request with the paging fields unchanged, so a failed later page is
        // fetched again rather than restarting from page 0.
        root.findViewById<View>(R.id.error).findViewById<AppCompatButton>(R.id.btn_retry).also {
            it.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_refresh_black_24dp),
                null
            )
        }.setOnClickListener({
            loadMessages()
        })

        // The send button starts disabled and is enabled by the text watcher below whenever the
        // box holds non-blank text.
        root.findViewById<ImageButton>(R.id.btn_send).also {
            it.isEnabled = false
        }.setOnClickListener({
            try {
                val activity = activity!!
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(root.windowToken, 0)

                // Without a token the user is sent to registration and nothing is posted.
                if (Session.user?.token == null) {
                    findNavController().navigate(R.id.navigation_register, null, null)
                    SnackbarHelper.error(
                        root,
                        "برای ارسال نظر باید ثبت نام کنید"
                    )
                    return@setOnClickListener
                }
                val text = root.findViewById<EditText>(R.id.edit_text).text.toString()
                // An active edit takes precedence over an active reply, which takes precedence
                // over a plain post: with both replyToId and messageId set, the text edits the
                // message in replyToId.
                when {
                    replyToId != null -> editMessage(replyToId, text)
                    messageId != null -> sendReply(text)
                    else -> sendChat(text)
                }
            } catch (ex: Exception) {
            }
        })

        root.findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                root.findViewById<ImageButton>(R.id.btn_send).also {
                    it.isEnabled = !(text == null || text.isBlank())
                }
            }
        })

        // Closing the reply bar clears the reply target, so the next send posts a plain message.
        root.findViewById<ImageView>(R.id.img_reply_close).setOnClickListener({
            try {
                root.findViewById<LinearLayout>(R.id.linear_reply).also {
                    it.visibility = View.GONE
                }

                messageId = null
                parentId = null
            } catch (ex: Exception) {
            }
        })

        // Closing the photo hides the overlay, re-enables pull to refresh and cancels any image
        // load still pending for the photo view.
        root.findViewById<ImageView>(R.id.img_close).setOnClickListener({
            root.findViewById<RelativeLayout>(R.id.relative_full).also {
                it.visibility = View.GONE
            }
            root.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).also {
                it.isEnabled = true
            }
            root.findViewById<PhotoView>(R.id.photo_view).also {
                Picasso.get().cancelRequest(it)
            }
        })

        ViewStyler.apply(root as ViewGroup, false)

        return root
    }

    /**
     * Hides the bottom navigation while this screen is in front; onPause shows it again. It
     * reloads from page 0 unless the fragment is in selected mode with no messages yet, in which
     * case it only shows the loading view, and setMenuVisibility requests the page once the menu
     * becomes visible.
     */
    override fun onResume() {
        val activity = activity
        if (activity is MainActivity) {
            activity.findViewById<BottomNavigationView>(R.id.nav_view).also {
                it.visibility = View.GONE
            }
        }

        if (showSelected && messages.isEmpty()) {
            root.findViewById<View>(R.id.loading).also {
                it.visibility = View.VISIBLE
            }
        } else {
            if (replyToId != null) {
                replyToId = null
                root.findViewById<EditText>(R.id.edit_text).text.clear()
            }

            endReached = false
            loadingMore = false

            pageIndex = 0
            loadedCount = 0

            messages.clear()
            try {
                viewAdapter.notifyDataSetChanged()
            } catch (ignored: Exception) {
            }

            loadMessages()
        }

        super.onResume()
    }

    /**
     * Requests the page described by the paging fields and handles the reply asynchronously, so
     * callers must set those fields first. Outside selected mode it also fetches the profile when
     * the user has a name but Session.profile is still null.
     */
    fun loadMessages() {
        if (!showSelected) {
            if (Session.user != null && !Session.user!!.name.isNullOrBlank() && Session.profile == null) {
                val api = Network.create(ChatApi::class.java, "https://social.example:8000")
                api.getProfile(Session.user?.token!!).enqueue(LoadEducationsCallback(this))
            }
        }

        // Clears earlier error and empty states, then shows the bottom progress bar for a
        // follow-up page or the full loading view for a first load.
        root.findViewById<View>(R.id.error).visibility = View.GONE
        root.findViewById<TextView>(R.id.txt_empty).visibility = View.GONE

        if (loadingMore) {
            root.findViewById<ProgressBar>(R.id.progress_loading).also {
                it.visibility = View.VISIBLE
            }
        } else {
            root.findViewById<View>(R.id.loading).also {
                it.visibility = View.VISIBLE
            }
        }

        val api = Network.create(ChatApi::class.java, "https://social.example:8000")

        val now = Date()

        val done = object : Callback<ChatPageResponse> {
            // Shows the error view with its retry button and frees the scroll listener to try
            // again.
            override fun onFailure(call: Call<ChatPageResponse>, t: Throwable) {
                if (destroyed) return

                root.findViewById<View>(R.id.error).also {
                    it.visibility = View.VISIBLE
                }
                loadingMore = false
            }

            override fun onResponse(
                call: Call<ChatPageResponse>,
                response: Response<ChatPageResponse>
            ) {
                if (destroyed) {
                    return
                }

                val data = response.body()

                if (data != null) {
                    run process@{
                        if (!destroyed) {
                            // Either a blank next link or an empty page marks the end, so the
                            // scroll listener stops asking.
                            if (data.next.isNullOrBlank()) {
                                endReached = true
                            }

                            if (data.results.isEmpty()) {
                                endReached = true

                                // An empty later page leaves the list, the adapter and the empty
                                // text untouched; an empty first page still goes on to build an
                                // empty adapter and show the empty text.
                                if (messages.isNotEmpty()) return@process
                            }

                            // Skip messages that are not older than the last one already listed
                            var skipped = 0

                            // Only chat mode applies the check, and each kept message becomes the
                            // new bound. Example: with the last listed message at time 10 and a
                            // page of 10, 9, 9, 8, the page keeps 9 and 8, drops the first 10 and
                            // the second 9, and skipped ends at 2.
                            data.results.forEach { m ->
                                val keep = (showSelected || usersEducation || messages.isEmpty() || messages[(messages.size - 1)].createdAt > m.createdAt)

                                if (keep) {
                                    messages.add(m)
                                } else {
                                    skipped++
                                }
                            }

                            // Dropped messages raise the count passed with every later request.
                            loadedCount += skipped

                            // A new adapter is built for page 0 or when none has been attached
                            // yet; later pages only notify the existing adapter about the appended
                            // items.
                            if (pageIndex == 0 || !adapterReady) {
                                viewAdapter = ChatAdapter(
                                    messages,
                                    object : ChatAdapter.OnReplyListener {
                                        // Starting a reply stores the target id in messageId and
                                        // shows the reply bar; parentId stays null for replies
                                        // started from the list.
                                        override fun onReply(view: View, item: ChatMessage) {
                                            messageId = item.id
                                            parentId = null
                                            root.findViewById<LinearLayout>(R.id.linear_reply).visibility = View.VISIBLE
                                            root.findViewById<EditText>(R.id.edit_text).requestFocus()
                                        }
                                    },
                                    object : ChatAdapter.OnReportListener {
                                        override fun onReport(view: View, item: ChatMessage) {
                                            openReportSheet(item.id, item.isReplied)
                                        }
                                    },
                                    object : ChatAdapter.OnImageListener {
                                        override fun onImage(view: View, item: ChatMessage) {
                                            showPhoto(item.image)
                                        }
                                    },
                                    null,
                                    null,
                                    object : ChatAdapter.OnClickListener {
                                        // Tapping an item scrolls the list to that item's current
                                        // index in messages.
                                        override fun onClick(view: View, item: ChatMessage) {
                                            scrollToPosition(messages.indexOf(item))
                                        }
                                    },
                                    object : ChatAdapter.OnEditListener {
                                        // Editing puts the message text in the box and stores its
                                        // id, so the next send goes to editMessage.
                                        override fun onEdit(view: View, item: ChatMessage) {
                                            replyToId = item.id
                                            root.findViewById<EditText>(R.id.edit_text).setText(item.message)
                                        }
                                    },
                                    if (usersEducation) {
                                        object : ChatAdapter.OnEditEducationListener {
                                            override fun onEditEducation(view: View, item: ChatMessage) {
                                                openNewEducationSheet(item.id, item.message, item.image)
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                )

                                recyclerView.adapter = viewAdapter

                                adapterReady = true
                            } else {
                                viewAdapter.notifyDataSetChanged()
                            }

                            // The empty text reflects only the page just received, not the whole
                            // list.
                            root.findViewById<TextView>(R.id.txt_empty).also {
                                if (data.results.isEmpty()) {
                                    it.visibility = View.VISIBLE
                                } else {
                                    it.visibility = View.GONE
                                }
                            }
                        }
                    }

                    // Both loading indicators are hidden only when a body arrived.
                    loaded = true
                    root.findViewById<View>(R.id.loading).also {
                        it.visibility = View.GONE
                    }
                    root.findViewById<ProgressBar>(R.id.progress_loading).also {
                        it.visibility = View.GONE
                    }
                } else {
                    // A response without a body and with code 403 keeps the full loading view on
                    // screen instead of the error view; any other code without a body shows the
                    // error view.
                    if (response.code() == 403) {
                        root.findViewById<View>(R.id.loading).also {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        root.findViewById<View>(R.id.error).also {
                            it.visibility = View.VISIBLE
                        }
                    }
                }

                // Reset after every response so the scroll listener can request again.
                loadingMore = false
            }
        }

        // Both requests send the tag, pageSize + loadedCount, pageIndex * pageSize and the
        // timestamp taken above; selected mode adds a fixed true. Example: page 0 with nothing
        // dropped sends 20 and 0.
        val call: Call<ChatPageResponse>
        if (showSelected) {
            call = api.getSelectedMessages(instrumentName, pageSize + loadedCount, pageIndex * pageSize, now, true)
        } else {
            call = api.getMessages(instrumentName, loadedCount + pageSize, pageIndex * pageSize, now)
        }

        call.enqueue(done)
    }

    /**
     * Opens the report sheet for one message or reply; a user without a name is sent to
     * registration instead. The sheet's loading view is stored before any submit because
     * submitReport reads it from reportLoading.
     */
    fun openReportSheet(messageId: Int, reply: Boolean) {
        if (Session.user == null || Session.user!!.name.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register, null, null)
            SnackbarHelper.error(
                root,
                "برای گزارش تخلف باید ثبت نام کنید"
            )
            return
        }

        val view = layoutInflater.inflate(R.layout.sheet_chat_report, null)
        ViewStyler.apply(view as ViewGroup, false)

        val sheet = BottomSheetDialog(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        )

        sheet.setContentView(view)
        sheet.show()
        sheet.dismissWithAnimation = true

        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val save = view.findViewById<Button>(R.id.btn_save)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radiogroup_report)
        reportLoading = view.findViewById<View>(R.id.loading)

        reportView = view
        reportSheet = sheet

        save.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_done_black_24dp), null
        )
        cancel.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_red_24dp), null
        )

        cancel.setOnClickListener({
            sheet.dismiss()
        })
        save.setOnClickListener({
            try {
                val selected: RadioButton? = radioGroup.findViewById(radioGroup.checkedRadioButtonId)
                // The reason joins the label of the checked option and the typed text with a
                // newline. With no option checked, checkedRadioButtonId is -1 and findViewById
                // returns null, so only the text is used; an option "A" with an empty box joins to
                // "A\n", which trims to "A".
                val reason = listOfNotNull(selected?.text?.toString(), editText.text.trim().toString())
                    .joinToString("\n")
                    .trim()

                submitReport(messageId, reason, reply)
            } catch (ex: Exception) {
            }
        })
        return
    }

    /**
     * Opens the education editor. A null educationId creates a new post; a non-null one edits that
     * post, prefilled with its text and shown with its image.
     */
    fun openNewEducationSheet(educationId: Int?, message: String?, imageUrl: String?) {
        if (Session.user == null || Session.user!!.name.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register, null, null)
            SnackbarHelper.show(
                root,
                "برای ارسال آموزش باید ثبت نام کنید",
                SnackbarHelper.Type.WARNING,
                0
            )
            return
        }

        val view = layoutInflater.inflate(R.layout.sheet_new_education, null)
        ViewStyler.apply(view as ViewGroup, false)

        val sheet = BottomSheetDialog(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        )

        sheet.setContentView(view)

        // The sheet cannot be dismissed by the back key or an outside touch, only through its own
        // buttons.
        sheet.setCancelable(false)

        sheet.show()
        sheet.dismissWithAnimation = true

        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val save = view.findViewById<Button>(R.id.btn_save)
        val newEducationSelectImage = view.findViewById<Button>(R.id.btn_select_image)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        val imageView = view.findViewById<ImageView>(R.id.img_education)
        newEducationLoading = view.findViewById<View>(R.id.loading)

        newEducationView = view
        newEducationSheet = sheet

        newEducationImage = imageView

        save.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_done_black_24dp), null
        )
        cancel.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_red_24dp), null
        )

        if (!message.isNullOrBlank())
            editText.setText(message)

        if (!imageUrl.isNullOrBlank())
            Picasso.get().load(imageUrl).into(imageView)

        // Cleared on every open so an image picked for an earlier sheet is not attached here; a
        // prefilled image is only displayed and is not sent again.
        selectedImageUri = null

        cancel.setOnClickListener({
            sheet.dismiss()
        })
        newEducationSelectImage.setOnClickListener({
            // The cropper returns to this fragment's onActivityResult, which stores the uri and
            // previews it in newEducationImage.
            CropImage.activity().start(requireContext(), this@ChatFragment)
        })
        save.setOnClickListener({
            try {
                val activity = context as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(root.windowToken, 0)

                if (Session.user == null || Session.user!!.name.isNullOrBlank()) {
                    findNavController().navigate(R.id.navigation_register, null, null)
                    SnackbarHelper.error(
                        root,
                        "برای ارسال آموزش باید ثبت نام کنید"
                    )
                    return@setOnClickListener
                }

                var text = editText.text.trim().toString()
                // Repeated passes shrink any run of newlines or of spaces to two, because a single
                // replace can leave a new run of three. Example: four newlines become three after
                // the first pass and two after the second.
                while (text.contains("\n\n\n")) {
                    text = text.replace("\n\n\n", "\n\n")
                }
                while (text.contains("   ")) {
                    text = text.replace("   ", "  ")
                }
                if (text.isEmpty()) {
                    SnackbarHelper.warning(
                        view,
                        "متن آموزش را وارد نکرده اید!"
                    )
                    return@setOnClickListener
                }

                // Routes by the educationId captured when the sheet was opened.
                if (educationId == null) {
                    createEducation(text)
                } else {
                    updateEducation(educationId, text)
                }
            } catch (ex: Exception) {
            }
        })
        return
    }

    /**
     * Opens the user-name sheet. With firstTime set, the sheet cannot be dismissed by back or an
     * outside touch, shows a different prompt, and its cancel button also leaves this screen;
     * otherwise it is prefilled with the current profile name and shows the attention note.
     */
    fun openSettingsSheet(firstTime: Boolean) {
        if (Session.user == null || Session.user!!.name.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register, null, null)
            SnackbarHelper.error(
                root,
                "برای تغییر نام کاربری باید ثبت نام کنید"
            )
            return
        }

        val view = layoutInflater.inflate(R.layout.sheet_chat_settings, null)
        ViewStyler.apply(view as ViewGroup, false)

        val sheet = BottomSheetDialog(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        )

        sheet.setCancelable(!firstTime)
        sheet.setContentView(view)
        sheet.show()
        sheet.dismissWithAnimation = true

        val title = view.findViewById<TextView>(R.id.txt_title)
        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val save = view.findViewById<Button>(R.id.btn_save)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        val attention = view.findViewById<TextView>(R.id.txt_attention)
        settingsLoading = view.findViewById<View>(R.id.loading)

        settingsView = view
        settingsSheet = sheet

        save.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_done_black_24dp), null
        )
        cancel.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_red_24dp), null
        )

        if (firstTime) {
            title.text = "نام کاربری خود برای نمایش در نظرات را وارد نمایید:"
            attention.visibility = View.GONE
        } else {
            editText.setText(Session.profile?.username)
            attention.visibility = View.VISIBLE
        }

        cancel.setOnClickListener({
            sheet.dismiss()
            if (firstTime) {
                try {
                    findNavController().navigateUp()
                } catch (ignored: Exception) {
                }
            }
        })
        save.setOnClickListener({
            try {
                val activity = context as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(root.windowToken, 0)

                if (Session.profile != null && Session.profile!!.usernameChangedAt != null) {
                    // The current time is divided by 1000 before it is compared with
                    // usernameChangedAt, which is read as seconds; 30 days are 30 × 86400 =
                    // 2592000 seconds.
                    val now = Session.now().time / 1000
                    // The user name may change only once in 30 days
                    if (now - Session.profile!!.usernameChangedAt!!.toLong() < 2592000) {
                        SnackbarHelper.warning(
                            view,
                            "هنوز 1 ماه از تغییر نام کاربری نگذشته!"
                        )
                        return@setOnClickListener
                    }
                }

                // Newlines are removed, and each pair of spaces becomes one in a single pass, so
                // four spaces end up as two.
                val name = editText.text.trim().toString().replace("\n", "").replace("  ", " ")
                var letters = 0
                // Only characters accepted by Character.isLetter count, so digits, spaces and
                // punctuation do not; "ab1" has length 3 but only 2 letters and is rejected.
                for (i in 0 until name.length) {
                    if (Character.isLetter(name[i])) {
                        letters++
                    }
                }

                // Checks run in order: empty, shorter than 3, fewer than 3 letters, then at most
                // 50 characters to submit; anything longer is rejected last.
                if (name.isEmpty()) {
                    SnackbarHelper.warning(view, "نام کاربری را وارد نکرده اید!")
                } else if (name.length < 3) {
                    SnackbarHelper.warning(view, "نام کاربری حداقل باید 3 کاراکتر باشد!")
                } else if (letters < 3) {
                    SnackbarHelper.warning(view, "نام کاربری حداقل باید شامل 3 حرف باشد!")
                } else if (name.length <= 50) {
                    // The first-time flow calls updateUserName, which uses setUsername; the later
                    // flow calls createUserName, which uses changeUsername.
                    if (firstTime) {
                        updateUserName(name)
                    } else {
                        createUserName(name)
                    }
                } else {
                    SnackbarHelper.warning(view, "نام کاربری حداکثر باید 50 کاراکتر باشد!")
                }
            } catch (ex: Exception) {
            }
        })
    }

    /**
     * Dims the report sheet with its loading overlay and sends the reason with the user's token;
     * SubmitReportCallback receives the result.
     */
    private fun submitReport(messageId: Int, reason: String, reply: Boolean) {
        val loading = reportLoading
        loading.alpha = 0.5f
        loading.visibility = View.VISIBLE

        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        val done = SubmitReportCallback(this)

        // The reply flag chooses the reply report over the education report.
        val call = if (reply)
            api.reportReply(Session.user?.token!!, messageId, reason)
        else
            api.reportEducation(Session.user?.token!!, messageId, reason)

        call.enqueue(done)
    }

    /**
     * Returns true only for a 403 whose JSON error body has a detail field containing "permission"
     * or "reported" in any letter case. Any other code, a missing or unparsable body, or a missing
     * field gives false. Reading the error body consumes it.
     */
    private fun isPermissionDenied(response: Response<*>): Boolean {
        return try {
            if (response.code() != 403) return false
            val errorBody = response.errorBody() ?: throw NullPointerException()
            val json = JSONObject(errorBody.string())
            if (json.has("detail")) {
                val detail = json.getString("detail")
                val text = detail.lowercase(Locale.getDefault())
                text.contains("permission") || text.contains("reported")
            } else {
                false
            }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Sends the edited text, plus the cropped image when one was picked after the sheet opened, as
     * multipart parts; UpdateEducationCallback receives the post id with the result.
     */
    private fun updateEducation(educationId: Int, message: String) {
        val loading = newEducationLoading
        loading.alpha = 0.5f
        loading.visibility = View.VISIBLE

        val imagePart = selectedImageUri?.let {
            // toFile accepts only file-scheme uris and throws otherwise; the save handler that
            // calls this method catches the exception.
            val file = it.toFile()
            val media = "multipart/form-data".toMediaTypeOrNull()
            val body = file.asRequestBody(media)
            MultipartBody.Part.createFormData("image", file.name, body)
        }

        fun toRequestBody(message: String) =
            message.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val education = toRequestBody(message)

        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        api.updateEducation(educationId, education, imagePart).enqueue(UpdateEducationCallback(this, educationId))
    }

    /**
     * Sends a new post with its text, two tags and the optional cropped image;
     * CreateEducationCallback receives the result.
     */
    fun createEducation(message: String) {
        val loading = newEducationLoading
        loading.alpha = 0.5f
        loading.visibility = View.VISIBLE

        val imagePart = selectedImageUri?.let {
            val file = it.toFile()
            val media = "multipart/form-data".toMediaTypeOrNull()
            val body = file.asRequestBody(media)
            MultipartBody.Part.createFormData("image", file.name, body)
        }

        fun toRequestBody(message: String) =
            message.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val education = toRequestBody(message)
        // The post carries two tags: the current instrument tag and a fixed label.
        val instrument = toRequestBody(instrumentName)
        val bourse = toRequestBody("آموزش")

        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        api.createEducation(education, arrayOf(instrument, bourse), imagePart).enqueue(CreateEducationCallback(this))
    }

    /**
     * Chat mode inflates the chat menu; education mode inflates its menu only when the open flag
     * was passed, and otherwise no items are added. Without a loaded profile, items in group 0,
     * the default group, are hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        mOptionsMenu = menu

        if (!usersEducation)
            inflater.inflate(R.menu.chat_menu, menu)
        else if (usersEducationOpen)
            inflater.inflate(R.menu.users_education_menu, menu)

        if (Session.profile == null) {
            mOptionsMenu.setGroupVisible(0, false)
        }
    }

    /**
     * Both handled items open sheets; returning false leaves any other item to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_new_education -> openNewEducationSheet(null, null, null)
            R.id.action_settings -> openSettingsSheet(false)
            else -> return false
        }
        return true
    }

    /**
     * Session.flag is true from this fragment's onStart until its onDestroy.
     */
    override fun onDestroy() {
        Session.flag = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Marks the fragment so that pending page callbacks stop before touching views.
     */
    override fun onDetach() {
        destroyed = true
        super.onDetach()
    }

    override fun onStart() {
        Session.flag = true
        super.onStart()
    }

    /**
     * Restores the bottom navigation that onResume hid.
     */
    override fun onPause() {
        val activity = activity
        if (activity is MainActivity) {
            activity.findViewById<BottomNavigationView>(R.id.nav_view).also {
                it.visibility = View.VISIBLE
            }
        }
        super.onPause()
    }

    /**
     * Handles the cropper result under request code 203. On success it stores the uri for upload,
     * asks for storage or camera permission when the cropper reports that one is required, and
     * previews the image; any exception is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            203 -> {
                try {
                    val result = CropImage.getActivityResult(data)

                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            val uri: Uri = result.uri
                            selectedImageUri = uri
                            if (CropImage.isReadExternalStoragePermissionsRequired(requireContext(), uri)) {
                                val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                                requestPermissions(storagePermissions, PERMISSION_REQUEST_CODE_STORAGE)
                            }
                            if (CropImage.isExplicitCameraPermissionRequired(requireContext())) {
                                val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
                                requestPermissions(cameraPermissions, PERMISSION_REQUEST_CODE_CAMERA)
                            }
                            Picasso.get().load(uri).into(newEducationImage)
                        }

                        CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> result.error
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * A denied or dismissed request, whose results array is empty, shows a rationale message; a
     * granted request needs no action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE_STORAGE -> {
                try {
                    if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        ViewStyler.rationale(requireContext(), "برای استفاده از گالری باید مجوز آن را به برنامه بدهید", true)
                } catch (ignored: Exception) {
                }
            }
            PERMISSION_REQUEST_CODE_CAMERA -> {
                try {
                    if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        ViewStyler.rationale(requireContext(), "برای استفاده از دوربین باید مجوز آن را به برنامه بدهید", true)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Does nothing for a blank url. Otherwise it loads the image into the full-screen photo view,
     * disables pull to refresh under the overlay and focuses the overlay so that its key listener
     * receives the back key.
     */
    private fun showPhoto(imageUrl: String?) {
        if (imageUrl.isNullOrBlank()) return

        Picasso.get().load(imageUrl).into(root.findViewById<PhotoView>(R.id.photo_view))

        root.findViewById<RelativeLayout>(R.id.relative_full).visibility = View.VISIBLE
        root.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = false
        root.findViewById<RelativeLayout>(R.id.relative_full).isFocusableInTouchMode = true
        root.findViewById<RelativeLayout>(R.id.relative_full).requestFocus()
        // Back key closes the full screen photo
        root.findViewById<RelativeLayout>(R.id.relative_full).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Both the press and the release of back are consumed, so back does not also leave
                // the screen; the overlay closes on release.
                if (event.action == KeyEvent.ACTION_UP) {
                    root.findViewById<RelativeLayout>(R.id.relative_full).visibility = View.GONE
                    root.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * In selected mode the first load happens here. When the menu becomes visible and nothing is
     * listed, paging and edit state are reset and page 0 is requested; this is the case onResume
     * leaves unloaded.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (showSelected
            && messages.isEmpty()
            && menuVisible
        ) {
            if (replyToId != null) {
                replyToId = null
                root.findViewById<EditText>(R.id.edit_text).text.clear()
            }

            endReached = false
            loadingMore = false

            pageIndex = 0
            loadedCount = 0

            messages.clear()
            try {
                viewAdapter.notifyDataSetChanged()
            } catch (ignored: Exception) {
            }

            loadMessages()
        }

        super.setMenuVisibility(menuVisible)
    }

    private fun scrollToPosition(position: Int) {
        try {
            viewManager.scrollToPosition(position)
        } catch (ex: Exception) {}
    }

    /**
     * Posts the text tagged with the instrument and disables the send button, which the text
     * watcher enables again on the next change to the box; SendChatCallback handles the result.
     */
    private fun sendChat(
        text: String
    ) {
        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        root.findViewById<ImageButton>(R.id.btn_send).also {
            it.isEnabled = false
        }
        api.sendMessage(Session.user?.token!!, text, arrayOf(instrumentName)).enqueue(
            SendChatCallback(this)
        )
    }

    /**
     * Requires messageId, which the reply action sets; parentId is passed as it stands and may be
     * null.
     */
    private fun sendReply(
        text: String
    ) {
        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        root.findViewById<ImageButton>(R.id.btn_send).also {
            it.isEnabled = false
        }
        api.sendReply(Session.user?.token!!, messageId!!, parentId, text).enqueue(
            SendReplyCallback(this)
        )
    }

    /**
     * EditMessageCallback receives the edited id along with the result.
     */
    private fun editMessage(id: Int?, text: String) {
        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        root.findViewById<ImageButton>(R.id.btn_send).also {
            it.isEnabled = false
        }
        api.editMessage(id, text).enqueue(EditMessageCallback(this, id))
    }

    /**
     * ReportMessageCallback receives the reason along with the result.
     */
    private fun reportMessage(id: Int?, reason: String) {
        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        root.findViewById<ImageButton>(R.id.btn_send).also {
            it.isEnabled = false
        }
        api.reportMessage(id, reason).enqueue(ReportMessageCallback(this, reason))
    }

    /**
     * Shows the settings sheet's loading overlay, which openSettingsSheet must have stored, then
     * sends the name with the user's token through setUsername.
     */
    private fun updateUserName(name: String) {
        val loading = settingsLoading
        loading.alpha = 0.5f
        loading.visibility = View.VISIBLE

        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        api.setUsername(Session.user?.token!!, name).enqueue(UpdateUserNameCallback(this))
    }

    /**
     * Same as updateUserName but sends the name through changeUsername, with
     * CreateUserNameCallback receiving the result.
     */
    private fun createUserName(name: String) {
        val loading = settingsLoading
        loading.alpha = 0.5f
        loading.visibility = View.VISIBLE

        val api = Network.create(ChatApi::class.java, "https://social.example:8000")
        api.changeUsername(Session.user?.token!!, name).enqueue(CreateUserNameCallback(this))
    }
}
