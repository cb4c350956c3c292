package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.ui.instrument.AlarmsBottomSheet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MySignalsCallback(val instance: AlarmsBottomSheet) :
    Callback<ArrayList<CallMySignals.MySignal>> {

    override fun onResponse(
        call: Call<ArrayList<CallMySignals.MySignal>>,
        response: Response<ArrayList<CallMySignals.MySignal>>
    ) {
        try {
            val result: ArrayList<CallMySignals.MySignal>? = response.body()

            // Retrofit returns a null body for unsuccessful responses, so those show the error
            // view in place of loading.
            if (result != null) {
                instance.showAlarms(result)
                // Loading is hidden only after showAlarms returns; if it throws, the exception is
                // swallowed and loading stays visible.
                instance.loading.visibility = View.GONE
            } else {
                instance.loading.visibility = View.GONE
                instance.error.visibility = View.VISIBLE
            }
        } catch (ignore: Exception) {
            // Failures while showing the response are ignored
        }
    }

    /**
     * A failed call shows the error view in place of loading.
     */
    override fun onFailure(call: Call<ArrayList<CallMySignals.MySignal>>, t: Throwable) {
        instance.loading.visibility = View.GONE
        instance.error.visibility = View.VISIBLE
    }
}
