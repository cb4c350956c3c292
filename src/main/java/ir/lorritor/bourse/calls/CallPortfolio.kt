/*
 * Declares the Retrofit endpoints for reading and changing portfolio entries and portfolio groups,
 * plus the Gson-mapped classes that carry their request and response bodies. Callers get an
 * implementation from Retrofit, invoke a method to get a Call, then execute or enqueue it; Gson
 * fills the nested classes from the JSON keys in each SerializedName. Entries point to their group
 * through groupId. Portfolio is also Parcelable, and its parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface CallPortfolio {
    /**
     * A null date makes Retrofit leave the date query parameter out of the request.
     */
    @GET("v2/portfolio/group")
    fun getPortfolioGroups(@Query("date") date: Date?): Call<PortfolioGroupResult>

    @GET("v2/portfolio")
    fun getPortfolio(@Query("date") date: Date?): Call<PortfolioResult>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP form with
     * hasBody = true is needed to send portfolioGroupId as a form field.
     */
    @HTTP(method = "DELETE", path = "v2/portfolio/group", hasBody = true)
    @FormUrlEncoded
    fun deleteGroup(@Field("portfolioGroupId") portfolioGroupId: String): Call<Result>

    @POST("v2/portfolio/group")
    fun createGroup(@Body group: PortfolioGroup): Call<Result>

    /**
     * Same DELETE-with-body arrangement as deleteGroup, sending portfolioId as a form field.
     */
    @HTTP(method = "DELETE", path = "v2/portfolio", hasBody = true)
    @FormUrlEncoded
    fun deletePortfolio(@Field("portfolioId") portfolioId: String): Call<Result>

    @POST("v2/portfolio")
    fun addPortfolio(@Body p: Portfolio): Call<Result>

    /**
     * Retrofit sends each array element as a repeated ids form field, in array order.
     */
    @PATCH("v2/portfolio/group")
    @FormUrlEncoded
    fun updateGroup(@Field("ids") ids: Array<String>): Call<Result>

    @POST("v2/portfolio/order")
    @FormUrlEncoded
    fun createOrder(@Field("ids") ids: Array<String>): Call<Result>

    /**
     * Single response shape shared by every write call in this interface.
     */
    data class Result(
        @SerializedName("result")
        var resultValue: Boolean,
        @SerializedName("instrument")
        var instrumentValue: Boolean,
        @SerializedName("limit")
        var limitValue: Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("id")
        var idValue: String,
        @SerializedName("exist")
        var existValue: Boolean
    )

    /**
     * Brings back entries and groups together, so one call gives enough to place each entry under
     * its group by groupId.
     */
    data class PortfolioResult(
        @SerializedName("portfolio")
        var portfolioValue: ArrayList<Portfolio>,
        @SerializedName("portfolioGroups")
        var portfolioGroupsValue: ArrayList<PortfolioGroup>
    )

    data class PortfolioGroupResult(
        @SerializedName("portfolioGroups")
        var portfolioGroups: ArrayList<PortfolioGroup>
    )

    data class PortfolioGroup(
        @SerializedName("_id")
        var idValue: String?,
        @SerializedName("name")
        var nameValue: String,
        @SerializedName("created_date")
        var createdDateValue: Date
    ) {
        // Stamps the current time as the creation date, so callers supply only the id and name.
        constructor(_id: String?, name: String) : this(_id, name, Date())
    }

    data class Portfolio(
        @SerializedName("_id")
        var id: String?,
        @SerializedName("instrument_id")
        var instrument_id: String,
        @SerializedName("group_id")
        var groupId: String?,
        @SerializedName("count")
        var countValue: Int,
        @SerializedName("price")
        var priceValue: Int,
        @SerializedName("value")
        var value: Long,
        @SerializedName("profit")
        var profit: Long,
        @SerializedName("created_date")
        var createdDate: Date,
        @SerializedName("instrument_name")
        var instrumentName: String,
        @SerializedName("instrument_fname")
        var instrument_fname: String,
        @SerializedName("instrument_irid")
        var instrumentIrid: String,
        @SerializedName("instrument_fp")
        var instrumentFp: Int,
        @SerializedName("instrument_ltp")
        var instrumentLtp: Int,
        @SerializedName("instrument_p")
        var instrumentP: Int,
        @SerializedName("instrument_vol")
        var instrumentVolume: Long,
        @SerializedName("instrument_bazar")
        var instrument_bazar: String?,
        @SerializedName("instrument_state")
        var instrumentState: Boolean,
        @SerializedName("instrument_state_code")
        var instrumentStateCode: Int,
        @SerializedName("commission")
        var commissionValue: Double,
        @SerializedName("commission_buy")
        var commissionBuyValue: Double
    ) : Parcelable {

        /**
         * Declared outside the primary constructor, so it is not part of equals, hashCode, copy or
         * the parcel, and comes back false after unparceling.
         */
        var selected = false

        /**
         * Mirrors writeToParcel field by field. The !! reads rely on those strings having been
         * written non-null, the boolean comes back from an int equal to 1, and the date is rebuilt
         * from epoch milliseconds.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            Date(parcel.readLong()),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        /**
         * Builds an entry from the five fields the client knows, with zero numbers, empty strings,
         * false state and the current time. For example, Portfolio(null, "A", g, 100, 2500) gives
         * value 0 and profit 0.
         */
        constructor(_id: String?, instrument_id: String, group_id: String?, count: Int, price: Int) : this(
            _id,
            instrument_id,
            group_id,
            count,
            price,
            0,
            0,
            Date(),
            "",
            "",
            "",
            0,
            0,
            0,
            0,
            "",
            false,
            0,
            0.0,
            0.0
        )

        /**
         * Delegates to Helpers.Factory.formatDate with a fixed pattern string.
         */
        fun getCreatedDateFormatted() : String {
            return Helpers.Factory.formatDate(
                createdDate,
                "y/m/d H:i"
            )
        }

        /**
         * Adding or moving a field means changing this method and the parcel constructor at the
         * same position, or later fields will be read into the wrong slots.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(instrument_id)
            parcel.writeString(groupId)
            parcel.writeInt(countValue)
            parcel.writeInt(priceValue)
            parcel.writeLong(value)
            parcel.writeLong(profit)
            // Date is stored as its epoch milliseconds because Parcel has no Date writer.
            parcel.writeLong(createdDate.time)
            parcel.writeString(instrumentName)
            parcel.writeString(instrument_fname)
            parcel.writeString(instrumentIrid)
            parcel.writeInt(instrumentFp)
            parcel.writeInt(instrumentLtp)
            parcel.writeInt(instrumentP)
            parcel.writeLong(instrumentVolume)
            parcel.writeString(instrument_bazar)
            // Parcel gets the boolean as an int, 1 for true and 0 for false, matching the == 1
            // read.
            parcel.writeInt(if (instrumentState) 1 else 0)
            parcel.writeInt(instrumentStateCode)
            parcel.writeDouble(commissionValue)
            parcel.writeDouble(commissionBuyValue)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up the static CREATOR field to rebuild Portfolio objects, and newArray
         * returns an array of nulls for the framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<Portfolio> {
            override fun createFromParcel(parcel: Parcel): Portfolio {
                return Portfolio(parcel)
            }

            override fun newArray(size: Int): Array<Portfolio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
