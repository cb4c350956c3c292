package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET

/**
 * The Telegram bot of the settings screen: link the user's account to the bot, ask whether it is
 * linked, and unlink it.
 */
interface TelegramBotApi {

    @DELETE("v2/users/telegram")
    fun delete(): Call<UnlinkResult>

    @GET("v2/users/telegram/link")
    fun link(): Call<LinkResult>

    @GET("v2/users/telegram/status")
    fun status(): Call<StatusResult>

    /** Whether the unlink went through. */
    class UnlinkResult(@SerializedName("result") private val result: Boolean) {
        fun result() = result
    }

    /** The bot link to open; membership tells that the feature is for members only. */
    class LinkResult(
        @SerializedName("membership") private val membership: Boolean,
        @SerializedName("result") private val result: Boolean,
        @SerializedName("url") private val url: String?
    ) {
        fun membership() = membership
        fun result() = result
        fun url() = url
    }

    /** Whether the account is linked to the bot. */
    class StatusResult(@SerializedName("connected") private val connected: Boolean) {
        fun connected() = connected
    }
}
