package ir.lorritor.bourse

import ir.tapsell.plus.su
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyApiCallback : Callback<su.e> {

    override fun onResponse(call: Call<su.e>, response: Response<su.e>) {
        // nothing
    }

    override fun onFailure(call: Call<su.e>, t: Throwable) {
    }

}
