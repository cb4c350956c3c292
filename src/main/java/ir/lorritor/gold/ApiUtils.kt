/*
 * Small helpers reached through the accessor instance: building a document URL from the current
 * AppConfig.baseUrl, formatting volumes without trailing zeros, and pulling the message out of an
 * error response body.
 */
package ir.lorritor.gold

import com.google.gson.Gson
import ir.tapsell.plus.OrderApi
import okhttp3.ResponseBody
import java.util.Locale

object ApiUtils {

    val accessor = ApiUtilsAccessor()

    class ApiUtilsAccessor {
        fun buildDocumentUrl(document: String): String {
            return "${AppConfig.baseUrl}/docs/$document"
        }

        // Formats with the given number of decimals, then drops trailing zeros and a trailing decimal point
        fun formatVolume(volume: Double, digit: Int): String {
            // Locale.US keeps the decimal separator a dot, which the trimming below depends on.
            var result = String.format(Locale.US, "%.${digit}f", volume)
            // Capping removals at digit keeps zeros of the integer part, for example 10.0 with
            // digit 2 gives "10.00", then "10.0", then "10.", then "10".
            for (i in 0 until digit) {
                if (result.endsWith("0")) result = result.substring(0, result.length - 1)

            }
            if (result.endsWith(".")) result = result.substring(0, result.length - 1)
            return result
        }

        fun parseErrorMessage(errorBody: ResponseBody?): String? {
            if (errorBody == null) return null
            return try {
                // string() consumes the body, so it cannot be read again afterwards; any read or
                // parse error yields null.
                val bodyStr = errorBody.string()
                Gson().fromJson(bodyStr, OrderApi.GeneralError::class.java).errorMessage
            } catch (ex: Exception) {
                null
            }
        }
    }
}
