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

interface MembershipApi {

    @GET("v2/membership/status")
    fun membershipStatus(): Call<MembershipResponse>

    // payment is the store channel: "cb", "mk" or "gp".
    @GET("v2/membership/packages")
    fun getPackages(
        @Query("payment") payment: String,
        @Query("code") code: String?,
        @Query("tax") tax: Boolean
    ): Call<PackagesResponse>

    @GET("v2/membership/discount/check")
    fun checkDiscount(@Query("code") code: String): Call<DiscountResponse>

    /** Checks a membership bought in a store (market "mk") with the store's token, data and signature. */
    @FormUrlEncoded
    @POST("v2/membership/verify2")
    fun verifyStorePurchase(
        @Field("token") token: String,
        @Field("payload") payload: String,
        @Field("signature") signature: String,
        @Field("market") market: String
    ): Call<MembershipResponse>

    @FormUrlEncoded
    @POST("v2/membership/discount/apply")
    fun applyDiscount(@Field("code") code: String): Call<MembershipResponse>

    @FormUrlEncoded
    @POST("v2/membership/upgrade")
    fun upgradeMembership(@Field("type") type: Int): Call<MembershipResponse>

    // The user's own discount code, shared with the app link.
    @GET("v2/membership/discount")
    fun fetchDiscount(): Call<DiscountResponse>

    /**
     * The membership tiers; type is the value of the user's membership_type and indexes the
     * limit tables of LimitType. Free has no stored type.
     */
    enum class MembershipType(@get:JvmName("typeValue") val type: Int, val title: String) {
        MEMBER_FREE(-1, "رایگان"),
        MEMBER_NOADS(0, "حذف تبلیغات"),
        MEMBER_BRONZE(1, "اشتراک برنزی"),
        MEMBER_SILVER(2, "اشتراک نقره\u200cای"),
        MEMBER_GOLD(3, "اشتراک طلایی"),
        MEMBER_OPTION(10, "اشتراک آپشن");

        fun getType(): Int = type
    }

    /** Per-tier limits, indexed by MembershipType.type (free and no-ads read index 0). */
    enum class LimitType(private val limits: IntArray) {
        STORY(intArrayOf(1, 3, 5, 10)),
        STORY_POLL(intArrayOf(0, 1, 3, 5)),
        CHART_TEMPLATE(intArrayOf(1, 3, 5, 10)),
        INDICATOR_IDENTICAL_CONCURRENT(intArrayOf(2, 3, 4, 5)),
        INDICATOR_DIFFERENT_CONCURRENT(intArrayOf(3, 5, 8, 10));

        fun getLimits(): IntArray = limits
    }

    data class MembershipResponse(
        @SerializedName("result") var success: Boolean,
        @SerializedName("message") var message: String?,
        @SerializedName("membership") var membership: Date?,
        @SerializedName("membership_type") var membershipType: Int?,
        @SerializedName("membership_noads") var membershipNoads: Date?,
        @SerializedName("membership_option") var membershipOption: Date?,
        @SerializedName("verified") var verified: Boolean?,
        @SerializedName("verify_error") var verifyError: Boolean?
    ) {
        fun isSuccess(): Boolean = success
        fun membershipDate(): Date? = membership
        fun membershipType(): Int? = membershipType
        fun errorMessage(): String? = message
        fun isVerified(): Boolean = verified == true
        fun hasVerifyError(): Boolean = verifyError == true
    }

    data class MembershipPackage(
        @SerializedName("sku") var sku: String,
        @SerializedName("name") var name: String,
        @SerializedName("tier") var tier: Int,
        @SerializedName("price") var price: String,
        @SerializedName("days") var days: Int,
        @SerializedName("amount") var amount: Int,
        @SerializedName("id") var id: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("discount") var discount: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("type") var type: Int,
        @SerializedName("old_price") var oldPrice: String? = null,
        @SerializedName("profit") var profit: String? = null
    ) {
        fun getTypeId(): Int = type
    }

    /** One tier's card on the membership screen: its packages and the one the user picked. */
    class MembershipGroup(
        val name: String,
        val tier: Int,
        val features: ArrayList<String>,
        val packages: ArrayList<MembershipPackage>,
        val colorRes: Int,
        val backgroundRes: Int,
        val hidden: Boolean = false
    ) {
        var selectedPackage: MembershipPackage? = null
        val hideMore: Boolean
            get() = hidden
    }

    data class PackagesResponse(
        @SerializedName("result") var isSuccess: Boolean,
        @SerializedName("packages") var packages: ArrayList<MembershipPackage>,
        @SerializedName("free") var isFree: Boolean?,
        @SerializedName("tax") var tax: String?,
        @SerializedName("code_registered") var isCodeRegistered: Boolean,
        @SerializedName("message") var errorMessage: String?
    )

    data class DiscountResponse(
        @SerializedName("result") var isSuccess: Boolean,
        @SerializedName("message") var message: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("share_text") var shareText: String?,
        @SerializedName("example") var example: String? = null,
        @SerializedName("attention") var attention: String? = null
    )
}
