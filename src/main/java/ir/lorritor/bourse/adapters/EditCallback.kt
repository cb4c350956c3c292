/*
 * Receives the reply to the rename request enqueued by ChartTemplateAdapter.editChartTemplate;
 * both methods are empty, so the name already shown in the list stays as it is whatever the server
 * replies.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.CallChartTemplate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditCallback :
    Callback<CallChartTemplate.TemplateResponse> {
    override fun onFailure(call: Call<CallChartTemplate.TemplateResponse>, t: Throwable) {
    }

    override fun onResponse(call: Call<CallChartTemplate.TemplateResponse>, response: Response<CallChartTemplate.TemplateResponse>) {
    }
}
