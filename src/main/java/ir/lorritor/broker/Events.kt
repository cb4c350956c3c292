package ir.lorritor.broker

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import ir.lorritor.bourse.calls.EventApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Events {
    enum class EventType {
        OPEN,
        REGISTER,
        LOGIN,
        LOGOUT,
        CHANGE_BROKER,
        BUY,
        SELL,
        BUY_EDIT,
        SELL_EDIT,
        ORDER,
        ORDER_ONBOARD,
        ORDER_EXECUTED,
        ORDER_CANCEL,
        ORDER_ERROR
    }

    companion object Tracker {
        /**
         * Sends only when brokerLog (the server's "brokerl" setting) is exactly true; null counts as off. The enum constant's name
         * is the posted value, so renaming one changes what the server receives.
         */
        fun track(event : EventType, value : String? = null) {
            if (AppState.Companion.brokerLog != true) return
            RetrofitClient.createService(EventApi::class.java).postEvent(event.name, value).enqueue(
                TrackerCallback()
            )
        }
    }

    /**
     * Fire-and-forget: responses and failures are both ignored.
     */
    class TrackerCallback() : Callback<ContactResult> {
        override fun onResponse(
            call: Call<ContactResult>,
            response: Response<ContactResult>
        ) {

        }

        override fun onFailure(
            call: Call<ContactResult>,
            t: Throwable
        ) {

        }
    }
}
