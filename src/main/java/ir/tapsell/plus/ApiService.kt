/*
 * Declares the Retrofit HTTP interface for user registration, login, identity checks, account data
 * and public content, together with the Gson classes that model each JSON request and response.
 * Every property is tied to a short JSON key by @SerializedName, so Kotlin names can change freely
 * but the key strings must match the server. Each method returns an unexecuted Call that the
 * caller must execute or enqueue. Registration and password reset follow the same two steps: send
 * a phone body, then send phone, password and code to get a LoginResult token. Computed getters
 * turn numeric or string codes into flags and display labels.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    data class RegisterPhoneUserBody(@SerializedName("a") var phone: String)

    data class RegisterPhoneUserResult(
            @SerializedName("result") var result: Int,
            @SerializedName("e") var error: String
    ) {

        /**
         * Matches only this exact, case-sensitive error text; any other wording leaves both flags
         * false.
         */
        val isUserAlreadyExist: Boolean get() = error == "user already exist"
        val isExpired: Boolean get() = error == "expire"
    }

    /**
     * Used both for finishing registration and for resetPassword, so phone, new password and the
     * numeric code travel under the same keys in both calls.
     */
    data class RegisterCodeUserBody(
            @SerializedName("a") var phone: String,
            @SerializedName("b") var password: String,
            @SerializedName("c") var code: Int
    )

    data class LoginUserBody(
            @SerializedName("a") var phone: String,
            @SerializedName("b") var password: String
    )

    /**
     * Bundles the limits for each operation in one response, so a single getUserConfig call is
     * enough to validate buy, sell, withdraw, deposit and delivery forms.
     */
    data class UserConfigResult(
            @SerializedName("a") var buy: BuyConfig,
            @SerializedName("b") var sell: SellConfig,
            @SerializedName("c") var withdraw: WithdrawConfig,
            @SerializedName("d") var deposit: DepositConfig,
            @SerializedName("e") var delivery: GoldDeliveryConfig
    )

    data class TransactionListResult(
            @SerializedName("a") var transactions: ArrayList<Transaction>
    )

    /**
     * Fields i to l are nullable, so checkResult has three states: null when there is no result
     * yet, and true or false once one is set.
     */
    data class UserAuthenticationResult(
            @SerializedName("a") var id: Long,
            @SerializedName("b") var createdAt: Long,
            @SerializedName("c") var firstName: String,
            @SerializedName("d") var lastName: String,
            @SerializedName("e") var nationalCode: String,
            @SerializedName("f") var dateOfBirth: Long,
            @SerializedName("g") var nationalCardImage: String,
            @SerializedName("h") var selfieImage: String,
            @SerializedName("i") var checkedAt: Long?,
            @SerializedName("j") var checkedBy: String?,
            @SerializedName("k") var checkResult: Boolean?,
            @SerializedName("l") var checkDescription: String?,
            @SerializedName("m") var userId: Long
    )

    data class UserAuthenticationBody(
            @SerializedName("a") var firstName: String,
            @SerializedName("b") var lastName: String,
            @SerializedName("c") var nationalCode: String,
            @SerializedName("d") var dateOfBirth: Long
    )

    data class UserShebaNumberBody(
            @SerializedName("a") var shebaNumber: String
    )

    data class UserInfoResult(
            @SerializedName("a") var id: Long,
            @SerializedName("b") var phoneNumber: String,
            @SerializedName("c") var firstName: String?,
            @SerializedName("d") var lastName: String?,
            @SerializedName("e") var nationalCode: String?,
            @SerializedName("f") var dateOfBirth: Long?,
            @SerializedName("g") var authorizationLevel: Int,
            @SerializedName("h") var shebaNumber: String?,
            @SerializedName("i") var shebaVerified: Int?,
            @SerializedName("j") var appMessage: AppMessage?
    ) {
        // True only for exactly 1, not for higher levels.
        val isLevelOne: Boolean get() = authorizationLevel == 1
        val isShebaStatus1: Boolean get() = shebaVerified == 1
        val isShebaStatus2: Boolean get() = shebaVerified == 2
        val isShebaStatus3: Boolean get() = shebaVerified == 3
        val isShebaStatus4: Boolean get() = shebaVerified == 4

        // 1=not registered, 2=checking, 3=verified, 4=rejected
        val shebaStatusLabel: String
            get() = when (shebaVerified) {
                1 -> "ثبت نشده"
                2 -> "در حال بررسی"
                3 -> "تایید شده"
                4 -> "رد شده"
                else -> "-"
            }
    }

    data class UserCapitalDetailResult(
            @SerializedName("a") var capital: UserCapitalResult,
            @SerializedName("b") var efficiency: UserEfficiency
    )

    /**
     * The keys are not in property order: "e" maps to creditBalance and "c" to gold, so adding or
     * reordering fields must keep each key with its own property.
     */
    data class UserCapitalResult(
            @SerializedName("a") var balance: Long,
            @SerializedName("b") var blockedBalance: Long,
            @SerializedName("e") var creditBalance: Long,
            @SerializedName("c") var gold: Double,
            @SerializedName("d") var blockedGold: Double,
            @SerializedName("f") var creditGold: Double
    )

    /**
     * The profit and loss values are Long, while currentProfitLossPercent is a Double, so the
     * percentage is read directly and not recomputed from the other fields.
     */
    data class UserEfficiency(
            @SerializedName("a") var pastProfitLoss: Long,
            @SerializedName("b") var currentProfitLoss: Long,
            @SerializedName("c") var currentProfitLossPercent: Double,
            @SerializedName("d") var totalProfitLoss: Long,
            @SerializedName("e") var totalCapital: Long
    )

    data class RuleListResult(
            @SerializedName("a") var rules: ArrayList<Rule>
    )

    data class Rule(
            @SerializedName("a") var text: String
    )

    data class FAQListResult(
            @SerializedName("a") var faqs: ArrayList<FAQ>
    )

    data class LoginResult(
            @SerializedName("token") var token: String
    )

    data class BuyConfig(
            @SerializedName("a") var minAmount: Long,
            @SerializedName("b") var commissionPercent: Double
    )

    data class SellConfig(
            @SerializedName("a") var minVolume: Double,
            @SerializedName("b") var commissionPercent: Double
    )

    /**
     * minHour and maxHour are plain Ints with no range check in this class.
     */
    data class WithdrawConfig(
            @SerializedName("a") var minAmount: Long,
            @SerializedName("b") var maxAmount: Long,
            @SerializedName("c") var commissionAmount: Long,
            @SerializedName("d") var minHour: Int,
            @SerializedName("e") var maxHour: Int
    )

    data class DepositConfig(
            @SerializedName("a") var minAmount: Long,
            @SerializedName("b") var maxAmount: Long
    )

    data class GoldDeliveryConfig(
            @SerializedName("a") var minVolume: Double,
            @SerializedName("b") var commissionPercent: Double,
            @SerializedName("c") var minHour: Int,
            @SerializedName("d") var maxHour: Int
    )

    /**
     * Nullable fields h to l are optional per transaction, so readers must handle null for
     * tradeId, orderId and the commission values.
     */
    data class Transaction(
            @SerializedName("a") var id: Long,
            @SerializedName("b") var createdAt: Long,
            @SerializedName("c") var type: String,
            @SerializedName("d") var amount: Long,
            @SerializedName("e") var gold: Double,
            @SerializedName("f") var currentBalance: Long,
            @SerializedName("g") var currentGold: Double,
            @SerializedName("h") var tradeId: Long?,
            @SerializedName("i") var orderId: Long?,
            @SerializedName("j") var commission: Long?,
            @SerializedName("k") var commissionPer: Double?,
            @SerializedName("l") var commissionVolume: Double?
    ) {

        //"deposit", "withdraw", "buy", "sell", "gold_delivery", "admin", "credit_grant", "credit_pass"
        val isDeposit: Boolean get() = type == "deposit" // واریز وجه
        val isWithdraw: Boolean get() = type == "withdraw" // برداشت وجه
        val isBuy: Boolean get() = type == "buy" // خرید طلا
        val isSell: Boolean get() = type == "sell" // فروش طلا
        val isGoldDelivery: Boolean get() = type == "gold_delivery" // تحویل فیزیکی طلا
        val isAdmin: Boolean get() = type == "admin" // اپراتور
        val isCreditGrant: Boolean get() = type == "credit_grant" // دریافت اعتبار
        // Covers all eight known types, including credit_pass, which has no boolean flag. For
        // example, type "sell" gives the sell label, and an unlisted type such as "refund" falls
        // through to "-".
        val typeLabel: String
            get() = when (type) {
                "deposit" -> "واریز وجه"
                "withdraw" -> "برداشت وجه"
                "buy" -> "خرید طلا"
                "sell" -> "فروش طلا"
                "gold_delivery" -> "تحویل فیزیکی طلا"
                "admin" -> "اپراتور"
                "credit_grant" -> "دریافت اعتبار"
                "credit_pass" -> "تسویه اعتبار"
                else -> "-"
            }
    }

    data class AppMessage(
            @SerializedName("a") var type: Int,
            @SerializedName("b") var title: String,
            @SerializedName("c") var text: String,
            @SerializedName("d") var actionLink: String?,
            @SerializedName("e") var imageLink: String
    )

    /**
     * expanded is declared in the class body, not the constructor, so it is left out of equals,
     * hashCode, toString and copy. A copy() always starts with expanded false.
     */
    data class FAQ(
            @SerializedName("a") var question: String,
            @SerializedName("b") var answer: String) {
        var expanded = false
    }

    /**
     * Sends the answer under "a" and the id under "i".
     */
    data class ServerMsgInputActionBody(@SerializedName("a") var answer: String, @SerializedName("i") var id: String)
    data class AboutUsResult(@SerializedName("a") var about: String)

    /**
     * The result's isUserAlreadyExist and isExpired flags let the caller branch on the server's
     * error string.
     */
    @POST("user/register")
    fun registerPhoneUser(@Body body: RegisterPhoneUserBody): Call<RegisterPhoneUserResult>

    @POST("user/register/code")
    fun registerCode(@Body body: RegisterCodeUserBody): Call<LoginResult>

    @POST("user/login")
    fun login(@Body body: LoginUserBody): Call<LoginResult>

    /**
     * Returns the raw ResponseBody, so the caller reads and parses the bytes itself.
     */
    @GET("public/about")
    fun getAbout(): Call<ResponseBody>

    @GET("public/rules")
    fun getRules(): Call<RuleListResult>

    @GET("public/faq")
    fun getFaqs(): Call<FAQListResult>

    @GET("user/config")
    fun getUserConfig(): Call<UserConfigResult>

    @GET("user/transaction")
    fun getUserTransaction(): Call<TransactionListResult>

    @GET("user/auth")
    fun getUserAuthentication(): Call<UserAuthenticationResult>

    @Multipart
    @POST("user/auth")
    fun uploadAuthentication(@Part pics: Array<MultipartBody.Part>?,
                             @Part("data") data: RequestBody): Call<OrderApi.GeneralResult>

    /**
     * Sends v and bid as query parameters on every request.
     */
    @GET("user/info")
    fun getUserInfo(@Query("v") version: Int, @Query("bid") bid: String): Call<UserInfoResult>

    @GET("user/capital")
    fun getUserCapital(): Call<UserCapitalResult>

    @GET("user/capital/detail")
    fun getUserCapitalDetail(): Call<UserCapitalDetailResult>

    @POST("user/sheba_number")
    fun submitShebaNumber(@Body body: UserShebaNumberBody): Call<OrderApi.GeneralResult>

    /**
     * Reuses the registration classes, so the response exposes the same isUserAlreadyExist and
     * isExpired checks.
     */
    @POST("user/passwd_reset_request")
    fun requestPasswordReset(@Body body: RegisterPhoneUserBody): Call<RegisterPhoneUserResult>

    /**
     * On success this returns a LoginResult token, just as login does.
     */
    @POST("user/passwd_reset")
    fun resetPassword(@Body body: RegisterCodeUserBody): Call<LoginResult>

    @GET
    fun fetchUrl(@Url url: String): Call<OrderApi.GeneralResult>


}
