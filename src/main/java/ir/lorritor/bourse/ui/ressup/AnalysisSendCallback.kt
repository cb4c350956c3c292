/*
 * Handles the reply to the new-analysis post from AnalysisSheet. A successful response with a body
 * closes the sheet, shows a success snackbar and logs an event. Any other response shows an error.
 * Every exception is swallowed, so a UI failure never escapes the callback.
 */
package ir.lorritor.bourse.ui.ressup

import android.view.View
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.chat.ChatFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnalysisSendCallback : Callback<BourseApi.Chat> {
    override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
        try {
            val chat = response.body()
            if (response.isSuccessful && chat != null) {
                AnalysisSheet.analysisDialog.dismiss()
                SnackbarHelper.messenger.showSuccess(AnalysisSheet.analysisRoot.rootView,
                    "تحلیل ارسال شد و پس از تایید نمایش داده می‌شود")
                Helpers.logEvent("New Users Education")
            } else {
                // A reply that ChatFragment.isReportedForbidden matches gets
                // ChatFragment.reportMessage instead of the generic send error.
                if (ChatFragment.isReportedForbidden(response)) {
                    SnackbarHelper.messenger.showErrorLong(
                        AnalysisSheet.analysisView, ChatFragment.reportMessage
                    )
                } else {
                    SnackbarHelper.messenger.showErrorLong(
                        AnalysisSheet.analysisView, "مشکلی در ارسال تحلیل به وجود آمد!"
                    )
                }
            }
            // This runs after both branches, so the loading view that sendAnalysis showed is
            // hidden whether or not the post was accepted.
            AnalysisSheet.loadingView.visibility = View.GONE
        } catch (ignored: Exception) {}
    }

    /**
     * Transport failures skip the response checks and always get the generic send error.
     */
    override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
        try {
            AnalysisSheet.loadingView.visibility = View.GONE
            SnackbarHelper.messenger.showErrorLong(
                AnalysisSheet.analysisView, "مشکلی در ارسال تحلیل به وجود آمد!"
            )
        } catch (ignored: Exception) {}
    }
}
