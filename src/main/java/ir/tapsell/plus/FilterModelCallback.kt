/*
 * Handles the Retrofit reply to a CallFilterModel request for a MultipleFilterModelAdvanceManager
 * and reports the outcome in snackbars on its rootView. On success it shows the server message,
 * clears isLoadComplete and clicks searchButton to reload. In every other case it shows an error,
 * sometimes navigates, hides loadingView and shows limitView. Exceptions from view access are
 * swallowed.
 */
package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterModelCallback(@JvmField val fragment: MultipleFilterModelAdvanceManager) : Callback<CallFilterModel.Result> {
    /**
     * Network or conversion failure: shows the fixed error text and swaps the loading view for the
     * limit view.
     */
    override fun onFailure(call: Call<CallFilterModel.Result>, t: Throwable) {
        val manager = fragment
        try {
            SnackbarHelper.showErrorLong(manager.rootView, "مشکلی در خرید به وجود آمد!")

            manager.loadingView.visibility = View.GONE
            manager.limitView.visibility = View.VISIBLE


        } catch (_: Exception) {
        }
    }

    override fun onResponse(call: Call<CallFilterModel.Result>, response: Response<CallFilterModel.Result>) {
        var responseOrNull: CallFilterModel.Result? = null
        try {
            // If reading the body throws, the method returns before any view is changed.
            responseOrNull = response.body()
        } catch (_: Exception) {
            return
        }

        val manager = fragment
        try {
            val result = responseOrNull
            if (result != null) {
                if (result.result) {
                    SnackbarHelper.showSuccess(manager.rootView, result.message)

                    manager.isLoadComplete = false
                    // The early return skips the view reset below, so the search triggered by this
                    // click controls what is shown next.
                    manager.searchButton.performClick()
                    return
                } else {
                    val msg = result.message
                    // A non-blank server message is shown and then R.id.navigation_credit is
                    // opened. A null or blank message falls back to the fixed text and does not
                    // navigate.
                    if (msg.isNullOrBlank().not()) {
                        SnackbarHelper.showErrorLong(manager.rootView, result.message)
                        manager.navController.navigate(R.id.navigation_credit)
                    } else
                        SnackbarHelper.showErrorLong(manager.rootView, "مشکلی در خرید به وجود آمد!")
                }
            } else {
                SnackbarHelper.showErrorLong(manager.rootView, "مشکلی در خرید به وجود آمد!")
            }

            // Reached by every non-success path, including a null body.
            manager.loadingView.visibility = View.GONE
            manager.limitView.visibility = View.VISIBLE


        } catch (_: Exception) {
        }
    }
}
