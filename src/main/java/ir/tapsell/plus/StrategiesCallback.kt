package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.calls.CallStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's strategies for the strategy picker over the watchlist/portfolio sheet or over one
 * instrument's dialog: on an answer the list is shown, otherwise the error view with its retry.
 */
class StrategiesCallback private constructor(
    private val sheet: StrategyBottomSheet?,
    private val dialog: WatcherStrategyDialog?
) : Callback<CallStrategy.StrategyResult> {

    constructor(sheet: StrategyBottomSheet) : this(sheet, null)

    constructor(dialog: WatcherStrategyDialog) : this(null, dialog)

    override fun onResponse(call: Call<CallStrategy.StrategyResult>, response: Response<CallStrategy.StrategyResult>) {
        val result = response.body()
        if (result == null) {
            showError()
            return
        }
        sheet?.let {
            it.strategyGroup = result
            it.loadingView.visibility = View.GONE
            it.bindWatcherAdapter()
        }
        dialog?.let {
            it.setStrategyList(result)
            it.loading.visibility = View.GONE
            it.bindAdapter()
        }
    }

    override fun onFailure(call: Call<CallStrategy.StrategyResult>, t: Throwable) {
        showError()
    }

    private fun showError() {
        sheet?.let {
            it.loadingView.visibility = View.GONE
            it.errorView.visibility = View.VISIBLE
        }
        dialog?.let {
            it.loading.visibility = View.GONE
            it.error.visibility = View.VISIBLE
        }
    }
}
