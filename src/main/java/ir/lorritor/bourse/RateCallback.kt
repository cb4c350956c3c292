package ir.lorritor.bourse

import android.content.SharedPreferences
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import ir.tapsell.plus.jp3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateCallback(
    private val rateCount: jp3.f,
    private val preferences: SharedPreferences
) : Callback<ContactResult> {

    override fun onResponse(call: Call<ContactResult>, response: Response<ContactResult>) {
        if (response.body()?.result == true) {
            if (rateCount.a >= 5) {
                preferences.edit().putInt("rate3", -1).apply()
            }
        }
    }

    override fun onFailure(call: Call<ContactResult>, t: Throwable) {
    }

}
