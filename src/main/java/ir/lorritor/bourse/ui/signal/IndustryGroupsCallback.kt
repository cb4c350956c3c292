package ir.lorritor.bourse.ui.signal

import android.content.SharedPreferences
import com.google.gson.Gson
import ir.tapsell.plus.MarketMapApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The industry groups for the shareholders-today filter: a non-empty answer is cached in prefs
 * (read back by loadIndustryGroups) and handed to the fragment. Failures leave the filter hidden.
 */
class IndustryGroupsCallback(
    private val prefs: SharedPreferences,
    private val fragment: ShareholdersTodayFragment
) : Callback<MarketMapApi.MarketMapGroupsResult> {

    override fun onResponse(
        call: Call<MarketMapApi.MarketMapGroupsResult>,
        response: Response<MarketMapApi.MarketMapGroupsResult>
    ) {
        val groups = response.body()?.groups
        if (groups.isNullOrEmpty()) return
        prefs.edit().putString(ShareholdersTodayFragment.PREF_INDUSTRY_GROUPS, Gson().toJson(groups)).apply()
        try {
            fragment.setIndustryGroups(groups)
        } catch (_: Exception) {
        }
    }

    override fun onFailure(call: Call<MarketMapApi.MarketMapGroupsResult>, t: Throwable) {}
}
