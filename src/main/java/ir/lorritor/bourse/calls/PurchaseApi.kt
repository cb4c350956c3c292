package ir.lorritor.bourse.calls

import ir.lorritor.bourse.calls.MembershipApi.MembershipResponse
import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PurchaseApi {

    @GET("v2/purchase/request")
    fun requestPurchase(
        @Query("sku") sku: String,
        @Query("code") code: String?
    ): Call<Result>

    /**
     * authority, sku and amount are all strings, like the matching fields of Result, so those
     * values can be passed on unchanged.
     */
    @GET("v2/purchase/verified")
    fun verifyPurchase(
        @Query("authority") authority: String,
        @Query("sku") sku: String,
        @Query("amount") amount: String
    ): Call<MembershipResponse>

    /**
     * Takes no parameters, and the reply uses the same MembershipResponse type as verifyPurchase.
     */
    @GET("v2/purchase/unverified")
    fun getUnverifiedPurchases(): Call<MembershipResponse>


    /**
     * gates is nullable, so callers must handle a response with no gate list.
     */
    data class Result(
        @l34("result") private var result: Boolean,
        @l34("url") private var url: String,
        @l34("authority") private var authority: String,
        @l34("sku") private var sku: String,
        @l34("amount") private var amount: String,
        @l34("gates") private var gates: ArrayList<Gate>?
    ) {
        var isResultOk: Boolean
            get() = result
            set(value) { result = value }
        var urlValue: String
            get() = url
            set(value) { url = value }
        var authorityValue: String
            get() = authority
            set(value) { authority = value }
        var skuValue: String
            get() = sku
            set(value) { sku = value }
        var amountValue: String
            get() = amount
            set(value) { amount = value }
        var gateList: ArrayList<Gate>?
            get() = gates
            set(value) { gates = value }
    }

    data class Gate(
        @l34("name") private var name: String,
        @l34("url") private var url: String,
        @l34("image") private var image: String
    ) {
        var gateName: String
            get() = name
            set(value) { name = value }
        var gateUrl: String
            get() = url
            set(value) { url = value }
        var imageSource: String
            get() = image
            set(value) { image = value }
    }
}
