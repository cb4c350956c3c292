/*
 * Reports the outcome of sending a contact message as a snackbar on the given layout, showing a
 * success message only when the server confirms it and the same error message in every other case.
 */
package ir.lorritor.bourse

import androidx.constraintlayout.widget.ConstraintLayout
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageSendCallback(
    private val layout: ConstraintLayout
) : Callback<ContactResult> {

    override fun onResponse(call: Call<ContactResult>, response: Response<ContactResult>) {
        // A null body, as Retrofit gives for an error status, makes this comparison false, so the
        // error branch runs instead of throwing.
        if (response.body()?.result == true) {
            SnackbarHelper.messenger.showSuccess(layout, "\u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f")
        } else {
            SnackbarHelper.messenger.showError(layout, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
        }
    }

    /**
     * Network or conversion failures show the same error text as a rejected send.
     */
    override fun onFailure(call: Call<ContactResult>, t: Throwable) {
        SnackbarHelper.messenger.showError(layout, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
    }

}
