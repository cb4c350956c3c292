/*
 * Finishes a reply post started by InboxAdapter.addComment. On every outcome it re-enables the
 * row's send button and hides the spinner that addComment turned on, and it reports the result in
 * a snackbar.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.InboxRowBinding
import ir.lorritor.bourse.ui.chat.ChatFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentCallback(private val binding: InboxRowBinding) : Callback<BourseApi.Chat> {
    override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
        try {
            val res = response.body()
            // Success needs both a 2xx status and a parsed body. A 2xx with no body falls through
            // to the error branch. On success the draft text is cleared and the reply box is
            // closed.
            if (response.isSuccessful && res != null) {
                binding.chat.editText.text.clear()
                binding.chat.linearReplyPost.visibility = View.GONE
                SnackbarHelper.messenger.showSuccess(binding.root, "پاسخ ارسال شد")
            } else {
                // A response that ChatFragment.isReportedForbidden recognises shows ChatFragment's
                // reportMessage. Every other error shows the generic message.
                if (ChatFragment.isReportedForbidden(response)) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        ChatFragment.reportMessage
                    )
                } else
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مشکلی در ثبت پاسخ به وجود آمد!"
                    )
            }
        } catch (ignore: Exception) {
        }
        // These lines sit outside the try, so the controls are restored even if a snackbar call
        // throws.
        binding.chat.btnSend.isEnabled = true
        binding.chat.progressSend.visibility = View.GONE
    }

    override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
        try {
            binding.chat.btnSend.isEnabled = true
            binding.chat.progressSend.visibility = View.GONE
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "مشکلی در ثبت پاسخ به وجود آمد!"
            )
        } catch (ignore: Exception) {
        }
    }
}
