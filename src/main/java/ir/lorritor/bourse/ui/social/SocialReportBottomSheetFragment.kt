/*
 * Shows a bottom sheet of report reasons for a post or a comment. Tapping any of the five reason
 * rows sends that row's text as the reason to SocialActions.reportContent, together with postId
 * and isComment. The sheet closes 200 ms later, and ReportResultListener shows the result on the
 * parent screen's root view. An instance restored from saved state dismisses itself without
 * inflating a view.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.SocialReportBottomSheetBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import ir.tapsell.plus.ReportClickListener

/**
 * The defaults give the no-argument constructor used on recreation. postId then reads 0, and
 * parentRootOrNull is null.
 */
class SocialReportBottomSheetFragment(
    private val postId: Int = 0,
    private var isComment: Boolean = false,
    private val parentRootOrNull: View? = null
) : BottomSheetDialogFragment() {

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: SocialReportBottomSheetBinding? = null
    private val binding get() = _binding!!

    private var mListener: OnReportListener? = null
    private var recreated = false
    /**
     * Any result callback on an instance without a parent view throws here.
     */
    private val parentRoot: View
        get() = parentRootOrNull!!


    private fun setUpViews() {

        // All five reason rows share this one listener instance; cancel gets its own instance with
        // index 1.
        val reportClick = ReportClickListener(this, 0)

        binding.txtReport1.setOnClickListener(reportClick)
        binding.txtReport2.setOnClickListener(reportClick)
        binding.txtReport3.setOnClickListener(reportClick)
        binding.txtReport4.setOnClickListener(reportClick)
        binding.txtReport5.setOnClickListener(reportClick)


        binding.txtCancel.setOnClickListener(ReportClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onReportOptionClick(fragment: SocialReportBottomSheetFragment, it: View) {

            val handler = Handler(Looper.getMainLooper())

            // The dismissal is only scheduled here, and the report request below starts at once
            // without waiting for it.
            handler.postDelayed( {
                fragment.dismissAllowingStateLoss()
            }, 200)

            // The reason sent is the tapped row's visible label. The cast requires the row to be a
            // TextView and throws ClassCastException otherwise.
            val report = (it as TextView).text.toString()

            // isComment tells reportContent whether postId refers to a comment or a post.
            SocialActions.reportContent(fragment.postId, report, fragment.isComment, ReportResultListener(fragment))

        }

        @JvmStatic
        fun onCancelClick(fragment: SocialReportBottomSheetFragment, view: View) {
            fragment.dismissAllowingStateLoss()
        }
    }

    class ReportResultListener(private val fragment: SocialReportBottomSheetFragment): SocialActions.ReportListener {
        override fun onAlreadyReported(result: String) {
            SnackbarHelper.messenger.showErrorLong(fragment.parentRoot, result)
        }

        override fun onSuccess() {
            SnackbarHelper.messenger.showSuccess(fragment.parentRoot, "گزارش تخلف ثبت شد")
        }


        override fun onError(result: String) {
            SnackbarHelper.messenger.showErrorLong(fragment.parentRoot, result)
        }

        override fun onLoginRequired(result: String) {
            // The app is sent to the registration screen through the parent root's nav controller
            // before the warning appears there.
            Navigation.findNavController(fragment.parentRoot).navigate(R.id.navigation_register)
            SnackbarHelper.messenger.showWarningShort(fragment.parentRoot, result)
        }
    }


    interface OnReportListener {
        fun onItemSelected(item: String)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // mListener is set only when the host context implements OnReportListener, and onDetach
        // clears it.
        if (context is SocialReportBottomSheetFragment.OnReportListener) {
            mListener = context as SocialReportBottomSheetFragment.OnReportListener
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why this happens in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)

        if (savedInstanceState != null) {

            recreated = true

            // A restored instance would have lost its postId and parent view, so it is dismissed
            // without ever showing a dialog.
            setShowsDialog(false)
            dismissAllowingStateLoss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (recreated)
            // With no view returned, onViewCreated is skipped, so setUpViews never touches the
            // null binding.
            return null

        _binding = SocialReportBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until a new view is inflated.
        _binding = null
    }


    override fun onDetach() {
        super.onDetach()

        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()

        // Fonts are applied after the listeners are set; the layout root must be a ViewGroup for
        // this cast to succeed.
        Helpers.applyFontToViewGroup(binding.root as ViewGroup, false)
    }

}
