/*
 * Handles the reply to a logout request by clearing the trading session, the stored token and the
 * cached menu username and avatar, then reloading the user in the activity and logging the event.
 */
package ir.lorritor.bourse

import androidx.preference.PreferenceManager
import ir.lorritor.bourse.calls.UserApi.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(
    private val activity: MainActivity
) : Callback<Result> {

    /**
     * Retrofit calls onResponse for any HTTP reply, including error statuses, so local logout
     * happens whatever the server answered.
     */
    override fun onResponse(call: Call<Result>, response: Response<Result>) {
        AppState.tradingSession = null
        PrefsStore.clearToken()
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .remove("main_menu_username").apply()
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .remove("main_menu_avatar").apply()
        activity.loadUser()
        Helpers.logEvent("Logout")
    }

    /**
     * Network failures leave the session and all stored values untouched.
     */
    override fun onFailure(call: Call<Result>, t: Throwable) {
    }

}
