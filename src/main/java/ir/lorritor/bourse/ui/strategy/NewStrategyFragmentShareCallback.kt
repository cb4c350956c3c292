/*
 * Handles the chat user lookup made before a strategy is shared from a bottom sheet. A success
 * with a username stores the session in AppState and shares under that name. A 403 or 404 response
 * still shares, but under a fixed anonymous label. Every other response hides loading, brings back
 * linear_share_def and shows an error snackbar. A transport failure shows the error view instead,
 * and exceptions in onResponse are swallowed.
 */
package ir.lorritor.bourse.ui.strategy

import android.text.Editable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewStrategyFragmentShareCallback(
    private val fragment: NewStrategyFragment,
    private val dialog: BottomSheetDialog,
    private val editable: Editable,
    private val intHolder: kotlin.jvm.internal.Ref.IntRef,
    private val boolHolder: kotlin.jvm.internal.Ref.BooleanRef,
    private val view: View,
    private val layout: ConstraintLayout
) :
    Callback<BourseApi.ChatUser> {

    override fun onResponse(
        call: Call<BourseApi.ChatUser>, response: Response<BourseApi.ChatUser>
    ) {
        try {
            // The session is stored globally only when it carries a username; a success without
            // one restores the share controls and shows an error, as other failures do.
            val user = response.body()
            val userName = user?.username
            if (response.isSuccessful && userName != null) {
                AppState.tradingSession = user
                // editable.toString() is also taken at response time, so the shared text reflects
                // any edits made while the request was in flight.
                fragment.shareStrategy(
                    dialog, userName, editable.toString(), intHolder.element, boolHolder.element
                )
            } else if (response.code() == 403 || response.code() == 404) {
                fragment.shareStrategy(
                    dialog, "کاربر ناشناس", editable.toString(), intHolder.element, boolHolder.element
                )
            } else {
                // Restores the default share controls so the user can try sharing again.
                view.findViewById<View>(R.id.loading).visibility = View.GONE
                view.findViewById<View>(R.id.linear_share_def).visibility = View.VISIBLE

                SnackbarHelper.messenger.showErrorLong(
                    layout, "مشکلی در اشتراک استراتژی به وجود آمد!"
                )
            }
        } catch (_: Exception) {
        }
    }

    override fun onFailure(call: Call<BourseApi.ChatUser>, t: Throwable) {
        view.findViewById<View>(R.id.loading).visibility = View.GONE
        // Shows the error view instead of the default share controls, unlike the non-success
        // branch of onResponse.
        view.findViewById<View>(R.id.error).visibility = View.VISIBLE
    }
}
