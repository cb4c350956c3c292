/*
 * Shows a bottom sheet of report reasons for a story and sends the chosen report. A tap on any of
 * the five report items posts a delayed dismissal and calls StoryRepository.reportStory. The call
 * carries storyId and either channelId or the tapped item's text. ReportCallback then shows the
 * outcome as a snackbar on the caller's parentRoot view. When the framework restores the sheet
 * from saved state, it dismisses itself without building a view. onDestroy tells closedListener
 * that the sheet is gone.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.SocialReportBottomSheetBinding

class SocialReportStoryBottomSheetFragment(
    private val storyId: Int = 0,
    private val channelId: String? = null,
    private val closedListener: StoryRepository.DismissListener? = null,
    parentRoot: View? = null
) : BottomSheetDialogFragment() {

    /**
     * parentRoot is the caller's view, not the sheet's own view. The callbacks use it for
     * snackbars and navigation because the sheet may already be closed; reading it throws if no
     * view was passed.
     */
    private val parentRootOrNull: View? = parentRoot
    val parentRoot: View
        get() = parentRootOrNull!!

    interface ReportListener {
        fun onItemSelected(item: String)
    }
    private var mListener: ReportListener? = null
    private var _binding: SocialReportBottomSheetBinding? = null
    private val binding: SocialReportBottomSheetBinding
    get() = _binding!!
    /**
     * Set when the instance is rebuilt from saved state; onCreateView then returns no view, so
     * onViewCreated and setUpViews never run.
     */
    private var recreated = false

    private fun setUpViews() {
        binding.txtReport2.text = "تصویر نامناسب"

        val reportListener = View.OnClickListener { v ->
            Handler(Looper.getMainLooper()).postDelayed({
                dismissAllowingStateLoss()
            },200)
            // Without a channel id, the text of the tapped report item is sent instead
            val cid = if (! channelId.isNullOrBlank()) channelId else (v as TextView).text.toString()
            StoryRepository.reportStory(storyId, cid, ReportCallback(this))
        }

        binding.txtReport1.setOnClickListener(reportListener)
        binding.txtReport2.setOnClickListener(reportListener)
        binding.txtReport3.setOnClickListener(reportListener)
        binding.txtReport4.setOnClickListener(reportListener)
        binding.txtReport5.setOnClickListener(reportListener)

        binding.txtCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context is kept only if it implements ReportListener; onDetach drops the
        // reference.
        if (context is ReportListener) mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // The framework rebuilds a restored instance with the default constructor arguments, so it
        // has no story or parent view. It therefore turns off its dialog and dismisses itself.
        if (savedInstanceState != null) {
            recreated = true
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (recreated) {
            return null
        }
        _binding = SocialReportBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        Helpers.applyFontToView(binding.root)
    }
    /**
     * Turns each report outcome into a snackbar on parentRoot. If login is required, it first
     * navigates to the register destination and then shows the warning.
     */
    class ReportCallback(private val fragment: SocialReportStoryBottomSheetFragment) : SocialActions.ReportListener {
        override fun onAlreadyReported(message: String) {
            SnackbarHelper.messenger.showErrorLong(fragment.parentRoot, message)
        }

        override fun onLoginRequired(message: String) {
            Navigation.findNavController(fragment.parentRoot).navigate(R.id.navigation_register)
            SnackbarHelper.messenger.showWarningShort(fragment.parentRoot, message)
        }
        override fun onError(message: String) {
            SnackbarHelper.messenger.showErrorLong(fragment.parentRoot, message)
        }

        override fun onSuccess() {
            SnackbarHelper.messenger.showSuccess(
                fragment.parentRoot,
                "گزارش تخلف ثبت شد"
            )
        }
    }
    override fun onDestroy() {
        // closedListener is notified before super.onDestroy; a restored instance has a null
        // listener, so nothing is called for it.
        closedListener?.onDismiss()
        super.onDestroy()
    }
}
