package ir.lorritor.bourse.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.SocialFollowBottomSheetBinding
import ir.lorritor.bourse.ui.chat.FollowChat
import ir.tapsell.plus.FollowClickListener

/**
 * The sheet of a followed user: unfollow, mute or unmute the user's analyses, or cancel. Results
 * are shown on parentRootOrNull; listener hears of a done unfollow.
 */
class SocialFollowBottomSheetFragment(
    private val userId: String = "",
    private val parentRootOrNull: View? = null,
    private val listener: SocialActions.DoneListener? = null
) : BottomSheetDialogFragment() {

    private var _binding: SocialFollowBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SocialFollowBottomSheetBinding.inflate(inflater, container, false)
        binding.txtMute.text =
            if (FollowChat.helper.isMuted(requireContext(), binding.root, userId)) "صدادار کردن" else "بی‌صدا کردن"
        binding.txtUnfollow.setOnClickListener(FollowClickListener(this, 0))
        binding.txtMute.setOnClickListener(FollowClickListener(this, 1))
        binding.txtCancel.setOnClickListener(FollowClickListener(this, 2))
        Helpers.applyFontToViewGroup(binding.root, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onUnfollowClick(fragment: SocialFollowBottomSheetFragment, view: View) {
            val parentRoot = fragment.parentRootOrNull ?: view.rootView
            SocialActions.unfollow(fragment.userId, object : SocialActions.ResultListener {
                override fun onSuccess(result: BourseApi.Result) {
                    SnackbarHelper.messenger.showSuccess(parentRoot, "دنبال کردن این کاربر لغو شد")
                    fragment.listener?.onDone()
                }

                override fun onError(message: String) {
                    SnackbarHelper.messenger.showErrorLong(parentRoot, message)
                }
            })
            fragment.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onMuteClick(fragment: SocialFollowBottomSheetFragment, view: View) {
            val context = fragment.requireContext()
            val parentRoot = fragment.parentRootOrNull ?: view.rootView
            val muted = FollowChat.helper.isMuted(context, view, fragment.userId)
            FollowChat.helper.setMuted(context, view, fragment.userId, !muted)
            SnackbarHelper.messenger.showSuccess(
                parentRoot,
                if (muted) "تحلیل‌های این کاربر صدادار شد" else "تحلیل‌های این کاربر بی‌صدا شد"
            )
            fragment.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onCancelClick(fragment: SocialFollowBottomSheetFragment, view: View) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
