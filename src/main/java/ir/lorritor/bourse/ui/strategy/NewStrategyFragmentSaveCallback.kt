/*
 * Handles the response to a strategy save request. A true result shows a success snackbar in the
 * view's constraint_layout, and any other outcome shows an error snackbar. After a response, the
 * save button is re-enabled and progress_save_changes is hidden in every case. Exceptions while
 * showing messages are swallowed so that restore still runs, while onFailure restores the controls
 * without any message.
 */
package ir.lorritor.bourse.ui.strategy

import android.view.View
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewStrategyFragmentSaveCallback(private val view: View, private val saveButton: View) :
    Callback<CallStrategy.VerifyCodeResult> {

    override fun onResponse(
        call: Call<CallStrategy.VerifyCodeResult>, response: Response<CallStrategy.VerifyCodeResult>
    ) {
        try {
            val verifyPhoneCodeResult = response.body()
            if (verifyPhoneCodeResult != null) {
                // The result flag alone picks success; message is read only when it is false.
                if (verifyPhoneCodeResult.result) {
                    SnackbarHelper.messenger.showSuccess(
                        view.findViewById(R.id.constraint_layout), "تغییرات جدید ذخیره شد"
                    )
                } else {
                    val message = verifyPhoneCodeResult.message

                    // The server message is shown only when it is non-null and isBlank returns
                    // false. Otherwise the generic save-error text is used.
                    if (message != null && !message.isBlank()) {
                        SnackbarHelper.messenger.showErrorLong(
                            view.findViewById(R.id.constraint_layout), message
                        )
                    } else {
                        SnackbarHelper.messenger.showErrorLong(
                            view.findViewById(R.id.constraint_layout),
                            "مشکلی در ذخیره تغییرات به وجود آمد!"
                        )
                    }
                }
            } else {
                // A missing body, which Retrofit gives for unsuccessful HTTP responses, gets the
                // generic save-error text.
                SnackbarHelper.messenger.showErrorLong(
                    view.findViewById(R.id.constraint_layout), "مشکلی در ذخیره تغییرات به وجود آمد!"
                )
            }
        } catch (_: Exception) {
        }

        // Placed after the try so the button is re-enabled even if showing a snackbar throws.
        saveButton.isEnabled = true
        view.findViewById<View>(R.id.progress_save_changes).visibility = View.GONE
    }

    /**
     * A transport failure shows no snackbar and only restores the save button and progress view.
     */
    override fun onFailure(call: Call<CallStrategy.VerifyCodeResult>, t: Throwable) {
        saveButton.isEnabled = true
        view.findViewById<View>(R.id.progress_save_changes).visibility = View.GONE
    }
}
