/*
 * Fetches the current chat user and then asks NewFilterModelFragment to share the filter under
 * that user's name, or under a fixed anonymous name on 403 or 404. The share text and the int and
 * boolean options are read from their holders only when the response arrives. Other status codes
 * and exceptions show an inline error and a snackbar, while onFailure swaps the loading view for
 * the error view.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.text.Editable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareFilterCallback(
    private val fragment: NewFilterModelFragment,
    private val dialog: BottomSheetDialog,
    private val editable: Editable,
    private val intHolder: Ref.IntRef,
    private val boolHolder: Ref.BooleanRef,
    private val view: View,
    private val layout: ConstraintLayout,
) : Callback<BourseApi.ChatUser?> {
    override fun onResponse(
        call: Call<BourseApi.ChatUser?>,
        response: Response<BourseApi.ChatUser?>,
    ) {
        try {
            // AppState.tradingSession is replaced even if the body is null; the !! on username
            // then throws, and the catch shows the share error.
            if (response.isSuccessful) {
                AppState.tradingSession = response.body()
                fragment.shareFilterModel(
                    dialog,
                    AppState.tradingSession!!.username!!,
                    editable.toString(),
                    intHolder.element,
                    boolHolder.element,
                )
                // The return is needed because a 2xx code is neither 403 nor 404, so without it
                // the else branch would also show the share error.
                return
            }
            // Forbidden or not found: share as an anonymous user
            if (response.code() == 403 || response.code() == 404) {
                fragment.shareFilterModel(
                    dialog,
                    "کاربر ناشناس",
                    editable.toString(),
                    intHolder.element,
                    boolHolder.element,
                )
            } else {
                showShareError()
            }
        } catch (e: Exception) {
            showShareError()
        }
    }

    /**
     * Hides the loading view, brings back linear_share_def and shows an error snackbar.
     */
    private fun showShareError() {
        view.findViewById<View>(R.id.loading).visibility = View.GONE
        view.findViewById<View>(R.id.linear_share_def).visibility = View.VISIBLE
        SnackbarHelper.showErrorLong(layout, "مشکلی در اشتراک فیلتر به وجود آمد!")
    }

    /**
     * Unlike showShareError, this reveals the error view rather than linear_share_def and shows no
     * snackbar.
     */
    override fun onFailure(
        call: Call<BourseApi.ChatUser?>,
        t: Throwable,
    ) {
        view.findViewById<View>(R.id.loading).visibility = View.GONE
        view.findViewById<View>(R.id.error).visibility = View.VISIBLE
    }
}
