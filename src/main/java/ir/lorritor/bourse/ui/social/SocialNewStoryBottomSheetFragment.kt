/*
 * Bottom sheet offering a plain story, a poll story, a question story and a live broadcast. The
 * story actions check daily limits and then launch an image cropper. The crop callback reads
 * pollMode and questionMode, which the click handlers set, and either opens
 * SocialNewStoryPollBottomSheetFragment or hands the cropped file path to the stories adapter or
 * the image listener. The live action asks for microphone permission and then navigates to the
 * live screen. After recreation from saved state the sheet dismisses itself without building a
 * view, since the constructor-supplied views and callbacks are absent then.
 */
package ir.lorritor.bourse.ui.social

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialFollowingsStoriesAdapter
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.databinding.SocialNewStoryBottomSheetBinding
import ir.tapsell.plus.StoryPollCropOptions
import ir.tapsell.plus.StoryCropOptions
import ir.tapsell.plus.CropImageInput

class SocialNewStoryBottomSheetFragment(
    private val parentRootOrNull: View? = null,
    private val socialFollowingsStoriesAdapter: SocialFollowingsStoriesAdapter? = null,
    private val listener: StoryRepository.ImageUriListener? = null
) : BottomSheetDialogFragment() {

    private var _binding: SocialNewStoryBottomSheetBinding? = null

    /**
     * Set by the click handlers and read later in onCropResult to choose between the poll sheet
     * and a direct hand-off.
     */
    private var questionMode = false
    private var pollMode = false
    private var resultFilePath: String? = null

    /**
     * Set in onAttach only when the host implements StoryImageListener; cleared in onDetach.
     */
    private var mListener: StoryImageListener? = null
    /**
     * True when onCreate got saved state; it makes onCreateView return no view.
     */
    private var recreated = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private val parentRoot get() = parentRootOrNull!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // A restored instance turns off its dialog and dismisses itself right away, using the
        // state-loss variant because state is already saved at this point.
        if (savedInstanceState != null)
        {
            recreated = true
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (recreated)
        {
            // With no view returned, onViewCreated does not run, so setUpViews never touches the
            // missing binding.
            return null
        }

        _binding = SocialNewStoryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after destruction; binding throws from here
        // until the next onCreateView.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        Helpers.applyFontToViewGroup(binding.root as ViewGroup, false)
    }

    /**
     * Registered during field initialisation, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val cropImageActivityResult = registerForActivityResult(CropImageContract()) {
        onCropResult(parentRootOrNull, it)
    }

    /**
     * An unsuccessful result does nothing. On success, a missing uriContent makes the non-null
     * assertion throw, and the catch below shows a retry warning.
     */
    private fun onCropResult(view: View?, result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            try {
                val uri = result.uriContent!!
                resultFilePath = result.getUriFilePath(requireContext())
                if (pollMode || questionMode) {
                    val fragment = SocialNewStoryPollBottomSheetFragment(
                        view,
                        socialFollowingsStoriesAdapter,
                        questionMode,
                        uri,
                        resultFilePath,
                        listener
                    )
                    // Shown through the activity's fragment manager because this sheet dismisses
                    // itself right afterwards.
                    fragment.show(
                            (context as FragmentActivity).supportFragmentManager,
                            fragment.tag
                        )
                }
                else {
                    // The adapter takes precedence; the listener is called only when no adapter
                    // was passed in.
                    socialFollowingsStoriesAdapter?.storyImageSelected(resultFilePath!!)
                        ?: listener?.onImageSelected(resultFilePath!!)
                }
                dismissAllowingStateLoss()
            } catch (ignored: Exception) {
                (_binding?.root ?: view)?.let {
                    SnackbarHelper.messenger.showWarningShort(it, "خطا در دریافت تصویر، دوباره تلاش کنید")
                }
            }
        }
    }

    /**
     * Only a user with an active membership may go on. The stored story_poll count is compared
     * with the plan's limit, so with a limit of 3 and a count of 3 the cropper is not launched.
     */
    private fun addPollStory()
    {
        if(AppState.currentUser?.hasActiveMembership() == true){
            val limit = AppState.currentUser!!.getLimitFor(MembershipApi.LimitType.STORY_POLL)
            val storyPollCount = PrefsStore.getStoryCount("story_poll")
            if(storyPollCount >= limit){
                SnackbarHelper.messenger.showWarningShort(binding.root, "به سقف تعداد روزانه استوری نظرسنجی و سوال اشتراک خود رسیده\u200cاید")
                Helpers.Factory.logEvent("Story Poll Limit")
                return
            }
            cropImageActivityResult.launch(CropImageInput.build(null, StoryPollCropOptions(this)))
        }
        else{
            SnackbarHelper.messenger.showWarningShort(binding.root, "برای ساخت استوری نظرسنجی و سوال باید اشتراک خریداری نمایید")
            Helpers.Factory.logEvent("Story Poll Membership Alert")
        }
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }

    /**
     * On grant, a live broadcast already running blocks navigation. Otherwise the live screen gets
     * the username, avatar, a new flag and a creation time in seconds, the current milliseconds
     * divided by 1000.
     */
    fun onPermissionResult(it: Boolean) {
        if(it){
            if((activity as? MainActivity)?.existLive() == true)
            {
                SnackbarHelper.messenger.showWarningShort(binding.root, "باید پخش زنده فعلی را متوقف کنید")
            }
            else{
                val bundle = Bundle()
                bundle.putString("username", AppState.adCallback!!.username)
                bundle.putString("avatar", AppState.adCallback!!.getFullAvatarUrl())
                bundle.putBoolean("new", true)
                bundle.putInt("created", (AppState.now().time/1000).toInt())
                findNavController().navigate(R.id.navigation_social_live, bundle)
                dismissAllowingStateLoss()
            }
        }
        else{
            SnackbarHelper.messenger.showWarningShort(binding.root, "دسترسی به میکروفون وجود ندارد.")
        }
    }

    private fun setUpViews(){
        binding.txtStory.setOnClickListener { onStoryClick(it) }
        binding.txtStoryPoll.setOnClickListener { onPollClick(it) }
        binding.txtStoryQuestion.setOnClickListener { onQuestionClick(it) }
        binding.txtLive.setOnClickListener { onLiveClick(it) }
        binding.txtCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onStoryClick(view: View)
    {
        // Assumes a signed-in user; the non-null assertion throws otherwise.
        val storyLimit = AppState.currentUser!!.getLimitFor(MembershipApi.LimitType.STORY)
        val storyDailyCount = PrefsStore.getDailyStoryCount()
        if(storyDailyCount >= storyLimit){
            SnackbarHelper.messenger.showWarningShort(binding.root, "به سقف تعداد روزانه استوری اشتراک خود رسیده\u200cاید")
            Helpers.Factory.logEvent("Story Limit")
            return
        }
        // Clearing both modes makes the crop result go straight to the adapter or listener.
        pollMode = false
        questionMode = false
        cropImageActivityResult.launch(CropImageInput.build(null, StoryCropOptions(this)))
    }

    private fun onPollClick(view: View)
    {
        // The flags are set right after the cropper launches, before its result arrives. They also
        // change when addPollStory declines, but with no launch no crop result reads them.
        addPollStory()
        pollMode = true
        questionMode = false
    }

    private fun onQuestionClick(view: View)
    {
        addPollStory()
        questionMode = true
        pollMode = false
    }

    private fun onLiveClick(view: View) {
        // The grant or denial comes back through onPermissionResult.
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun onCancelClick(view: View)
    {
        // The state-loss variant lets cancel dismiss even after state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is StoryImageListener)
        {
            mListener = context
        }
    }

    interface StoryImageListener {
        fun onStoryImageSelected(item: String)
    }
}
