/*
 * Holds the app's process-wide state in a companion object: server addresses, the logged-in user
 * and settings, watch data, signal lists, flags and the auth token. Any class reads and writes
 * these fields directly, with no locking. checkSession asks the server for a token through
 * Retrofit, and SessionCallback stores the token or ends the process when the session is flagged
 * as blocked. now() builds a server-aligned clock from serverClock and localClock, and
 * isBeforeMarketOpen reads the hour and minute from that clock.
 */
package ir.lorritor.bourse

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.calls.PredictionContestService
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.calls.WatcherApi
import ir.tapsell.plus.ShowcaseView
import ir.tapsell.plus.SocialApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Date
import kotlin.system.exitProcess

class AppState {

    companion object {

        /**
         * Mutable, because applyBaseUrl and applyServerUrl replace it at runtime.
         */
        var bourseUrl: String = "https://server-a.example:50001"
        var mirrorUrl: String = "http://203.0.113.29:5001"
        var socialUrl: String = "https://server-b.example:8008"

        const val primaryServerUrl = "http://203.0.113.61:8000"
        const val backupServerUrl = "http://203.0.113.234:5001"

        const val LEVEL_1 = 1
        const val LEVEL_2 = 2
        const val LEVEL_3 = 3
        const val LEVEL_4 = 4

        var pollInterval = 2

        var expiryDate: Date? = null
        var profile: UserApi.Settings? = null
        var analytics: FirebaseAnalytics? = null
        @JvmField
        var currentUser: UserApi.User? = null
        var watchlist: ArrayList<WatcherApi.Watcher> = ArrayList()
        var tickerItems: ArrayList<WatcherApi.WatcherGroup> = ArrayList()
        var primaryBanner: PredictionContestService.PredictionContestExistResult? = null
        var secondaryBanner: PredictionContestService.PredictionContestExistResult? = null
        var alerts: ArrayList<UserApi.Banner>? = null

        var autoLogin: Boolean? = null
        var rememberMe: Boolean? = null
        var testMode = false

        @JvmField
        var tradingSession: BourseApi.ChatUser? = null
        var tabIndex: Int = 0

        var tutorialShown = false

        /**
         * getSignalsByType returns one of these three lists by type, and each stays null until it
         * is assigned.
         */
        var indicatorSignals: ArrayList<CallMySignals.SignalType>? = null
        var parameterSignals: ArrayList<CallMySignals.SignalType>? = null
        var generalSignals: ArrayList<CallMySignals.SignalType>? = null
        var signalsEnabled = false
        var soundEnabled = false
        var vibrateEnabled = false
        @JvmField
        var adManager: ShowcaseView? = null
        var adCallback: SocialApi.SocialProfile? = null
        /**
         * Empty until SessionCallback stores a non-blank token, and set back to empty when the
         * session is blocked.
         */
        var authToken: String = ""

        /**
         * Wall-clock millis of the last accepted token; only SessionCallback sets it.
         */
        var lastSyncMillis: Long = 0

        var maintenanceMode: Boolean = false
        var forceUpdate: Boolean = false
        var configLoaded: Boolean = false

        /**
         * These two are read as a pair by now() and should be set together. Both start as the load
         * time, so until they are set now() matches the device clock.
         */
        var localClock = Date()
        var serverClock = Date()

        var market: UserApi.Market? = null
        var alert: UserApi.Alert? = null
        var brokerLog: Boolean? = null

        // Set while MainActivity's notification routing has opened a screen, so the unseen-count
        // request of that pass is skipped.
        var notSeenFlag = false
        var loggingOut = false
        var needsReload = false
        var secondaryServerUrl: String? = null

        /**
         * Keeps bourseUrl while its server answers, else switches to fallbackUrl. The check goes
         * through RetrofitClient.serverUrl, so a run pointed at a local server checks that one.
         */
        fun applyBaseUrl(fallbackUrl: String) {
            try {
                // trimEnd stops a double slash, so "host/" and "host" both give
                // "host/v2/users/server".
                val url = URL(RetrofitClient.serverUrl(bourseUrl).trimEnd('/') + "/v2/users/server")
                with(url.openConnection() as HttpURLConnection) {
                    requestMethod = "HEAD"
                    connectTimeout = 3000
                    readTimeout = 3000
                    // connect() opens the socket but does not read the status, so an error status
                    // keeps bourseUrl. Only a thrown exception, such as a refused connection or a
                    // connect timeout, reaches the catch.
                    connect()
                    disconnect()
                }
            } catch (e: Exception) {
                bourseUrl = fallbackUrl
            }
        }

        /** The server the v2/users/server answer names becomes the bourse server. */
        fun applyServerUrl(url: String) {
            bourseUrl = url
        }

        /** Runs once the user and settings of a load are all in place. */
        fun onUserLoaded() {
            subscribeIpoTopic()
        }

        /**
         * The when is exhaustive over MySignalType, so every value maps to one of the three lists.
         */
        fun getSignalsByType(signalType: Int): ArrayList<CallMySignals.SignalType>? {
            return when (CallMySignals.MySignalType.fromValue(signalType)) {
                CallMySignals.MySignalType.INDICATOR -> {
                    indicatorSignals
                }

                CallMySignals.MySignalType.PARAMETER -> {
                    parameterSignals
                }

                CallMySignals.MySignalType.GENERAL -> {
                    generalSignals
                }
            }
        }

        fun checkSession() {
            val moduleApi = RetrofitClient.createService(UserApi::class.java)
            val callSession = moduleApi.getServer()
            // The call is asynchronous, so authToken is unchanged when this returns.
            callSession.enqueue(SessionCallback())
        }

        class SessionCallback : Callback<UserApi.ResultServer> {
            override fun onResponse(
                call: Call<UserApi.ResultServer>,
                response: Response<UserApi.ResultServer>
            ) {
                val serverResponse = response.body()
                // A missing body or server leaves every field unchanged.
                if (serverResponse != null && serverResponse.server != null)
                    serverResponse.server!!.token.let {
                        if (!it.isNullOrBlank()) {
                            authToken = serverResponse.server!!.token
                            lastSyncMillis = System.currentTimeMillis()

                            // The block flag is checked only after a non-blank token has been
                            // stored.
                            if (serverResponse.duplicated != null && serverResponse.duplicated!!.blocked) {
                                authToken = ""
                                tradingSession = null
                                currentUser = null

                                // Clearing the fields first only affects memory, because
                                // exitProcess ends the whole process.
                                exitProcess(0)
                            }
                        }
                    }
            }

            /**
             * On failure the previous token and sync time stay in place.
             */
            override fun onFailure(call: Call<UserApi.ResultServer>, t: Throwable) {}
        }

        fun subscribeIpoTopic() {
            // A null user counts as opted out, so the topic is unsubscribed.
            if (currentUser != null && currentUser!!.ipoNotif)
                FirebaseMessaging.getInstance().subscribeToTopic("ipo")
            else
                FirebaseMessaging.getInstance().unsubscribeFromTopic("ipo")
        }


        fun isBeforeMarketOpen(): Boolean {
            // Either flag makes the answer false, whatever the time.
            if (maintenanceMode) return false

            if (forceUpdate) return false

            // Time-based check (8:30 AM)
            val cal = Calendar.getInstance().apply {
                // Uses the server-aligned clock, with hours read in the device's default time
                // zone.
                time = now()
            }

            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)

            // Returns true only if it's between 08:30 and 08:59
            return hour == 8 && minute >= 30
        }



        // Server time plus the time elapsed locally since localClock
        fun now(): Date {
            return try {
                // For example, if localClock is 10:00:00, serverClock is 10:05:00 and the device
                // now reads 10:00:30, elapsedMs is 30000 and the result is 10:05:30.
                val elapsedMs = Date().time - localClock.time
                val serverCal = Calendar.getInstance().apply { time = serverClock }
                Date(serverCal.timeInMillis + elapsedMs)
            } catch (e: Exception) {
                // On any exception the plain device time is returned.
                Date()
            }
        }
    }
}
