/*
 * Sends a direct message through the social service and passes the outcome to a ChatListener.
 * sendMessage builds a SocialApi service for AppState.socialUrl and queues the create call, and
 * each finished call ends in exactly one listener method.
 */
package ir.lorritor.bourse.ui.social

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.tapsell.plus.SocialApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatActions {
    interface ChatListener {
        fun onSuccess(chat: SocialApi.SocialDirectCreateResponse)
        fun onFailure()
    }

    companion object {
        fun sendMessage(user: String, text: String, replyTo: Int?, listener: ChatListener) {
            val bourseSocialApi = RetrofitClient.createService(SocialApi::class.java, AppState.socialUrl)
            val call = bourseSocialApi.createDirect(SocialApi.SocialDirectCreateBody(user, text, replyTo))
            call.enqueue(object : Callback<SocialApi.SocialDirectCreateResponse> {
                override fun onResponse(
                    call: Call<SocialApi.SocialDirectCreateResponse>,
                    response: Response<SocialApi.SocialDirectCreateResponse>
                ) {
                    val body = response.body()
                    // A success status with an empty body still goes to onFailure, so onSuccess
                    // always gets a non-null response; the analytics event is logged only after
                    // onSuccess returns.
                    if (response.isSuccessful && body != null) {
                        listener.onSuccess(body)
                        Helpers.logEvent("Social Add Direct")
                    } else {
                        listener.onFailure()
                    }
                }

                // Network or conversion errors reach the listener the same way as a rejected
                // response, and the Throwable is dropped.
                override fun onFailure(call: Call<SocialApi.SocialDirectCreateResponse>, t: Throwable) {
                    listener.onFailure()
                }
            })
        }
    }
}
