/*
 * Lists the signed-in user's gold delivery requests and lets them file a new physical delivery
 * from a bottom sheet. loadDeliveries fetches the list through Retrofit and passes it to
 * showDeliveries, which builds a fresh UserDeliveryAdapter. showCreateDeliveryDialog works out the
 * deliverable balance from AppConfig and hands it to confirmSellDelivery. That method checks the
 * typed amount and posts it, with DeliveryCallback handling the reply. Every async callback first
 * checks the detached flag and the nullable binding, because a reply can arrive after the view or
 * the fragment is gone.
 */
package ir.lorritor.gold.ui

import android.app.Activity
import ir.tapsell.plus.ScreenHelpers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentGoldDeliveriesBinding
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.adapters.UserDeliveryAdapter
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.GoldDeliveryApi
import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.DeliveryClickListener

class GoldDeliveriesFragment : Fragment() {

    private var _binding: FragmentGoldDeliveriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since the !! throws once _binding is
     * null; this is why the callbacks test _binding before touching any view.
     */
    private val binding: FragmentGoldDeliveriesBinding get() = _binding!!
    /**
     * Set in onDetach and never cleared, so once true every pending callback on this fragment
     * instance does nothing.
     */
    private var detached = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Sets up the list with a linear layout manager, starts the first load at once, wires the
     * retry and create buttons, then applies fonts to the whole inflated tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGoldDeliveriesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        viewManager = LinearLayoutManager(context)
        binding.recyclerDeliveries.setHasFixedSize(true)
        binding.recyclerDeliveries.layoutManager = viewManager
        recyclerView = binding.recyclerDeliveries

        // Runs after the layout manager is attached, so a reply that arrives early finds the
        // RecyclerView ready to take its adapter.
        loadDeliveries()
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener(DeliveryClickListener(this, 0))

        binding.fabCreateDelivery.setOnClickListener(DeliveryClickListener(this, 1))

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    private fun loadDeliveries() {
        val token = TokenStore.accessor.getToken()
        // With no stored token nothing is requested and neither the loading nor the error view is
        // changed, so the screen keeps whatever it already showed.
        if (token.isNullOrBlank()) return

        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE

        RetrofitClient.factory.create2(GoldDeliveryApi::class.java).getDeliveries().enqueue(object : Callback<GoldDeliveryApi.DeliveryListResult> {
            override fun onResponse(
                call: Call<GoldDeliveryApi.DeliveryListResult>,
                response: Response<GoldDeliveryApi.DeliveryListResult>
            ) {
                // Same guard as in every callback here: after onDestroyView or onDetach the reply
                // is dropped instead of touching a dead binding.
                if (detached || _binding == null) return

                val res = response.body()
                // Retrofit gives a null body for non-success HTTP codes, so those are treated like
                // a failure and show the error view; the loading view is hidden on both paths.
                if (res != null) {
                    showDeliveries(res)
                } else {
                    binding.error.root.visibility = View.VISIBLE
                }
                binding.loading.root.visibility = View.GONE
            }

            override fun onFailure(call: Call<GoldDeliveryApi.DeliveryListResult>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

        })
    }

    /**
     * Builds the create-delivery sheet and fills in the notices from the portfolio's delivery
     * settings, hiding all three when there are none. It shows the deliverable balance, then
     * leaves the real work to confirmSellDelivery through the confirm button.
     */
    private fun showCreateDeliveryDialog() {
        val sheetView = layoutInflater.inflate(R.layout.gold_delivery_bottom_sheet, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogThemeAdjustResize)
        dialog.setContentView(sheetView)
        
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)

        val container = sheetView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container as ViewGroup, false)
        Helpers.applyLightFontToView(sheetView.findViewById(R.id.txt_title), false)
        Helpers.applyFontToView(sheetView.findViewById(R.id.txt_confirm), false)
        Helpers.applyFontToView(sheetView.findViewById(R.id.txt_cancel), false)

        val edtAmount = sheetView.findViewById<EditText>(R.id.edit_amount)
        val txtBalance = sheetView.findViewById<TextView>(R.id.txt_balance)

        val txtConfirm = sheetView.findViewById<TextView>(R.id.txt_confirm)
        val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
        val progressConfirm = sheetView.findViewById<View>(R.id.progress_confirm)

        val relativeAttentionAmount = sheetView.findViewById<RelativeLayout>(R.id.relative_attention_amount)
        val relativeAttentionHour = sheetView.findViewById<RelativeLayout>(R.id.relative_attention_hour)
        val relativeAttentionCommission = sheetView.findViewById<RelativeLayout>(R.id.relative_attention_commission)

        val txtAttentionAmount = sheetView.findViewById<TextView>(R.id.txt_attention_amount)
        val txtAttentionHour = sheetView.findViewById<TextView>(R.id.txt_attention_hour)
        val txtAttentionCommission = sheetView.findViewById<TextView>(R.id.txt_attention_commission)

        // -1 means no minimum is known; both minimum checks in confirmSellDelivery only run when
        // minVolume > 0.
        var minVolume = -1.0

        // Stays 0 when there are no delivery settings, so the balance offered is then the full
        // unblocked gold.
        var commission = 0.0
        if (AppConfig.portfolio == null || AppConfig.portfolio!!.delivery == null) {
            relativeAttentionAmount.visibility = View.GONE
            relativeAttentionHour.visibility = View.GONE
            relativeAttentionCommission.visibility = View.GONE
        } else {
            minVolume = AppConfig.portfolio!!.delivery.minVolume
            txtAttentionAmount.text = "حداقل حجم تحویل فیزیکی طلا $minVolume گرم می‌باشد"
            txtAttentionHour.text = "تحویل فیزیکی طلا بین ${Helpers.formatNumber(AppConfig.portfolio!!.delivery.minHour)} تا ${Helpers.formatNumber(AppConfig.portfolio!!.delivery.maxHour)} ساعت کاری بصورت حضوری انجام خواهد شد"
            commission = AppConfig.portfolio!!.delivery.commissionPercent
            // commissionPercent is held as a fraction: 0.02 is shown as 2.0%.
            txtAttentionCommission.text = "کارمزد تحویل فیزیکی طلا ${commission * 100}% می‌باشد"
        }

        // Gold available for delivery after the commission
        var sellGold = (1 - commission) * (AppConfig.wallet!!.gold - AppConfig.wallet!!.blockedGold)
        // Keeps the offered balance from going negative when the blocked gold exceeds the gold.
        if (sellGold < 0) sellGold = 0.0
        // Example: commission 0.02 and gold - blockedGold = 10.0 give 9.800.
        txtBalance.text = String.format("%.3f", sellGold)

        // Whatever commas end up in the field are stripped in confirmSellDelivery before parsing,
        // so "1,250" is read as 1250.
        edtAmount.addTextChangedListener(CommaSeparatorTextWatcher(edtAmount))

        // sellGold and minVolume are captured when the sheet opens, so a wallet or config change
        // while it is open does not affect this sheet's checks.
        txtConfirm.setOnClickListener {
            confirmSellDelivery(sheetView, edtAmount, sellGold, minVolume, txtConfirm, progressConfirm, dialog)
        }

        txtCancel.setOnClickListener { onDialogCancelClicked(dialog, it) }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a snackbar: empty,
     * unparsable, above the balance, below the minimum, not a multiple of the minimum. Only after
     * all pass is the button disabled and the request sent.
     */
    internal fun confirmSellDelivery(view: View, edtAmount: EditText, sellGold: Double, minVolume: Double, txtConfirm: TextView, progressConfirm: View, dialog: BottomSheetDialog) {
        Helpers.hideKeyboard(context as Activity, view)
        // Trims, then removes grouping commas, so " 1,250 " becomes "1250".
        val amountStr = edtAmount.text.trim().toString().replace(",", "")
        if (amountStr.isBlank()) {
            SnackbarHelper.messenger.showErrorLong(view, "حجم را وارد نکرده‌اید!")
            return
        }

        // Text such as "1.2.3" gives null here and is rejected as badly entered.
        val amount = amountStr.toDoubleOrNull()
        if (amount == null) {
            SnackbarHelper.messenger.showErrorLong(view, "حجم را به درستی وارد نکرده‌اید!")
            return
        }

        // Compares with the balance shown in the sheet, which already has the commission taken
        // out.
        if (amount > sellGold) {
            SnackbarHelper.messenger.showErrorLong(view, "موجودی طلا کافی نیست!")
            return
        }

        // With minVolume 2.5, an amount of 2.0 stops here before the multiple check.
        if (minVolume > 0 && amount < minVolume) {
            SnackbarHelper.messenger.showErrorLong(view, "حجم وارد شده کمتر از $minVolume گرم است!")
            return
        }

        // Uses the decimal remainder: with minVolume 2.5, 7.5 passes and 8.0 leaves 0.5 and
        // is rejected.
        if (minVolume > 0 && amountStr.toBigDecimalOrNull()?.remainder(minVolume.toBigDecimal())?.signum() != 0) {
            SnackbarHelper.messenger.showErrorLong(view, "حجم وارد شده باید مضربی از $minVolume گرم باشد!")
            return
        }

        // Disabling confirm stops a second tap from sending a duplicate request while one is in
        // flight; DeliveryCallback turns it back on when the request fails.
        txtConfirm.isEnabled = false
        progressConfirm.visibility = View.VISIBLE

        val request = GoldDeliveryApi.CreateDeliveryBody(amount)
        RetrofitClient.factory.create2(GoldDeliveryApi::class.java).createDelivery(request).enqueue(DeliveryCallback(
            this,
            dialog,
            view,
            txtConfirm,
            progressConfirm,
        ))
    }

    /**
     * Holds the sheet's views so it can restore the confirm button and show errors inside the
     * sheet. As a nested class it can read the fragment's private binding and call its private
     * loadDeliveries.
     */
    private class DeliveryCallback(
        private val fragment: GoldDeliveriesFragment,
        private val dialog: BottomSheetDialog?,
        private val view: View,
        private val txtConfirm: TextView,
        private val progressConfirm: View,
    ) : Callback<OrderApi.GeneralResult> {
        override fun onResponse(
            call: Call<OrderApi.GeneralResult>,
            response: Response<OrderApi.GeneralResult>
        ) {
            if (fragment.detached || fragment._binding == null) return

            val body = response.body()
            if (body != null) {
                // On success the sheet is dismissed, so the confirm button is not re-enabled here,
                // and the success message goes on the fragment's root instead of the closed sheet.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }

                SnackbarHelper.messenger.showSuccess(fragment.binding.root, "درخواست تحویل فیزیکی ثبت شد")
                // Reload list
                fragment.loadDeliveries()
                ChartRequests.fetchSettings()
            } else {
                // Prefers the server's own error text from the error body and falls back to a
                // generic message when none can be read.
                val errorMessage = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                if (!errorMessage.isNullOrBlank()) {
                    SnackbarHelper.messenger.showErrorLong(view, errorMessage)
                } else {
                    SnackbarHelper.messenger.showErrorLong(view, "مشکلی در ثبت تحویل فیزیکی به وجود آمد!")
                }
                txtConfirm.isEnabled = true
                progressConfirm.visibility = View.GONE
            }
        }

        override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
            // Unlike onResponse, a failed call always restores the button and shows the generic
            // message.
            if (fragment.detached || fragment._binding == null) return

            txtConfirm.isEnabled = true
            progressConfirm.visibility = View.GONE

            SnackbarHelper.messenger.showErrorLong(view, "مشکلی در ثبت تحویل فیزیکی به وجود آمد!")
        }
    }

    /**
     * Given to the adapter as ::reload, so list items can trigger the same refresh that follows a
     * successful create.
     */
    fun reload() {
        loadDeliveries()
        ChartRequests.fetchSettings()
    }

    /**
     * Builds a new adapter on every load instead of updating the old one. The list stays visible
     * and the empty text is shown when deliveries is null or empty.
     */
    private fun showDeliveries(result: GoldDeliveryApi.DeliveryListResult) {
        if (detached || _binding == null) return

        val myDataset = result.deliveries
        viewAdapter = UserDeliveryAdapter(
            myDataset,
            findNavController(),
            ::reload
        )

        recyclerView.adapter = viewAdapter

        binding.recyclerDeliveries.visibility = View.VISIBLE
        if (result.deliveries.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * The fragment can outlive its view, for example on the back stack; clearing the binding is
     * what lets the callbacks' _binding check see that the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * detached is set before super.onDetach, so it is already true while detachment runs.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Static entry points that take the fragment explicitly; with(fragment) lets them call its
     * private methods, which a companion object may access.
     */
    companion object {
        @JvmStatic
        fun onRetryClicked(fragment: GoldDeliveriesFragment, view: View) {
            with(fragment) {
                loadDeliveries()
            }
        }

        @JvmStatic
        fun onCreateDeliveryClicked(fragment: GoldDeliveriesFragment, view: View) {
            with(fragment) {
                showCreateDeliveryDialog()
            }
        }

        // The delivery sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun onDialogCancelClicked(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }
    }
}
