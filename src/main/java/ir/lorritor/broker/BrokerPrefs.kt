/*
 * Keeps the broker token, user id, symbol search history and one cookie in an encrypted
 * preferences file. The getters open the file with the app context when it is not yet open. The
 * save, clear and history-writing methods use prefs with !! and need init to have run first.
 * Saving or clearing the token also resets RetrofitClient, so the next service it creates is built
 * with a fresh client.
 */
package ir.lorritor.broker

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import ir.lorritor.bourse.App
import ir.tapsell.plus.EncryptedPreferences
import ir.tapsell.plus.BrokerSymbolSearchResult

class BrokerPrefs {
    companion object Factory {
        private var prefs: EncryptedPreferences? = null

        /**
         * Each call replaces any preferences object opened before.
         */
        fun init(context : Context) {
            prefs = EncryptedPreferences(context, "PREFS_PASSWORD_PLACEHOLDER", "broker.xml")
        }

        fun saveToken(token: String) {
            prefs!!.edit { putString("token", token) }
            RetrofitClient.Factory.clearRetrofit()
        }

        fun getToken(): String? {
            if (prefs == null) init(App.context)
            return prefs!!.getString("token", "")
        }

        fun clearToken() {
            prefs!!.edit { remove("token") }
            RetrofitClient.Factory.clearRetrofit()
        }

        fun saveUserId(userId: String) {
            prefs!!.edit { putString("userid", userId) }
        }

        fun getUserId(): String? {
            if (prefs == null) init(App.context)
            return prefs!!.getString("userid", "")
        }

        fun clearUserId() {
            prefs!!.edit { remove("userid") }
        }

        // Keeps at most 30 entries, newest first, and skips items already present
        fun addSearchHistory(searchResult: BrokerSymbolSearchResult) {
            val array = getSearchHistory()
            if (array.isNotEmpty()) {
                for (item : BrokerSymbolSearchResult in array) {
                    // Duplicates are matched on c alone; an existing match returns at once and
                    // keeps its position.
                    if (item.c == searchResult.c) return
                }
            }
            // d is set to "history" only while the list is serialized, then set to "NotProvided"
            // on the caller's object.
            searchResult.d = "history"
            array.add(0, searchResult)
            // One removal is enough when at most 30 were stored: 30 stored plus 1 added gives 31,
            // so index 30 is dropped.
            if (array.size > 30) array.removeAt(30)
            // edit(true) commits synchronously rather than applying in the background.
            prefs!!.edit(true) { putString("broker_search_history", Gson().toJson(array)) }
            searchResult.d = "NotProvided"
        }

        fun removeSearchHistory(searchResult: BrokerSymbolSearchResult) {
            val array = getSearchHistory()
            array.removeIf { it.c == searchResult.c }
            prefs!!.edit(true) { putString("broker_search_history", Gson().toJson(array)) }
        }

        fun getSearchHistory(): ArrayList<BrokerSymbolSearchResult> {
            if (prefs == null) init(App.context)
            // Gson returns null for empty input, so a missing history becomes an empty, mutable
            // list.
            val arr = Gson().fromJson(prefs!!.getString("broker_search_history", ""), Array<BrokerSymbolSearchResult>::class.java)
            return if (arr == null) {
                arrayListOf()
            } else {
                ArrayList(arr.toList())
            }
        }

        /**
         * Three separate edits write the three parts; each is stored on its own.
         */
        fun saveCookie(name: String, value: String, domain: String) {
            prefs!!.edit { putString("cookie_name", name) }
            prefs!!.edit { putString("cookie_value", value) }
            prefs!!.edit { putString("cookie_domain", domain) }
        }

        fun getCookie(): Triple<String?, String?, String?> {
            if (prefs == null) init(App.context)
            val name = prefs!!.getString("cookie_name", "")
            val value = prefs!!.getString("cookie_value", "")
            val domain = prefs!!.getString("cookie_domain", "")
            return Triple(name, value, domain)
        }

        fun clearCookies() {
            prefs!!.edit { remove("cookie_name") }
            prefs!!.edit { remove("cookie_value") }
            prefs!!.edit { remove("cookie_domain") }
        }
    }
}
