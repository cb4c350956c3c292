/*
 * Keeps the token in encrypted preferences in "gold.xml". Storing or clearing a token also drops
 * the shared Retrofit instance, so the next service is built on a new client.
 */
package ir.lorritor.gold

import android.content.Context
import ir.lorritor.bourse.App
import ir.tapsell.plus.EncryptedPreferences

object TokenStore {

    private var preferences: EncryptedPreferences? = null

    val accessor = TokenStore()

    class TokenStore {

        fun clearToken() {
            // Only getToken initializes preferences on demand; calling this or setToken first
            // makes !! throw.
            val prefs = preferences!!
            val editor = prefs.edit()
            editor.remove("token")
            editor.apply()
            RetrofitClient.retrofit = null
        }



        fun initPreferences(context: Context) {
            preferences = EncryptedPreferences(
                context,
                "YOUR_PREFERENCES_PASSWORD",  // secret password
                "gold.xml"
            )
        }

        fun getToken(): String? {
            if (preferences == null) initPreferences(App.context)
            val prefs = preferences!!
            // Returns "" rather than null when no token has been stored.
            return prefs.getString("token", "")
        }

        fun setToken(token: String) {
            val prefs = preferences!!
            val editor = prefs.edit()
            editor.putString("token", token)
            editor.apply()
            RetrofitClient.retrofit = null
        }
    }
}
