/*
 * Declares a Retrofit endpoint that fetches messages for one instrument code, plus the Gson-mapped
 * types for its JSON. The msg array fills WatcherMessageResult, and each WatcherMessage keeps its
 * date and time as integers that toDate converts.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface WatcherMessageApi {

    /**
     * Retrofit throws IllegalArgumentException for a null path value when this method is invoked,
     * despite the nullable type.
     */
    @GET("api/Msg/GetMsgByInsCode/{id}")
    fun fetchMessagesByInsCode(
        @Path("id") id: String?
    ): Call<WatcherMessageResult>

    data class WatcherMessageResult(
        @SerializedName("msg")
        var WatcherMessages: ArrayList<WatcherMessage>
    ) {
        override fun toString(): String {
            return "WatcherMessageResult(WatcherMessages=$WatcherMessages)"
        }
    }

    data class WatcherMessage(
        @SerializedName("dEven")
        var dEven: Int,
        @SerializedName("flow")
        var flow: Int,
        @SerializedName("hEven")
        var hEven: Int,
        @SerializedName("tseDesc")
        var tseDesc: String,
        @SerializedName("tseMsgIdn")
        var tseMsgIdn: Int,
        @SerializedName("tseTitle")
        var tseTitle: String
    ) {
        // dEven is yyyyMMdd; hEven is Hmmss or HHmmss
        fun toDate(): Date? {
            try {
                // Digits 1-4, 5-6 and 7-8 give the year, month and day. Fewer than eight digits
                // throws inside the try and yields null.
                val year = dEven.toString().substring(0, 4).toInt()
                val month = dEven.toString().substring(4, 6).toInt()
                val day = dEven.toString().substring(6, 8).toInt()

                // These reads first assume five digits, so 93015 gives 9:30:15. For 143015 they
                // are wrong but are overwritten below. Values under five digits return null.
                var hour = hEven.toString().substring(0, 1).toInt()
                var minute = hEven.toString().substring(1, 3).toInt()
                var second = hEven.toString().substring(3, 5).toInt()
                if (hEven.toString().length == 6) {
                    hour = hEven.toString().substring(0, 2).toInt()
                    minute = hEven.toString().substring(2, 4).toInt()
                    second = hEven.toString().substring(4, 6).toInt()
                }

                val cal = Calendar.getInstance()
                // Calendar months are zero-based, hence month - 1. The default time zone applies.
                cal.set(year, month - 1, day, hour, minute, second)
                return cal.time
            } catch (e: Exception) {
                return null
            }

        }

        override fun toString(): String {
            return "WatcherMessage(dEven=$dEven, flow=$flow, hEven=$hEven, tseDesc=$tseDesc, tseMsgIdn=$tseMsgIdn, tseTitle=$tseTitle)"
        }
    }
}
