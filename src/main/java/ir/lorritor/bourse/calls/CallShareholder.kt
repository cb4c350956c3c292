/*
 * Declares the Retrofit endpoints for shareholder data and the Gson-mapped models their JSON
 * responses are read into. Each response type pairs a list with a `result` flag and a `message`.
 * `ShareholderHistory` also implements Parcelable: its Parcel constructor must read values in
 * exactly the order `writeToParcel` writes them. It also derives display strings from the holder
 * name, the instrument name and the market code.
 */
package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CallShareholder {
    @GET("v2/shareholders/holders")
    fun getHolders(@Query("id") search: String?): Call<ShareholderResult>

    @GET("v2/shareholders/history")
    fun getHistory(@Query("id") id: String?): Call<ShareholderHistoryResult>

    /**
     * Takes no parameters, so every call requests the same URL.
     */
    @GET("v2/shareholders/today")
    fun getTodayShareholders(): Call<ShareholderTodayResult>

    /**
     * Unlike `getHistory`, this call and `getHolderInfo` take a numeric id. A null id is left out
     * of the query string, just as in `getHolders`.
     */
    @GET("v2/shareholders/holder/history")
    fun getHolderHistory(@Query("id") id: Int?): Call<ShareholderInfoHistoryResult>

    @GET("v2/shareholders/holder/info")
    fun getHolderInfo(@Query("id") id: Int?): Call<ShareholderInfoResult>

    /**
     * Gson fills fields by reflection rather than through the Kotlin constructor. A key missing
     * from the JSON therefore leaves 0, false or null, even in fields declared non-null such as
     * `shareholders`.
     */
    data class ShareholderResult(@SerializedName("shareholders") var shareholders: ArrayList<Shareholder>, @SerializedName("result") var result: Boolean, @SerializedName("message") var message: String?)
    data class ShareholderHistoryResult(@SerializedName("shareholderHistories") var shareholderHistories: ArrayList<ShareholderHistory>, @SerializedName("result") var result: Boolean, @SerializedName("message") var message: String?)
    data class ShareholderHistoryMarker(var index: Float, var date: String, var name: String, var percent: Float)
    data class ShareholderTodayResult(@SerializedName("shareholders") var shareholders: ArrayList<ShareholderHistory>, @SerializedName("result") var result: Boolean, @SerializedName("message") var message: String?)
    data class ShareholderInfoHistoryResult(@SerializedName("shareholderHistories") var shareholderHistories: ArrayList<ShareholderInfoHistory>, @SerializedName("result") var result: Boolean, @SerializedName("message") var message: String?)
    data class ShareholderInfoResult(@SerializedName("shareholderInstruments") var shareholderInstruments: ArrayList<ShareholderInstrument>, @SerializedName("result") var result: Boolean, @SerializedName("message") var message: String?, @SerializedName("allValue") var allValue: Long)

    /**
     * Maps the one-letter JSON keys to readable names: `c` becomes `volume` and `p` becomes
     * `percent`.
     */
    data class Shareholder(
        @SerializedName("i")
        var id: Int,
        @SerializedName("n")
        var name: String,
        @SerializedName("c")
        var volume: Long,
        @SerializedName("p")
        var percent: Float
    )

    /**
     * `date` is an Int here, while `ShareholderInfoHistory.date` is a Long.
     */
    data class ShareholderHistory(
            @SerializedName("ID")
            var id: Int,
            @SerializedName("Date")
            var date: Int,
            @SerializedName("StockIc")
            var stockIc: String,
            @SerializedName("HolderName")
            var holderName: String,
            @SerializedName("HolderId")
            var holderId: Int,
            @SerializedName("ValueNew")
            var valueNew: Long,
            @SerializedName("PercentNew")
            var percentNew: Float,
            @SerializedName("ValueOld")
            var valueOld: Long,
            @SerializedName("PercentOld")
            var percentOld: Float,
            @SerializedName("instrument_name")
            var instrumentName: String?,
            @SerializedName("instrument_fname")
            var instrumentFname: String?,
            @SerializedName("instrument_fp")
            var instrumentFp: Int,
            @SerializedName("instrument_hap")
            var instrumentHap: Int,
            @SerializedName("instrument_hp")
            var instrumentHp: Int,
            @SerializedName("instrument_lap")
            var instrumentLap: Int,
            @SerializedName("instrument_lp")
            var instrumentLp: Int,
            @SerializedName("instrument_ltp")
            var instrumentLtp: Int,
            @SerializedName("instrument_p")
            var instrumentP: Int,
            @SerializedName("instrument_op")
            var instrumentOp: Int,
            @SerializedName("instrument_vol")
            var instrumentVol: Long,
            @SerializedName("instrument_bazar")
            var instrumentBazar: String?,
            @SerializedName("instrument_modified_date")
            var instrumentModifiedDate: Date?
    ) : Parcelable {
        // `instrumentSc` and `text` are declared in the body, not the constructor. They are left
        // out of the data-class `equals`, `hashCode` and `copy`, and they are not written to the
        // Parcel. After a round trip, `instrumentSc` is null and `text` is empty.
        @SerializedName("instrument_sc")
            var instrumentSc: String? = null

        var text: String = ""

        // Reads values in the same sequence `writeToParcel` writes them, so any change to one must
        // be mirrored in the other. The `!!` on `stockIc` and `holderName` throws if a null string
        // was written for either.
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                Date(parcel.readLong())) {
        }

        // The write order defines the Parcel layout the secondary constructor depends on.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(date)
            parcel.writeString(stockIc)
            parcel.writeString(holderName)
            parcel.writeInt(holderId)
            parcel.writeLong(valueNew)
            parcel.writeFloat(percentNew)
            parcel.writeLong(valueOld)
            parcel.writeFloat(percentOld)
            parcel.writeString(instrumentName)
            parcel.writeString(instrumentFname)
            parcel.writeInt(instrumentFp)
            parcel.writeInt(instrumentHap)
            parcel.writeInt(instrumentHp)
            parcel.writeInt(instrumentLap)
            parcel.writeInt(instrumentLp)
            parcel.writeInt(instrumentLtp)
            parcel.writeInt(instrumentP)
            parcel.writeInt(instrumentOp)
            parcel.writeLong(instrumentVol)
            parcel.writeString(instrumentBazar)
            // A null date is written as 0. On reading, it comes back as `Date(0)` rather than
            // null.
            parcel.writeLong(instrumentModifiedDate?.time ?: 0)
        }

        // Returns 0 because the Parcel carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // The Android framework looks up a static field named `CREATOR` to rebuild objects. Naming
        // the companion object `CREATOR` provides that field.
        companion object CREATOR : Parcelable.Creator<ShareholderHistory> {
            override fun createFromParcel(parcel: Parcel): ShareholderHistory {
                return ShareholderHistory(parcel)
            }

            override fun newArray(size: Int): Array<ShareholderHistory?> {
                return arrayOfNulls(size)
            }
        }

        // Labels each value with its JSON key rather than its Kotlin name, and omits
        // `instrumentSc` and `text`.
        override fun toString(): String {
            return "ShareholderHistory(ID=$id, Date=$date, StockIc=$stockIc, HolderName=$holderName, HolderId=$holderId, ValueNew=$valueNew, PercentNew=$percentNew, ValueOld=$valueOld, PercentOld=$percentOld, instrument_name=$instrumentName, instrument_fname=$instrumentFname, instrument_fp=$instrumentFp, instrument_hap=$instrumentHap, instrument_hp=$instrumentHp, instrument_lap=$instrumentLap, instrument_lp=$instrumentLp, instrument_ltp=$instrumentLtp, instrument_p=$instrumentP, instrument_op=$instrumentOp, instrument_vol=$instrumentVol, instrument_bazar=$instrumentBazar, instrument_modified_date=$instrumentModifiedDate)"
        }
        // Swaps the Arabic forms of kaf and yeh for their Persian forms, so "علي" becomes "علی".
        // Other characters pass through unchanged.
        val normalizedHolderName: String get() = holderName.replace("ك", "ک").replace("ي", "ی")
        
        // Builds the result one character at a time through `Helpers.mapPersianChar`. An empty
        // name yields "", and a null `instrumentName` throws at the `!!`.
        val translatedInstrumentName: String get() {
            var r = ""
            for (i in instrumentName!!.indices) {
                r = r + Helpers.mapPersianChar(instrumentName!![i])
            }
            return r
        }

        // Maps the three known market codes to Persian labels. Any other value, including null,
        // gives an empty string.
        val bazarDisplayName: String get() = when (instrumentBazar) {
            "ExchangeStock" -> "بورس"
            "FaraBourseBase" -> "فرابورس پایه"
            "FaraBourseStock" -> "فرابورس"
            else -> ""
        }
    }

    /**
     * Uses short JSON keys: `d` date, `s` stockIc, `n` stockName, `vn`/`pn` new value and percent,
     * `vo`/`po` old value and percent.
     */
    data class ShareholderInfoHistory(
        @SerializedName("d")
        var date: Long,
        @SerializedName("s")
        var stockIc: String,
        @SerializedName("n")
        var stockName: String,
        @SerializedName("vn")
        var valueNew: Long,
        @SerializedName("pn")
        var percentNew: Float,
        @SerializedName("vo")
        var valueOld: Long,
        @SerializedName("po")
        var percentOld: Float
    )

    /**
     * `id` is a String here, while `Shareholder.id` is an Int. `price` comes from the `fp` key.
     */
    data class ShareholderInstrument(
        @SerializedName("i")
            var id: String,
        @SerializedName("n")
            var name: String,
        @SerializedName("c")
            var volume: Long,
        @SerializedName("p")
            var percent: Float,
        @SerializedName("fp")
            var price: Int,
        @SerializedName("sn")
            var sectorName: String
    )
}
