/*
 * Declares the Retrofit interface for the user endpoints under v2/users and v2/register, along
 * with the Gson-mapped types their JSON replies are read into. Each method returns a Retrofit
 * Call, which the caller must execute or enqueue before any request is sent. The POST methods are
 * form-encoded, so each @Field value goes into the request body. ResultUser holds the user,
 * settings, market state, watchers and contest data returned when a device registers. User keeps
 * membership expiry dates and a tier number, and its helpers compare those dates against
 * AppState.now() to decide which tier and limits apply.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.PredictionContestService.PredictionContestExistResult
import ir.lorritor.bourse.calls.WatcherApi.Watcher
import ir.lorritor.bourse.calls.WatcherApi.WatcherGroup
import com.google.gson.annotations.SerializedName

import java.util.Date

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
interface UserApi {
    @GET("v2/users/server")
    fun getServer() : Call<ResultServer>

    /**
     * Sends the push token, device string and unique id as three form fields and reads the reply
     * as a full ResultUser snapshot.
     */
    @FormUrlEncoded
    @POST("v2/users")
    fun registerDevice(@Field("firebaseToken") firebaseToken: String, @Field("device") device: String, @Field("uniqueId") uniqueId: String) :
            Call<ResultUser>

    @FormUrlEncoded
    @POST("v2/users/comment/notif")
    fun setCommentNotif(@Field("checked") checked: Boolean): Call<Result>

    @FormUrlEncoded
    @POST("v2/register/sms")
    fun sendRegisterSms(@Field("phoneNumber") phoneNumber: String): Call<Result>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null date sends the request
     * with no date parameter at all.
     */
    @GET("v2/users/invite/code")
    fun getInviteCode(@Query("date") date: Date?): Call<ResultInviteCode>

    @FormUrlEncoded
    @POST("v2/users/logout")
    fun logout(@Field("checked") checked: Boolean): Call<Result>

    @FormUrlEncoded
    @POST("v2/users/ipo/notif")
    fun setIpoNotif(@Field("checked") checked: Boolean): Call<Result>

    /**
     * The phone number should match the one passed to sendRegisterSms, because the server checks
     * the code against it.
     */
    @FormUrlEncoded
    @POST("v2/register/verify")
    fun verifyRegister(@Field("phoneNumber") phoneNumber: String, @Field("smsCode") smsCode: String): Call<ResultSMS>

    @FormUrlEncoded
    @POST("v2/users/alarm/sms")
    fun setAlarmSms(@Field("checked") checked: Boolean): Call<Result>

    data class ResultServer (
        @SerializedName("server")
        var server: Server,
        @SerializedName("d")
        var duplicated: Block?)

    /**
     * contest and gold share the PredictionContestExistResult shape under different keys. alert,
     * banners, broker and brokerLog are nullable, so a reply that leaves them out still parses.
     */
    data class ResultUser (
        @SerializedName("user")
        var user: User,
        @SerializedName("datetime")
        var datetime: Date,
        @SerializedName("settings")
        var settings: Settings,
        @SerializedName("market")
        var market: Market,
        @SerializedName("watcher")
        var watcher: ArrayList<Watcher>,
        @SerializedName("watcherGroups")
        var watcherGroups: ArrayList<WatcherGroup>,
        @SerializedName("contest")
        var contest: PredictionContestExistResult,
        @SerializedName("gold")
        var gold: PredictionContestExistResult,
        @SerializedName("alert")
        var alert: Alert?,
        @SerializedName("banners")
        var banners: ArrayList<Banner>?,
        @SerializedName("broker")
        var broker: Boolean?,
        @SerializedName("brokerl")
        var brokerLog: Boolean?)

    data class Market(
        @SerializedName("open")
        var open: Boolean,
        @SerializedName("holiday")
        var holiday: Boolean,
        @SerializedName("last")
        var last: Date
    )

    /**
     * Only version, maintenance and config are non-null. The store-specific version_gp and
     * version_mk may be missing from the reply.
     */
    data class Settings (
        @SerializedName("version")
        var version: Version,
        @SerializedName("version_gp")
        var version_gp: Version?,
        @SerializedName("version_mk")
        var version_mk: Version?,
        @SerializedName("maintenance")
        var maintenance: Maintenance,
        @SerializedName("config")
        var config: Config
    )

    data class Version (
        @SerializedName("name")
        var name: String,
        @SerializedName("code")
        var code: Int,
        @SerializedName("type")
        var type: String)
    {
        // The comparison is exact and case-sensitive, so a type of "Force" or "force " is not
        // treated as forced.
        val isForce: Boolean
            get() = "force" == type
    }

    data class Config (
        @SerializedName("enableDiscountCode")
        var enableDiscountCode: Boolean,
        @SerializedName("streamInstrument")
        var streamInstrument: Boolean? = false,
        @SerializedName("streamWatcher")
        var streamWatcher: Boolean? = false,
        @SerializedName("streamPortfolio")
        var streamPortfolio: Boolean? = false,
        @SerializedName("dlURL")
        var dlURL: String? = null,
        @SerializedName("tz")
        var tz: String? = null,
        @SerializedName("strIP")
        var streamIP: String? = null,
        @SerializedName("ad")
        var ad: Boolean,
        @SerializedName("adt")
        var adt: Int,
        @SerializedName("ads")
        var ads: Ads?,
        @SerializedName("fgp")
        var forcegp: Boolean?
    )

    data class Ads (
        @SerializedName("ins")
        var ins: Int,
        @SerializedName("tech")
        var tech: Int,
        @SerializedName("ressup")
        var ressup: Int,
        @SerializedName("mmap")
        var mmap: Int,
        @SerializedName("chat")
        var chat: Int,
        @SerializedName("curr")
        var curr: Int,
        @SerializedName("news")
        var news: Int
    )

    /**
     * Maps the short keys u and t; both values are non-null Strings.
     */
    data class Server (
        @SerializedName("u")
        var url: String,
        @SerializedName("t")
        var token: String)

    data class Maintenance (
        @SerializedName("mode")
        var mode: Boolean,
        @SerializedName("message")
        var message: String)

    /**
     * blocked is always present, while message may be null even when blocked is true.
     */
    data class Block (
        @SerializedName("b")
        var blocked: Boolean,
        @SerializedName("m")
        var message: String?)

    /**
     * result is the only non-null field. The four invite_code flags are null when the server does
     * not include them.
     */
    data class Result (
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("invite_code_invalid")
        var invite_code_invalid: Boolean?,
        @SerializedName("invite_code_used")
        var invite_code_used: Boolean?,
        @SerializedName("invite_code_own")
        var invite_code_own: Boolean?,
        @SerializedName("invite_code_user_exist")
        var invite_code_user_exist: Boolean?)


    data class Alert (
        @SerializedName("id")
        var id: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("message")
        var message: String,
        @SerializedName("confirm")
        var confirm: String,
        @SerializedName("cancel")
        var cancel: String,
        @SerializedName("sale")
        var sale: Boolean,
        @SerializedName("url")
        var url: String,
        @SerializedName("image")
        var image: String,
        @SerializedName("pishro")
        var pishro: Boolean,
        @SerializedName("broker")
        var broker: Boolean,
        @SerializedName("campaign")
        var campaign: Boolean,
        @SerializedName("option")
        var option: Boolean)

    data class Banner (
        @SerializedName("image")
        var image: String,
        @SerializedName("url")
        var url: String,
        @SerializedName("gold")
        var gold: Boolean,
        @SerializedName("sale")
        var sale: Boolean,
        @SerializedName("pishro")
        var pishro: Boolean,
        @SerializedName("broker")
        var broker: Boolean,
        @SerializedName("campaign")
        var campaign: Boolean,
        @SerializedName("option")
        var option: Boolean)
    {
        // On tablets, inserts "_t" four characters before the end of the image name, so
        // "promo.png" becomes "promo_t.png". This assumes a four-character extension such as
        // ".png" or ".jpg"; StringBuilder.insert throws if image has fewer than four characters.
        // On other devices the name is returned unchanged.
        fun getImageThumbnail(): String {
            if (Helpers.Factory.isTablet()) {
                val sb = StringBuilder(image)
                sb.insert(image.length - 4, "_t")
                return sb.toString()
            } else
                return image
        }
    }

    data class User (
        @SerializedName("_id")
        var id: String,
        @SerializedName("token")
        var token: String?,
        @SerializedName("username")
        var username: String,
        @SerializedName("phone_number")
        var phoneNumber: String?,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("installed_date")
        var installed_date: Date,
        @SerializedName("membership")
        var membership: Date?,
        @SerializedName("membership_type")
        var membership_type: Int?,
        @SerializedName("ipo_notif")
        var ipoNotif: Boolean,
        @SerializedName("alarm_sms")
        var alarmSms: Boolean,
        @SerializedName("block")
        var block: Boolean?,
        @SerializedName("block_message")
        var block_message: String?,
        @SerializedName("credit")
        var credit: Int,
        @SerializedName("no_ft")
        var noFt: Boolean?,
        @SerializedName("old_membership")
        var old_membership: Date?,
        @SerializedName("membership_noads")
        var membershipNoads: Date?,
        @SerializedName("membership_option")
        var membershipOption: Date?,
        @SerializedName("membership_pending")
        var membershipPending: Boolean? = null
    ) {
        /** The server's pending flag for the membership; absent means not pending. */
        public fun isMembershipPending(): Boolean = membershipPending == true

        /**
         * A membership counts only while its expiry is strictly in the future. If the expiry
         * equals AppState.now() to the millisecond, the difference is 0 and the result is false.
         */
        public fun hasMembership(): Boolean {
            if (membership == null)
                return false

            return membership!!.time - AppState.now().time > 0
        }

        /**
         * Uses the same strict future check as hasMembership, but on the separate old_membership
         * date.
         */
        public fun hasOldMembership(): Boolean {
            if (old_membership == null)
                return false

            return old_membership!!.time - AppState.now().time > 0
        }

        /**
         * Uses the same expiry test as hasMembership, with one added rule: a tier of exactly 0 is
         * rejected. A null tier still passes.
         */
        public fun hasActiveMembership(): Boolean {
            if (membership == null)
                return false

            // membership type 0 never counts as an active membership
            if (membership_type != null && membership_type == 0)
                return false

            return membership!!.time - AppState.now().time > 0
        }

        /**
         * True only when the membership is active and the tier number is non-null and equals the
         * gold tier's getType().
         */
        public fun hasGold(): Boolean {
            if (hasActiveMembership())
                if ( membership_type != null && membership_type == MembershipApi.MembershipType.MEMBER_GOLD.getType() )
                    return true

            return false
        }

        /**
         * True only when the membership is active and the tier number is non-null and equals the
         * silver tier's getType().
         */
        public fun hasSilver(): Boolean {
            if (hasActiveMembership())
                if ( membership_type != null && membership_type == MembershipApi.MembershipType.MEMBER_SILVER.getType() )
                    return true

            return false
        }

        /**
         * A null tier counts as bronze when the membership is active, so an unexpired membership
         * with no type reads as bronze.
         */
        public fun hasBronze(): Boolean {
            if (hasActiveMembership()) {
                if (membership_type == null || membership_type == MembershipApi.MembershipType.MEMBER_BRONZE.getType())
                    return true
                else
                    return false
            }

            return false
        }

        /**
         * The expiry check runs on this instance, but the tier is read from AppState.currentUser.
         * A null tier there maps to MEMBER_BRONZE. Otherwise the first enum value whose getType()
         * matches is returned, and the !! throws if no value matches.
         */
        fun getMemberType(): MembershipApi.MembershipType {
            if (!hasMembership())
                return MembershipApi.MembershipType.MEMBER_FREE

            if (AppState.currentUser!!.membership_type == null)
                return MembershipApi.MembershipType.MEMBER_BRONZE

            return MembershipApi.MembershipType.values().firstOrNull { it.getType() == AppState.currentUser!!.membership_type }!!
        }

        /**
         * Picks the tier index and uses it to index limit.getLimits(). An inactive membership uses
         * MEMBER_FREE's type, and a null tier on AppState.currentUser uses MEMBER_BRONZE's type;
         * otherwise this user's own membership_type is used. A negative index is clamped to 0, so
         * a tier of -1 reads getLimits()[0]. An index at or past the array's size throws.
         */
        fun getLimitFor(limit: MembershipApi.LimitType): Int {
            var type = if (!hasActiveMembership())
                MembershipApi.MembershipType.MEMBER_FREE.getType()
            else {
                if (AppState.currentUser!!.membership_type == null)
                    MembershipApi.MembershipType.MEMBER_BRONZE.getType()
                else
                    membership_type!!
            }

            if (type < 0)
                type = 0

            return limit.getLimits()[type]
        }

        /**
         * No membership tier lifts the concurrent-indicator caps: the chart screen always applies
         * the per-tier limits of getLimitFor.
         */
        fun isUnlimited(): Boolean = false

        /**
         * Same strict future check, applied to the separate membershipOption expiry.
         */
        public fun hasOption(): Boolean {
            if (membershipOption == null)
                return false

            return membershipOption!!.time - AppState.now().time > 0
        }

        /**
         * Same strict future check, applied to the membershipNoads expiry. This date is
         * independent of the main membership date.
         */
        public fun hasMembershipNoads(): Boolean {
            if (membershipNoads == null)
                return false

            return membershipNoads!!.time - AppState.now().time > 0
        }

        /**
         * Gates on hasMembership rather than hasActiveMembership, so it checks only the expiry. It
         * then requires a non-null tier equal to MEMBER_NOADS's getType().
         */
        public fun hasNoAds(): Boolean {
            if (hasMembership())
                if ( membership_type != null && membership_type == MembershipApi.MembershipType.MEMBER_NOADS.getType() )
                    return true

            return false
        }
    }

    data class ResultSMS (
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("error")
        var error: String,
        @SerializedName("user")
        var user: User?)
    {
        /**
         * Exact string match on error. Any other value, including a different case, leaves isWrong
         * false.
         */
        val isWrong: Boolean
            get() = error == "wrong"
    }

    /**
     * All three fields are non-null Strings read from the keys message_invite, message_share and
     * code.
     */
    data class ResultInviteCode (
        @SerializedName("message_invite")
        var message_invite: String,
        @SerializedName("message_share")
        var message_share: String,
        @SerializedName("code")
        var code: String)
}
