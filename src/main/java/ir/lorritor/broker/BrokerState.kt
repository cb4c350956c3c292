/*
 * Holds process-wide, mutable broker state in companion fields: the server endpoint, the parts of
 * a cookie, the token, the user's identity, and cached account, profile, session and API objects.
 * Any code can read or write these fields, and nothing here synchronizes access.
 */
package ir.lorritor.broker

import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerMarketDataApi
import ir.tapsell.plus.BrokerAccountRemainResponse
import ir.tapsell.plus.CommissionTable

class BrokerState {
    companion object {
        const val CODE_2 = 2
        const val CODE_3 = 3
        const val CODE_6 = 6
        const val CODE_7 = 7
        // The stand-in server's address (system property "bourse.server") takes the place of these.
        var baseUrl = System.getProperty("bourse.server") ?: "https://api.example:9998"
        /**
         * The bourse.server property selects the loopback host; otherwise the fixed address is
         * used. The port is 9000 in both cases.
         */
        var host : String = if (System.getProperty("bourse.server") != null) "127.0.0.1" else "203.0.113.10"
        var port : Int = 9000
        var cookieValue : String? = null
        var cookieDomain : String? = null
        var cookieName : String? = null
        var token : String? = null
        var userId : Long? = null
        var username : String? = null
        var account : BrokerAccountRemainResponse.a? = null
        var profile : BrokerMarketDataApi? = null
        var session : CommissionTable? = null
        var apiConfig: BrokerApi? = null
    }
}
