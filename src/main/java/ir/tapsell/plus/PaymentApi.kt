/*
 * Declares Retrofit calls for the payment service and the Gson models they use. A deposit amount
 * is sent as a query parameter and answered with a payment URL. Withdrawals are listed, created
 * and cancelled on one path, and the HTTP method picks the action. Withdraw's raw status string
 * drives its flags and display label.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {

    @GET("payment/deposit/url")
    fun getDepositUrl(
        @Query("amount")
        amount: Long
    ): Call<DepositURLResult>

    @GET("payment/withdraw")
    fun getWithdraws(): Call<WithdrawListResult>

    @POST("payment/withdraw")
    fun createWithdraw(@Body body: CreateWithdrawBody): Call<OrderApi.GeneralResult>

    @HTTP(method = "DELETE", path = "payment/withdraw", hasBody = true)
    fun cancelWithdraw(@Body body: CancelWithdrawBody): Call<OrderApi.GeneralResult>

    data class DepositURLResult(
        @field:SerializedName("payment_url") var paymentUrl: String
    )

    /**
     * JSON keys are single letters, so renaming a property here does not change the wire format.
     */
    data class Withdraw(
        @field:SerializedName("a") var id: Long,
        @field:SerializedName("b") var userId: Long,
        @field:SerializedName("c") var createdAt: Long,
        @field:SerializedName("d") var amount: Long,
        @field:SerializedName("e") var shebaNumber: String,
        @field:SerializedName("f") var status: String,
        @field:SerializedName("g") var operator: String?,
        @field:SerializedName("h") var paiedAt: Long?,
        @field:SerializedName("i") var referenceCode: String?,
        @field:SerializedName("j") var operatorDescription: String?
    ) {
        val isWaiting: Boolean get() = status == "waiting"
        val isPaid: Boolean get() = status == "paid"
        // Any status outside these four strings shows "-".
        val statusText: String get() = when (status) {
            "waiting" -> "در حال بررسی"
            "paid" -> "واریز شده"
            "cancel_admin" -> "لغو شده توسط اپراتور"
            "cancel_user" -> "لغو شده توسط کاربر"
            else -> "-"
        }
    }

    data class WithdrawListResult(
        @field:SerializedName("a") var withdraws: ArrayList<Withdraw>
    )

    data class CreateWithdrawBody(
        @field:SerializedName("a") var amount: Long
    )

    data class CancelWithdrawBody(
        @field:SerializedName("a") var withdrawId: Long
    )
}
