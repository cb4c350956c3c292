package ir.lorritor.bourse.ui.filtermodel

import ir.lorritor.bourse.calls.CallFilterModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for a filter model request whose result is ignored.
 */
class SilentFilterCallback : Callback<CallFilterModel.OperationResult> {
    /**
     * Both callbacks are empty, so the caller never learns whether the request succeeded, failed
     * or returned an error code.
     */
    override fun onResponse(
        call: Call<CallFilterModel.OperationResult>,
        response: Response<CallFilterModel.OperationResult>
    ) {
        // Response is ignored
    }

    override fun onFailure(
        call: Call<CallFilterModel.OperationResult>,
        t: Throwable
    ) {
        // Failure is ignored
    }
}
