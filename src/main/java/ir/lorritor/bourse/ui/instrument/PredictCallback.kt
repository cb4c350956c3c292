/*
 * Handles the result of a bullish/bearish prediction request for an instrument. A non-null body is
 * stored on both the instrument and the fragment and then shown. A null body or a network failure
 * shows an error snackbar and re-enables both predict buttons so the user can try again.
 */
package ir.lorritor.bourse.ui.instrument

import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.InstrumentService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PredictCallback(
    private val fragment: InstrumentFragment,
    private val instrument: InstrumentService.Instrument
) :
    Callback<InstrumentService.InstrumentPredict> {

    override fun onResponse(
        call: Call<InstrumentService.InstrumentPredict>,
        response: Response<InstrumentService.InstrumentPredict>
    ) {
        try {
            // The result can arrive after the fragment's view is gone, so UI work runs only while
            // the fragment is attached and its binding exists. Any exception thrown here is
            // swallowed.
            if (!fragment.detached && fragment._binding != null) {
                val instrumentPredictJson = response.body()
                // A null body also covers unsuccessful HTTP responses, which Retrofit delivers
                // here rather than to onFailure.
                if (instrumentPredictJson != null) {
                    // save the json to instrument
                    instrument.predict = instrumentPredictJson
                    fragment.instrumentPredict = instrumentPredictJson

                    fragment.showPredict(instrument)
                } else {
                    SnackbarHelper.showErrorLong(
                        fragment.binding.root,
                        "مشکلی در ثبت پیش بینی به وجود آمد!"
                    )

                    fragment.binding.includeInstrumentBullishBearish.btnPredictBullish.isEnabled = true
                    fragment.binding.includeInstrumentBullishBearish.btnPredictBearish.isEnabled = true
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onFailure(call: Call<InstrumentService.InstrumentPredict>, t: Throwable) {
        try {
            if (!fragment.detached && fragment._binding != null) {
                SnackbarHelper.showErrorLong(
                    fragment.binding.root,
                    "مشکلی در ثبت پیش بینی به وجود آمد!"
                )

                fragment.binding.includeInstrumentBullishBearish.btnPredictBullish.isEnabled = true
                fragment.binding.includeInstrumentBullishBearish.btnPredictBearish.isEnabled = true
            }
        } catch (_: Exception) {
        }
    }
}
