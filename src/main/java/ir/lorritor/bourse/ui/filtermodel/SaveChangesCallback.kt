/*
 * Reports the outcome of a save-changes request in a snackbar, using the server's message when it
 * gives one. Both callback methods end by re-enabling buttonSaveChanges and hiding
 * progress_save_changes.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallFilterModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for saving changes; re-enables the save button when done.
 */
class SaveChangesCallback(
    private val layout: ConstraintLayout,
    private val buttonSaveChanges: View,
    private val view: View
) : Callback<CallFilterModel.VerifyCodeResult> {

    override fun onResponse(
        call: Call<CallFilterModel.VerifyCodeResult>,
        response: Response<CallFilterModel.VerifyCodeResult>
    ) {
        try {
            val result = response.body()
            // A null body makes result null, so this comparison is false and the error branch
            // runs.
            if (result?.result == true) {
                SnackbarHelper.showSuccess(layout, "تغییرات جدید ذخیره شد")
            } else {
                // This check passes only when result and its message are both non-null, which
                // makes the two !! on the next line hold.
                if (!result?.message.isNullOrBlank())
                    SnackbarHelper.showErrorLong(layout, result!!.message!!)
                else
                    SnackbarHelper.showErrorLong(layout, "مشکلی در ذخیره تغییرات به وجود آمد!")
            }
        } catch (e: Exception) {
        }
        // These lines sit outside the try, so they run after either snackbar branch.
        buttonSaveChanges.isEnabled = true
        view.findViewById<View>(R.id.progress_save_changes).visibility = View.GONE
    }

    /**
     * On a transport failure no snackbar is shown; only the button and progress view are restored.
     */
    override fun onFailure(call: Call<CallFilterModel.VerifyCodeResult>, t: Throwable) {
        buttonSaveChanges.isEnabled = true
        view.findViewById<View>(R.id.progress_save_changes).visibility = View.GONE
    }
}
