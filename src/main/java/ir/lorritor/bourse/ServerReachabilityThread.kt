/*
 * Probes the main and social servers on a background thread with HEAD requests and 3-second
 * timeouts, switching the AppState URL to a fallback whenever a probe throws.
 */
package ir.lorritor.bourse

import java.net.HttpURLConnection
import java.net.URL

class ServerReachabilityThread : Thread() {
    override fun run() {
        super.run()
        try {
            val url = URL(AppState.bourseUrl + "/v2/users/server")
            with(url.openConnection() as HttpURLConnection) {
                requestMethod = "HEAD"
                connectTimeout = 3000
                readTimeout = 3000
                // connect() opens the connection without reading a status, so only a connection
                // error or timeout reaches the catch.
                connect()
            }
        } catch (e: Exception) {
            AppState.bourseUrl = AppState.mirrorUrl
        }
        // This probe runs after the first, so a slow main server delays it by up to the connect
        // timeout.
        try {
            val url = URL("${AppState.socialUrl}/users")
            with(url.openConnection() as HttpURLConnection) {
                requestMethod = "HEAD"
                connectTimeout = 3000
                readTimeout = 3000
                connect()

            }
        } catch (e: Exception) {
            AppState.socialUrl = "http://203.0.113.10:8000"
        }
    }
}
