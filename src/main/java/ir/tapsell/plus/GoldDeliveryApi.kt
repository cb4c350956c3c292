package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * Gold server: physical gold deliveries (GoldDeliveriesFragment, UserDeliveryAdapter). Written from
 * its callers, in the form of the server's other gold APIs (PaymentApi's withdraws).
 */
interface GoldDeliveryApi {
    @HTTP(method = "DELETE", path = "delivery", hasBody = true)
    fun cancelDelivery(@Body body: CancelDeliveryBody): Call<OrderApi.GeneralResult>

    @POST("delivery")
    fun createDelivery(@Body body: CreateDeliveryBody): Call<OrderApi.GeneralResult>

    @GET("delivery")
    fun getDeliveries(): Call<DeliveryListResult>

    /** Cancels a waiting delivery. */
    class CancelDeliveryBody(@field:SerializedName("a") var deliveryId: Long)

    /** Asks for the given grams of gold. */
    class CreateDeliveryBody(@field:SerializedName("a") var volume: Double)

    class Delivery(
        @field:SerializedName("a") var id: Long,
        @field:SerializedName("b") var createdAt: Long,
        @field:SerializedName("c") var volume: Double,
        @field:SerializedName("d") var status: String,
        @field:SerializedName("e") var deliveredAt: Long?,
        @field:SerializedName("f") var description: String?
    ) {
        fun isDelivered(): Boolean = status == "delivered"
        fun isWaiting(): Boolean = status == "waiting"
        fun statusText(): String = when (status) {
            "waiting" -> "در حال بررسی"
            "delivered" -> "تحویل شده"
            "cancel_admin" -> "لغو شده توسط اپراتور"
            "cancel_user" -> "لغو شده توسط کاربر"
            else -> "-"
        }
    }

    class DeliveryListResult(@field:SerializedName("a") var deliveries: ArrayList<Delivery>)
}
