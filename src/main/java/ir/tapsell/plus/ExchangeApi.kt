package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET

interface ExchangeApi {

    @GET("public/order")
    fun fetchOrders(): Call<GoldOrdersResult>

    @GET("public/init")
    fun fetchInit(): Call<OrderApi.GeneralResult>

    /**
     * The SerializedName keys must match the server's JSON keys, not these property names.
     */
    data class GoldOrdersResult(
        @SerializedName("a") var buy: ArrayList<OrderQueue>,
        @SerializedName("b") var sell: ArrayList<OrderQueue>,
    )

    /**
     * Renaming a property is safe; changing its SerializedName key breaks parsing.
     */
    data class OrderQueue(
        @SerializedName("a") var price: Long,
        @SerializedName("b") var volume: Float,
        @SerializedName("c") var count: Long,
    )
}
