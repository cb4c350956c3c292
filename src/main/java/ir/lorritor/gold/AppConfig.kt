package ir.lorritor.gold

import androidx.navigation.NavController
import okhttp3.HttpUrl.Companion.toHttpUrl
import ir.tapsell.plus.ApiService

/**
 * Process-wide mutable settings and session data, held in plain fields.
 */
object AppConfig {

    /**
     * Read by RetrofitClient only when it builds a client. A later change takes effect only after
     * that client is reset. The system property "bourse.server" (the local stand-in server of the
     * tests and the start command) takes the place of the default.
     */
    var baseUrl = System.getProperty("bourse.server") ?: "https://gold.example:9998"
    /**
     * serverIp and port are read by TrackingManager only when it creates a tracker. With the stand-in
     * server set (see baseUrl) the address and port are its own.
     */
    var serverIp = if (System.getProperty("bourse.server") != null) "127.0.0.1" else "203.0.113.29"
    var port = System.getProperty("bourse.server")?.toHttpUrl()?.port ?: 9000
    var userInfo: ApiService.UserInfoResult? = null
    var wallet: ApiService.UserCapitalResult? = null
    var portfolio: ApiService.UserConfigResult? = null
    var userId: Long? = null
    var navController: NavController? = null

    const val SLOT_TWO = 2
    const val SLOT_THREE = 3

    const val SLOT_SIX = 6
    const val SLOT_SEVEN = 7

    val settings = AppConfigAccessor()

    /**
     * Holds no state of its own. Every property forwards to AppConfig, so both paths always see
     * the same values.
     */
    class AppConfigAccessor {
        var baseUrl: String
            get() = AppConfig.baseUrl
            set(value) { AppConfig.baseUrl = value }

        var serverIp: String
            get() = AppConfig.serverIp
            set(value) { AppConfig.serverIp = value }

        var port: Int
            get() = AppConfig.port
            set(value) { AppConfig.port = value }

        var userId: Long?
            get() = AppConfig.userId
            set(value) { AppConfig.userId = value }

        var navController: NavController?
            get() = AppConfig.navController
            set(value) { AppConfig.navController = value }

        var userInfo: ApiService.UserInfoResult?
            get() = AppConfig.userInfo
            set(value) { AppConfig.userInfo = value }

        var wallet: ApiService.UserCapitalResult?
            get() = AppConfig.wallet
            set(value) { AppConfig.wallet = value }

        var portfolio: ApiService.UserConfigResult?
            get() = AppConfig.portfolio
            set(value) { AppConfig.portfolio = value }
    }
}
