/*
 * Declares the Retrofit endpoints under v2/signals that list, create, update and delete the user's
 * own signals, and that fetch their trigger history and the catalog of signal types. It also holds
 * the Gson-mapped classes those calls return. MySignal is both a JSON model and an Android
 * Parcelable, so its Parcel constructor and writeToParcel must keep the same field order.
 */
package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers.Factory
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import java.util.Date

/**
 * No request is sent until the returned Call is executed or enqueued.
 */
interface CallMySignals {
    @GET("v2/signals/my/history")
    fun fetchHistory(@Query("page") page: Int?): Call<SignalsHistoryResult>

    @PUT("v2/signals/my")
    @FormUrlEncoded
    fun updateMySignal(@Field("mySignal") mySignal: MySignal): Call<Result>

    @GET("v2/signals/my")
    fun fetchMySignals(@Query("instrumentId") instrumentId: String? = null): Call<ArrayList<MySignal>>

    @POST("v2/signals/my")
    fun createMySignal(@Body mySignal: MySignal): Call<Result>

    @HTTP(method = "DELETE", path = "v2/signals/my", hasBody = true)
    @FormUrlEncoded
    fun deleteMySignal(@Field("mySignalId") mySignalId: String): Call<Result>

    @GET("v2/signals")
    fun types(): Call<SignalTypes>

    data class MySignal(
        @SerializedName("type")
        var typeValue: Int,
        @SerializedName("subtype")
        var subtypeValue: Int,
        @SerializedName("_id")
        var recordId: String?,
        @SerializedName("instrument_id")
        var instrument_id: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("value")
        var value: Double?,
        @SerializedName("value_min")
        var valueMin: Double?,
        @SerializedName("value_max")
        var valueMax: Double?,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("instrument_name")
        var instrumentNameValue: String?,
        @SerializedName("instrument_fname")
        var instrumentFileNameValue: String?,
        @SerializedName("instrument_irid")
        var instrumentIridValue: String?,
        @SerializedName("filter_watcher_message_phrase")
        var filterPhraseText: String?,
    ) : Parcelable {
        // Reads values in exactly the order writeToParcel writes them, so changing either method
        // means changing both. A null written by writeValue comes back as null, and the as? Double
        // cast keeps it null. The date is rebuilt from epoch milliseconds.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as? Double,
            parcel.readValue(Float::class.java.classLoader) as? Double,
            parcel.readValue(Float::class.java.classLoader) as? Double,
            Date(parcel.readLong()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {}

        // Builds a signal on the client. _id comes first here, unlike the primary constructor.
        // name and the three instrument display fields get empty strings, and created_date gets
        // the current time. For example, (null, 1, 2, "abc", 5.0, null, null, "") gives recordId
        // null, typeValue 1 and subtypeValue 2.
        constructor(_id: String?, type: Int, subtype: Int, instrument_id: String, value: Double?, value_min: Double?, value_max: Double?, filter_watcher_message_phrase: String) :
                this(type, subtype, _id, instrument_id, "", value, value_min, value_max, Date(), "", "", "", filter_watcher_message_phrase)

        // Has no backing field, so Gson neither reads nor writes it. It is recomputed from
        // created_date on every access.
        val formattedDate: String get() = Factory.formatDate(created_date, "y/m/d H:i:s")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(typeValue)
            parcel.writeInt(subtypeValue)
            parcel.writeString(recordId)
            parcel.writeString(instrument_id)
            parcel.writeString(name)
            // writeValue records null separately from a number, so the nullable doubles survive
            // the round trip.
            parcel.writeValue(value)
            parcel.writeValue(valueMin)
            parcel.writeValue(valueMax)
            parcel.writeLong(created_date.time)
            parcel.writeString(instrumentNameValue)
            parcel.writeString(instrumentFileNameValue)
            parcel.writeString(instrumentIridValue)
            parcel.writeString(filterPhraseText)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
        // rebuild this class from a Parcel.
        companion object CREATOR : Parcelable.Creator<MySignal> {
            override fun createFromParcel(parcel: Parcel): MySignal {
                return MySignal(parcel)
            }

            override fun newArray(size: Int): Array<MySignal?> {
                return arrayOfNulls(size)
            }
        }

    }

    enum class MySignalType(val title: String, val id: Int) {
        GENERAL("کلی", 0),
        PARAMETER("مقادیر", 1),
        INDICATOR("اندیکاتور", 2);

        companion object {
            fun fromValue(id: Int): MySignalType {
                // first throws NoSuchElementException for an id with no match, such as 3.
                return MySignalType.values().first { it.id == id }
            }
        }
    }

    /**
     * limit and limitMessage may be absent from the response, so they are nullable.
     */
    data class SignalsHistoryResult(
        @SerializedName("signals")
        var signals: ArrayList<SignalHistory>,
        @SerializedName("limit")
        var limit: Int?,
        @SerializedName("limitMessage")
        var limitMessage: String?
    ) {}

    data class SignalHistory(
        @SerializedName("signal_name")
        var signal_name: String,
        @SerializedName("instrument_name")
        var instrumentNameValue: String,
        @SerializedName("instrument_id")
        var instrument_id: String,
        @SerializedName("signal_id")
        var signal_id: String,
        @SerializedName("created_date")
        var created_date: Date
    ) {
        fun getFormattedDate(): String {
            // Same formatter as MySignal.formattedDate, but this pattern leaves out seconds.
            return Factory.formatDate(created_date, "y/m/d H:i")
        }
    }

    /**
     * Each list holds the SignalType entries under one JSON key. The first is the list of signal
     * types; the other three hold the indicator, parameter and general types.
     */
    data class SignalTypes(
        @SerializedName("signal_type")
        var signal_type: ArrayList<SignalType>,
        @SerializedName("signal_indicator_type")
        var indicatorTypes: ArrayList<SignalType>,
        @SerializedName("signal_parameter_type")
        var parameterTypes: ArrayList<SignalType>,
        @SerializedName("signal_general_type")
        var generalTypes: ArrayList<SignalType>
    ) {}

    data class SignalType(
        @SerializedName("id")
        var typeIdValue: Int,
        @SerializedName("name")
        var typeNameValue: String,
        @SerializedName("hide_instrument")
        var hideInstrument: Boolean,
        @SerializedName("is_filter_watcher_message")
        var filterWatcherMessage: Boolean
    )

    /**
     * Gson fills each flag from the matching key in the create, update or delete response.
     * messageText is nullable because a response may leave out message.
     */
    data class Result(
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("instrument")
        var instrument: Boolean,
        @SerializedName("exist")
        var exist: Boolean,
        @SerializedName("membership")
        var membership: Boolean,
        @SerializedName("limit")
        var limit: Boolean,
        @SerializedName("message")
        var messageText: String?,
    ) {}
}
