/*
 * Shows a bottom-sheet dialog with technical indicators for one instrument. show builds the view
 * and dialog, puts them in a loading state and enqueues a Retrofit request. The response callback
 * passes the body to updateTechnicalViews. That method either shows a limit panel with a purchase
 * button that navigates away, or binds six indicator rows through TechnicalAdapter.bindSignal. The
 * binding, dialog and callback fields are shared between these steps.
 */
package ir.tapsell.plus

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.TechnicalAdapter
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.InstrumentService.TechnicalResult
import ir.lorritor.bourse.databinding.SheetTechnicalBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TechnicalSheet {

    /**
     * Null until show runs; updateTechnicalViews dereferences it with !!.
     */
    var binding: SheetTechnicalBinding? = null
    /**
     * Null until show; updateTechnicalViews returns early while it is null.
     */
    var dialog: BottomSheetDialog? = null
    /** The pending request's callback; ClickDispatcher5's close (kind 10) clears it with the dialog. */
    var callback: Callback<TechnicalResult>? = null

    fun show(activity: Activity, instrumentId: String, navController: NavController) {
        // Both fields are replaced on every show call, and the response callback reads them, so a
        // callback that is no longer the current one leaves the sheet alone.
        binding = SheetTechnicalBinding.inflate(activity.layoutInflater)
        dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme).also { dialog ->
            dialog.setContentView(binding!!.root)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.setDismissWithAnimation(true)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Starting state: loading shows, the indicator group is hidden but keeps its space,
            // and the limit panel takes none.
            binding!!.loading.visibility = View.VISIBLE
            binding!!.groupTechnical.visibility = View.INVISIBLE
            binding!!.limit.visibility = View.GONE
            Helpers.applyFontToViewGroup(binding!!.container, false)
            Helpers.applyLightFontToView(binding!!.txtTitle, false)
            binding!!.txtCancel.setOnClickListener(ClickDispatcher5(this, 10))
            // When the activity is finishing the dialog is not shown, yet the request below is
            // still sent.
            if (!activity.isFinishing) {
                dialog.show()
            }
            Helpers.logEvent("Instrument Technical")
            val service =
                RetrofitClient.createService(InstrumentService::class.java)
            val callback = object : Callback<TechnicalResult> {
                override fun onFailure(call: Call<TechnicalResult>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<TechnicalResult>,
                    response: Response<TechnicalResult>
                ) {
                    if (this@TechnicalSheet.callback !== this) return
                    // Retrofit gives a null body for unsuccessful responses; the sheet then stays
                    // in its loading state.
                    val body = response.body()
                    if (body != null) {
                        updateTechnicalViews(activity, body, navController)
                    }
                }
            }
            // Stored before enqueueing, so the identity check in onResponse matches this callback.
            this.callback = callback
            service.getTechnical(instrumentId).enqueue(callback)
        }
    }

    private fun updateTechnicalViews(
        activity: Activity,
        body: TechnicalResult,
        navController: NavController
    ) {
        // A null dialog means show never ran, which also means binding was never set.
        dialog ?: return
        binding!!.loading.visibility = View.GONE
        binding!!.groupTechnical.visibility = View.VISIBLE
        // A null or zero limit skips this branch and binds the indicators instead; limit 3, for
        // example, shows the limit panel.
        if (body.limit != null && body.limit!! > 0) {
            // A null or blank message leaves whatever text the layout already holds.
            if (!body.limitMessage.isNullOrBlank()) {
                binding!!.txtLimit.text = body.limitMessage
            }
            // This overrides the VISIBLE set just above, so only the limit panel shows.
            binding!!.groupTechnical.visibility = View.INVISIBLE
            binding!!.limit.visibility = View.VISIBLE
            Helpers.logEvent("Instrument Technical Limit Alert")
            binding!!.btnPurchase.setOnClickListener {
                // The dialog is dismissed before navigating, so it does not stay over the next
                // screen.
                dialog!!.dismiss()
                navController.navigate(
                    R.id.action_technical_to_purchase,
                    bundleOf(),
                    navOptions {
                        anim {
                            enter = R.anim.slide_in_right
                            exit = R.anim.slide_out_left
                            popEnter = R.anim.slide_in_left
                            popExit = R.anim.slide_out_right
                        }
                    }
                )
            }
            // Returning here leaves the indicator rows unbound.
            return
        }
        val data = body.technical
        // Unlike the calls below, this one omits the trailing flag, so bindSignal's default
        // applies. Volume passes true and the other rows pass false.
        TechnicalAdapter.bindSignal(data.rsi, data.rsi_date, binding!!.txtRsi, binding!!.txtRsiHeader)
        TechnicalAdapter.bindSignal(
            data.macd,
            data.macd_date,
            binding!!.txtMacd,
            binding!!.txtMacdHeader,
            false
        )
        TechnicalAdapter.bindSignal(
            data.volume,
            data.volume_date,
            binding!!.txtVolume,
            binding!!.txtVolumeHeader,
            true
        )
        TechnicalAdapter.bindSignal(
            data.stoch,
            data.stoch_date,
            binding!!.txtStoch,
            binding!!.txtStochHeader,
            false
        )
        TechnicalAdapter.bindSignal(data.cci, data.cci_date, binding!!.txtCci, binding!!.txtCciHeader, false)
        TechnicalAdapter.bindSignal(data.mfi, data.mfi_date, binding!!.txtMfi, binding!!.txtMfiHeader, false)
    }
}
