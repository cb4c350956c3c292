/*
 * Holds one process-wide tracker and wraps its creation, listeners and field lists behind
 * TrackerAccessor. The tracker takes AppConfig's serverIp and port only when it is created, so new
 * values apply after stopTracking and a new start. Listener, callback and field calls do nothing
 * while no tracker exists. VmsError and VmsMessageModel are Gson models whose JSON keys are the
 * letters a to d.
 */
package ir.lorritor.gold

import android.content.Context
import ir.tapsell.plus.a45
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.fc0
import com.google.gson.annotations.SerializedName
import ir.tapsell.plus.my2
import ir.tapsell.plus.o43
import ir.tapsell.plus.OrderApi
import ir.tapsell.plus.t43
import java.util.UUID

object TrackingManager {

    const val PRICE_KEY = "price"
    const val ORDERS_KEY = "orders"
    const val LAST_TRADE_KEY = "last_trade"
    const val EVENT_ONE = 1
    const val EVENT_TWO = 2
    const val EVENT_THREE = 3
    const val EVENT_FOUR = 4
    const val EVENT_FIVE = 5
    const val EVENT_SIX = 6

    private var tracker: a45? = null

    val accessor = TrackerAccessor()

    class TrackerAccessor {
        var tracker: a45?
            get() = TrackingManager.tracker
            set(value) {
                TrackingManager.tracker = value
            }

        // True only when a tracker exists and its j() returns true.
        val isTracking: Boolean
            get() = tracker != null && tracker?.j() == true

        fun addListener(l: o43) {
            tracker?.b(l)
        }

        fun addListener(l: t43) {
            tracker?.c(l)
        }

        fun removeListener(l: o43) {
            tracker?.n(l)
        }

        fun removeListener(l: t43) {
            tracker?.o(l)
        }

        fun startTracking(context: Context) {
            // The flag is set before the null check, so it is set even when a tracker already
            // exists.
            my2.c = true
            if (tracker != null) return
            tracker = a45(
                AppConfig.settings.serverIp,
                AppConfig.settings.port,
                context
            )
            // With no userInfo the id part becomes the text "null", unlike ensureTracking, which
            // uses a random GUEST_ id.
            tracker?.d(
                "TNA_GOLD_USER_" + AppConfig.settings.userInfo?.id
            )
        }

        fun stopTracking() {
            if (tracker == null) return
            tracker?.h()
            tracker = null
        }

        // Does nothing when a tracker exists; otherwise builds one as startTracking does, but also
        // calls t(30) and does not touch my2.c.
        fun ensureTracking(context: Context) {
            if (tracker == null) {
                tracker = a45(
                    AppConfig.settings.serverIp,
                    AppConfig.settings.port,
                    context
                )

                tracker?.t(30)
                val user = AppConfig.settings.userInfo
                val id = user?.id ?: "GUEST_${UUID.randomUUID()}"
                tracker?.d("TNA_GOLD_USER_" + id)
            }
        }

        // Always ends with a fresh tracker built from the current serverIp, port and user, even if
        // none existed before.
        fun restartTracking(context: Context) {
            stopTracking()
            ensureTracking(context)
        }

        fun setCallback(callback: fc0) {
            // No effect when the tracker or its a is null.
            tracker?.a?.m = callback
        }

        fun addFields(vararg fields: String) {
            if (tracker == null) return

            // The varargs are copied into an ArrayList and passed under the fixed key "GOLD_TNA";
            // removeFields does the same.
            val list = ArrayList<String>()
            for (f in fields) list.add(f)

            tracker?.u("GOLD_TNA", list)
        }

        fun removeFields(vararg fields: String) {
            if (tracker == null) return

            val list = ArrayList<String>()

            for (f in fields) list.add(f)

            tracker?.y("GOLD_TNA", list)
        }
    }

    /**
     * SerializedName maps code and msg to the JSON keys "a" and "b".
     */
    data class VmsError(
        @SerializedName("a") var code: Int,
        @SerializedName("b") var msg: String
    )

    data class VmsMessageModel(
        @SerializedName("a") var type: Int,
        @SerializedName("b") var error: VmsError,
        @SerializedName("c") var order: OrderApi.Order,
        @SerializedName("d") var userCapital: ApiService.UserCapitalResult
    )
}
