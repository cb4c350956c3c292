/*
 * Drives one live audio room screen, for either the host who started it or a viewer who joined, on
 * top of the ChatChannelManager held in roomHandler. onCreateView reads the navigation arguments
 * and decides isMyLive. It then reuses the instance registered with ChatChannelManager (the "keep"
 * flag) or creates and registers a new one. A new host room asks the server for a live through
 * createLive, while a new viewer room subscribes with startVoice. The manager calls back through
 * ChannelUiCallbacks: control commands toggle comments and microphone, hand the mic to a viewer,
 * edit the message list and swap the shared image, and onVoiceData feeds LiveVoicePlayer. On exit,
 * onDestroy closes the room through closeLive unless keepLive was set, in which case
 * MainActivity.showLive receives the room's ids so it keeps running in the background.
 */
package ir.lorritor.bourse.ui.social

import ir.tapsell.plus.ClickDispatcher3
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialLiveCommentAdapter
import ir.lorritor.bourse.databinding.FragmentSocialLiveBinding
import ir.tapsell.plus.LiveVoicePlayer
import ir.tapsell.plus.LiveVoiceRecorder
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.ChannelPayload
import ir.tapsell.plus.ChannelUiCallbacks
import ir.tapsell.plus.ChatChannelManager
import ir.tapsell.plus.ParsedRequestInfo
import ir.tapsell.plus.LiveModels
import ir.tapsell.plus.SocialLiveApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialLiveFragment : Fragment(), ChannelUiCallbacks {
    /**
     * Assigned only in showLive. onControlData commands 11 and 13 and onTextData call notify on
     * it, so those paths need showLive to have run first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    /**
     * Set by onCropResult to the cropped image's file path and read by addImageLive for the
     * upload. The delete-attach listener installed for hosts clears it.
     */
    private var resultFilePath: String? = null
    private var _binding: FragmentSocialLiveBinding? = null

    /**
     * Seconds value copied from the "created" argument on every updateDate tick. It is handed to
     * MainActivity.showLive when the live moves to the background.
     */
    private var createdAt: Int = 0
    /**
     * Nullable because closeLive drops it to null after closing the channel. Many call sites use
     * !! on it or its fields and throw if it is already gone.
     */
    var roomHandler: ChatChannelManager? = null
    @JvmField var isMyLive: Boolean = false
    /**
     * Set in onDetach and checked by every asynchronous path (Retrofit callbacks, dialog
     * listeners, delayed handlers, the date loop) together with _binding, so none of them touch a
     * view that no longer exists.
     */
    private var detached = false
    /**
     * Set only by the "continue in background" branch of either exit dialog. onDestroy returns
     * early when it is true, so the room, player and recorder stay open.
     */
    private var keepLive = false
    /**
     * Set by control command 5. After that, back skips the keep dialog and pops straight to the
     * previous screen with refreshStory set to true.
     */
    private var roomClosed = false
    private var username = ""
    private var userId = ""
    private var avatar = ""
    private var initAdapter = false
    /**
     * Handle to the coroutine started by startDateUpdater. onStop cancels it, and onStart checks
     * isCancelled to decide whether to launch a new loop.
     */
    private var dateUpdateJob: Job? = null

    /**
     * Receives keyboard changes from setKeyboardVisibilityListener, which reports only transitions
     * and never the same state twice in a row.
     */
    interface KeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(isVisible: Boolean)
    }


    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is created. It is handed to the text input as its attach action for
     * hosts only, and every result goes to onCropResult.
     */
    private val cropImageActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            onCropResult(
                result
            )
        }

    /**
     * Launched by the raised-hand button for viewers. A grant posts a microphone request into the
     * chat, and a denial only shows a warning.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentSocialLiveBinding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // HIDE TOOLBAR
        (activity as? MainActivity)?.hideToolbar()

        // HIDE BOTTOM NAV
        (activity as? MainActivity)?.hideBottomNav()

        _binding = FragmentSocialLiveBinding.inflate(inflater, container, false)

        val root: View = binding.root
        // The screen below reads refreshStory from its saved state. Setting it to false here means
        // it refreshes only if a later exit (closed room or the info dialog's confirm) sets it
        // back to true.
        val navBackStackEntry = findNavController().previousBackStackEntry

        navBackStackEntry?.savedStateHandle?.set("refreshStory", false)
        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerComments.apply {
            // Fixed size lets RecyclerView skip re-measuring itself when notifyDataSetChanged runs
            // for every incoming comment.
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // A missing "username" or "userid" argument becomes an empty string, so the host check
        // below compares against "" in that case.
        username = requireArguments().getString("username","")
        userId = requireArguments().getString("userid","")
        binding.txtUsername.text = username

        // Started before the room is set up, so the relative time label updates from the first
        // frame. The loop lives in the view lifecycle scope and ends with the view.
        startDateUpdater()

        // Used only when a new manager is created. For a host, createLive later replaces both with
        // the ids returned by startLive.
        val cid = requireArguments().getString("cid", "")
        val lid = requireArguments().getInt("lid", 0)
        avatar = requireArguments().getString("avatar", "")

        // A blank avatar leaves the layout's default image. Otherwise Picasso shows the account
        // placeholder until the download finishes.
        if(!avatar.isBlank()){
            Picasso.get().load(avatar)
                .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.social_account_circle)!!)
                .transform(CircleTransformation(0))
                .into(binding.imgAvatar)
        }

        // An own live is either a freshly requested one ("new") or one whose user id equals
        // adCallback.id. userId is then normalised to that value as a string.
        if(requireArguments().getBoolean("new", false) || userId ==  AppState.adCallback!!.id){
            userId = AppState.adCallback!!.id.toString()
            isMyLive = true
        }

        // "keep" reuses the registered instance from ChatChannelManager.getInstance() and rebinds
        // its listener to this fragment, so callbacks reach the new view.
        if(requireArguments().getBoolean("keep")){
            roomHandler = ChatChannelManager.getInstance()
            roomHandler?.listener = this

            if(!roomHandler?.moderator.isNullOrBlank())
                Picasso.get()
                    .load(getImageURL(roomHandler?.moderator!!))
                    .into(binding.photoView)

            // A kept host live never reaches createLive, because roomHandler is already set. Its
            // controls are shown here instead.
            if(isMyLive)
                showLive()
        }

        // No reusable instance exists (no "keep", or r() gave null). A new one is created and
        // registered with ChatChannelManager.setInstance so a later "keep" can find it.
        if (roomHandler == null) {
            // The fragment is passed as the ChannelUiCallbacks receiver, so control, text, voice
            // and count events arrive in the overrides below.
            roomHandler = ChatChannelManager(requireContext(), this)
            ChatChannelManager.setInstance(roomHandler)
            roomHandler!!.channelId = cid
            roomHandler!!.liveId = lid


            // A host gets a loading state and a server request before any channel exists. A viewer
            // subscribes to the channel id from the arguments at once.
            if (isMyLive) {
                createLive()
            }else{
                subscribeChannel(roomHandler!!.channelId)
            }

        }else{
            // A reused room already has a viewer count in capacity and an image name in moderator. These are
            // restored instead of waiting for new events.
            binding.txtView.text = roomHandler?.capacity.toString()
            if(!roomHandler?.moderator.isNullOrBlank())
                Picasso.get()
                    .load(getImageURL(roomHandler?.moderator!!))
                    .into(binding.photoView)
        }

        // Viewers see the chat UI immediately. Hosts see it only once createLive succeeds, or
        // above when the live was kept.
        if(!isMyLive){
            showLive()
        }


        // The username row forwards to the avatar click, so both end in openProfile, which does
        // nothing on one's own live.
        binding.imgAvatar.setOnClickListener { openProfile(it) }
        binding.linearUsername.setOnClickListener { clickAvatar(it) }
        binding.socialInsertText.setHint("ارسال پیام")


        // Only hosts get image attachments, the mic and comment switches, and push-to-talk. Viewer
        // controls are wired in showLive.
        if (isMyLive) {
            binding.socialInsertText.setAttachListener(cropImageActivityResult)
            binding.socialInsertText.setDeleteAttachListener(
                object : SocialInsertTextComponent.DeleteAttachListener {
                    override fun isAttachRemovable(): Boolean {
                        // Returning false means the attached image cannot be removed through the
                        // input's delete control.
                        return false
                    }

                    override fun onDeleteAttach() {
                        resultFilePath = null
                    }
                })
                binding.imgMicrophone.setOnClickListener { clickMicToggle(it) }
                binding.txtMicrophone.setOnClickListener { clickMicrophone(it) }
                binding.imgComment.setOnClickListener { clickComments(it) }
                binding.txtComment.setOnClickListener { clickCommentIcon(it) }
                // onPushToTalkTouch returns true for down, up and cancel, so the button keeps
                // receiving the whole gesture.
                binding.btnPushToTalk.setOnTouchListener { v, event ->
                    onPushToTalkTouch(
                        v,
                        event
                    )
                }

        }

        Helpers.applyFontToViewGroup(root as ViewGroup, false)

        // Bound to viewLifecycleOwner, so the callback is removed with the view. A host is asked
        // whether to stop the live, and a viewer whether to keep listening.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            if(isMyLive){
                showDeleteLiveDialog()
            }else{
                showKeepLiveDialog()
            }

        }

        return root
    }

    /**
     * Clearing _binding is what the `_binding == null` guards in the callbacks test. The binding
     * getter throws once this has run.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        // Set before super.onDetach so any callback racing the detach already sees the flag.
        detached = true
        super.onDetach()

        (activity as? MainActivity)?.showToolbar()

        // SHOW BOTTOM NAV
        (activity as? MainActivity)?.showBottomNav()
    }

    /**
     * Builds the media address under the social base URL. For base S and name x.jpg the result is
     * S/media/x.jpg.
     */
    private fun getImageURL(img: String): String {
        return AppState.socialUrl + "/media/" + img
    }

    private fun clickAvatar(it: View){
        binding.imgAvatar.performClick()
    }

    private fun openProfile(it: View){
        // Opens the streamer's profile only on someone else's live. On one's own live the tap is
        // ignored.
        if(!isMyLive){
            val bundle = Bundle()
            bundle.putString("title", username)
            bundle.putString("user_id", userId)
            bundle.putString("username", username)
            findNavController().navigate(R.id.navigation_social_profile, bundle)
        }
    }

    private fun clickMicrophone(it: View){
        binding.imgMicrophone.performClick()
    }

    private fun clickComments(it: View){
        // Flips the current textEnabled value. The !! throws if the room was closed. For a host,
        // the new state is also broadcast through toggleComments.
        toggleComments(!roomHandler?.textEnabled!!)
    }

    private fun clickCommentIcon(it: View){
        binding.imgComment.performClick()
    }

    private fun clickKeepLive(it: View){
        showKeepLiveDialog()
    }

    private fun clickDeleteLive(it: View){
        showDeleteLiveDialog()
    }

    private fun clickSendButton(it: View){
        sendButtonClicked()
    }

    private fun requestMicPermission(it: View){
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun showReportSheet(it: View){
        showReportBottomSheet()
    }

    private fun clickMicToggle(it: View){
        // toggleMicrophone flips voiceEnabled first, and the branch below reads the new value. When
        // it is on, capture starts and its bytes go to roomHandler.sendVoice. When it is off,
        // capture stops.
        toggleMicrophone(!roomHandler?.voiceEnabled!!)
        if(roomHandler?.voiceEnabled!!){
            LiveVoiceRecorder.setConsumer { bytes -> forwardAvatarBytes(bytes) }
            LiveVoiceRecorder.start()
        }else {
            LiveVoiceRecorder.stop()
        }

    }

    /**
     * A grant does not send a control command. It posts an ordinary text message, signed with the
     * current user's id, name and avatar, that the host sees in the comment list.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            roomHandler?.sendTextMessage(
                AppState.adCallback?.id,
                AppState.adCallback?.username,
                AppState.adCallback?.getFullAvatarUrl(),
                "کاربر درخواست میکروفون دارد \uD83C\uDFA4"
            )
            SnackbarHelper.showSuccess(binding.root, "درخواست میکروفون ارسال شد")
        } else {
            SnackbarHelper.showWarningShort(
                binding.root,
                "دسترسی به میکروفون وجود ندارد."
            )
        }
    }

    /**
     * Re-applying the current values also re-sends sendVoiceMode and sendTextMode on a host,
     * because both toggles broadcast when isMyLive is set.
     */
    private fun refreshToggles() {
        // Called 1 s after showLive, when the view may already be gone (or the room stopped).
        if (!detached && _binding != null && roomHandler != null) {
            toggleMicrophone(roomHandler?.voiceEnabled!!)
            toggleComments(roomHandler?.textEnabled!!)
        }
    }

    private fun sendButtonClicked(){

        // Casts the context to Activity, so this assumes the fragment is attached to an Activity.
        Helpers.hideKeyboard(getContext() as Activity, binding.root)

        val normalized = binding.socialInsertText.text

        // Validation happens in SocialActions2.submitComment, and only onSuccess sends anything. A
        // login requirement navigates to registration before the warning snackbar appears.
        SocialActions2.submitComment(normalized, object :
            SocialActions2.PostValidationListener {
            override fun onWarning(message: String) {
                SnackbarHelper.showErrorShort(binding.root,message)
            }

            override fun onLoginRequired(message: String) {
                findNavController().navigate(R.id.navigation_register)
                SnackbarHelper.showWarningShort(binding.root,message)
            }

            override fun onError(message: String) {
                SnackbarHelper.showErrorLong(binding.root, message)
            }

            override fun onSuccess(text: String) {
                // The input shows its sending state, the text goes out, and the input is cleared,
                // all synchronously in that order.
                binding.socialInsertText.showSendingState()
                sendData(text)
                binding.socialInsertText.clearInput()
            }
        })
    }


    private fun sendData(text: String){

        // While comments are closed (textEnabled false) nothing is sent. With no room at all the message is
        // still built, and sendMessage is skipped by the safe call.
        if(roomHandler != null && !roomHandler!!.textEnabled) return

        val message = ParsedRequestInfo(
            AppState.adCallback!!.id,
            AppState.adCallback!!.username,
            text,
            AppState.adCallback!!.getFullAvatarUrl(),
            0
        )

        // When isSendMode() holds, the message gets the next number from messageIdCounter, is added
        // locally with addMessage, and is
        // shown at once through onTextData, before being sent.
        if(roomHandler != null && roomHandler!!.isSendMode()){
            // getAndIncrement returns the current value and then advances the counter. A counter
            // at 7 gives this message type 7 and leaves 8 for the next one.
            message.type = roomHandler!!.messageIdCounter.getAndIncrement()
            roomHandler?.addMessage(message)
            onTextData(message)
        }

        // Any exception from sendMessage is dropped, so a failed send leaves only the local copy.
        try {
            roomHandler?.sendMessage(message)
        } catch (_: Exception) {
        }
    }


    private fun sendInfo(){
        // Pushes the current state to the room: the image name in moderator, up to getRecentMessages(10)
        // of recentMessages when there are any, then sendVoiceMode() and sendTextMode().
        // toggleMicrophone and toggleComments also call them.
        if (roomHandler!!.moderator != null) {
            // The !! on roomHandler in the check above throws if the room was closed.
            // sendInfoIfActive only guards the view, not the room.
            roomHandler?.sendTargetList(arrayListOf(roomHandler?.moderator!!))
        }
        if (roomHandler?.recentMessages!!.size > 0) {
            roomHandler?.sendMessageList(roomHandler?.getRecentMessages(10))
        }
        roomHandler?.sendVoiceMode()
        roomHandler?.sendTextMode()

    }


    /**
     * Installs a global layout listener on the root that compares the window's visible height with
     * the root view's height on every layout pass.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: KeyboardVisibilityListener) {
        val parentView: ConstraintLayout = binding.root
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            private var wasKeyboardVisible = false
            private val thresholdDp = 148
            private val visibleFrame = Rect()

            override fun onGlobalLayout() {
                // Recomputed on each pass from the current density. At density 2.0 the 148 dp
                // threshold is 296 px.
                val threshold = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    thresholdDp.toFloat(),
                    parentView.resources.displayMetrics
                )
                parentView.getWindowVisibleDisplayFrame(visibleFrame)
                // The keyboard is considered shown when it hides at least thresholdDp of the root view
                val isVisible =
                    parentView.rootView.height - (visibleFrame.bottom - visibleFrame.top) >= threshold
                if (isVisible == wasKeyboardVisible) return
                wasKeyboardVisible = isVisible
                onKeyboardVisibilityListener.onKeyboardVisibilityChanged(isVisible)
            }
        })
    }



    private fun showReportBottomSheet(){

        // The report sheet receives the current live and channel ids. Its dismiss listener does
        // nothing, so closing the sheet changes nothing here.
        val bottomSheetDialogFragment =
            SocialReportStoryBottomSheetFragment(
                roomHandler!!.liveId,
                roomHandler!!.channelId,
                object : StoryRepository.DismissListener {
                    override fun onDismiss() {
                    }
                },
                binding.root
            )
        // The sheet has not been added yet, so its tag is null and it is shown without a tag.
        val tagx = bottomSheetDialogFragment.tag
        bottomSheetDialogFragment.show((requireContext() as FragmentActivity).supportFragmentManager, tagx)
    }

    /**
     * Makes the input and comment list visible and wires the close button by role. A host's close
     * leads to the stop dialog, and a viewer's to the keep dialog. It then builds a fresh adapter
     * over the room's message list.
     */
    private fun showLive() {
        binding.socialInsertText.visibility = View.VISIBLE
        binding.linearComments.visibility = View.VISIBLE

        binding.socialInsertText.setSendListener { clickSendButton(it) }

        if (isMyLive) {
            binding.imgReport.visibility = View.GONE
            binding.imgHand.visibility = View.GONE
            binding.imgClose.setOnClickListener {clickDeleteLive(it)}
        } else {
            binding.imgReport.visibility = View.VISIBLE
            binding.imgHand.visibility = View.VISIBLE

            binding.imgClose.setOnClickListener {clickKeepLive(it)}
            binding.imgReport.setOnClickListener {showReportSheet(it)}
            binding.imgHand.setOnClickListener {requestMicPermission(it)}
        }

        // The adapter works directly on roomHandler.recentMessages. Every change to that list must be followed
        // by a notify call from this class.
        viewAdapter = SocialLiveCommentAdapter(
            roomHandler?.recentMessages!!,
            binding.root,
            findNavController()
        )
        // Moderation actions (delete, block, grant mic) are attached only on the host's own live.
        // For viewers the adapter has no comment listener.
        if(isMyLive){
            (viewAdapter as SocialLiveCommentAdapter).setCommentClickListener(object :
                SocialLiveCommentAdapter.CommentClickListener{
                    override fun onDeleteComment(
                        comment: ParsedRequestInfo,
                        position: Int
                    ) {
                        // The comment is removed through sendReport with its id and type values. The list is
                        // not changed here.
                        roomHandler?.sendReport(comment.id, comment.type)
                    }

                    override fun isUserBlocked(userId: String): Boolean {
                        // Looks the user id up in flaggedKeys, the same set that toggleFlag
                        // changes.
                        return roomHandler != null && roomHandler?.flaggedKeys!!.contains(userId)
                    }

                    override fun onBlockToggled(
                        comment: ParsedRequestInfo,
                        position: Int
                    ) {
                        // The return value of toggleFlag decides which message is shown: true is reported
                        // as unblocked, anything else as blocked.
                        if(roomHandler != null && roomHandler?.toggleFlag(comment.id, comment.type)!!){
                            // User was unblocked
                            SnackbarHelper.showSuccess(binding.root,
                                "کاربر ${comment.url} رفع مسدودیت شد"
                            )
                        }else{
                            // User was blocked
                            SnackbarHelper.showWarningLong(binding.root,
                                "کاربر ${comment.url} مسدود شد"
                            )
                        }
                    }

                    override fun onPinComment(
                        comment: ParsedRequestInfo,
                        position: Int
                    ) {
                    }

                    override fun onGrantMicAccess(
                        comment: ParsedRequestInfo,
                        position: Int
                    ) {

                        // Handing the mic to a viewer stops the host's own capture (LiveVoiceRecorder.stop) and
                        // shows push-to-talk in red, the released state.
                        roomHandler?.joinChannel(comment.id)
                        // The host's recorder stops and the player restarts, presumably so the
                        // granted viewer's audio can be played back through LiveVoicePlayer.
                        LiveVoiceRecorder.stop()
                        LiveVoicePlayer.restart()

                        // The revoke control calls clickMicToggle. That flips voiceEnabled, and
                        // when the result is on it restarts the host's own capture.
                        binding.txtRevokeMic.setOnClickListener { clickMicToggle(it) }
                        binding.txtRevokeMic.visibility = View.VISIBLE
                        binding.btnPushToTalk.visibility = View.VISIBLE

                        ImageViewCompat.setImageTintList(
                            binding.btnPushToTalk,
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.newUIRed
                            )
                        )

                        SnackbarHelper.showWarningShort(binding.root,
                            "میکروفون شما بسته و میکروفون کاربر ${comment.url} باز شد"
                        )
                    }
                })
        }


        recyclerView.adapter = viewAdapter
        // Jumps without animation to the last message, the newest one appended by addMessage.
        recyclerView.scrollToPosition(roomHandler?.recentMessages!!.size - 1)


        // Gives the room a second before the toggle icons are synced from voiceEnabled and textEnabled. refreshToggles
        // checks that the view still exists.
        Handler(Looper.getMainLooper()).postDelayed({ refreshToggles() }, 1000L)

    }

    private fun onPushToTalkTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // hold-to-talk: start capturing and open state
                roomHandler?.suspended = true
                roomHandler?.sendStatusClear()
                LiveVoiceRecorder.start()
                ImageViewCompat.setImageTintList(
                    binding.btnPushToTalk,
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.newUIGreen
                    )
                )
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL  -> {
                // release: stop capturing and close state
                roomHandler?.suspended = false
                roomHandler?.sendStatusRequest()
                LiveVoiceRecorder.stop()
                ImageViewCompat.setImageTintList(
                    binding.btnPushToTalk,
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.newUIRed
                    )
                )
                return true
            }
        }
        // Other actions, such as moves, are not consumed here. The gesture still stays with the
        // button because ACTION_DOWN returned true.
        return false
    }


    /**
     * Recorder consumer installed by clickMicToggle. Each captured chunk goes straight to
     * roomHandler.sendVoice.
     */
    private fun forwardAvatarBytes(bytes: ByteArray) {
        roomHandler?.sendVoice(bytes)
    }

    /**
     * Runs once the channel action completes. The room reports whether this client is the
     * streamer.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onChannelActionSuccess(isStreamer: Boolean) {
        // The streamer starts capturing and sends its bytes through sendVoice. A viewer only calls
        // LiveVoicePlayer.restart().
        if (isStreamer) {
            SnackbarHelper.showSuccess(binding.root, "پخش زنده ساخته شد")
            LiveVoiceRecorder.setConsumer { bytes -> roomHandler?.sendVoice(bytes) }
            LiveVoiceRecorder.start()
            return
        }
        SnackbarHelper.showSuccess(binding.root, "به پخش زنده متصل شد")
        LiveVoicePlayer.restart()
    }

    override fun onChannelDestroyed(duration: Int, maxUser: Int, uniqueUser: Int) {
        // The room reports the live's length and its viewer statistics, which are shown in a
        // dialog that can only be closed through its confirm button.
        showLiveInfoDialog(duration, maxUser, uniqueUser)
    }

    /**
     * This method is called whenever a control message is received.
     *
     * @param command The command of the message
     * @param value The payload received with the command
     */
    override fun onControlData(command: Int, value: ChannelPayload) {
        // Command values not listed here are ignored. Unlike the other branches, command 5 uses
        // _binding with a safe call, so it can arrive after the view is gone.
        when (command) {
            1 -> toggleComments(true)
            2 -> toggleComments(false)
            3 -> toggleMicrophone(true)
            4 -> toggleMicrophone(false)
            5 -> {
                _binding?.txtRoomClosed?.visibility = View.VISIBLE
                roomClosed = true
            }
            7 -> {
                // Only the user whose id matches target starts capturing. Every viewer hides the hand
                // button.
                if (value.target.equals(AppState.currentUser?.id)) {
                    // ✅ Start sending mic
                    LiveVoiceRecorder.setConsumer { bytes -> sendControlBytes(bytes) }
                    LiveVoiceRecorder.start()

                    SnackbarHelper.showSuccess(binding.root,
                        "میکروفون شما باز شد"
                    )

                    // ✅ Show push-to-talk button
                    binding.btnPushToTalk.visibility = View.VISIBLE
                }
                binding.imgHand.visibility = View.GONE
            }
            // Only the targeted user releases the recorder and restarts playback. Every client
            // then shows the raised-hand button again and hides push-to-talk.
            8 -> {
                if (value.target.equals(AppState.currentUser?.id)) {
                    LiveVoiceRecorder.release()
                    LiveVoicePlayer.restart()
                    SnackbarHelper.showWarningLong(binding.root,
                        "میکروفون شما بسته شد"
                    )
                }
                // ✅ Hide push-to-talk button
                binding.imgHand.visibility = View.VISIBLE
                binding.btnPushToTalk.visibility = View.GONE
            }
            11 -> {
                // A non-negative number means a single index. Otherwise, a non-null target names the user
                // whose messages are removed.
                if (value.number >= 0) {
                    // Remove a single message at the given index
                    roomHandler?.removeMessage(value.number)
                } else if (value.target != null) {
                    // Clear all messages for a user
                    roomHandler?.clearMessages(value.target)
                }
                // Update UI
                viewAdapter.notifyDataSetChanged()
            }
            12 -> {
                // Expects targets to hold at least one entry.
                if(!value.targets[0].isNullOrBlank()){
                    Picasso.get().load(getImageURL(value.targets[0])).into(binding.photoView)
                }
            }

            13 -> {
                // Each entry of messages is cast to ParsedRequestInfo, and a differently typed
                // entry throws ClassCastException. After the batch the list jumps to its newest
                // message.
                for(message in value.messages){
                    roomHandler?.addMessage(message as ParsedRequestInfo)
                }
                viewAdapter.notifyDataSetChanged()
                recyclerView.scrollToPosition(roomHandler?.recentMessages!!.size - 1)
            }
        }
    }

    /**
     * This method is called when streamer sends audio to the channel
     *
     * @param voice The audio data to play
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onVoiceData(voice: ByteArray?) {
        // Each received chunk is handed to LiveVoicePlayer.write with offset 0 as it arrives.
        LiveVoicePlayer.write(0, voice)
    }

    override fun onCountChange(count: Int) {
        // capacity still holds the previous count here, so the state is re-sent only when the count
        // rises. The 1 s delay is meant to reach viewers who just joined.
        if (isMyLive && count > roomHandler?.capacity!!)
            Handler(Looper.getMainLooper()).postDelayed({ sendInfoIfActive() }, 1000)
        roomHandler?.capacity = count
        // A live kept in the background has no view; its count is shown again from capacity.
        _binding?.txtView?.text = count.toString()
    }

    private fun sendInfoIfActive() {
        // Checks the view but not roomHandler, so sendInfo still needs a live room when this runs.
        if (!detached && _binding != null) sendInfo()
    }


    /**
     * Shown to a host who presses back or close. Stopping ends the live on the server, while
     * continuing keeps the room in the background.
     */
    fun showDeleteLiveDialog() {

        SocialActions2.showConfirmDialog(requireContext(),
            "توقف پخش زنده",
            "آیا از توقف پخش زنده مطمئن هستید؟",
            "توقف",
            "ادامه در پس\u200cزمینه",
            object : SocialActions2.ConfirmListener {

                override fun onConfirm() {
                    if (detached || _binding == null) return
                    // The room is closed only after a successful endLive response, inside
                    // DeleteLiveCallback. A failed request leaves it running.
                    RetrofitClient.createService(SocialLiveApi::class.java, AppState.socialUrl)
                        .endLive(roomHandler!!.channelId)
                        .enqueue(DeleteLiveCallback(this@SocialLiveFragment))

                }

                override fun onCancel() {
                    if (detached || _binding == null) return
                    // keepLive must be set before popBackStack, because onDestroy reads it to
                    // decide whether to close the room. MainActivity.showLive receives the ids and
                    // profile fields needed to reopen the screen.
                    keepLive = true
                    (activity as? MainActivity)?.showLive(roomHandler?.liveId!!, roomHandler?.channelId!!,
                        username,
                        userId,
                        avatar, createdAt)
                    findNavController().popBackStack()
                }
            })
    }

    fun showKeepLiveDialog() {

        // Once command 5 has closed the room there is nothing to keep, so the screen pops at once
        // and asks the previous screen to refresh.
        if(roomClosed){
            val navController = findNavController()
            val navBackStackEntry = navController.previousBackStackEntry

            navBackStackEntry?.savedStateHandle?.set("refreshStory", true)

            navController.popBackStack()
        }else{
            SocialActions2.showConfirmDialog(requireContext(),
                "ادامه پخش زنده",
                "آیا می خواهید پخش زنده در پس زمینه ادامه داشته باشد؟",
                "توقف",
                "ادامه در پس\u200cزمینه",
                object : SocialActions2.ConfirmListener {

                    // Stopping only pops the screen. keepLive stays false, so onDestroy runs
                    // closeLive for the viewer.
                    override fun onConfirm(){
                        if (detached || _binding == null) return
                        findNavController().popBackStack()
                    }

                    override fun onCancel()
                    {
                        if (detached || _binding == null) return
                        keepLive = true
                        (activity as? MainActivity)?.showLive(
                            roomHandler?.liveId!!, roomHandler?.channelId!!,
                            username, userId, avatar, createdAt
                        )
                        findNavController().popBackStack()
                    }
                })
        }
    }



    /**
     * A private nested class, not inner, so it holds the fragment in an explicit field. It can
     * still read the fragment's private detached and _binding.
     */
    private class DeleteLiveCallback(fragment: SocialLiveFragment) :
        Callback<SocialLiveApi.EndResult> {
        private val fragment: SocialLiveFragment

        init {
            this.fragment = fragment
        }

        override fun onResponse(
            call: Call<SocialLiveApi.EndResult>,
            response: Response<SocialLiveApi.EndResult>,
        ) {
            if (fragment.detached || fragment._binding == null) return

            // Both a body and a 2xx status are required. Any other response, and onFailure, leaves
            // the live open with no message.
            if (response.body() != null && response.isSuccessful) {
                fragment.closeLive()

                Helpers.logEvent("Social Delete Live")
            }
        }

        override fun onFailure(call: Call<SocialLiveApi.EndResult>, t: Throwable) {
        }
    }

    private fun createLive() {
        // Clears any previous image from the shared photo view and hides the chat UI behind the
        // loading indicator until the server answers.
        binding.photoView.setImageDrawable(null)
        binding.photoView.setImageResource(0)

        binding.linearComments.visibility = View.GONE
        binding.imgReport.visibility = View.GONE
        binding.imgHand.visibility = View.GONE
        binding.socialInsertText.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE


        val socialService =
            RetrofitClient.createService(SocialLiveApi::class.java, AppState.socialUrl)
        val createCall = socialService.startLive()
        createCall.enqueue(object : Callback<LiveModels.LiveInfo> {
            override fun onResponse(
                call: Call<LiveModels.LiveInfo>,
                response: Response<LiveModels.LiveInfo>,
            ) {
                if (detached || _binding == null) return
                val createResponse = response.body()
                if (!response.isSuccessful || createResponse == null) {
                    // errorBody().string() consumes the body, so it is read once into msg and
                    // tested for the two known reasons.
                    val msg =
                        if (response.errorBody() != null) response.errorBody()!!
                            .string() else null
                    if (msg != null && msg.contains("report")) {
                        SnackbarHelper.showErrorShort(binding.root,
                            "به دلیل تخلف مجاز به ساخت پخش زنده نیستید!"
                        )
                    } else if (msg != null && msg.contains("follower")) {
                        // The error body carries the required follower count after the first space
                        val minCount =
                            msg.split(" ")[1].split("\"")[0].toInt()
                        SnackbarHelper.showErrorShort(binding.root,
                            "فقط کاربران بالای " + minCount + " دنبال کننده می\u200cتوانند پخش زنده بسازند!"
                        )
                    }
                    // Every failed response pops the screen, including bodies matching neither
                    // reason, which pop without a snackbar.
                    findNavController().popBackStack()
                    return
                }

                // The server-assigned channel id and live id replace the values from the arguments
                // before the channel is created.
                roomHandler!!.channelId = createResponse.cid!!
                roomHandler!!.liveId = createResponse.lid
                // The channel is created only after both server ids are stored in roomHandler.
                createChannel(roomHandler!!.channelId)

                showLive()
                binding.loading.visibility = View.GONE
            }

            // On a network failure the loading indicator is hidden and an error shown before the
            // screen pops.
            override fun onFailure(call: Call<LiveModels.LiveInfo>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.visibility = View.GONE
                SnackbarHelper.showErrorShort(binding.root, "خطا در ساخت پخش زنده")
                findNavController().popBackStack()
            }
        })
    }

    private fun closeLive() {
        // Clears the room and the instance registered through ChatChannelManager.setInstance, so a later "keep" cannot
        // reuse this room.
        roomHandler?.closeChannel()
        roomHandler = null
        LiveVoicePlayer.release()
        LiveVoiceRecorder.release()

        ChatChannelManager.setInstance(null)
    }

    /**
     * Recorder consumer for a viewer who was given the mic by command 7. Its chunks reach
     * sendVoice like the host's own.
     */
    private fun sendControlBytes(bytes: ByteArray) {
        roomHandler?.sendVoice(bytes)
    }

    /**
     * Reads "created" on every tick, so createdAt always mirrors the argument. Seconds are widened
     * to Long before multiplying, so 120 becomes 120000 ms without Int overflow. A missing or zero
     * value leaves the calendar at now.
     */
    fun updateDate() {
        createdAt = requireArguments().getInt("created", 0)
        val calendar = Calendar.getInstance()
        if (createdAt > 0) {
            calendar.timeInMillis = createdAt.toLong() * 1000
        }

        binding.txtDate.text = Helpers.timeAgo(
            calendar.time
        )
    }

    private fun createChannel(channelId: String) {
        // Host path: notifyChannel is called with the server-assigned channel id once startLive
        // succeeds.
        roomHandler?.notifyChannel(channelId)
    }

    private fun subscribeChannel(channelId: String) {
        // Viewer path: startVoice is called with the channel id from the arguments.
        roomHandler?.startVoice(channelId)
    }

    /**
     * The icon, label and visibility follow textEnabled as read back from roomHandler. With no
     * room the closed state is always shown, because the assignment above is skipped.
     */
    private fun toggleComments(commentsEnabled: Boolean = false) {
        roomHandler?.textEnabled = commentsEnabled
        if (roomHandler != null && roomHandler!!.textEnabled) {
            binding.imgComment.setImageResource(R.drawable.social_live_comment)
            binding.txtComment.text = "نظرات باز"
            binding.linearComments.visibility = View.VISIBLE
            binding.socialInsertText.visibility = View.VISIBLE
        } else {
            binding.imgComment.setImageResource(R.drawable.social_live_comment_off)
            binding.txtComment.text = "نظرات بسته"
            binding.linearComments.visibility = View.GONE
            binding.socialInsertText.visibility = View.GONE
        }

        // Only the host pushes the new state to the room, through sendTextMode.
        if (isMyLive)
            roomHandler?.sendTextMode()
    }

    /**
     * Built from dialog_live_info and not cancelable, so only the confirm button leaves it.
     */
    private fun showLiveInfoDialog(duration: Int, maxUser: Int, uniqueUser: Int) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_live_info)

        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(false)

        // Access views
        val content: ViewGroup = dialog.findViewById(R.id.constraint_layout)
        Helpers.applyFontToViewGroup(content, false)

        val txtDuration: TextView = dialog.findViewById(R.id.txt_duration)
        val txtMaxUser: TextView = dialog.findViewById(R.id.txt_max_user)
        val txtUniqueUser: TextView = dialog.findViewById(R.id.txt_unique_user)
        val btnConfirm: Button = dialog.findViewById(R.id.btn_confirm)

        // Integer division keeps whole minutes. A duration of 125 shows 2.
        txtDuration.text = (duration/60).toString() + " دقیقه"
        txtMaxUser.text = maxUser.toString()
        txtUniqueUser.text = uniqueUser.toString()

        btnConfirm.setOnClickListener(ClickDispatcher3(21, dialog, this))

        dialog.show()
    }

    companion object {
    // The info dialog's confirm (ClickDispatcher3 kind 21).
    @JvmStatic
    fun dismissInfoDialog(dialog: Dialog, fragment: SocialLiveFragment, it: View){
        // The isShowing check stops a second click from popping the back stack twice.
        if (dialog.isShowing) {
            dialog.dismiss()

            val navController = fragment.findNavController()
            val navBackStackEntry = navController.previousBackStackEntry

            navBackStackEntry?.savedStateHandle?.set("refreshStory", true)

            navController.popBackStack()
        }
    }
    }

    /**
     * Mirrors toggleComments for voiceEnabled. A host broadcasts the new value through
     * sendVoiceMode, and with no room the off state is shown.
     */
    private fun toggleMicrophone(microphoneEnabled: Boolean = false) {
        roomHandler?.voiceEnabled = microphoneEnabled
        if (roomHandler != null && roomHandler!!.voiceEnabled) {
            binding.imgMicrophone.setImageResource(R.drawable.social_live_mic)
            binding.txtMicrophone.text = "صدا باز"
        } else {
            binding.imgMicrophone.setImageResource(R.drawable.social_live_mic_off)
            binding.txtMicrophone.text = "صدا بسته"
        }
        if (isMyLive)
            roomHandler?.sendVoiceMode()
    }

    override fun onStart() {
        super.onStart()
        // On the first start the job from onCreateView is still active, so only a loop cancelled
        // by onStop is relaunched here.
        if (dateUpdateJob?.isCancelled == true) startDateUpdater()
    }

    public override fun onStop() {
        super.onStop()
        // Stops the once-per-second label updates while the screen is not visible.
        stopDateUpdater()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A live kept in the background keeps its room, recorder and player, and the registered
        // instance stays for a later "keep".
        if(keepLive) return
        closeLive()
    }


    override fun onTextData(text: ParsedRequestInfo) {
        viewAdapter.notifyDataSetChanged()
        // Auto-scrolls only when the list is already at the bottom, so reading older comments is
        // not interrupted by new ones.
        if (!recyclerView.canScrollVertically(1)) {
            recyclerView.smoothScrollToPosition(roomHandler?.recentMessages!!.size - 1)
        }
    }

    private fun startDateUpdater() {
        dateUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // Also ends the loop once the fragment detaches, in addition to cancellation
                // through the view lifecycle scope and stopDateUpdater.
                if (detached) break
                // Refresh the relative time label
                updateDate()
                delay(1_000)
            }
        }
    }

    private fun stopDateUpdater() {
        dateUpdateJob?.cancel()
    }


    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            try {
                // A null uriContent throws here, and the catch below absorbs it, so no path is
                // stored and nothing is uploaded.
                result.uriContent!!
                resultFilePath = result.getUriFilePath(requireContext())

                addImageLive()
            } catch (ignored: Exception) {
            }
        }
    }

    private fun addImageLive() {
        // Uploads the cropped file against the current live and channel. The !! calls throw if the
        // room was closed in the meantime.
        StoryRepository.uploadImage(
            resultFilePath,
            roomHandler?.liveId!!,
            roomHandler?.channelId!!,
            object : StoryRepository.ImageUploadListener {
                override fun onFailure() {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showErrorLong(binding.root,
                            "خطا در افزودن تصویر"
                        )
                        // On failure the input leaves its sending state so another attempt can be
                        // made, and on success the input is cleared instead.
                        binding.socialInsertText.resetSendState()
                    }
                }

                override fun onSuccess(result: SocialLiveApi.ImageResult) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.showSuccess(binding.root,
                            "تصویر افزوده شد"
                        )

                        binding.socialInsertText.clearInput()

                        if (!result.imageName().isNullOrBlank()) {
                            // The new image name is stored in moderator and sent to the room with sendTargetList, the
                            // same call sendInfo uses, so later joiners also receive it.
                            roomHandler?.moderator = result.imageName()
                            Picasso.get().load(getImageURL(result.imageName())).into(binding.photoView)
                            roomHandler?.sendTargetList(arrayListOf(roomHandler?.moderator!!))
                        }
                    }
                }
            })
    }


}
