package ir.lorritor.gold.ui

import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.TrackingManager
import ir.tapsell.plus.ev
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChartRequests {
    companion object {
        /**
         * Loads the current user. Only a successful response triggers the settings and user config
         * requests and the tracker setup.
         */
        fun fetchUser(listener: UserListener) {
            val api = RetrofitClient.factory.create(ev::class.java)
            // With no current user, the id argument falls back to an empty string.
            val request = api.l(251, AppState.currentUser?.id ?: "")
            request.enqueue(UserCallback(listener))
        }

        fun fetchSettings() {
            val token = TokenStore.accessor.getToken()
            // Nothing is sent without a non-blank token, so AppConfig.wallet keeps its previous
            // value.
            if (!token.isNullOrBlank()) {
                val api = RetrofitClient.factory.create(ev::class.java)
                val request = api.f()
                request.enqueue(SettingsCallback())
            }
        }

        fun fetchUserConfig() {
            val api = RetrofitClient.factory.create(ev::class.java)
            val request = api.a()
            request.enqueue(UserConfigCallback())
        }

        private class UserCallback(private val listener: UserListener) : Callback<ev.y> {
            override fun onFailure(call: Call<ev.y>, t: Throwable) {
                listener.onError()
            }

            override fun onResponse(call: Call<ev.y>, response: Response<ev.y>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    listener.onUser(body)
                    // These requests start only after listener.onUser has run.
                    ChartRequests.fetchSettings()
                    ChartRequests.fetchUserConfig()
                    TrackingManager.accessor.initTracker(App.resources.context)
                } else {
                    listener.onError()
                }
            }
        }
        private class SettingsCallback : Callback<ev.v> {
            /**
             * Failures and unsuccessful responses leave AppConfig.wallet untouched. A successful
             * response with no body stores null.
             */
            override fun onFailure(call: Call<ev.v>, t: Throwable) {}

            override fun onResponse(call: Call<ev.v>, response: Response<ev.v>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    AppConfig.wallet = body
                }
            }
        }

        private class UserConfigCallback : Callback<ev.w> {
            /**
             * The same rule applies to AppConfig.portfolio: only a successful response replaces
             * it, possibly with null.
             */
            override fun onFailure(call: Call<ev.w>, t: Throwable) {}

            override fun onResponse(call: Call<ev.w>, response: Response<ev.w>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    AppConfig.portfolio = body
                }
            }
        }
    }

    interface UserListener {
        fun onUser(user: ev.y)

        fun onError()
    }

    interface UserConfigListener {
        fun onUserConfig(userConfig: ev.w)

        fun onError()
    }
}
