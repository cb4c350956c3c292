/*
 * Shows a bottom sheet of actions on one user's social profile: mute or unmute, block, report and
 * cancel. The constructor supplies the user's id, name, follow state, the parent screen's root
 * view and an optional done listener. Every snackbar and the login navigation go to that parent
 * root, so it must be non-null whenever a row is tapped. Blocking first asks for confirmation,
 * then calls SocialActions.block, and BlockResultListener reports the outcome. An instance
 * restored from saved state has none of these arguments, so it dismisses itself and never inflates
 * a view.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.SocialProfileMoreBottomSheetBinding
import ir.lorritor.bourse.ui.chat.FollowChat
import ir.tapsell.plus.FragmentAction
import ir.tapsell.plus.ProfileMoreClickListener

/**
 * All parameters have defaults, so Kotlin also generates the no-argument constructor that the
 * framework uses when it recreates the fragment.
 */
class SocialProfileMoreBottomSheetFragment(
    private val userId: String = "",
    private val username: String = "",
    private val userFollowing: Boolean = false,
    private val parentRootOrNull: View? = null,
    private val listener: SocialActions.DoneListener? = null
) : BottomSheetDialogFragment() {

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: SocialProfileMoreBottomSheetBinding? = null
    /**
     * The !! makes any access outside the view's lifetime throw a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * This throws when the sheet was built without a parent view, which is the case for a
     * recreated instance.
     */
    private val parentRoot: View
        get() = parentRootOrNull!!

    private var mListener: OnMoreItemListener? = null
    /**
     * This is set only in onCreate when saved state exists, and onCreateView reads it to skip
     * inflation.
     */
    private var recreated = false


    private fun setUpViews() {

        val drawableMute = ContextCompat.getDrawable(requireContext(), R.drawable.social_mute)
        val drawableUnmute = ContextCompat.getDrawable(requireContext(), R.drawable.social_unmute)


        // The lambda below captures muted and flips it after each change, so the next tap does the
        // opposite. The label and icon are set only here, once per view.
        var muted = FollowChat.helper.isMuted(requireContext(), binding.root, userId)
        if (!muted) {
            binding.txtMute.text = "بی‌صدا کردن"
            binding.txtMute.setCompoundDrawablesWithIntrinsicBounds(drawableMute, null, null, null)
        } else {
            binding.txtMute.text = "صدادار کردن"
            binding.txtMute.setCompoundDrawablesWithIntrinsicBounds(drawableUnmute, null, null, null)
        }

        binding.txtMute.setOnClickListener {

            // A user who is not followed only gets a warning, and the mute state stays as it is.
            if (!userFollowing) {
                SnackbarHelper.messenger.showWarningLong(parentRoot, "هنوز این کاربر را دنبال نکرده‌اید")
            } else {
                if (!muted) {
                    FollowChat.helper.setMuted(requireContext(), binding.root, userId, true)
                    SnackbarHelper.messenger.showSuccess(parentRoot, "تحلیل‌های این کاربر بی‌صدا شد")
                } else {
                    FollowChat.helper.setMuted(requireContext(), binding.root, userId, false)
                    SnackbarHelper.messenger.showSuccess(parentRoot, "تحلیل‌های این کاربر صدادار شد")
                }

                muted = !muted
            }

            val handler = Handler(Looper.getMainLooper())

            // This is posted on the main looper with a 200 ms delay in both branches, after the
            // snackbar has been shown.
            handler.postDelayed(FragmentAction(this, 0), 200)

        }


        // The three rows share one listener class and differ only by the index passed to it.
        binding.txtBlock.setOnClickListener(ProfileMoreClickListener(this, 0))

        binding.txtReport.setOnClickListener(ProfileMoreClickListener(this, 1))

        binding.txtCancel.setOnClickListener(ProfileMoreClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onBlockClick(fragment: SocialProfileMoreBottomSheetFragment, view: View) {

            // The username goes between quotes, so the default empty name gives a pair of empty
            // quotes.
            val message = "آیا از مسدود کردن \"${fragment.username}\" مطمئن هستید؟"
            SocialActions2.showConfirmDialog(fragment.requireContext(), "مسدود کردن کاربر", message, "مسدود کردن", "انصراف", BlockConfirmListener(fragment))
        }

        @JvmStatic
        fun onReportClick(fragment: SocialProfileMoreBottomSheetFragment, view: View) {
            // Reporting from this sheet only shows a success snackbar and schedules the delayed
            // action; no SocialActions call is made here.
            SnackbarHelper.messenger.showSuccess(fragment.parentRoot, "گزارش کاربر ثبت شد")

            val handler = Handler(Looper.getMainLooper())

            handler.postDelayed(FragmentAction(fragment, 1), 200)

        }

        @JvmStatic
        fun onCloseClick(fragment: SocialProfileMoreBottomSheetFragment, view: View) {
            fragment.dismissAllowingStateLoss()
        }

        /**
         * Like onCloseClick, this dismisses with state loss allowed, so it does not throw if the
         * host's state has already been saved.
         */
        @JvmStatic
        fun dismissAfterDelay(fragment: SocialProfileMoreBottomSheetFragment) {
            fragment.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onDismissAfterDelay(fragment: SocialProfileMoreBottomSheetFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    class BlockConfirmListener(private val fragment: SocialProfileMoreBottomSheetFragment) : SocialActions2.ConfirmListener {

        override fun onConfirm() {

            val handler = Handler(Looper.getMainLooper())

            // The delayed action is posted before the block request starts, so it does not wait
            // for the result.
            handler.postDelayed(FragmentAction(fragment, 2), 200)

            SocialActions.block(fragment.userId, BlockResultListener(fragment))
        }

        override fun onCancel() {
        }


        /**
         * Results arrive after the confirm dialog and go to the parent root, not to the sheet's
         * own view.
         */
        class BlockResultListener(private val fragment: SocialProfileMoreBottomSheetFragment): SocialActions.ReportListener {
            override fun onAlreadyReported(result: String) {
                SnackbarHelper.messenger.showErrorLong(fragment.parentRoot, result)
            }

            override fun onSuccess() {
                SnackbarHelper.messenger.showSuccess(fragment.parentRoot, "کاربر مسدود شد")
                // Only a successful block notifies the optional done listener.
                fragment.listener?.onDone()
            }


            override fun onError(result: String) {
                SnackbarHelper.messenger.showErrorLong(fragment.parentRoot, result)
            }

            override fun onLoginRequired(result: String) {
                // Navigates with the parent root's nav controller, then shows the message on the
                // parent root.
                Navigation.findNavController(fragment.parentRoot).navigate(R.id.navigation_register)
                SnackbarHelper.messenger.showWarningShort(fragment.parentRoot, result)
            }
        }

    }


    interface OnMoreItemListener {
        fun onItemSelected(item: String)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // mListener is set only when the host context implements the interface, and onDetach
        // clears it.
        if (context is SocialProfileMoreBottomSheetFragment.OnMoreItemListener) {
            mListener = context as SocialProfileMoreBottomSheetFragment.OnMoreItemListener
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)

        if (savedInstanceState != null) {

            recreated = true

            // Turning off the dialog before dismissing means nothing is shown for an instance that
            // lacks its constructor arguments.
            setShowsDialog(false)
            dismissAllowingStateLoss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (recreated)
            // Returning null leaves _binding null, and because the fragment then has no view,
            // onViewCreated is not called and setUpViews never runs.
            return null

        _binding = SocialProfileMoreBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy after it is destroyed.
        _binding = null
    }


    override fun onDetach() {
        super.onDetach()

        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpViews reads binding, so it can only run once onCreateView has inflated the layout.
        setUpViews()

        // The cast requires the layout root to be a ViewGroup; any other root throws
        // ClassCastException.
        Helpers.applyFontToViewGroup(binding.root as ViewGroup, false)

    }

}
