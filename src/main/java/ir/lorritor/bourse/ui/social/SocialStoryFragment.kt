/*
 * Plays a user's stories full screen, one after another, with one progress bar per story in a row
 * at the top. onCreateView reads the arguments, builds the bars and loads the first story.
 * loadStory takes a story from the in-memory list or fetches it, and showStory fills the screen
 * and starts animateStory. A main-thread runnable moves the current bar forward and, when it
 * fills, calls initNextStory, which loads the next or previous story or leaves the screen.
 * Touches, the keyboard, the report sheet and the delete dialog stop the timer and later resume
 * it. Async callbacks check detached and _binding before touching views.
 */
package ir.lorritor.bourse.ui.social

import ir.tapsell.plus.SerializableHolders
import ir.tapsell.plus.TouchListenerDispatcher
import ir.tapsell.plus.OnClickDispatcher
import ir.tapsell.plus.ClickDispatcher3
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TableRow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.squareup.picasso.Picasso

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialStoryShowPollOptionAdapter
import ir.lorritor.bourse.databinding.FragmentSocialStoryBinding
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.SocialApi
import ir.tapsell.plus.SocialApi.StoryAnswerResult
import ir.tapsell.plus.SocialApi.Story
import ir.tapsell.plus.UiHelpers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * storyIndex picks both the id in storyIds and the bar in progressBars. Each new timer first
 * removes the one stored in storyTickRunnable, so only the latest runnable stays registered there.
 */
class SocialStoryFragment : Fragment() {
    private var userId: String = ""
    /**
     * Set to elapsedRealtime minus the bar's starting progress, so elapsed time since this point
     * equals the bar's progress in milliseconds.
     */
    private var storyStartRealtime: Long = 0L
    private var paused: Boolean = false
    /**
     * Uses the main looper, so tick runnables run on the UI thread and can update views directly.
     */
    private val storyHandler = Handler(Looper.getMainLooper())
    private var storyTickRunnable: Runnable? = null
    /**
     * A 10000 ms story takes about 200 ticks at this interval.
     */
    private val TICK_INTERVAL_MS = 50L
    interface OnKeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    /**
     * Reports keyboard open or closed by comparing the root view's height with the window's
     * visible frame on every global layout pass.
     */
    class KeyboardVisibilityDetector(
        private val layout: ConstraintLayout,
        private val listener: OnKeyboardVisibilityListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private val visibleFrame = Rect()
        private var keyboardShown = false
        /**
         * Gaps smaller than this many dp are treated as no keyboard.
         */
        private val thresholdDp = 148

        /**
         * Example: 148 dp at a density of 2.625 is 388.5 px. A root height of 2400 with a visible
         * frame of 1500 gives a gap of 900, so the keyboard counts as shown.
         */
        override fun onGlobalLayout() {
            val thresholdPx = thresholdDp.applyDimension(layout.context)
            layout.getWindowVisibleDisplayFrame(visibleFrame)
            val heightDiff = layout.rootView.height - (visibleFrame.bottom - visibleFrame.top)
            val isKeyboardVisible = heightDiff >= thresholdPx

            // The listener is told only when the state flips, not on every layout pass.
            if (isKeyboardVisible != keyboardShown) {
                keyboardShown = isKeyboardVisible
                listener.onKeyboardVisibilityChanged(isKeyboardVisible)
            }
        }

        /**
         * Converts this dp count to pixels with the context's display metrics.
         */
        private fun Int.applyDimension(context: Context): Float {
            val resources = context.resources
            val dp = this.toFloat()
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.displayMetrics
            )
        }
    }

    /**
     * Sends the text as a direct message to userId, the owner of the stories shown. The input
     * shows a sending state until the result arrives.
     */
    private fun addDirectChat(text: String) {
        binding.socialInsertText.showSendingState()
        ChatActions.sendMessage(userId, text, null, object : ChatActions.ChatListener {
            override fun onSuccess(serverMessage: SocialApi.SocialDirectCreateResponse) {
                // The reply can arrive after onDestroyView, when binding would throw, so the view
                // is checked first.
                if (_binding == null) return
                SnackbarHelper.messenger.showSuccess(binding.root, "پیام ارسال شد")
                binding.socialInsertText.clearInput()
            }
            override fun onFailure() {
                if (_binding == null) return
                SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ارسال پیام به وجود آمد!")
                binding.socialInsertText.resetSendState()
            }
        })
    }

    /**
     * Cache of fetched stories, appended in the order they arrive. loadStory only reuses an entry
     * whose position equals storyIndex and whose id matches.
     */
    private val stories = ArrayList<Story>()
    private var _binding: FragmentSocialStoryBinding? = null
    /**
     * Throws once _binding is null after onDestroyView, which is why callbacks check _binding
     * first.
     */
    private val binding get() = _binding!!
    /**
     * One bar per entry of storyIds, in the same order, filled in onCreateView.
     */
    private val progressBars = ArrayList<LinearProgressIndicator>()

    /**
     * Progress is counted in milliseconds against max = storyLength. With resume, the bar
     * continues from its current progress; otherwise it restarts at 0. The runnable keeps the bar
     * that was current when it was created.
     */
    private fun animateStory(resume: Boolean = false) {
        val progressBar = progressBars[storyIndex]
        progressBar.max = storyLength.toInt()

        val startFrom = if (resume) progressBar.progress else 0
        progressBar.progress = startFrom

        // Example: resuming at progress 3000 puts the start 3000 ms in the past, so the next tick,
        // 50 ms later, shows 3050.
        storyStartRealtime = SystemClock.elapsedRealtime() - startFrom
        stopStoryTimer()

        val runnable = object : Runnable {
            override fun run() {
                // Stops rescheduling once the fragment is detached or its view is gone.
                if (detached || _binding == null) return

                val elapsed = (SystemClock.elapsedRealtime() - storyStartRealtime).toInt()

                // A full bar hands over to initNextStory, which loads the next story or leaves the
                // screen after the last one.
                if (elapsed >= progressBar.max) {
                    progressBar.progress = progressBar.max
                    initNextStory()
                } else {
                    progressBar.progress = elapsed
                    storyHandler.postDelayed(this, TICK_INTERVAL_MS)
                }
            }
        }

        storyTickRunnable = runnable
        storyHandler.postDelayed(runnable, TICK_INTERVAL_MS)
    }

    /**
     * Steps storyIndex by one in either direction and loads the story at that index. Only the bar
     * being left is changed: it is reset to 0 when going back and filled when going forward.
     */
    private fun initNextStory(previous: Boolean = false) {
        if (previous) {
            if (storyIndex > 0) {
                stopStoryTimer()

                val prevProgressBar = progressBars[storyIndex]
                prevProgressBar.clearAnimation()
                prevProgressBar.progress = 0

                storyIndex -= 1
                loadStory(storyIds[storyIndex])
            } else {
                // Going back from the first story just resumes its bar from where the touch
                // stopped it.
                loading = false
                paused = false
                animateStory(true)
            }
        } else {
            if (storyIndex < storyIds.size - 1) {
                stopStoryTimer()

                val currentProgressBar = progressBars[storyIndex]
                currentProgressBar.clearAnimation()
                // A full bar marks the skipped story as passed in the row at the top.
                currentProgressBar.progress = currentProgressBar.max

                storyIndex += 1
                loadStory(storyIds[storyIndex])
            } else {
                // Past the last story the screen closes. Navigation exceptions are ignored, for
                // example when the fragment has no NavController.
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Compares screen coordinates, so callers pass rawX and rawY. Points exactly on an edge count
     * as outside.
     */
    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // point is inside view bounds
        return ((x > viewX && x < viewX + view.width) && (y > viewY && y < viewY + view.height))
    }

    /**
     * Set to true by a tap that changes story, and cleared by resetLoadingFlags, by story load
     * failure, and on going back from the first story.
     */
    private var loading = false
    /**
     * Fetched stories are shown, added to stories and marked seen. On failure the timer runs on
     * the current bar, so the viewer still moves on after storyLength.
     */
    private fun loadStory(id: Int) {
        // Skip API call if story already exists in memory
        if (stories.size > storyIndex &&
            stories[storyIndex].id == id
        ) {
            showStory(stories[storyIndex])
            return
        }

        // Clear image and show loading spinner
        binding.photoView.setImageDrawable(null)
        binding.photoView.setImageResource(0)
        // Controls are hidden until the story arrives, so they cannot act on the previous story.
        binding.linearViews.visibility = View.GONE
        binding.imgReport.visibility = View.GONE
        binding.socialInsertText.visibility = View.GONE
        binding.imgDelete.visibility = View.GONE
        binding.linearPoll.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE

        // Use StoryRepository for async story fetch, callback-based
        StoryRepository.fetchStory(id, object : StoryRepository.StoryFetchListener {
            override fun onSuccess(story: Story) {
                if (detached || _binding == null) return
                showStory(story)
                binding.loading.visibility = View.GONE

                // Cache the story and mark it as seen in the global followings list
                stories.add(story)
                // Marks the story as seen in the shared followings list, in the entry whose id
                // equals userId.
                SocialTabsFragment.globalFollowingsStories?.find { it.id == userId }?.let { profile ->
                    profile.count?.find { it.id == story.id }?.seen = true
                }
            }

            // Starts a fresh timer on the current bar even though no story was shown.
            override fun onFailure() {
                if (detached || _binding == null) return
                binding.loading.visibility = View.GONE
                resetLoadingFlags()
                animateStory()
            }
        })
    }

    /**
     * Clears the bar to 0 as well as stopping the timer, so the following resumeStory plays the
     * story from its start.
     */
    private fun pauseStory() {
        if (detached || _binding == null) return
        paused = true
        stopStoryTimer()
        val progressBar = progressBars[storyIndex]
        progressBar.clearAnimation()
        progressBar.progress = 0
    }

    /**
     * Goes through loadStory, so the story comes from the cache or a new fetch, and showStory
     * restarts its bar at 0.
     */
    internal fun resumeStory() {
        if (detached || _binding == null) return
        paused = false
        loadStory(storyIds[storyIndex])
    }

    /**
     * Needs the fragment to be attached to an Activity for the cast. The keyboard is hidden before
     * the text is validated.
     */
    private fun sendButtonClicked() {
        val ctx = context as Activity
        Helpers.Factory.hideKeyboard(ctx, binding.root)
        SocialActions2.instance.submitComment(binding.socialInsertText.text, object : SocialActions2.PostValidationListener {
            override fun onSuccess(text: String) {
                // Only text that passed validation is sent.
                addDirectChat(text)
            }

            override fun onWarning(message: String) {
                SnackbarHelper.messenger.showErrorShort(binding.root, message)
            }

            override fun onLoginRequired(message: String) {
                // Opens registration; the snackbar is shown on the story view's root.
                findNavController().navigate(R.id.navigation_register)
                SnackbarHelper.messenger.showWarningShort(binding.root, message)
            }

            override fun onError(message: String) {
                SnackbarHelper.messenger.showErrorLong(binding.root, message)
            }
        })
    }

    private var keyboardDetector: KeyboardVisibilityDetector? = null

    /**
     * The detector is kept in keyboardDetector so onDestroyView can unregister it.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView = binding.root
        val detector = KeyboardVisibilityDetector(parentView, onKeyboardVisibilityListener)
        keyboardDetector = detector
        parentView.viewTreeObserver.addOnGlobalLayoutListener(
            detector
        )
    }

    /**
     * Set to true by a left tap and cleared together with loading in resetLoadingFlags.
     */
    private var isPrevious = false

    /**
     * The story stays paused while the dialog is open; cancelling resumes it.
     */
    private fun showDeleteStoryDialog(storyId: Int) {
        pauseStory()
        val context = requireContext()
        SocialActions2.instance.showConfirmDialog(
            context = context,
            title = "حذف استوری",
            message = "آیا از حذف استوری مطمئن هستید؟",
            confirmText = "حذف",
            cancelText = "انصراف",
            listener = object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    if (detached || _binding == null) return
                    // The result goes to StoryDeleteCallback, which resumes on failure or moves on
                    // after a successful delete.
                    RetrofitClient.factory.createService(SocialApi::class.java, AppState.socialUrl)
                        .deleteStory(SocialApi.SocialDeleteStoryBody(storyId))
                        .enqueue(StoryDeleteCallback(this@SocialStoryFragment))
                }

                // Cancel restarts the current story through resumeStory.
                override fun onCancel() = resumeStory()
            }
        )
    }

    private fun showReportBottomSheet(storyId: Int) {
        pauseStory()
        // Closing the report sheet restarts the current story.
        val reportStoryBottomSheetFragment = SocialReportStoryBottomSheetFragment(storyId, null, object : StoryRepository.DismissListener{
            override fun onDismiss() {
                resumeStory()
            }
        }, binding.root)
        reportStoryBottomSheetFragment.show(
            (requireContext() as FragmentActivity).supportFragmentManager,
            reportStoryBottomSheetFragment.tag
        )
    }

    /**
     * Fills the screen for one story and starts its timer. It is used both for fresh fetches and
     * for cached stories.
     */
    private fun showStory(story: Story) {
        binding.txtDate.setText(Helpers.Factory.timeAgo(story.getTimeAsDate()))

        // With a blank URL, photoView keeps whatever it showed before.
        if (!story.getFullStoryUrl().isNullOrBlank()) {
            Picasso.get()
                .load(story.getFullStoryUrl())
                .into(binding.photoView)
        }

        // ── Inline bottom bar logic ────────────────────────────────────────────
        if (isMyStory) {
            // My story: show view count, hide message input, show delete button
            binding.txtViews.setText("${story.view_count.toString()} بازدید")
            // Only the owner sees view counts and the delete button.
            binding.linearViews.visibility = View.VISIBLE
            binding.imgReport.visibility = View.GONE
            binding.socialInsertText.visibility = View.GONE
            binding.imgDelete.visibility = View.VISIBLE
            // The listener is replaced on each story, so delete always targets the story on
            // screen.
            binding.imgDelete.setOnClickListener { showDeleteStoryDialog(story.id) }
        } else {
            // Others' story: show report button + message input (unless a poll is shown), hide views
            binding.linearViews.visibility = View.GONE
            binding.imgReport.visibility = View.VISIBLE
            // While a poll is shown, the message input is hidden.
            if (story.poll == null) { binding.socialInsertText.visibility = View.VISIBLE } else { binding.socialInsertText.visibility = View.GONE }
            binding.imgDelete.visibility = View.GONE
            binding.imgReport.setOnClickListener { showReportBottomSheet(story.id) }
            binding.socialInsertText.setSendListener { sendButtonClicked() }
        }

        // ── Inline poll rendering ──────────────────────────────────────────────
        if (story.poll != null) {
            binding.txtPollQuestion.setText(story.poll!!.text)
            // A new adapter is made for each poll story; isMyStory is passed along for the owner's
            // view.
            viewAdapter = SocialStoryShowPollOptionAdapter(
                story.poll!!.options,
                binding.root,
                findNavController(),
                story.poll!!,
                isMyStory
            )
            recyclerView.adapter = viewAdapter
            binding.linearPoll.visibility = View.VISIBLE
        } else {
            binding.linearPoll.visibility = View.GONE
        }

        // Polls need 2× the reading time
        storyLength = if (story.poll == null) 10000L else 20000L
        animateStory()
        // A separate handler is used, so stopStoryTimer does not cancel this delayed reset.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ resetLoadingFlags() }, 200)
    }

    /**
     * Clears the tap flags once the new story has been shown for 200 ms.
     */
    fun resetLoadingFlags() {
        loading = false
        isPrevious = false
    }

    /**
     * Also used as the initial max of every bar built in onCreateView.
     */
    private var storyLength: Long = 10000


    private lateinit var viewManager: RecyclerView.LayoutManager
    // Adapter for displaying polls
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var recyclerView: RecyclerView

    // Whether this story belongs to the current user
    private var isMyStory: Boolean = false
    // Index of the currently displayed story
    private var storyIndex: Int = 0
    /**
     * Set in onCreateView from the "stories" argument. Every method that indexes it needs
     * onCreateView to have run first.
     */
    private lateinit var storyIds: ArrayList<Int>

    // Stop and clear the story progress timer
    private fun stopStoryTimer() {
        // Taken into a local before being removed, then cleared, so a later call does nothing.
        val timerRunnable = storyTickRunnable
        if (timerRunnable != null) {
            storyHandler.removeCallbacks(timerRunnable)
        }
        storyTickRunnable = null
    }

    /**
     * Expects arguments username, userid, unseen_index, avatar and stories. Returns null and pops
     * the screen when the story list is empty.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()
        _binding = FragmentSocialStoryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val username = requireArguments().getString("username")
        userId = requireArguments().getString("userid", "")
        val idx = requireArguments().getInt("unseen_index")
        // Zero or negative indexes keep the default of 0.
        if (idx > 0) storyIndex = idx
        binding.txtUsername.setText(username)
        val avatar = requireArguments().getString("avatar")
        if (avatar != null && !avatar.isBlank()) {
            UiHelpers.setPlaceholderFromResource(requireContext(), R.drawable.social_account_circle,
                Picasso.get().load(avatar)).transform(CircleTransformation(0)).into(binding.imgAvatar)
        }

        // Throws if the "stories" argument is missing.
        storyIds = requireArguments().getIntegerArrayList("stories") as ArrayList<Int>
        if (storyIds.size.equals(0)) {
            findNavController().popBackStack()
            return null
        }
        // Needs a logged-in current user; the !! throws otherwise.
        if (userId == AppState.currentUser!!.id) {
            isMyStory = true
            binding.imgAddStory.visibility = View.VISIBLE
        } else {
            binding.imgAddStory.visibility = View.GONE
        }

        binding.linearProgress.removeAllViews()
        progressBars.clear()
        for (item in storyIds) {
            val progressBar = LinearProgressIndicator(requireContext(), null)
            val lp = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(Helpers.Factory.dpToPx(2), 0, Helpers.Factory.dpToPx(2), 0)
            lp.weight = 1f
            progressBar.layoutParams = lp
            progressBar.max = storyLength.toInt()
            // Bars before the starting story are shown full. Example: with storyIndex 2, bars 0
            // and 1 are filled and bar 2 starts empty.
            if (progressBars.size < storyIndex) { progressBar.progress = progressBar.max }
            progressBar.trackCornerRadius = Helpers.Factory.dpToPx(6)
            progressBar.setTrackColor(ContextCompat.getColor(requireContext(), R.color.colorSocialDivider))
            progressBar.setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.colorSocialBottomSheetText))
            binding.linearProgress.addView(progressBar)
            progressBars.add(progressBar)
        }
        // Poll options are listed in a vertical RecyclerView.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerOptions.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        // The first story shown is the one at unseen_index.
        loadStory(storyIds[storyIndex])

        // Both flags on the previous back stack entry start as false. openUserProfile sets
        // newStory to true, and StoryDeleteCallback sets deleteStory to true.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("newStory", false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("deleteStory", false)
        binding.imgAvatar.setOnClickListener(ClickDispatcher3(26, this, username))

        // The add-story icon and the username area both trigger the avatar's click.
        binding.imgAddStory.setOnClickListener { binding.imgAvatar.performClick() }

        binding.linearUsername.setOnClickListener { binding.imgAvatar.performClick() }

        val displayMetrics = requireContext().resources.displayMetrics

        // Do nothing on a direct single tap; actions are handled in onTouch
        binding.photoView.setOnClickListener(OnClickDispatcher(11))
        // onDown stops the timer as soon as a finger touches.
        val gestureDetector = GestureDetector(this.requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                paused = true
                stopStoryTimer()
                return super.onDown(e)
            }
            override fun onLongPress(e: MotionEvent) {
                // Marks that a long press happened, so handlePhotoTouch resumes the story instead
                // of treating the release as a tap.
                isLongClickPause = true
            }
        })
        // Time of the last touch down, Long.MAX_VALUE when no touch is in progress
        val longClickLastTime = SerializableHolders.LongHolder()
        longClickLastTime.value = Long.MAX_VALUE
        binding.photoView.setOnTouchListener(TouchListenerDispatcher(3, longClickLastTime, this))

        binding.imgClose.setOnClickListener { findNavController().popBackStack() }
        binding.socialInsertText.setHint("ارسال پیام")
        // An open keyboard pauses the story and a closed one resumes it, which restarts the story
        // from 0.
        setKeyboardVisibilityListener(object : OnKeyboardVisibilityListener {
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                if (detached || _binding == null) return
                if (visible) {
                    pauseStory()
                } else {
                    resumeStory()
                }
            }
        })
        Helpers.Factory.applyBoldFontToView(root)
        return root
    }


    /**
     * Set to true in onDetach and checked by callbacks that may outlive the fragment.
     */
    private var detached: Boolean = false

    override fun onDestroyView() {
        // The pending tick is removed before the views go away.
        stopStoryTimer()
        // The root is already detached here, so the listener is removed from the window's observer.
        keyboardDetector?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardDetector = null
        super.onDestroyView()
        // Cleared after super so the callbacks' _binding checks see the view as gone.
        _binding = null
    }

    /**
     * Handles the reply to a delete request. It holds the fragment directly, so it checks detached
     * and _binding first.
     */
    class StoryDeleteCallback(
        private val fragment: SocialStoryFragment
    ) : Callback<StoryAnswerResult> {

        override fun onResponse(call: Call<StoryAnswerResult>, response: Response<StoryAnswerResult>) {
            if (fragment.detached || fragment._binding == null) return
            // A missing body or an error status counts as failure, and the story is restarted.
            if (response.body() == null || !response.isSuccessful) {
                fragment.resumeStory()
                return
            }

            // Marks deleteStory on the previous back stack entry before moving on.
            fragment.findNavController()
                .previousBackStackEntry
                ?.savedStateHandle?.set("deleteStory", true)

            // Moves to the next story, or closes the screen if the deleted story was the last one.
            fragment.initNextStory()
            Helpers.Factory.logEvent("Social Delete Story")
        }

        override fun onFailure(call: Call<StoryAnswerResult>, t: Throwable) {
            // resumeStory does its own detached and binding checks.
            fragment.resumeStory()
        }
    }

    override fun onDetach() {
        // Set before super so callbacks arriving from now on stop early.
        detached = true
        super.onDetach()
        (activity as? MainActivity)?.showToolbar()
        (activity as? MainActivity)?.showBottomNav()
    }

    /**
     * Set by the gesture detector's long press and cleared in handlePhotoTouch when the touch is
     * released.
     */
    private var isLongClickPause: Boolean = false


    fun stopLongClick(ev: MotionEvent? = null) {
    }

    /**
     * Its functions take the fragment as a parameter and use its private members.
     */
    companion object {
        // The photo's touch: a hold pauses the story, a tap on the right or left goes to the next
        // or previous story (TouchListenerDispatcher kind 3).
        @JvmStatic
        fun handlePhotoTouch(longClickLastTime: SerializableHolders.LongHolder, fragment: SocialStoryFragment, v: View?, event: MotionEvent): Boolean {
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Records the touch-down time and stops the timer, so the bar freezes while
                    // the finger is down.
                    longClickLastTime.value = System.currentTimeMillis()
                    fragment.paused = true
                    fragment.stopStoryTimer()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Example: a release 700 ms after touch-down is a hold and resumes the story.
                    // A release at 200 ms falls through to the tap checks. With no touch-down
                    // recorded, the value is Long.MAX_VALUE, the difference is negative, and this
                    // branch is skipped.
                    if (System.currentTimeMillis() - longClickLastTime.value > 500) {
                        // The hold has ended, so resume the story from where it was paused.
                        fragment.paused = false
                        fragment.animateStory(true)
                    } else if (fragment.isLongClickPause) {
                        // If long press occurred, reset pause state and resume
                        fragment.isLongClickPause = false
                        fragment.paused = false
                        fragment.animateStory(true)
                    } else {
                        // These early returns leave the timer stopped and longClickLastTime
                        // unchanged.
                        if (fragment.binding.loading.visibility == View.VISIBLE) return true
                        if (!fragment.isPointInsideView(event.rawX, event.rawY, fragment.binding.photoView)) return true
                        fragment.isPointInsideView(event.rawX, event.rawY, fragment.binding.imgAvatar)
                        fragment.isPointInsideView(event.rawX, event.rawY, fragment.binding.linearUsername)
                        // A tap on the poll resumes the story instead of changing story.
                        if (fragment.isPointInsideView(event.rawX, event.rawY, fragment.binding.linearPoll)) {
                            fragment.paused = false
                            fragment.animateStory(true)
                            return true
                        }
                        fragment.loading = true
                        // This was a tap, not a hold. Go to the next/previous story based on tap position.
                        val screenWidth = fragment.resources.displayMetrics.widthPixels / 2
                        if (event.x >= screenWidth) {
                            fragment.initNextStory()
                        } else {
                            // Tapped on the left, go to the previous story.
                            fragment.isPrevious = true
                            fragment.initNextStory(true)
                        }
                    }
                    // Reset the event timer
                    longClickLastTime.value = Long.MAX_VALUE
                }
            }
            // Let the layout handle the touch event
            return false
        }

        // The photo takes taps without acting on them (OnClickDispatcher 11).
        @JvmStatic
        fun noOpClick(view: View) {
        }

        // The avatar's tap (also run by ClickDispatcher3 kind 26).
        fun openUserProfile(fragment: SocialStoryFragment, username: String?, view: View) {
            // For another user's stories, a tap opens that user's profile. For the user's own
            // stories, it closes this screen with newStory set to true.
            with(fragment) {
                if (!isMyStory) {
                    val bundle = Bundle()
                    bundle.putString("title", username)
                    bundle.putString("user_id", userId)
                    bundle.putString("username", username)
                    val navController = findNavController()
                    // This screen is popped before navigating, so going back from the profile does
                    // not return to the stories.
                    navController.popBackStack()
                    navController.navigate(R.id.navigation_social_profile, bundle)
                } else {
                    val nav = findNavController()
                    nav.previousBackStackEntry?.savedStateHandle?.set("newStory", true)
                    nav.popBackStack()
                }
            }
        }
    }
}
