package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.PredictionContestService.PredictionContestExistResult
import ir.lorritor.bourse.calls.WatcherApi.Watcher
import ir.lorritor.bourse.calls.WatcherApi.WatcherGroup
import com.google.gson.annotations.SerializedName as l34

import java.util.Date

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @GET("v2/users/server")
    fun getServer() : Call<ResultServer>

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

    @GET("v2/users/invite/code")
    fun getInviteCode(@Query("date") date: Date?): Call<ResultInviteCode>

    @FormUrlEncoded
    @POST("v2/users/logout")
    fun logout(@Field("checked") checked: Boolean): Call<Result>

    @FormUrlEncoded
    @POST("v2/users/ipo/notif")
    fun setIpoNotif(@Field("checked") checked: Boolean): Call<Result>

    @FormUrlEncoded
    @POST("v2/register/verify")
    fun verifyRegister(@Field("phoneNumber") phoneNumber: String, @Field("smsCode") smsCode: String): Call<ResultSMS>

    @FormUrlEncoded
    @POST("v2/users/alarm/sms")
    fun setAlarmSms(@Field("checked") checked: Boolean): Call<Result>

    data class ResultServer (
        @l34("server")
        var server: Server,
        @l34("d")
        var duplicated: Block?)

    data class ResultUser (
        @l34("user")
        var user: User,
        @l34("datetime")
        var datetime: Date,
        @l34("settings")
        var settings: Settings,
        @l34("market")
        var market: Market,
        @l34("watcher")
        var watcher: ArrayList<Watcher>,
        @l34("watcherGroups")
        var watcherGroups: ArrayList<WatcherGroup>,
        @l34("contest")
        var contest: PredictionContestExistResult,
        @l34("gold")
        var gold: PredictionContestExistResult,
        @l34("alert")
        var alert: Alert?,
        @l34("banners")
        var banners: ArrayList<Banner>?,
        @l34("broker")
        var broker: Boolean?,
        @l34("brokerl")
        var brokerLog: Boolean?)

    data class Market(
        @l34("open")
        var open: Boolean,
        @l34("holiday")
        var holiday: Boolean,
        @l34("last")
        var last: Date
    )

    data class Settings (
        @l34("version")
        var version: Version,
        @l34("version_gp")
        var version_gp: Version?,
        @l34("version_mk")
        var version_mk: Version?,
        @l34("maintenance")
        var maintenance: Maintenance,
        @l34("config")
        var config: Config
    )

    data class Version (
        @l34("name")
        var name: String,
        @l34("code")
        var code: Int,
        @l34("type")
        var type: String)
    {
        // Exact, case-sensitive match, so "Force" or any other type is not forced.
        val isForce: Boolean
            get() = "force" == type
    }

    data class Config (
        @l34("enableDiscountCode")
        var enableDiscountCode: Boolean,
        @l34("streamInstrument")
        var streamInstrument: Boolean? = false,
        @l34("streamWatcher")
        var streamWatcher: Boolean? = false,
        @l34("streamPortfolio")
        var streamPortfolio: Boolean? = false,
        @l34("dlURL")
        var dlURL: String? = null,
        @l34("tz")
        var tz: String? = null,
        @l34("strIP")
        var streamIP: String? = null,
        @l34("ad")
        var ad: Boolean,
        @l34("adt")
        var adt: Int,
        @l34("ads")
        var ads: Ads?,
        @l34("fgp")
        var forcegp: Boolean?
    )

    data class Ads (
        @l34("ins")
        var ins: Int,
        @l34("tech")
        var tech: Int,
        @l34("ressup")
        var ressup: Int,
        @l34("mmap")
        var mmap: Int,
        @l34("chat")
        var chat: Int,
        @l34("curr")
        var curr: Int,
        @l34("news")
        var news: Int
    )

    data class Server (
        @l34("u")
        var url: String,
        @l34("t")
        var token: String)

    data class Maintenance (
        @l34("mode")
        var mode: Boolean,
        @l34("message")
        var message: String)

    data class Block (
        @l34("b")
        var blocked: Boolean,
        @l34("m")
        var message: String?)

    data class Result (
        @l34("result")
        var result: Boolean,
        @l34("invite_code_invalid")
        var invite_code_invalid: Boolean?,
        @l34("invite_code_used")
        var invite_code_used: Boolean?,
        @l34("invite_code_own")
        var invite_code_own: Boolean?,
        @l34("invite_code_user_exist")
        var invite_code_user_exist: Boolean?)


    data class Alert (
        @l34("id")
        var id: Int,
        @l34("title")
        var title: String,
        @l34("message")
        var message: String,
        @l34("confirm")
        var confirm: String,
        @l34("cancel")
        var cancel: String,
        @l34("sale")
        var sale: Boolean,
        @l34("url")
        var url: String,
        @l34("image")
        var image: String,
        @l34("pishro")
        var pishro: Boolean,
        @l34("broker")
        var broker: Boolean,
        @l34("campaign")
        var campaign: Boolean,
        @l34("option")
        var option: Boolean)

    data class Banner (
        @l34("image")
        var image: String,
        @l34("url")
        var url: String,
        @l34("gold")
        var gold: Boolean,
        @l34("sale")
        var sale: Boolean,
        @l34("pishro")
        var pishro: Boolean,
        @l34("broker")
        var broker: Boolean,
        @l34("campaign")
        var campaign: Boolean,
        @l34("option")
        var option: Boolean)
    {
        // Tablets get the "_t" variant of the image path, and other devices get image unchanged.
        fun getImageThumbnail(): String {
            if (Helpers.Factory.isTablet()) {
                val sb = StringBuilder(image)
                // Inserts "_t" before the last four characters, so "banner.png" becomes
                // "banner_t.png". This assumes a dot plus a three-letter extension, and an image
                // string shorter than four characters throws.
                sb.insert(image.length - 4, "_t")
                return sb.toString()
            } else
                return image
        }
    }

    data class User (
        @l34("_id")
        var id: String,
        @l34("token")
        var token: String?,
        @l34("username")
        var username: String,
        @l34("phone_number")
        var phoneNumber: String?,
        @l34("created_date")
        var created_date: Date,
        @l34("installed_date")
        var installed_date: Date,
        @l34("membership")
        var membership: Date?,
        @l34("membership_type")
        var membership_type: Int?,
        @l34("ipo_notif")
        var ipoNotif: Boolean,
        @l34("alarm_sms")
        var alarmSms: Boolean,
        @l34("block")
        var block: Boolean?,
        @l34("block_message")
        var block_message: String?,
        @l34("credit")
        var credit: Int,
        @l34("no_ft")
        var noFt: Boolean?,
        @l34("old_membership")
        var old_membership: Date?,
        @l34("membership_noads")
        var membershipNoads: Date?,
        @l34("membership_option")
        var membershipOption: Date?,
        @l34("membership_pending")
        var membershipPending: Boolean? = null
    ) {
        /** The server's pending flag for the membership; absent means not pending. */
        public fun isMembershipPending(): Boolean = membershipPending == true

        /**
         * True only while the expiry is strictly after AppState.now(). An expiry equal to now
         * counts as ended.
         */
        public fun hasMembership(): Boolean {
            if (membership == null)
                return false

            return membership!!.time - AppState.now().time > 0
        }

        public fun hasOldMembership(): Boolean {
            if (old_membership == null)
                return false

            return old_membership!!.time - AppState.now().time > 0
        }

        public fun hasActiveMembership(): Boolean {
            if (membership == null)
                return false

            // membership type 0 never counts as an active membership
            if (membership_type != null && membership_type == 0)
                return false

            return membership!!.time - AppState.now().time > 0
        }

        /**
         * Gold needs both an active membership and the gold type value, so an expired gold
         * membership returns false.
         */
        public fun hasGold(): Boolean {
            if (hasActiveMembership())
                if ( membership_type != null && membership_type == MembershipApi.MembershipType.MEMBER_GOLD.getType() )
                    return true

            return false
        }

        public fun hasSilver(): Boolean {
            if (hasActiveMembership())
                if ( membership_type != null && membership_type == MembershipApi.MembershipType.MEMBER_SILVER.getType() )
                    return true

            return false
        }

        public fun hasBronze(): Boolean {
            if (hasActiveMembership()) {
                // A membership with no type counts as bronze, the same as in getMemberType and
                // getLimitFor.
                if (membership_type == null || membership_type == MembershipApi.MembershipType.MEMBER_BRONZE.getType())
                    return true
                else
                    return false
            }

            return false
        }

        fun getMemberType(): MembershipApi.MembershipType {
            if (!hasMembership())
                return MembershipApi.MembershipType.MEMBER_FREE

            // Reads membership_type from AppState.currentUser, which must be non-null here. The
            // expiry check above uses this instance.
            if (AppState.currentUser!!.membership_type == null)
                return MembershipApi.MembershipType.MEMBER_BRONZE

            // Throws if no MembershipType has a matching type value.
            return MembershipApi.MembershipType.values().firstOrNull { it.getType() == AppState.currentUser!!.membership_type }!!
        }

        fun getLimitFor(limit: MembershipApi.LimitType): Int {
            // This uses hasActiveMembership, so a type-0 membership gets the free limits.
            // getMemberType checks only the expiry.
            var type = if (!hasActiveMembership())
                MembershipApi.MembershipType.MEMBER_FREE.getType()
            else {
                if (AppState.currentUser!!.membership_type == null)
                    MembershipApi.MembershipType.MEMBER_BRONZE.getType()
                else
                    membership_type!!
            }

            // A negative type falls back to index 0, so -1 reads getLimits()[0].
            if (type < 0)
                type = 0

            // The type value is used directly as an index into the limits array, so that array
            // needs an entry for every type value that can arrive. A larger value throws.
            return limit.getLimits()[type]
        }

        /**
         * No membership tier lifts the concurrent-indicator caps: the chart screen always applies
         * the per-tier limits of getLimitFor.
         */
        fun isUnlimited(): Boolean = false

        public fun hasOption(): Boolean {
            if (membershipOption == null)
                return false

            return membershipOption!!.time - AppState.now().time > 0
        }

        public fun hasMembershipNoads(): Boolean {
            if (membershipNoads == null)
                return false

            return membershipNoads!!.time - AppState.now().time > 0
        }

        /**
         * Checks only the expiry through hasMembership, not the type-0 rule of
         * hasActiveMembership.
         */
        public fun hasNoAds(): Boolean {
            if (hasMembership())
                if ( membership_type != null && membership_type == MembershipApi.MembershipType.MEMBER_NOADS.getType() )
                    return true

            return false
        }
    }

    data class ResultSMS (
        @l34("result")
        var result: Boolean,
        @l34("error")
        var error: String,
        @l34("user")
        var user: User?)
    {
        /**
         * Only the exact error string "wrong" counts.
         */
        val isWrong: Boolean
            get() = error == "wrong"
    }

    data class ResultInviteCode (
        @l34("message_invite")
        var message_invite: String,
        @l34("message_share")
        var message_share: String,
        @l34("code")
        var code: String)
}
