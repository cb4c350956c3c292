package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The run of the picked strategy on the dialog's instrument: a result goes back to the dialog's
 * listener; a refusal shows the server's message, a failure the error view.
 */
class StrategyRunCallback(
    private val dialog: WatcherStrategyDialog,
    private val strategy: CallStrategy.Strategy
) : Callback<CallStrategy.StrategySearchResult> {

    override fun onResponse(
        call: Call<CallStrategy.StrategySearchResult>,
        response: Response<CallStrategy.StrategySearchResult>
    ) {
        dialog.loading.visibility = View.GONE
        val result = response.body()
        if (result == null) {
            dialog.error.visibility = View.VISIBLE
        } else if (result.result) {
            dialog.onStrategySelected(strategy, result)
        } else if (!result.message.isNullOrBlank()) {
            SnackbarHelper.showErrorLong(dialog.loading.rootView, result.message)
        } else {
            dialog.error.visibility = View.VISIBLE
        }
    }

    override fun onFailure(call: Call<CallStrategy.StrategySearchResult>, t: Throwable) {
        dialog.loading.visibility = View.GONE
        dialog.error.visibility = View.VISIBLE
    }
}
