/*
 * Offers a bottom sheet where the user types a deposit amount, checks it against the bounds in
 * AppConfig.portfolio's deposit, and asks PaymentApi for a payment URL that it then opens with an
 * ACTION_VIEW intent. setUpViews reads the bounds once and hands them to the confirm listener, so
 * both the listener and the static onConfirmClick go through confirm, which ends in createDeposit.
 * The Retrofit callback may arrive after the view is gone, so every callback first checks the
 * detached flag and _binding before touching views. On success the sheet dismisses itself; on
 * failure it shows an error and enables confirm again.
 */
package ir.lorritor.gold.ui

import ir.tapsell.plus.ClickHandler
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.GoldDepositBottomSheetBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.PaymentApi
import ir.tapsell.plus.SerializableHolders

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view passed in as parentRoot is kept as given; this sheet posts its own messages to
 * binding.root. Its default (none) allows the no-argument re-creation after a turn or a restore.
 */
class GoldDepositBottomSheetFragment(private val parentRoot: View? = null) : BottomSheetDialogFragment() {

    private var _binding: GoldDepositBottomSheetBinding? = null
    /**
     * _binding is set only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private val binding get() = _binding!!
    /**
     * False while a view exists and true once it is destroyed; the network callbacks read it to
     * skip view updates.
     */
    private var detached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here in onCreate, before the dialog is built, for the style and
        // theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogThemeAdjustResize)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = GoldDepositBottomSheetBinding.inflate(inflater, container, false)
        // Reset here because the same fragment instance can build a new view after onDestroyView
        // set it to true.
        detached = false
        return binding.root
    }

    override fun onStop() {
        // Runs before super.onStop, while the binding is still valid.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detached = true
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()

        Helpers.applyFontToViewGroup(binding.root as ViewGroup)
        Helpers.applyLightFontToView(binding.txtTitle)
        Helpers.applyFontToView(binding.txtConfirm)
        Helpers.applyFontToView(binding.txtCancel)

        Helpers.applyDialogWindowFlags(dialog)
    }

    private fun setUpViews() {
        binding.editAmount.addTextChangedListener(CommaSeparatorTextWatcher(binding.editAmount))
        // -1 means no bound: confirm only enforces a bound greater than zero, so a missing deposit
        // config and a bound of 0 both leave the amount unchecked.
        var minAmount: Long = -1
        var maxAmount: Long = -1
        var minAmountString = ""
        var maxAmountString = ""
        val userPortfolio = AppConfig.portfolio
        if (userPortfolio != null) {
            userPortfolio.deposit?.let {
                minAmount = it.minAmount
                maxAmount = it.maxAmount
                minAmountString = Helpers.formatNumber(minAmount)
                maxAmountString = Helpers.formatNumber(maxAmount)
                binding.txtAttentionMin.text =
                        "حداقل مبلغ واریز $minAmountString ریالء و حداکثر $maxAmountString ریالء می\u200cباشد"
            } ?: run {
                // No deposit bounds are known, so the hint row is hidden and the -1 defaults reach
                // confirm.
                binding.relativeAttentionMin.visibility = View.GONE
            }
        } else {
            binding.relativeAttentionMin.visibility = View.GONE
        }
        // The lambda reads these vars when tapped, and nothing changes them after setup, so each
        // tap uses the portfolio values read here; a later portfolio change is seen only when the
        // view is rebuilt.
        binding.txtConfirm.setOnClickListener { confirm(minAmount, minAmountString, maxAmount, maxAmountString) }

        binding.txtCancel.setOnClickListener(ClickHandler(this, 27))
    }

    /** The confirm's tap: checks the entered amount against the portfolio's deposit bounds (-1: none), then deposits. */
    private fun confirm(minAmount: Long, minAmountString: String, maxAmount: Long, maxAmountString: String) {
            Helpers.hideKeyboard(requireActivity(), binding.root)
            // Thousands commas are stripped before parsing, e.g. "1,500,000" becomes "1500000".
            val amountStr = binding.editAmount.text.toString().replace(",", "")
            if (amountStr.isBlank()) {
                SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مبلغ را وارد نکرده\u200cاید!"
                )
                return
            }
            // toLongOrNull also returns null for values beyond Long's range, so an overlong amount
            // gets this message instead of an exception.
            if (amountStr.toLongOrNull() == null) {
                SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مبلغ را به درستی وارد نکرده\u200cاید!"
                )
                return
            }
            // Example: with minAmount 100000, an entry of "50,000" parses to 50000 and stops here;
            // with minAmount -1 the check is skipped.
            if (minAmount > 0 && amountStr.toLong() < minAmount) {
                SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مبلغ وارد شده کمتر از $minAmountString ریالء است!"
                )
                return
            }
            if (maxAmount > 0 && amountStr.toLong() > maxAmount) {
                SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مبلغ وارد شده بیشتر از $maxAmountString ریالء است!"
                )
                return
            }
            // Passes the comma-free string; createDeposit parses it again, which cannot fail
            // because it already passed toLongOrNull.
            createDeposit(amountStr)
    }

    private fun createDeposit(amountStr: String) {
        // Progress is shown and confirm disabled so a second tap cannot enqueue a second request;
        // both are restored only on the error paths, because success dismisses the sheet.
        binding.progressConfirm.visibility = View.VISIBLE
        binding.txtConfirm.isEnabled = false
        val paymentApi = RetrofitClient.factory.create2(PaymentApi::class.java)
        val call = paymentApi.getDepositUrl(amountStr.toLong())
        call.enqueue(object : Callback<PaymentApi.DepositURLResult?> {
            override fun onResponse(call: Call<PaymentApi.DepositURLResult?>, response: Response<PaymentApi.DepositURLResult?>) {
                // The response can arrive after onDestroyView; both checks keep it from reaching a
                // null binding.
                if (!detached && _binding != null) {
                    val depositUrlResult: PaymentApi.DepositURLResult? = response.body()
                    // Retrofit gives a null body for non-2xx responses, so the else branch covers
                    // HTTP errors as well as empty successful bodies.
                    if (depositUrlResult != null && response.isSuccessful) {
                        try {
                            startActivity(
                                    Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(depositUrlResult.paymentUrl)
                                    )
                            )
                        } catch (e: Exception) {
                            // Reached when no activity can open the URL; context may already be
                            // null by then, in which case no toast is shown.
                            context?.let {
                                Helpers.showToast(it, "مرورگری برای نمایش صفحه پرداخت نصب نیست!")
                            }
                        }
                        // Logged and dismissed even when the browser could not be started.
                        Helpers.logEvent("Gold Deposit URL")
                        // Uses the state-loss variant because the response may come after the host
                        // saved its state, where a plain dismiss would throw.
                        dismissAllowingStateLoss()
                    } else {
                        val errorMessage: String? = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                        // A null or blank server message falls back to the generic payment error.
                        errorMessage?.takeIf { it.isNotBlank() }?.let {
                            SnackbarHelper.messenger.showErrorLong(
                                    binding.root,
                                    it
                            )
                        } ?: run {
                            SnackbarHelper.messenger.showErrorLong(
                                    binding.root,
                                    "مشکلی در پرداخت به وجود آمد!"
                            )
                        }

                        binding.progressConfirm.visibility = View.GONE
                        binding.txtConfirm.isEnabled = true
                    }
                }
            }

            override fun onFailure(call: Call<PaymentApi.DepositURLResult?>, t: Throwable) {
                if (!detached && _binding != null) {
                    SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "مشکلی در پرداخت به وجود آمد!"
                    )

                    binding.progressConfirm.visibility = View.GONE
                    binding.txtConfirm.isEnabled = true
                }
            }
        })
    }

    companion object {
        // The confirm's tap as ClickHandler4 kind 1 hands it over: the bounds and their texts in holders.
        @JvmStatic
        fun onConfirmClick(
            fragment: GoldDepositBottomSheetFragment,
            minAmount: SerializableHolders.LongHolder, minAmountString: SerializableHolders.GenericHolder<String>,
            maxAmount: SerializableHolders.LongHolder, maxAmountString: SerializableHolders.GenericHolder<String>, view: View
        ) {
            // Unwraps each holder's value and runs the same validation as the direct listener.
            fragment.confirm(minAmount.value, minAmountString.value, maxAmount.value, maxAmountString.value)
        }

        // The cancel's tap (also run by ClickHandler 27).
        @JvmStatic
        fun dismissOnClick(fragment: GoldDepositBottomSheetFragment, view: View) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
