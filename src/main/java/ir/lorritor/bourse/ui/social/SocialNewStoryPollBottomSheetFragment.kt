/*
 * Shows a bottom sheet where the user writes a poll or quiz question over a story image, fills in
 * answer options and submits them. onCreateView inflates the layout, loads resultUri into the
 * preview and seeds three blank options into the options list that the option adapter also holds;
 * onViewCreated then wires the confirm and cancel buttons. Confirm validates the question and
 * options, disables itself and hands a StoryRequest with resultFilePath to
 * StoryRepository.uploadPollStory. StoryPollCallback re-enables confirm on failure, or on success
 * notifies the stories adapter and listener, bumps a counter and dismisses. A fragment restored
 * from saved state dismisses itself without building a view.
 */
package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialFollowingsStoriesAdapter
import ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter
import ir.lorritor.bourse.databinding.SocialNewStoryPollBottomSheetBinding
import ir.tapsell.plus.SocialApi

class SocialNewStoryPollBottomSheetFragment(
    parentRoot: View? = null,
    val socialFollowingsStoriesAdapter: SocialFollowingsStoriesAdapter? = null,
    private val isQuestionMode: Boolean = false,
    private var resultUri: Uri? = null,
    private var resultFilePath: String? = null,
    val listener: StoryRepository.ImageUriListener? = null
) : BottomSheetDialogFragment() {

    private val parentRootOrNull: View? = parentRoot
    /**
     * Throws NullPointerException when the constructor got no parentRoot, so any code path that
     * reads it needs a sheet created with one.
     */
    private val parentRoot get() = parentRootOrNull!!

    private var mListener: ItemListener? = null
    private var _binding: SocialNewStoryPollBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window, or in a
     * restored instance whose onCreateView returned null, throws.
     */
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Owned here but handed by reference to the option adapter in onCreateView; confirm reads its
     * entries' text and selected flags at click time.
     */
    private val options: ArrayList<SocialApi.StoryPollOption> = ArrayList()

    /**
     * Set in onCreate for a restored instance so that onCreateView returns no view.
     */
    private var recreated = false

    interface ItemListener {
        fun onItemSelected(item: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host Context that implements ItemListener is kept; otherwise mListener stays
        // null.
        if (context is ItemListener) mListener = context
    }

    private fun changeHeight() {
        val bottomSheet = dialog as BottomSheetDialog
        val peekHeight = bottomSheet.behavior.peekHeight
        val bottomSheet1 = dialog as BottomSheetDialog
        bottomSheet1.behavior.setPeekHeight(peekHeight + 50, true)
    }

    private fun disableConfirm() {
        binding.txtConfirm.isEnabled = false
        binding.progressConfirm.visibility = View.VISIBLE
    }

    fun enableConfirm() {
        binding.txtConfirm.isEnabled = true
        binding.progressConfirm.visibility = View.GONE
    }

    private fun setUpViews() {
        binding.txtConfirm.setOnClickListener {
            // Casts the context to Activity, so the sheet must be hosted with an Activity context.
            Helpers.hideKeyboard(context as Activity, binding.root)
            val question = binding.editQuestion.text.toString().trim().toString()

            // Checks run in order and the first failure shows a warning and stops: blank, then
            // under 10 characters, then over 500; for example, a 9-character question fails the
            // second check.
            if (question.isBlank()) {
                SnackbarHelper.messenger.showWarningLong(
                    binding.root, "سوال را وارد نکرده\u200cاید!"
                )
                return@setOnClickListener
            }

            if (question.length < 10) {
                SnackbarHelper.messenger.showWarningLong(
                    binding.root, "سوال حداقل باید 10 کاراکتر باشد!"
                )
                return@setOnClickListener
            }

            if (question.length > 500) {
                SnackbarHelper.messenger.showWarningLong(
                    binding.root, "سوال حداکثر باید 500 کاراکتر باشد!"
                )
                return@setOnClickListener
            }

            var isOptionsFilled = true
            val optionTexts = ArrayList<String>()
            var selectedOption = ""
            var isAnswerSelected = false

            // Walks every option except the last: with the three seeded options, indices 0 and 1
            // are checked and sent, and index 2 is not. If several are marked selected, the last
            // one walked becomes the answer.
            for (i in 0 until (options.size - 1)) {
                if (options[i].text.trim().toString().isBlank()) {
                    isOptionsFilled = false
                }

                if (options[i].selected) {
                    selectedOption = options[i].text.trim().toString()
                    isAnswerSelected = true
                }

                optionTexts.add(options[i].text.trim().toString())
                // The text is added to optionTexts before this length check, but an over-long
                // option still aborts the whole submit.
                if (options[i].text.trim().toString().length > 500) {
                    SnackbarHelper.messenger.showWarningLong(
                        binding.root, "متن گزینه حداکثر باید 500 کاراکتر باشد!"
                    )
                    return@setOnClickListener
                }
            }

            if (!isOptionsFilled) {
                SnackbarHelper.messenger.showWarningLong(
                    binding.root, "متن همه گزینه\u200cها را وارد نکرده\u200cاید!"
                )
                return@setOnClickListener
            }

            if (isQuestionMode && !isAnswerSelected) {
                SnackbarHelper.messenger.showWarningLong(
                    binding.root, "گزینه صحیح را مشخص نکرده\u200cاید!"
                )
                return@setOnClickListener
            }

            // Compares each pair of trimmed texts in both orders, so two options with equal text
            // are caught when i is 0 and j is 1; blank options never reach here because the fill
            // check already returned.
            for (i in 0 until (options.size - 1)) {
                for (j in 0 until (options.size - 1)) {
                    if (i != j) {
                        if (options[i].text.trim().toString() == options[j].text.trim()
                                .toString()
                        ) {
                            SnackbarHelper.messenger.showWarningLong(
                                binding.root, "متن گزینه\u200cها نباید یکسان باشد!"
                            )
                            return@setOnClickListener
                        }
                    }
                }
            }

            // Blocks a second tap while the upload runs; StoryPollCallback undoes this only on
            // failure, since success dismisses the sheet.
            disableConfirm()

            // Type 2 with the chosen answer marks a quiz, and type 1 with a null answer marks a
            // plain poll.
            val result = SocialApi.StoryRequest(
                question, optionTexts.toTypedArray(),
                if (isQuestionMode) selectedOption else null,
                if (isQuestionMode) 2 else 1
            )

            StoryRepository.uploadPollStory(resultFilePath, result, StoryPollCallback(this))
        }

        binding.txtCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        if (savedInstanceState != null) {
            // A restored instance is dismissed instead of being shown again
            recreated = true
            showsDialog = false

            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // No view means binding is never inflated, and because the framework calls onViewCreated
        // only for a non-null view, setUpViews never runs.
        if (recreated) {
            return null
        }

        _binding = SocialNewStoryPollBottomSheetBinding.inflate(inflater, container, false)
        val root: View = binding.root

        Picasso.get().load(resultUri).into(binding.imgStory)

        viewManager = LinearLayoutManager(context)
        binding.recyclerOptions.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager

            recyclerView = this

        }

        // Seeds three rows with empty text and the same zero values, which the adapter then shows
        // for editing.
        options.add(SocialApi.StoryPollOption(0, "", 0))
        options.add(SocialApi.StoryPollOption(0, "", 0))
        options.add(SocialApi.StoryPollOption(0, "", 0))

        val adapter = SocialStoryCreatePollOptionAdapter(
            options,
            binding.root,
            findNavController(),
            isQuestionMode
        )
        viewAdapter = adapter

        adapter.setOptionChangedListenerListener(OptionChangeListener())

        recyclerView.adapter = viewAdapter
        // Keeps up to ten off-screen option rows alive without rebinding them.
        recyclerView.setItemViewCacheSize(10)

        return root
    }

    class OptionChangeListener : StoryRepository.RefreshListener {
        override fun onRefresh() {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view; binding throws after this, which is why onFailure checks _binding
        // first.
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
     * Needs the fragment's view. onFailure reads binding and does nothing once onDestroyView has
     * cleared it. onSuccess reads parentRoot.
     */
    class StoryPollCallback(private val fragment: SocialNewStoryPollBottomSheetFragment) :
        StoryRepository.StoryListener {
        override fun onFailure() {
            val binding = fragment._binding ?: return
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "خطا در افزودن استوری"
            )
            fragment.enableConfirm()
        }

        override fun onSuccess(result: SocialApi.StoryResult) {
            SnackbarHelper.messenger.showSuccess(
                fragment.parentRoot,
                "استوری افزوده شد"
            )

            fragment.socialFollowingsStoriesAdapter?.storyPollAdded(result)

            PrefsStore.incrementStoryCount("story_poll")

            fragment.listener?.onImageSelected(null)

            // Allows state loss because the upload can finish after the host has already saved its
            // state.
            fragment.dismissAllowingStateLoss()
        }
    }

}
