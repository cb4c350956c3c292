package ir.lorritor.bourse.ui.filtermodel

import ir.lorritor.bourse.calls.CallFilterModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for a filter model request whose result is ignored.
 */
class SilentFilterCallback : Callback<CallFilterModel.Result> {
    /**
     * Both callbacks are empty, so the caller never learns whether the request succeeded, failed
     * or returned an error code.
     */
    override fun onResponse(
        call: Call<CallFilterModel.Result>,
        response: Response<CallFilterModel.Result>
    ) {
        // Response is ignored
    }

    override fun onFailure(
        call: Call<CallFilterModel.Result>,
        t: Throwable
    ) {
        // Failure is ignored
    }
}
