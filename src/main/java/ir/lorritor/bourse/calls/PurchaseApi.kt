/*
 * Declares the Retrofit calls of a purchase flow and the Gson model of the first step's reply.
 * requestPurchase sends a sku and an optional code, and gets back a Result carrying a url, an
 * optional gate list and authority, sku and amount values. verifyPurchase takes those same three
 * values back as query parameters. Both verifyPurchase and getUnverifiedPurchases answer with
 * MembershipApi's MembershipResponse.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.calls.MembershipApi.MembershipResponse
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PurchaseApi {

    /**
     * When code is null, Retrofit leaves that query parameter out of the URL entirely.
     */
    @GET("v2/purchase/request")
    fun requestPurchase(
        @Query("sku") sku: String,
        @Query("code") code: String?
    ): Call<Result>

    /**
     * amount is a String, matching Result.amountValue, so the value from requestPurchase can be
     * forwarded without conversion.
     */
    @GET("v2/purchase/verified")
    fun verifyPurchase(
        @Query("authority") authority: String,
        @Query("sku") sku: String,
        @Query("amount") amount: String
    ): Call<MembershipResponse>

    @GET("v2/purchase/unverified")
    fun getUnverifiedPurchases(): Call<MembershipResponse>


    /**
     * Only gates is nullable. The other fields are declared non-null, but Gson fills them by
     * reflection and never checks them.
     */
    data class Result(
        @SerializedName("result") private var result: Boolean,
        @SerializedName("url") private var url: String,
        @SerializedName("authority") private var authority: String,
        @SerializedName("sku") private var sku: String,
        @SerializedName("amount") private var amount: String,
        @SerializedName("gates") private var gates: ArrayList<Gate>?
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

    /**
     * Each Gate is a selectable payment option with a display name, a target url and an image
     * reference.
     */
    data class Gate(
        @SerializedName("name") private var name: String,
        @SerializedName("url") private var url: String,
        @SerializedName("image") private var image: String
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
