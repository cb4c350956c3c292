package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CallShareholder {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null argument sends the
     * request with no id.
     */
    @GET("v2/shareholders/holders")
    fun getHolders(@Query("id") search: String?): Call<ShareholderResult>

    @GET("v2/shareholders/history")
    fun getHistory(@Query("id") id: String?): Call<ShareholderHistoryResult>

    @GET("v2/shareholders/today")
    fun getTodayShareholders(): Call<ShareholderTodayResult>

    /**
     * Here the id is the holder id, not the instrument id used by the holders and history calls.
     */
    @GET("v2/shareholders/holder/history")
    fun getHolderHistory(@Query("id") id: Int?): Call<ShareholderInfoHistoryResult>

    @GET("v2/shareholders/holder/info")
    fun getHolderInfo(@Query("id") id: Int?): Call<ShareholderInfoResult>

    data class ShareholderResult(@l34("shareholders") var shareholders: ArrayList<Shareholder>, @l34("result") var result: Boolean, @l34("message") var message: String?)
    data class ShareholderHistoryResult(@l34("shareholderHistories") var shareholderHistories: ArrayList<ShareholderHistory>, @l34("result") var result: Boolean, @l34("message") var message: String?)
    /**
     * Has no field annotations, so it is never read from a response.
     */
    data class ShareholderHistoryMarker(var index: Float, var date: String, var name: String, var percent: Float)
    /**
     * Reuses ShareholderHistory for each entry, but the list is read from the "shareholders" key.
     */
    data class ShareholderTodayResult(@l34("shareholders") var shareholders: ArrayList<ShareholderHistory>, @l34("result") var result: Boolean, @l34("message") var message: String?)
    data class ShareholderInfoHistoryResult(@l34("shareholderHistories") var shareholderHistories: ArrayList<ShareholderInfoHistory>, @l34("result") var result: Boolean, @l34("message") var message: String?)
    data class ShareholderInfoResult(@l34("shareholderInstruments") var shareholderInstruments: ArrayList<ShareholderInstrument>, @l34("result") var result: Boolean, @l34("message") var message: String?, @l34("allValue") var allValue: Long)

    data class Shareholder(
        @l34("i")
        var id: Int,
        @l34("n")
        var name: String,
        @l34("c")
        var volume: Long,
        @l34("p")
        var percent: Float
    )

    data class ShareholderHistory(
            @l34("ID")
            var id: Int,
            @l34("Date")
            var date: Int,
            @l34("StockIc")
            var stockIc: String,
            @l34("HolderName")
            var holderName: String,
            @l34("HolderId")
            var holderId: Int,
            @l34("ValueNew")
            var valueNew: Long,
            @l34("PercentNew")
            var percentNew: Float,
            @l34("ValueOld")
            var valueOld: Long,
            @l34("PercentOld")
            var percentOld: Float,
            @l34("instrument_name")
            var instrumentName: String?,
            @l34("instrument_fname")
            var instrumentFname: String?,
            @l34("instrument_fp")
            var instrumentFp: Int,
            @l34("instrument_hap")
            var instrumentHap: Int,
            @l34("instrument_hp")
            var instrumentHp: Int,
            @l34("instrument_lap")
            var instrumentLap: Int,
            @l34("instrument_lp")
            var instrumentLp: Int,
            @l34("instrument_ltp")
            var instrumentLtp: Int,
            @l34("instrument_p")
            var instrumentP: Int,
            @l34("instrument_op")
            var instrumentOp: Int,
            @l34("instrument_vol")
            var instrumentVol: Long,
            @l34("instrument_bazar")
            var instrumentBazar: String?,
            @l34("instrument_modified_date")
            var instrumentModifiedDate: Date?
    ) : Parcelable {
        // Declared in the body, so it is not part of equals, hashCode, copy or the generated
        // toString, and it is not written to the parcel, so it is null after a parcel round trip.
        @l34("instrument_sc")
            var instrumentSc: String? = null

        // Not parceled either, so it is reset to "" after a parcel round trip.
        var text: String = ""

        // Reads fields in exactly the order writeToParcel writes them, so any field added, removed
        // or reordered must change both places together. A null modified date comes back as
        // Date(0), never as null.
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
            // Null is written as 0 because the reader always builds a Date from this long.
            parcel.writeLong(instrumentModifiedDate?.time ?: 0)
        }

        // Returns 0 because no file descriptors are written to the parcel.
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShareholderHistory> {
            override fun createFromParcel(parcel: Parcel): ShareholderHistory {
                return ShareholderHistory(parcel)
            }

            /**
             * Entries start as null and are filled in by the Parcel framework.
             */
            override fun newArray(size: Int): Array<ShareholderHistory?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "ShareholderHistory(ID=$id, Date=$date, StockIc=$stockIc, HolderName=$holderName, HolderId=$holderId, ValueNew=$valueNew, PercentNew=$percentNew, ValueOld=$valueOld, PercentOld=$percentOld, instrument_name=$instrumentName, instrument_fname=$instrumentFname, instrument_fp=$instrumentFp, instrument_hap=$instrumentHap, instrument_hp=$instrumentHp, instrument_lap=$instrumentLap, instrument_lp=$instrumentLp, instrument_ltp=$instrumentLtp, instrument_p=$instrumentP, instrument_op=$instrumentOp, instrument_vol=$instrumentVol, instrument_bazar=$instrumentBazar, instrument_modified_date=$instrumentModifiedDate)"
        }
        // Swaps the Arabic kaf and yeh for their Persian forms, so names using either form compare
        // equal.
        val normalizedHolderName: String get() = holderName.replace("ك", "ک").replace("ي", "ی")
        
        val translatedInstrumentName: String get() {
            var r = ""
            // Throws if instrumentName is null. An empty name gives "".
            for (i in instrumentName!!.indices) {
                r = r + Helpers.mapPersianChar(instrumentName!![i])
            }
            return r
        }

        // A null or unrecognized market value gives an empty label.
        val bazarDisplayName: String get() = when (instrumentBazar) {
            "ExchangeStock" -> "بورس"
            "FaraBourseBase" -> "فرابورس پایه"
            "FaraBourseStock" -> "فرابورس"
            else -> ""
        }
    }

    data class ShareholderInfoHistory(
        @l34("d")
        var date: Long,
        @l34("s")
        var stockIc: String,
        @l34("n")
        var stockName: String,
        @l34("vn")
        var valueNew: Long,
        @l34("pn")
        var percentNew: Float,
        @l34("vo")
        var valueOld: Long,
        @l34("po")
        var percentOld: Float
    )

    data class ShareholderInstrument(
        @l34("i")
            var id: String,
        @l34("n")
            var name: String,
        @l34("c")
            var volume: Long,
        @l34("p")
            var percent: Float,
        @l34("fp")
            var price: Int,
        @l34("sn")
            var sectorName: String
    )
}
