/*
 * Collects a gold volume in grams and a price in rials, keeps the order value, commission, grand
 * total and slider percentage in step as either field changes, and sends a create or edit order
 * request through Retrofit. onCreateView takes a snapshot of spendable rials or sellable grams
 * from AppConfig.wallet and commission rates from AppConfig.portfolio. setUpViews wires watchers
 * that read that snapshot, and createOrder checks the input against the same snapshot and the
 * total shown in txtPriceAll. The asynchronous callback checks detached and _binding before
 * touching views, because the view can be destroyed while a request is in flight. Buy amounts are
 * in rials and sell amounts are in grams.
 */
package ir.lorritor.bourse.ui.portfolio

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.GoldOrderBottomSheetBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.OrderApi
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom sheet for placing a gold buy or sell order, or for editing one when editOrder is given.
 * On success it reports on parentRoot and calls reload. Defaults allow no-argument re-creation; a
 * re-created instance has lost its arguments and dismisses itself in onCreate.
 */
class GoldOrderBottomSheetFragment(
    private val parentRoot: View? = null,
    private val isSell: Boolean = false,
    private val price: Long? = null,
    private val reload: (() -> Unit)? = null,
    private val editOrder: OrderApi.Order? = null
) : BottomSheetDialogFragment() {
    private var _binding: GoldOrderBottomSheetBinding? = null
    /**
     * Throws if read after onDestroyView, or in an instance whose onCreateView returned null
     * because it was recreated.
     */
    private val binding get() = _binding!!
    /**
     * Set in onDestroyView and read by the network callbacks, which may arrive after the view is
     * gone.
     */
    private var detached = false
    /**
     * True once the fragment is restored from saved state; onCreateView then returns no view.
     */
    private var recreated = false
    /**
     * Rials available for buying: balance minus blocked balance, plus the edited order's
     * reservation. Stays 0 if AppConfig.wallet is null.
     */
    private var buyPower: Long = 0
    /**
     * Grams available for selling, worked out the same way as buyPower but from gold.
     */
    private var sellGold: Double = 0.0
    /**
     * Commission as a fraction, where 0.005 is half a percent; onCreateView replaces it with the
     * portfolio's buy rate when there is one.
     */
    private var buyCommission: Double = 0.005
    private var sellCommission: Double = 0.005

    /**
     * Saved state here means the fragment was re-created by the system and its constructor
     * arguments are gone, so it hides the dialog and dismisses itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogThemeAdjustResize)
        if (savedInstanceState != null) {
            recreated = true
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (recreated) return null
        // Inflate the layout for this fragment
        _binding = GoldOrderBottomSheetBinding.inflate(inflater, container, false)
        detached = false
        AppConfig.wallet?.let {
            // Example: balance 10,000,000 with 2,000,000 blocked gives a buyPower of 8,000,000.
            buyPower = it.balance - it.blockedBalance
            sellGold = it.gold - it.blockedGold
            if (AppConfig.portfolio != null && AppConfig.portfolio?.buy != null) {
                this.buyCommission = AppConfig.portfolio?.buy!!.commissionPercent
            }
            if (AppConfig.portfolio != null && AppConfig.portfolio?.sell != null) {
                this.sellCommission = AppConfig.portfolio?.sell!!.commissionPercent
            }
            // The edited order's own reserved amount is available again
            if (editOrder != null) {
                // Example: 0.5 g remaining at 40,000,000 with 0.005 commission adds 20,000,000 ×
                // 1.005 = 20,100,000. toLong drops any fraction.
                this.buyPower += (editOrder.remainingVolume * editOrder.price * (1 + buyCommission)).toLong()
                // For a sell, the returned amount is the remaining grams grossed up by the sell
                // commission.
                this.sellGold += editOrder.remainingVolume * (1 + sellCommission)
            }
        }
        return binding.root
    }

    override fun onStop() {
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    override fun onDestroyView() {
        // Set before the binding is cleared, so callbacks that arrive later return early instead
        // of touching a view that no longer exists.
        detached = true
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up texts and listeners first, then applies fonts to the finished views.
        setUpViews()
        Helpers.applyFontToViewGroup(binding.root)
        Helpers.applyBoldFontToView(binding.txtTitle)
        Helpers.applyBoldFontToView(binding.txtVolumeHeader)
        Helpers.applyBoldFontToView(binding.txtPriceHeader)
        Helpers.applyFontToView(binding.txtConfirm)
        Helpers.applyFontToView(binding.txtCancel)
        Helpers.applyDialogWindowFlags(dialog)
        (this.dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Checks run in this order: the volume parses, the price parses with commas removed, then the
     * side-specific balance and minimum checks. Each failure shows a snackbar and returns without
     * sending anything. The limits use the total already shown in txtPriceAll, not a fresh
     * calculation.
     */
    private fun createOrder() {
        Helpers.hideKeyboard(activity, binding.root)
        if (
            binding.editVolume.text.isEmpty() ||
            binding.editVolume.text.toString().toDoubleOrNull() == null
        ) {
            SnackbarHelper.showErrorLong(binding.root, "حجم را وارد نکرده اید!")
            return
        }
        if (
            binding.editPrice.text.isEmpty() ||
            binding.editPrice.text.toString().replace(",", "").toLongOrNull() == null
        ) {
            SnackbarHelper.showErrorLong(binding.root, "قیمت را وارد نکرده اید!")
            return
        }
        val volume = binding.editVolume.text.toString().toDouble()
        val price = binding.editPrice.text.toString().replace(",", "")
            .toLong()
        if (!isSell) {
            // If txtPriceAll shows "-" this toLong throws, and the try in the confirm click
            // listener shows the generic error.
            val sum = binding.txtPriceAll.text.toString().replace(",", "").toLong()
            if (sum > buyPower) {
                SnackbarHelper.showErrorLong(binding.root, "قدرت خرید کافی نیست!")
                return
            }
            if (AppConfig.portfolio != null && AppConfig.portfolio?.buy != null) {
                val minAmount = AppConfig.portfolio?.buy?.minAmount!!
                val minAmountText = Helpers.formatNumber(minAmount)
                // The minimum is compared with the total including commission, not with the bare
                // order value.
                if (sum < minAmount) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "مجموع مبلغ سفارش کمتر از $minAmountText ریالء است!"
                    )
                    return
                }
            }
        }
        if (isSell) {
            // On sell, txtPriceAll holds gross grams (volume plus commission) from formatVolume,
            // so it is parsed without removing commas.
            val volumeAll = binding.txtPriceAll.text.toString().toDouble()
            if (volumeAll > sellGold) {
                SnackbarHelper.showErrorLong(binding.root, "موجودی طلا کافی نیست!")
                return
            }
            if (AppConfig.portfolio != null && AppConfig.portfolio?.sell != null) {
                val minVolume = AppConfig.portfolio?.sell?.minVolume!!
                if (volumeAll < minVolume) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "حجم سفارش کمتر از $minVolume گرم است!"
                    )
                    return
                }
            }
        }
        // The confirm button stays disabled until a callback re-enables it, which blocks duplicate
        // submissions.
        binding.progressConfirm.visibility = View.VISIBLE
        binding.txtConfirm.isEnabled = false
        // Chooses the create or edit wording for the failure messages below.
        val errorText = if (editOrder == null) "ثبت" else "ویرایش"
        val callback = object : Callback<OrderApi.GeneralResult> {
            override fun onResponse(
                call: Call<OrderApi.GeneralResult>,
                response: Response<OrderApi.GeneralResult>
            ) {
                // Returns without resetting the progress view, because that view no longer exists.
                if (detached || _binding == null) return
                if (response.body() != null && response.isSuccessful) {
                    // Updates the caller's order object in place, so the caller's data shows the
                    // new values even before reload runs.
                    if (editOrder != null) {
                        editOrder.volume = volume
                        editOrder.price = price
                    }
                    // The success snackbar and reload run only when reload was given, and then
                    // parentRoot must also be non-null. The sheet is dismissed in either case.
                    if (reload != null) {
                        val successText = if (editOrder == null) {
                            "سفارش ارسال شد"
                        } else {
                            "سفارش ویرایش شد"
                        }
                        SnackbarHelper.showSuccess(parentRoot!!, successText)
                        reload.invoke()
                    }
                    dismissAllowingStateLoss()
                    Helpers.logEvent(
                        if (editOrder == null) "Gold Order Create" else "Gold Order Edit",
                        "type",
                        if (!isSell) "b" else "s"
                    )
                } else {
                    // Shows the server's message if one can be read from the error body; a null or
                    // blank message falls back to the generic text.
                    val errorMessage = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                    if (errorMessage == null || errorMessage.isBlank()) {
                        SnackbarHelper.showErrorLong(
                            binding.root,
                            "مشکلی در $errorText سفارش به وجود آمد!"
                        )
                    } else {
                        SnackbarHelper.showErrorLong(binding.root, errorMessage)
                    }
                }
                // Runs after both branches, so after an error the user can correct the input and
                // submit again.
                binding.progressConfirm.visibility = View.GONE
                binding.txtConfirm.isEnabled = true
            }

            override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
                if (detached || _binding == null) return
                SnackbarHelper.showErrorLong(
                    binding.root,
                    "مشکلی در $errorText سفارش به وجود آمد!"
                )
                binding.progressConfirm.visibility = View.GONE
                binding.txtConfirm.isEnabled = true
            }
        }
        val apiService = RetrofitClient.factory.create2(OrderApi::class.java)
        // The edit body carries only the order id, volume and price; the buy or sell side is sent
        // only when creating an order.
        if (editOrder == null) {
            apiService.createOrder(
                OrderApi.CreateOrderBody(
                    volume, price, if (!isSell) "b" else "s"
                )
            ).enqueue(callback)
        } else {
            apiService.editOrder(
                OrderApi.EditOrderBody(
                    editOrder.id, volume, price
                )
            ).enqueue(callback)
        }
    }

    /**
     * Moves the price in steps of 100,000. An empty or invalid price counts as 0 and the result
     * never goes below 0. Example: "1,250,000" plus one step becomes 1,350,000. setText then fires
     * the comma and totals watchers.
     */
    private fun plusMinusPrice(minus: Boolean = false) {
        var price = binding.editPrice.text.toString().replace(",", "").toLongOrNull()
        price = ((price ?: 0L) + (if (minus) -100000 else 100000)).toLong()
        if (price < 0) price = 0
        binding.editPrice.setText(Helpers.formatNumber(price))
    }

    private fun plusMinusVolume(minus: Boolean = false) {
        var volume = binding.editVolume.text.toString().toDoubleOrNull()
        // Moves the volume in steps of 0.010 g. Example: 0.005 minus one step gives -0.005, which
        // is clamped to 0.000.
        volume = ((volume ?: 0.0) + (if (minus) -0.010 else 0.010))
        if (volume < 0) volume = 0.0
        binding.editVolume.setText(
            String.format(
                Locale.US, "%.3f", volume
            )
        )
    }

    private fun setUpViews() {
        binding.txtTitle.text = if (!isSell) "سفارش خرید" else "سفارش فروش"
        binding.txtConfirm.setBackgroundResource(
            if (!isSell) R.drawable.gold_bottom_sheet_buy else R.drawable.gold_bottom_sheet_sell
        )
        if (!isSell) {
            binding.txtBuyPower.text = Helpers.formatNumber(buyPower)
            if (AppConfig.portfolio != null && AppConfig.portfolio?.buy != null) {
                val minAmount = Helpers.formatNumber(AppConfig.portfolio?.buy?.minAmount!!)
                binding.txtAttentionMin.text = "حداقل مبلغ سفارش $minAmount ریالء می\u200cباشد"
            } else {
                binding.relativeAttentionMin.visibility = View.GONE
            }
            // The rial amount row is shown only on the sell side, where the main totals are in
            // grams.
            binding.relativeAmountAll.visibility = View.GONE
        } else {
            binding.txtBuyPowerHeader.text = "طلای قابل فروش:"
            binding.txtBuyPower.text = ApiUtils.accessor.formatVolume(sellGold, 7)
            binding.txtPriceOrderHeader.text = "حجم سفارش:"
            binding.txtPriceOrderRial.text = "گرم"
            binding.txtBuyPowerRial.text = "گرم"
            binding.txtCommissionRial.text = "گرم"
            binding.txtPriceAllRial.text = "گرم"
            binding.txtSliderHeader.text = "درصد از طلای قابل فروش:"
            if (AppConfig.portfolio != null && AppConfig.portfolio?.sell != null) {
                val minVolume = AppConfig.portfolio?.sell?.minVolume!!
                binding.txtAttentionMin.text =
                    "حداقل حجم سفارش $minVolume گرم می\u200cباشد"
            } else {
                binding.relativeAttentionMin.visibility = View.GONE
            }
        }
        // Inserts thousands separators as the user types. The totals watcher removes them again
        // before parsing.
        binding.editPrice.addTextChangedListener(
            CommaSeparatorTextWatcher(
                binding.editPrice
            )
        )
        // Recalculates every derived field from both inputs. Any parse failure, such as an empty
        // field, lands in the catch, which shows dashes and a 0 slider.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    val volume = binding.editVolume.text.toString().toDouble()
                    val priceText = binding.editPrice.text.toString().replace(",", "")
                    // Buy example: 0.25 g at 40,000,000 gives 10,000,000, commission 50,000 at
                    // 0.005, and a total of 10,050,000. With buyPower 20,100,000 the slider shows
                    // 50.
                    val priceOrder = priceText.toDouble() * volume
                    val priceCommission = priceOrder * (if (!isSell) buyCommission else sellCommission)
                    if (!isSell) {
                        binding.txtCommission.text = Helpers.formatNumber(priceCommission.toLong())
                    } else {
                        binding.txtCommission.text = ApiUtils.accessor.formatVolume((volume * sellCommission), 7)
                    }
                    if (!isSell) {
                        binding.txtPriceOrder.text = Helpers.formatNumber(priceOrder.toLong())
                    } else {
                        binding.txtPriceOrder.text = ApiUtils.accessor.formatVolume(volume, 7)
                    }
                    if (!isSell) {
                        binding.txtPriceAll.text = Helpers.formatNumber(priceOrder.toLong() + priceCommission.toLong())
                    } else {
                        // Sell example: 0.25 g with 0.005 commission gives a gross of 0.25125 g.
                        val allVolume = volume + volume * sellCommission
                        binding.txtPriceAll.text = ApiUtils.accessor.formatVolume(allVolume, 7)
                        binding.txtAmountAll.text = Helpers.formatNumber(priceOrder.toLong())
                    }
                    if (isSell) {
                        // With sellGold at 0 the result is Infinity, which is clamped to 100. With
                        // a zero volume as well it is NaN, and roundToInt throws into the catch.
                        var percent: Double = (100 * volume) / sellGold
                        if (percent > 100) percent = 100.0
                        binding.slider.value = percent.roundToInt().toFloat()
                        // Skips the buy-side percentage below.
                        return
                    }
                    val priceOrderNew = binding.txtPriceAll.text.toString().replace(",", "").toLongOrNull()
                    if (priceOrderNew != null) {
                        // The slider shows the share of buyPower taken by the displayed total,
                        // capped at 100.
                        var percent: Float = priceOrderNew * 100f / buyPower
                        if (percent > 100) percent = 100f
                        binding.slider.value = percent.roundToInt().toFloat()
                    }
                } catch (ex: Exception) {
                    binding.txtCommission.text = "-"
                    binding.txtPriceOrder.text = "-"
                    binding.txtPriceAll.text = "-"
                    binding.slider.value = 0f
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        binding.editVolume.addTextChangedListener(textWatcher)
        binding.editPrice.addTextChangedListener(textWatcher)
        if (editOrder == null) {
            // Setting the text fires the watchers, so the totals are filled in before the user
            // types.
            binding.editPrice.setText(this.price.toString())
            binding.relativeVolumeOrderOld.visibility = View.GONE
            binding.relativeVolumeTraded.visibility = View.GONE
            binding.relativeVolumeRemained.visibility = View.GONE
            binding.relativePriceOrderOld.visibility = View.GONE
        } else {
            // When editing, the fields start from the remaining volume and the current price. Both
            // branches hide the same four rows.
            binding.editVolume.setText(editOrder.remainingVolume.toString())
            binding.editPrice.setText(editOrder.price.toString())
            binding.txtConfirm.text = "ویرایش سفارش"
            binding.txtTitle.text = if (!isSell) "ویرایش سفارش خرید" else "ویرایش سفارش فروش"
            binding.relativeVolumeOrderOld.visibility = View.GONE
            binding.relativeVolumeTraded.visibility = View.GONE
            binding.relativeVolumeRemained.visibility = View.GONE
            binding.relativePriceOrderOld.visibility = View.GONE
        }
        // Only user drags of the slider set the volume from the chosen percentage
        binding.slider.addOnChangeListener { _, p, fromUser ->
            if (fromUser) {
                // The slider runs from 0 to 100, so p is turned into a fraction here.
                val percent = (p / 100)
                val priceOrder = binding.editPrice.text.toString().replace(",", "").toLongOrNull()
                val df = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
                // Rounding down to three decimals keeps the chosen volume from rounding up past
                // the available balance.
                df.roundingMode = RoundingMode.FLOOR
                priceOrder?.let {
                    if (!isSell) {
                        // Example: 50% of 20,100,000 at price 40,000,000 gives 10,050,000 /
                        // 40,200,000 = 0.25 g. The watcher then sets the slider from code, which
                        // has fromUser false, so the two listeners do not loop.
                        val vol = ((percent * buyPower) / (priceOrder * (1 + buyCommission)))
                        binding.editVolume.setText(df.format(vol).toString())
                    } else {
                        // Removes the commission so that the gross grams stay within sellGold.
                        // Example: 100% of 1.0 g gives 0.995 g, whose gross is 0.999975 g.
                        val vol = ((percent * sellGold) * (1 - sellCommission))
                        binding.editVolume.setText(df.format(vol).toString())
                    }
                }
            }
        }
        binding.btnVolumeAdd.setOnClickListener {
            plusMinusVolume()
        }
        binding.btnVolumeMinus.setOnClickListener {
            plusMinusVolume(true)
        }
        binding.btnPriceAdd.setOnClickListener {
            plusMinusPrice()
        }
        binding.btnPriceMinus.setOnClickListener {
            plusMinusPrice(true)
        }
        // Parse errors thrown inside createOrder end up here as the generic create or edit error.
        binding.txtConfirm.setOnClickListener {
            try {
                createOrder()
            } catch (ex: Exception) {
                SnackbarHelper.showErrorLong(
                    binding.root,
                    "مشکلی در ${if (editOrder == null) "ثبت" else "ویرایش"} سفارش به وجود آمد!"
                )
            }
        }
        binding.txtCancel.setOnClickListener {
            // Uses the state-loss variant, as the success path does.
            this.dismissAllowingStateLoss()
        }
    }
}
