package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.CallMySignals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// the result of the delete request is not used
class AlarmDeleteCallback :Callback<CallMySignals.Result> {

    override fun onResponse(
        call: Call<CallMySignals.Result>,
        response: Response<CallMySignals.Result>
    ) {
    }

    /**
     * Failures are ignored. The row has already been removed from the list.
     */
    override fun onFailure(call: Call<CallMySignals.Result>, t: Throwable) {
    }

}
