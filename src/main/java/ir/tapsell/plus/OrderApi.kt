/*
 * Describes a Retrofit HTTP API for creating, editing, cancelling and listing orders, with the
 * Gson-mapped request and response types. Every field is serialized under a short key from
 * SerializedName, so renaming a Kotlin property leaves the JSON unchanged, while changing a key
 * changes what the server receives or sends. Each method returns a Retrofit Call that the caller
 * must execute or enqueue. GeneralResult.isOk and Order's status properties read meaning from the
 * returned strings.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OrderApi {
    @POST("order/create")
    fun createOrder(@Body body: CreateOrderBody): Call<GeneralResult>

    @POST("order/edit")
    fun editOrder(@Body body: EditOrderBody): Call<GeneralResult>

    @POST("order/cancel")
    fun cancelOrder(@Body body: CancelOrderBody): Call<GeneralResult>


    @GET("order/list")
    fun listOrders(): Call<OrderListResult>

    @GET("order/list/open")
    fun listOpenOrders(): Call<OrderListResult>

    data class CreateOrderBody(
        @SerializedName("a")
        var volume: Double,

        @SerializedName("b")
        var price: Long,

        @SerializedName("c")
        var type: String
    )

    /**
     * Uses the same "e" key as GeneralResult.error.
     */
    data class GeneralError(
        @SerializedName("e")
        var errorMessage: String
    )

    data class GeneralResult(
        @SerializedName("r")
        var result: String,

        @SerializedName("e")
        var error: String
    ) {
        val isOk: Boolean
            get() {
                // lowercase() is locale-invariant, so "OK", "Ok" and "ok" all count as success and
                // any other value does not.
                return result.lowercase() == "ok"
            }
    }

    data class EditOrderBody(
        @SerializedName("a")
        var id: Long,

        @SerializedName("b")
        var volume: Double,

        @SerializedName("c")
        var price: Long
    )

    data class CancelOrderBody(
        @SerializedName("a")
        var orderId: Long
    )

    data class OrderListResult(
        @SerializedName("a")
        var orders: ArrayList<Order>
    )

    data class Order(
        @SerializedName("a")
        var id: Long,

        @SerializedName("b")
        var createdAt: Long,

        @SerializedName("c")
        var volume: Double,

        @SerializedName("d")
        var remainingVolume: Double,

        @SerializedName("e")
        var price: Long,

        @SerializedName("f")
        var type: String,

        @SerializedName("g")
        var status: String,

        @SerializedName("h")
        var userId: Long
    ) {
        val statusText: String
            get() {
                // Each known status gets a display label; any other value, such as a status added
                // later on the server, shows "-".
                return when (status) {
                    "open" -> "باز"
                    "close" -> "بسته"
                    "edited_user" -> "ویرایش شده"
                    "cancel_user" -> "لغو شده"
                    else -> "-"
                }
            }
        val isBuy: Boolean
            get() {
                // Exact match: only "b" counts as a buy, and every other type value gives false.
                return type == "b"
            }
        val isOpen: Boolean
            get() {
                // Status checks use exact, case-sensitive equality, unlike isOk, so "Open" gives
                // false.
                return status == "open"
            }

        val isClosed: Boolean
            get() {
                return status == "close"
            }
        val isEdited: Boolean
            get() {
                return status == "edited_user"
            }
        val isCancelled: Boolean
            get() {
                return status == "cancel_user"
            }
    }
}
