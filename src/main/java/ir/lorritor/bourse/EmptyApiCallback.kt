/*
 * Implements a Retrofit callback for OrderApi.GeneralResult that ignores both the response and any
 * failure, so a request can be sent without handling its outcome.
 */
package ir.lorritor.bourse

import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyApiCallback : Callback<OrderApi.GeneralResult> {

    override fun onResponse(call: Call<OrderApi.GeneralResult>, response: Response<OrderApi.GeneralResult>) {
        // nothing
    }

    override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
    }

}
