package ir.lorritor.bourse

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.tapsell.plus.InstrumentSearchApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's stored user and device values, in the default shared preferences: the login token,
 * how often the app was opened, the Firebase token, the device id, the mobile number and the
 * daily story counters. init must run first (MainActivity.onCreate, HttpRequests).
 */
object PrefsStore {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    val token: String
        get() = preferences.getString("token", "") ?: ""

    fun saveToken(token: String) {
        preferences.edit().putString("token", token).apply()
    }

    fun clearToken() {
        preferences.edit().remove("token").apply()
    }

    /** How many times MainActivity was created, counting this one. */
    val openCount: Long
        get() = preferences.getLong("open_count", 0L)

    fun incrementOpenCount() {
        preferences.edit().putLong("open_count", openCount + 1).apply()
    }

    /** The stored keys have kept one layout, so there is nothing to move. */
    fun migrate() {
    }

    fun getFirebaseToken(): String? = preferences.getString("firebase_token", null)

    fun saveFirebaseToken(token: String?) {
        preferences.edit().putString("firebase_token", token).apply()
    }

    fun getDeviceId(): String? = preferences.getString("device_id", null)

    fun setDeviceId(deviceId: String) {
        preferences.edit().putString("device_id", deviceId).apply()
    }

    fun getMobile(): String? = preferences.getString("mobile", null)

    fun setMobile(mobile: String) {
        preferences.edit().putString("mobile", mobile).apply()
    }

    /** Forgets the signed-in user: token, mobile number and the drawer's cached name and avatar. */
    fun clearUser() {
        preferences.edit()
            .remove("token")
            .remove("mobile")
            .remove("main_menu_username")
            .remove("main_menu_avatar")
            .apply()
    }

    private fun todayKey(key: String): String =
        key + "_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(AppState.now())

    /** Today's count of the stories of one kind (for example "story_poll"). */
    fun getStoryCount(key: String): Int = preferences.getInt(todayKey(key), 0)

    fun incrementStoryCount(key: String) {
        preferences.edit().putInt(todayKey(key), getStoryCount(key) + 1).apply()
    }

    /** Today's count of plain stories. */
    fun getDailyStoryCount(): Int = getStoryCount("story")

    fun onStoryAdded() {
        incrementStoryCount("story")
    }

    /** The instruments opened from the search screen, newest first; shown there as its history. */
    fun getSearchHistory(): ArrayList<InstrumentSearchApi.Result> {
        val json = preferences.getString("search_history", null) ?: return ArrayList()
        val type = object : TypeToken<ArrayList<InstrumentSearchApi.Result>>() {}.type
        val list: ArrayList<InstrumentSearchApi.Result> = Gson().fromJson(json, type) ?: ArrayList()
        list.forEach { it.isHistory = true }
        return list
    }

    fun addSearchResult(item: InstrumentSearchApi.Result) {
        val list = getSearchHistory()
        list.removeAll { it.id == item.id }
        list.add(0, item)
        preferences.edit().putString("search_history", Gson().toJson(list)).apply()
    }

    fun clearSearchHistory() {
        preferences.edit().remove("search_history").apply()
    }

    fun removeSearchResult(item: InstrumentSearchApi.Result) {
        val list = getSearchHistory()
        list.removeAll { it.id == item.id }
        preferences.edit().putString("search_history", Gson().toJson(list)).apply()
    }
}
