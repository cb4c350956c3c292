/*
 * Declares the Retrofit calls for credit: listing and verifying purchases, requesting a payment,
 * refreshing, checking out, exchanging a sku for membership and checking a verified payment. Most
 * calls answer with ResultVerify, which carries credit, an error flag, a message and the package
 * lists. requestCredit answers with Result, whose authority and amount have the same types as the
 * two query parameters of checkVerified. Gson maps each JSON key named in the SerializedName
 * annotations onto its field.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CreditApi {
    @GET("v2/credit/unverified")
    fun fetchUnverified(): Call<ResultVerify>

    /**
     * All four values go as form fields, so each must be non-null.
     */
    @FormUrlEncoded
    @POST("v2/credit/verify2")
    fun verify(
        @Field("token") token: String,
        @Field("payload") payload: String,
        @Field("sku") sku: String,
        @Field("market") market: String
    ): Call<ResultVerify>

    @GET("v2/credit/request")
    fun requestCredit(
        @Query("amount") amount: Int
    ): Call<CreditApi.Result>

    /**
     * A null date is left out of the query; unless a registered converter handles Date, Retrofit
     * writes a non-null one with its toString.
     */
    @GET("v2/credit/refresh")
    fun refresh(
        @Query("date") date: Date?
    ): Call<CreditApi.ResultVerify>

    @FormUrlEncoded
    @POST("v2/credit/checkout")
    fun checkout(
        @Field("name") name: String,
        @Field("melli") melli: String,
        @Field("birth") birth: String,
        @Field("sheba") sheba: String
    ): Call<CreditApi.ResultVerify>

    /**
     * This call answers with a MembershipApi type, not one declared here.
     */
    @FormUrlEncoded
    @POST("v2/credit/exchange")
    fun exchange(
        @Field("sku") sku: String
    ): Call<MembershipApi.MembershipResponse>

    @GET("v2/credit/verified")
    fun checkVerified(
        @Query("authority") authority: String,
        @Query("amount") amount: Int
    ): Call<CreditApi.ResultVerify>

    /**
     * creditPackages and tax are declared nullable, but membershipPackages is not.
     */
    data class ResultVerify(
        @field:SerializedName(value = "result") var result: Boolean,
        @field:SerializedName(value = "credit") var credit: Int,
        @field:SerializedName(value = "error") var error: Boolean,
        @field:SerializedName(value = "message") var message: String?,
        @field:SerializedName(value = "creditPackages") var creditPackages: ArrayList<CreditPackage>?,
        @field:SerializedName(value = "membershipPackages") var membershipPackages: ArrayList<MembershipApi.MembershipPackage>,
        @field:SerializedName(value = "tax") var tax: String?
    )

    /**
     * gates may be null, while url and authority are declared non-null.
     */
    data class Result(
        @field:SerializedName(value = "result") var result: Boolean,
        @field:SerializedName(value = "url") var url: String,
        @field:SerializedName(value = "authority") var authority: String,
        @field:SerializedName(value = "amount") var amount: Int,
        @field:SerializedName(value = "gates") var gates: ArrayList<PurchaseApi.Gate>?
    )

    /**
     * price is kept as a String, while amount is an Int.
     */
    data class CreditPackage(
        @field:SerializedName(value = "sku") var sku: String,
        @field:SerializedName(value = "name") var name: String,
        @field:SerializedName(value = "price") var price: String,
        @field:SerializedName(value = "amount") var amount: Int
    )
}
