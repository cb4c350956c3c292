package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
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
    @GET("v2/portfolio/group")
    fun getPortfolioGroups(@Query("date") date: Date?): Call<PortfolioGroupResult>

    @GET("v2/portfolio")
    fun getPortfolio(@Query("date") date: Date?): Call<PortfolioResult>

    @HTTP(method = "DELETE", path = "v2/portfolio/group", hasBody = true)
    @FormUrlEncoded
    fun deleteGroup(@Field("portfolioGroupId") portfolioGroupId: String): Call<Result>

    @POST("v2/portfolio/group")
    fun createGroup(@Body group: PortfolioGroup): Call<Result>

    @HTTP(method = "DELETE", path = "v2/portfolio", hasBody = true)
    @FormUrlEncoded
    fun deletePortfolio(@Field("portfolioId") portfolioId: String): Call<Result>

    @POST("v2/portfolio")
    fun addPortfolio(@Body p: Portfolio): Call<Result>

    @PATCH("v2/portfolio/group")
    @FormUrlEncoded
    fun updateGroup(@Field("ids") ids: Array<String>): Call<Result>

    @POST("v2/portfolio/order")
    @FormUrlEncoded
    fun createOrder(@Field("ids") ids: Array<String>): Call<Result>

    data class Result(
        @l34("result")
        var result: Boolean,
        @l34("instrument")
        var instrument: Boolean,
        @l34("limit")
        var limit: Boolean,
        @l34("message")
        var message: String,
        @l34("id")
        var id: String,
        @l34("exist")
        var exist: Boolean
    )

    data class PortfolioResult(
        @l34("portfolio")
        var portfolio: ArrayList<Portfolio>,
        @l34("portfolioGroups")
        var portfolioGroups: ArrayList<PortfolioGroup>
    )

    data class PortfolioGroupResult(
        @l34("portfolioGroups")
        var portfolioGroups: ArrayList<PortfolioGroup>
    )

    data class PortfolioGroup(
        @l34("_id")
        var _id: String?,
        @l34("name")
        var name: String,
        @l34("created_date")
        var created_date: Date
    ) {
        // Stamps a group made on the device with the current time.
        constructor(_id: String?, name: String) : this(_id, name, Date())
    }

    data class Portfolio(
        @l34("_id")
        var _id: String?,
        @l34("instrument_id")
        var instrument_id: String,
        @l34("group_id")
        var group_id: String?,
        @l34("count")
        var count: Int,
        @l34("price")
        var price: Int,
        @l34("value")
        var value: Long,
        @l34("profit")
        var profit: Long,
        @l34("created_date")
        var created_date: Date,
        @l34("instrument_name")
        var instrument_name: String,
        @l34("instrument_fname")
        var instrument_fname: String,
        @l34("instrument_irid")
        var instrument_irid: String,
        @l34("instrument_fp")
        var instrument_fp: Int,
        @l34("instrument_ltp")
        var instrument_ltp: Int,
        @l34("instrument_p")
        var instrument_p: Int,
        @l34("instrument_vol")
        var instrument_vol: Long,
        @l34("instrument_bazar")
        var instrument_bazar: String?,
        @l34("instrument_state")
        var instrument_state: Boolean,
        @l34("instrument_state_code")
        var instrument_state_code: Int,
        @l34("commission")
        var commission: Double,
        @l34("commission_buy")
        var commission_buy: Double
    ) : Parcelable {

        /**
         * Kept out of the primary constructor, so equals, hashCode, copy and toString ignore it.
         */
        var selected = false

        /**
         * Reads must follow the exact order and types of writeToParcel; any field added, removed
         * or reordered there has to change here too, or later fields are read from the wrong
         * bytes.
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
         * For entries made on the device: server-computed fields start as zero or empty, and
         * created_date is the current time.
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

        fun getCreatedDateFormatted() : String {
            return Helpers.Factory.formatDate(
                created_date,
                "y/m/d H:i"
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // selected is not written, so a Portfolio rebuilt from a parcel always has selected
            // false.
            parcel.writeString(_id)
            parcel.writeString(instrument_id)
            parcel.writeString(group_id)
            parcel.writeInt(count)
            parcel.writeInt(price)
            parcel.writeLong(value)
            parcel.writeLong(profit)
            // The date travels as epoch milliseconds and is rebuilt with Date(long).
            parcel.writeLong(created_date.time)
            parcel.writeString(instrument_name)
            parcel.writeString(instrument_fname)
            parcel.writeString(instrument_irid)
            parcel.writeInt(instrument_fp)
            parcel.writeInt(instrument_ltp)
            parcel.writeInt(instrument_p)
            parcel.writeLong(instrument_vol)
            parcel.writeString(instrument_bazar)
            // The boolean is sent as an int, 1 or 0; the reader treats only 1 as true.
            parcel.writeInt(if (instrument_state) 1 else 0)
            parcel.writeInt(instrument_state_code)
            parcel.writeDouble(commission)
            parcel.writeDouble(commission_buy)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Portfolio> {
            override fun createFromParcel(parcel: Parcel): Portfolio {
                return Portfolio(parcel)
            }

            override fun newArray(size: Int): Array<Portfolio?> {
                // Slots start null and are filled by the Parcel machinery.
                return arrayOfNulls(size)
            }
        }
    }
}
