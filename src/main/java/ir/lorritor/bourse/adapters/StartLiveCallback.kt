/*
 * Handles the server's reply to a request to start a live run of a strategy, sent from the
 * start-live sheet. On success it closes the sheet and appends a new StrategyLive record to the
 * strategy's in-memory lives list. It then asks the adapter to redraw the row at the given
 * position, so the row's nested live list shows the new run. A null body, a false result or a
 * transport failure instead shows an error snackbar on the sheet's layout, re-enables the confirm
 * button and hides the progress view so the user can retry.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Date

class StartLiveCallback(
    val dialog: BottomSheetDialog?,
    val instrument: String,
    val strategy: CallStrategy.Strategy,
    val timeFrame: Int,
    val adapter: StrategyAdapter,
    val position: Int,
    val layout: View,
    val confirmButton: TextView,
    val progressConfirm: View,
) : Callback<CallStrategy.Result> {
    override fun onResponse(
        call: Call<CallStrategy.Result>,
        response: Response<CallStrategy.Result>
    ) {
        try {
            val result = response.body()
            if (result == null) {
                SnackbarHelper.messenger.showErrorLong(
                    layout,
                    "مشکلی در شروع استراتژی زنده به وجود آمد!"
                )
            } else if (result.result) {
                // The sheet is dismissed only if it is still showing, because the user may have
                // closed it while the request was in flight.
                if (dialog != null && dialog.isShowing) dialog.dismiss()
                // The record takes the server-assigned id, the current time as its start and the
                // time frame in minutes; `_id` is asserted non-null here.
                val live = CallStrategy.StrategyLive(
                    result.id, instrument, strategy._id!!, Date(), timeFrame
                )
                // Add to strategy.Lives
                if (strategy.lives == null)
                    strategy.lives = ArrayList<CallStrategy.StrategyLive>()
                strategy.lives!!.add(live)
                adapter.notifyItemChanged(position)
                Helpers.logEvent("Live Strategy Start")
                // Returning here skips re-enabling the button, because the sheet it belongs to is
                // already dismissed.
                return
            } else {
                val message = result.message
                if (message.isNullOrBlank()) SnackbarHelper.messenger.showErrorLong(
                    layout, "مشکلی در شروع استراتژی زنده به وجود آمد!"
                )
                else SnackbarHelper.messenger.showErrorLong(layout, message)
            }
        } catch (ignored: Exception) {
        }
        // Reached on every path that did not return, including a thrown exception, so the sheet
        // becomes usable again.
        confirmButton.isEnabled = true
        progressConfirm.visibility = View.GONE
    }

    override fun onFailure(
        call: Call<CallStrategy.Result>,
        t: Throwable
    ) {
        confirmButton.isEnabled = true
        progressConfirm.visibility = View.GONE
        SnackbarHelper.messenger.showErrorLong(
            layout,
            "مشکلی در شروع استراتژی زنده به وجود آمد!"
        )
    }
}
