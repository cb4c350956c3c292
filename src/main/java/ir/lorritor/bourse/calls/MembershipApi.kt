package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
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
        @l34("result") var success: Boolean,
        @l34("message") var message: String?,
        @l34("membership") var membership: Date?,
        @l34("membership_type") var membershipType: Int?,
        @l34("membership_noads") var membershipNoads: Date?,
        @l34("membership_option") var membershipOption: Date?,
        @l34("verified") var verified: Boolean?,
        @l34("verify_error") var verifyError: Boolean?
    ) {
        fun isSuccess(): Boolean = success
        fun membershipDate(): Date? = membership
        fun membershipType(): Int? = membershipType
        fun errorMessage(): String? = message
        fun isVerified(): Boolean = verified == true
        fun hasVerifyError(): Boolean = verifyError == true
    }

    data class MembershipPackage(
        @l34("sku") var sku: String,
        @l34("name") var name: String,
        @l34("tier") var tier: Int,
        @l34("price") var price: String,
        @l34("days") var days: Int,
        @l34("amount") var amount: Int,
        @l34("id") var id: String?,
        @l34("title") var title: String?,
        @l34("discount") var discount: String?,
        @l34("description") var description: String?,
        @l34("type") var type: Int,
        @l34("old_price") var oldPrice: String? = null,
        @l34("profit") var profit: String? = null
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
        @l34("result") var isSuccess: Boolean,
        @l34("packages") var packages: ArrayList<MembershipPackage>,
        @l34("free") var isFree: Boolean?,
        @l34("tax") var tax: String?,
        @l34("code_registered") var isCodeRegistered: Boolean,
        @l34("message") var errorMessage: String?
    )

    data class DiscountResponse(
        @l34("result") var isSuccess: Boolean,
        @l34("message") var message: String?,
        @l34("title") var title: String?,
        @l34("code") var code: String?,
        @l34("share_text") var shareText: String?,
        @l34("example") var example: String? = null,
        @l34("attention") var attention: String? = null
    )
}
