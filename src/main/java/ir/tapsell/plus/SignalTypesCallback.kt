package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.ui.instrument.AlarmsBottomSheet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Caches the signal types AlarmsBottomSheet.loadAlarms asked for, then fetches the instrument's
 * alarms, whose rows name their subtype from these lists.
 */
class SignalTypesCallback(val instance: AlarmsBottomSheet) : Callback<CallMySignals.SignalTypes> {

    override fun onResponse(call: Call<CallMySignals.SignalTypes>, response: Response<CallMySignals.SignalTypes>) {
        val result = response.body()
        if (result != null) {
            AppState.indicatorSignals = result.indicatorTypes
            AppState.parameterSignals = result.parameterTypes
            AppState.generalSignals = result.generalTypes
            instance.fetchAlarms()
        } else {
            instance.loading.visibility = View.GONE
            instance.error.visibility = View.VISIBLE
        }
    }

    override fun onFailure(call: Call<CallMySignals.SignalTypes>, t: Throwable) {
        instance.loading.visibility = View.GONE
        instance.error.visibility = View.VISIBLE
    }
}
