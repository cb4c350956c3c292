/*
 * Handles the reply to a rating submission: when the server reports success and the shared counter
 * has reached five, it writes -1 under the rate3 preference key.
 */
package ir.lorritor.bourse

import android.content.SharedPreferences
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateCallback(
    private val rateCount: Ref.IntRef,
    private val preferences: SharedPreferences
) : Callback<ContactResult> {

    override fun onResponse(call: Call<ContactResult>, response: Response<ContactResult>) {
        if (response.body()?.result == true) {
            // rateCount is a shared Ref.IntRef, so its value is read when the reply arrives, not
            // when this callback was built; 5 or more passes, 4 does not.
            if (rateCount.element >= 5) {
                preferences.edit().putInt("rate3", -1).apply()
            }
        }
    }

    override fun onFailure(call: Call<ContactResult>, t: Throwable) {
    }

}
