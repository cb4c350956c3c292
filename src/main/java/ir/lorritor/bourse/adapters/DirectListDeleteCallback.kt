/*
 * Retrofit callback for the chat-delete request that ignores the outcome: the response and failure
 * handlers both do nothing.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.SocialApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectListDeleteCallback : Callback<SocialApi.Result> {
    override fun onResponse(
        call: Call<SocialApi.Result>,
        response: Response<SocialApi.Result>
    ) {

    }

    override fun onFailure(call: Call<SocialApi.Result>, t: Throwable) {

    }
}
