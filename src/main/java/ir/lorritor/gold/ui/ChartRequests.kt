/*
 * Sends the Retrofit requests that load user data. Each request is queued asynchronously with a
 * callback. A successful user response passes the user to the listener and then starts the capital
 * and config requests and restarts tracking. The capital and config callbacks write their results
 * into AppConfig.wallet and AppConfig.portfolio. If either of those requests fails, nothing
 * happens.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.TrackingManager
import ir.tapsell.plus.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChartRequests {
    companion object {
        /**
         * Builds a fresh ApiService and queues the user request. If AppState has no current user,
         * an empty id is sent.
         */
        fun fetchUser(listener: UserListener) {
            val api = RetrofitClient.factory.create2(ApiService::class.java)
            val request = api.getUserInfo(251, AppState.currentUser?.id ?: "")
            request.enqueue(UserCallback(listener))
        }

        /**
         * Skips the capital request when the stored token is null, empty or only whitespace.
         */
        fun fetchSettings() {
            val token = TokenStore.accessor.getToken()
            if (!token.isNullOrBlank()) {
                val api = RetrofitClient.factory.create2(ApiService::class.java)
                val request = api.getUserCapital()
                request.enqueue(SettingsCallback())
            }
        }

        fun fetchUserConfig() {
            val api = RetrofitClient.factory.create2(ApiService::class.java)
            val request = api.getUserConfig()
            request.enqueue(UserConfigCallback())
        }

        /**
         * Passes the user result to the listener. Any failure, whether a network failure or an
         * unsuccessful status, goes to onError.
         */
        private class UserCallback(private val listener: UserListener) : Callback<ApiService.UserInfoResult> {
            override fun onFailure(call: Call<ApiService.UserInfoResult>, t: Throwable) {
                listener.onError()
            }

            override fun onResponse(call: Call<ApiService.UserInfoResult>, response: Response<ApiService.UserInfoResult>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    listener.onUser(body)
                    // These follow-up calls run only after a successful user response, and after
                    // listener.onUser has returned.
                    ChartRequests.fetchSettings()
                    ChartRequests.fetchUserConfig()
                    TrackingManager.accessor.restartTracking(App.context)
                } else {
                    listener.onError()
                }
            }
        }
        /**
         * Stores the capital result on success. Failures and error statuses leave AppConfig.wallet
         * unchanged.
         */
        private class SettingsCallback : Callback<ApiService.UserCapitalResult> {
            override fun onFailure(call: Call<ApiService.UserCapitalResult>, t: Throwable) {}

            override fun onResponse(call: Call<ApiService.UserCapitalResult>, response: Response<ApiService.UserCapitalResult>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // The body may be null, and if so it is stored as null.
                    AppConfig.wallet = body
                }
            }
        }

        /**
         * Stores the config result in AppConfig.portfolio on a successful response. Otherwise it
         * leaves the value as it was.
         */
        private class UserConfigCallback : Callback<ApiService.UserConfigResult> {
            override fun onFailure(call: Call<ApiService.UserConfigResult>, t: Throwable) {}

            override fun onResponse(call: Call<ApiService.UserConfigResult>, response: Response<ApiService.UserConfigResult>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    AppConfig.portfolio = body
                }
            }
        }
    }

    /**
     * Receives the outcome of fetchUser: the result on success, or onError for a failure or an
     * unsuccessful status.
     */
    interface UserListener {
        fun onUser(user: ApiService.UserInfoResult)

        fun onError()
    }

    interface UserConfigListener {
        fun onUserConfig(userConfig: ApiService.UserConfigResult)

        fun onError()
    }
}
