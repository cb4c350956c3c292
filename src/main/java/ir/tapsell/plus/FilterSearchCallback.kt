package ir.tapsell.plus

import android.view.View
import android.widget.TextView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to the multi-filter advance search (IndexedClickListener selector 15): a result fills
 * the manager's result list (a dated result uses the time-based list); a refusal shows its message
 * in the limit view; no answer shows the error view.
 */
class FilterSearchCallback(@JvmField val manager: MultipleFilterModelAdvanceManager) :
    Callback<CallFilterModel.FilterModelSearchResult> {
    override fun onFailure(call: Call<CallFilterModel.FilterModelSearchResult>, t: Throwable) {
        manager.loadingView.visibility = View.GONE
        manager.errorView.visibility = View.VISIBLE
    }

    override fun onResponse(
        call: Call<CallFilterModel.FilterModelSearchResult>,
        response: Response<CallFilterModel.FilterModelSearchResult>
    ) {
        val result = response.body()
        manager.loadingView.visibility = View.GONE
        if (result == null) {
            manager.errorView.visibility = View.VISIBLE
        } else if (result.result) {
            manager.hasPendingResult = !result.date.isNullOrBlank()
            manager.resultModels = result.filterModelInstruments
            manager.updateSearchAdapter()
            if (result.filterModelInstruments.isEmpty()) manager.emptyText.visibility = View.VISIBLE
        } else {
            manager.limitView.findViewById<TextView>(R.id.txt_limit).text = result.message
            manager.limitView.visibility = View.VISIBLE
        }
    }
}
