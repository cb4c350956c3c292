/*
 * Declares Retrofit endpoints for listing, requesting, settling and cancelling credits, with Gson
 * models whose JSON keys are single letters. Credit is returned in lists and sent back whole for
 * settlement. Create and cancel send their own bodies, and all three write calls return
 * OrderApi.GeneralResult.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface CreditApi {
    /**
     * The JSON key for id is "g" while leverage takes "a", so the keys follow the SerializedName
     * values and not the order of the fields.
     */
    data class Credit(
            @SerializedName("g")
            var id: Long,
            @SerializedName("a")
            var leverage: Float,
            @SerializedName("b")
            var goldReq: Double,
            @SerializedName("c")
            var balanceReq: Long,
            @SerializedName("d")
            var status: Int,
            @SerializedName("e")
            var createdAt: Long,
            @SerializedName("f")
            var settlementTime: Long,
            @SerializedName("h")
            var goldBlock: Double,
            @SerializedName("i")
            var balanceBlock: Long,
            @SerializedName("j")
            var userId: Long
    ) {
        val isApproved: Boolean
            get() = status == 2

        val isSettled: Boolean
            get() = status == 4

        val isPending: Boolean
            get() = status == 1

        /**
         * Status codes 1 to 5 map to Persian labels, and any other code, such as 0, yields "-".
         * Only codes 1, 2 and 4 have boolean shortcuts.
         */
        val statusText: String
            get() = when (status) {
                1 -> "در حال بررسی"
                2 -> "تایید شده"
                3 -> "رد شده"
                4 -> "تسویه شده"
                5 -> "لغو شده"
                else -> "-"
            }
    }

    // result data

    data class CreditOptionsResult(
            @SerializedName("a")
            var creditOptions: ArrayList<Credit>
    )

    data class CreditListResult(
            @SerializedName("a")
            var credits: ArrayList<Credit>
    )

    // body data

    data class CreateCreditBody(
            @SerializedName("b")
            var goldReq: Double,
            @SerializedName("c")
            var balanceReq: Long,
            @SerializedName("h")
            var goldBlock: Double,
            @SerializedName("i")
            var balanceBlock: Long
    )

    data class CancelCreditBody(
            @SerializedName("a")
            var creditId: Long
    )

    @GET("credit/options")
    fun getCreditOptions(): Call<CreditOptionsResult>

    @GET("credit/list")
    fun getCreditList(): Call<CreditListResult>


    @POST("credit/request")
    fun createCredit(
            @Body body: CreateCreditBody
    ): Call<OrderApi.GeneralResult>

    @POST("credit/settlement")
    fun settleCredit(
            @Body body: Credit
    ): Call<OrderApi.GeneralResult>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody sends CancelCreditBody as a DELETE to the same path that createCredit posts to.
     */
    @HTTP(method = "DELETE", path = "credit/request", hasBody = true)
    fun cancelCredit(
            @Body body: CancelCreditBody
    ): Call<OrderApi.GeneralResult>

}
