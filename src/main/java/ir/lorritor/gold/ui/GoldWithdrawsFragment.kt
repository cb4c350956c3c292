/*
 * Shows the user's gold withdrawal requests in a RecyclerView and lets them file a new one from a
 * bottom sheet. loadWithdraws fetches the list through PaymentApi and passes it to showWithdraws,
 * which builds a UserWithdrawAdapter whose callback runs reload. The FAB opens
 * showCreateWithdrawDialog, which reads the bounds and commission from AppConfig.portfolio and the
 * balance from AppConfig.wallet; its confirm button runs confirm, which validates the amount and
 * posts the request. WithdrawCallback handles that reply and reloads the list on success. Every
 * network callback first checks detached and _binding, because replies can arrive after the view
 * or fragment is gone.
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
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldWithdrawsBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.adapters.UserWithdrawAdapter
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.OrderApi
import ir.tapsell.plus.PaymentApi
import ir.tapsell.plus.SerializableHolders
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the user's gold withdrawals and lets them request a new one.
 */
class GoldWithdrawsFragment : Fragment() {
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed. Async callbacks, including WithdrawCallback, check it for null before
     * touching any view.
     */
    private var _binding: FragmentGoldWithdrawsBinding? = null
    /**
     * Non-null accessor that throws if read outside the window between onCreateView and
     * onDestroyView, which is why every async path checks _binding first.
     */
    private val binding get() = _binding!!
    
    private lateinit var recyclerView: RecyclerView
    /**
     * Replaced by a new UserWithdrawAdapter on each successful load rather than updated in place.
     */
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    
    /**
     * Set in onDetach. Together with a null _binding, it tells late network callbacks to drop
     * their result.
     */
    var detached = false
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoldWithdrawsBinding.inflate(inflater, container, false)
        val root = binding.root
        
        viewManager = LinearLayoutManager(context)
        
        val recyclerView = binding.recyclerWithdraws
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager

        // The local recyclerView hides the property, so the property is assigned here for
        // showWithdraws to use later.
        this.recyclerView = recyclerView
        
        // The request is only enqueued here. Retrofit delivers the reply on the main thread after
        // this method has returned, so the listeners below are already in place.
        loadWithdraws()
        
        // Setup retry button
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { loadWithdraws() }
        
        // Setup FAB
        binding.fabCreateWithdraw.setOnClickListener { showCreateWithdrawDialog() }
        
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; pending callbacks then see null and return early.
        _binding = null
    }
    
    override fun onDetach() {
        // Set before super so that any callback that runs afterwards sees it.
        detached = true
        super.onDetach()
    }
    
    fun loadWithdraws() {
        val token = TokenStore.accessor.getToken()
        // Without a token no request is made, and the loading, error and list views keep their
        // current state.
        if (token.isNullOrBlank()) return
        
        // Shows the spinner and hides an earlier error, so a retry starts from a clean screen.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        
        val service = RetrofitClient.factory.create2(PaymentApi::class.java)
        val call = service.getWithdraws()
        call.enqueue(object : Callback<PaymentApi.WithdrawListResult> {
            override fun onResponse(
                call: Call<PaymentApi.WithdrawListResult>,
                response: Response<PaymentApi.WithdrawListResult>
            ) {
                // Every HTTP reply lands here, including error codes. Retrofit leaves the body
                // null for a non-2xx reply, and that case shows the error view with its retry
                // button.
                if (detached || _binding == null) return
                
                val result = response.body()
                if (result != null) {
                    showWithdraws(result)
                } else {
                    binding.error.root.visibility = View.VISIBLE
                }
                // The spinner is hidden in both branches.
                binding.loading.root.visibility = View.GONE
            }
            
            // Runs on network or conversion failure and shows the same error view as a null body.
            override fun onFailure(call: Call<PaymentApi.WithdrawListResult>, t: Throwable) {
                if (detached || _binding == null) return
                
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }
    
    private fun showWithdraws(result: PaymentApi.WithdrawListResult) {
        if (detached || _binding == null) return
        
        val withdraws = result.withdraws
        
        // A fresh adapter on each load, whose callback lets rows trigger reload. findNavController
        // requires the fragment to be hosted by a NavHost.
        viewAdapter = UserWithdrawAdapter(
            withdraws,
            findNavController()
        ) { reload() }
        
        recyclerView.adapter = viewAdapter
        binding.recyclerWithdraws.visibility = View.VISIBLE
        
        // The list stays visible even when it is empty; txtEmpty is shown for both a null and an
        // empty list.
        if (withdraws.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }
    
    /**
     * Refreshes the list and runs ChartRequests.fetchSettings, the same pair that follows a
     * successful withdraw.
     */
    fun reload() {
        loadWithdraws()
        ChartRequests.fetchSettings()
    }
    
    private fun showCreateWithdrawDialog() {
        // Inflated with no parent; the sheet's content view is set on the dialog below.
        val dialogView = layoutInflater.inflate(R.layout.gold_withdraw_bottom_sheet, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogThemeAdjustResize)
        dialog.setContentView(dialogView)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)
        
        val container = dialogView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container as ViewGroup, false)
        
        val title: TextView = dialogView.findViewById(R.id.txt_title)
        val confirmButton: TextView = dialogView.findViewById(R.id.txt_confirm)
        val cancelButton: TextView = dialogView.findViewById(R.id.txt_cancel)
        Helpers.applyLightFontToView(title, false)
        Helpers.applyFontToView(confirmButton, false)
        Helpers.applyFontToView(cancelButton, false)
        val amountInput: EditText = dialogView.findViewById(R.id.edit_amount)
        val balanceTextView: TextView = dialogView.findViewById(R.id.txt_balance)
        val confirmProgress: View = dialogView.findViewById(R.id.progress_confirm)
        
        val attentionSection: RelativeLayout = dialogView.findViewById(R.id.relative_attention_amount)
        val attentionHour: RelativeLayout = dialogView.findViewById(R.id.relative_attention_hour)
        val attentionCommission: RelativeLayout = dialogView.findViewById(R.id.relative_attention_commission)
        val attentionAmountText: TextView = dialogView.findViewById(R.id.txt_attention_amount)
        val attentionHourText: TextView = dialogView.findViewById(R.id.txt_attention_hour)
        val attentionCommissionText: TextView = dialogView.findViewById(R.id.txt_attention_commission)
        
        // Without withdraw settings these stay at -1 and empty text. confirm skips any bound that
        // is not positive.
        var minAmount = -1L
        
        var maxAmount = -1L
        
        var minAmountString = ""
        
        var maxAmountString = ""
        
        val portfolio = AppConfig.portfolio
        val withdraw = portfolio?.withdraw
        // Assigned once in each branch, so it can be a val.
        val commission: Long
        if (withdraw != null) {
            minAmount = withdraw.minAmount
            maxAmount = withdraw.maxAmount
            minAmountString = Helpers.formatNumber(minAmount)
            maxAmountString = Helpers.formatNumber(maxAmount)
            
            attentionAmountText.text = "حداقل مبلغ برداشت $minAmountString ریالء و حداکثر $maxAmountString ریالء می‌باشد"
            val fromHour = Helpers.formatNumber(withdraw.minHour)
            val toHour = Helpers.formatNumber(withdraw.maxHour)
            val hourMessage = "وجه مورد نظر بین $fromHour تا $toHour ساعت کاری به حسابتان واریز خواهد شد"
            attentionHourText.text = hourMessage
            
            commission = withdraw.commissionAmount
            attentionCommissionText.text = "کارمزد برداشت وجه ${Helpers.formatNumber(commission)} ریالء می‌باشد"
        } else {
            // Without withdraw settings, all three notice rows are hidden and no commission is
            // subtracted.
            attentionSection.visibility = View.GONE
            attentionHour.visibility = View.GONE
            attentionCommission.visibility = View.GONE
            commission = 0L
        }
        
        // AppConfig.wallet must be set before this sheet opens; `!!` throws otherwise.
        val wallet = AppConfig.wallet!!
        // Available amount is balance minus blocked balance minus commission, floored at 0. For
        // example, balance 1,000,000, blocked 200,000 and commission 50,000 give 750,000. With a
        // balance of 100,000 and the same other values the result would be -150,000, so 0 is
        // shown. This value is only displayed; confirm does not compare the amount against it.
        var balanceMinusCommission = wallet.balance - wallet.blockedBalance - commission
        if (balanceMinusCommission < 0) {
            balanceMinusCommission = 0
        }
        balanceTextView.text = Helpers.formatNumber(balanceMinusCommission)
        
        // Inserts thousands separators while the user types; confirm removes the commas before
        // parsing.
        amountInput.addTextChangedListener(CommaSeparatorTextWatcher(amountInput))
        
        // The bounds and their texts are captured as they were when the sheet opened, so later
        // changes to AppConfig do not reach this sheet.
        confirmButton.setOnClickListener {
            confirm(dialogView, amountInput, minAmount, minAmountString, maxAmount, maxAmountString, confirmButton, confirmProgress, dialog)
        }
        
        cancelButton.setOnClickListener { onDismissClick(dialog, it) }
    }

    /** The withdraw sheet's confirm: checks the entered amount against the withdraw bounds (-1: none), then requests the withdrawal. */
    private fun confirm(
        dialogView: View, amountInput: EditText, minAmount: Long, minAmountString: String, maxAmount: Long,
        maxAmountString: String, confirmButton: TextView, confirmProgress: View, dialog: BottomSheetDialog
    ) {
        Helpers.hideKeyboard(context as Activity, dialogView)
        // For example, the input " 1,500,000 " is trimmed and its commas removed, giving
        // "1500000".
        var amount = amountInput.text.trim().toString()
        amount = amount.replace(",", "")
        if (amount.isBlank()) {
            SnackbarHelper.showErrorLong(dialogView, "مبلغ را وارد نکرده‌اید!")
            return
        } else if (amount.toLongOrNull() == null) {
            SnackbarHelper.showErrorLong(dialogView, "مبلغ را به درستی وارد نکرده‌اید!")
            return
        }
        val amountLong = amount.toLong()
        // The bounds are inclusive. With minAmount 100,000, an entry of 100,000 passes and 99,999
        // is rejected; a bound of -1 or 0 skips the check.
        if (minAmount > 0 && amountLong < minAmount) {
            SnackbarHelper.showErrorLong(
                dialogView,
                "مبلغ وارد شده کمتر از $minAmountString ریالء است!"
            )
            return
        }
        
        if (maxAmount > 0 && amountLong > maxAmount) {
            SnackbarHelper.showErrorLong(
                dialogView,
                "مبلغ وارد شده بیشتر از $maxAmountString ریالء است!"
            )
            return
        }
        
        // The button stays disabled and the progress stays shown until WithdrawCallback re-enables
        // them on error or dismisses the sheet on success. This blocks double submission
        // meanwhile.
        confirmButton.setEnabled(false)
        confirmProgress.visibility = View.VISIBLE
        
        val body = PaymentApi.CreateWithdrawBody(amountLong)
        val paymentService = RetrofitClient.factory.create2(PaymentApi::class.java)
        val call = paymentService.createWithdraw(body)
        // A named callback holds the sheet's views so the reply can update or close the sheet.
        call.enqueue(WithdrawCallback(this, dialog, dialogView, confirmButton, confirmProgress))
    }
    
    /**
     * Handles the create-withdraw reply. When there is a body, it closes the sheet, shows success
     * on the fragment root and refreshes the list and settings. Otherwise it shows the server's
     * parsed message, or a generic one, on the sheet and restores the confirm button.
     */
    class WithdrawCallback(
        private val fragment: GoldWithdrawsFragment,
        private val dialog: BottomSheetDialog?,
        private val view: View,
        private val confirmButton: TextView,
        private val confirmProgress: View
    ) : Callback<OrderApi.GeneralResult> {
        
        override fun onResponse(
            call: Call<OrderApi.GeneralResult>,
            response: Response<OrderApi.GeneralResult>
        ) {
            // Reads the fragment's private _binding, which this nested class is allowed to access.
            // If the fragment is gone, the reply is dropped.
            if (fragment.detached || fragment._binding == null) return
            
            if (response.body() != null) {
                // The user may have closed the sheet while waiting, so it is dismissed only if
                // still showing.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                // The success snackbar goes on the fragment root rather than the sheet view,
                // because the sheet has just closed.
                SnackbarHelper.showSuccess(fragment.binding.getRoot(), "درخواست برداشت ثبت شد")
                fragment.loadWithdraws()
                ChartRequests.fetchSettings()
            } else {
                // A null or blank parsed message falls back to the generic error text.
                val errorBody = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                if (!errorBody.isNullOrBlank()) {
                    SnackbarHelper.showErrorLong(view, errorBody)
                } else {
                    SnackbarHelper.showErrorLong(view, "مشکلی در ثبت برداشت به وجود آمد!")
                }
                confirmButton.setEnabled(true)
                confirmProgress.visibility = View.GONE
            }
        }
        
        /**
         * Network failure restores the button and hides the progress so the user can submit again.
         */
        override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
            if (fragment.detached || fragment._binding == null) return
            
            confirmButton.setEnabled(true)
            confirmProgress.visibility = View.GONE
            SnackbarHelper.showErrorLong(view, "مشکلی در ثبت برداشت به وجود آمد!")
        }
    }

    companion object {
        // The withdraw sheet's confirm as ActionClickListener action 1 hands it over: the bounds and their texts in holders.
        @JvmStatic
        fun onConfirmClick(
            fragment: GoldWithdrawsFragment, dialogView: View, amountInput: EditText,
            minAmount: SerializableHolders.LongHolder, minAmountString: SerializableHolders.GenericHolder<String>,
            maxAmount: SerializableHolders.LongHolder, maxAmountString: SerializableHolders.GenericHolder<String>,
            confirmButton: TextView, confirmProgress: View, dialog: BottomSheetDialog, view: View
        ) {
            // Unwraps the holder values and runs the same validation and request as the direct
            // click handler.
            fragment.confirm(
                dialogView, amountInput, minAmount.value, minAmountString.value, maxAmount.value, maxAmountString.value,
                confirmButton, confirmProgress, dialog
            )
        }

        // The withdraw sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun onDismissClick(dialog: BottomSheetDialog, view: View) {
            // Only closes the sheet; a request already enqueued is not cancelled.
            dialog.dismiss()
        }
    }
}
