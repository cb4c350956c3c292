/*
 * Handles the reply to a settlement request made from a bottom sheet. A true result dismisses the
 * sheet if it is showing, shows a success snackbar on the fragment and calls refreshCredit(false),
 * then returns without re-enabling submitText or hiding progressView. Any other reply shows an
 * error snackbar on view. That path, an exception in the success block and a network failure all
 * restore submitText and hide progressView.
 */
package ir.lorritor.bourse.ui.user

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CreditApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterCallback(
    private val dialog: BottomSheetDialog?,
    private val fragment: CreditFragment,
    private val view: View,
    private val submitText: TextView,
    private val progressView: View
) : Callback<CreditApi.ResultVerify?> {
    override fun onResponse(
        call: Call<CreditApi.ResultVerify?>,
        response: Response<CreditApi.ResultVerify?>
    ) {
        try {
            val result: CreditApi.ResultVerify? = response.body()
            if (result != null && result.result) {
                try {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    SnackbarHelper.showSuccess(
                        fragment.binding!!.root,
                        "درخواست تسویه ثبت شد"
                    )
                    fragment.refreshCredit(false)
                    return
                } catch (_: Exception) {
                }
            } else {
                // The server's message is preferred. The fixed text is used when result or its
                // message is null, or when isBlank returns true for it.
                var message: String? = "مشکلی در ثبت تسویه به وجود آمد!"
                // If result is non-null with result false, its message replaces the fixed text
                // even when that message is null.
                if (result != null) {
                    message = result.message
                }
                val messenger = SnackbarHelper
                try {
                    if (message != null && !message.isBlank()) {
                        messenger.showErrorLong(view, message)
                    } else {
                        messenger.showErrorLong(view, "مشکلی در ثبت تسویه به وجود آمد!")
                    }
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
        submitText.isEnabled = true
        progressView.visibility = View.GONE
    }

    /**
     * A network failure shows no message and only restores the submit controls.
     */
    override fun onFailure(call: Call<CreditApi.ResultVerify?>, t: Throwable) {
        submitText.isEnabled = true
        progressView.visibility = View.GONE
    }
}
