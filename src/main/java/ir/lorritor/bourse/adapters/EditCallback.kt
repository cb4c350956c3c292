package ir.lorritor.bourse.adapters

import ir.tapsell.plus.hu
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Edit results are ignored, so a failed rename is never reported.
 */
class EditCallback :
    Callback<hu.a> {
    override fun onFailure(call: Call<hu.a>, t: Throwable) {
    }

    override fun onResponse(call: Call<hu.a>, response: Response<hu.a>) {
    }
}
