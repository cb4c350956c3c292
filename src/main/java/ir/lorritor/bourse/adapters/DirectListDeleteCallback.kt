package ir.lorritor.bourse.adapters

import ir.tapsell.plus.yu

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The result is ignored; the row was already removed locally.
 */
class DirectListDeleteCallback : Callback<yu.f> {
    override fun onResponse(
        call: Call<yu.f>,
        response: Response<yu.f>
    ) {

    }

    override fun onFailure(call: Call<yu.f>, t: Throwable) {

    }
}
