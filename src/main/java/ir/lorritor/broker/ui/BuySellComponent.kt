/*
 * An order entry form for buying or selling, built as a view that inflates its own binding into
 * itself. The volume and price fields each carry a comma-formatting watcher and one shared
 * watcher. On every edit, the shared watcher recomputes the order value, commission, total and
 * slider position from the side, fee rate, balance and asset volume that setupOrder stores. The
 * plus, minus, confirm and cancel buttons and the slider delegate to OrderFormClickListener and
 * OrderVolumeSliderListener, each given this component and a numeric code. notifyClose passes
 * completion on to whichever CloseClickListener was set. Until setupOrder runs, the field defaults
 * apply.
 */
package ir.lorritor.broker.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.BrokerBuySellComponentBinding
import ir.lorritor.broker.BrokerState
import ir.tapsell.plus.BrokerTodayOrder
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.OrderVolumeSliderListener
import ir.tapsell.plus.OrderFormClickListener
import ir.tapsell.plus.TextHelpers
import kotlin.math.roundToInt

class BuySellComponent @JvmOverloads constructor(
    context: Context,
    val parentRoot: View,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface CloseClickListener {
        fun onClose()
    }

    /**
     * Internal so that OrderResultListener can check it for null before touching views after the
     * component is detached.
     */
    internal var _binding: BrokerBuySellComponentBinding? = null
    val binding: BrokerBuySellComponentBinding get() = _binding!!

    internal var editOrder: BrokerTodayOrder? = null
    internal var isEdit = false
    internal var isBuy = true
    /**
     * Buying power, held at zero or above by setupOrder; the buy slider shows the order total as a
     * percentage of it.
     */
    internal var accountBalance = 0L
    /**
     * Shares held for a sell order; the sell slider shows the typed volume as a percentage of it.
     */
    internal var assetVolume = 0L
    /**
     * Lets only the first setPrice call move the slider to 100.
     */
    private var sliderInitialized = false
    /**
     * 0.005 applies only until setupOrder replaces both rates with the session's commission rate.
     */
    internal var buyFeeRate: Double = 0.005
    private var sellFeeRate: Double = 0.005
    internal var orderId = ""
    internal var closeListener: CloseClickListener? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        _binding = BrokerBuySellComponentBinding.inflate(LayoutInflater.from(context), this, true)
        
        // These watchers insert thousands separators, so every reader of these fields strips
        // commas before parsing.
        binding.editVolume.addTextChangedListener(
            CommaSeparatorTextWatcher(binding.editVolume)
        )
        binding.editPrice.addTextChangedListener(
            CommaSeparatorTextWatcher(binding.editPrice)
        )

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    val volume = binding.editVolume.text.toString().replace(",", "").toDouble()
                    val price = binding.editPrice.text.toString().replace(",", "").toDouble()
                    // Example: a price of 1,000 and a volume of 10 at rate 0.005 give an order
                    // value of 10,000 and a commission of 50. A buy then totals 10,050, while a
                    // sell nets 9,950.
                    val priceAll = price * volume
                    
                    val feeRate = if (isBuy) buyFeeRate else sellFeeRate
                    val fee = feeRate * priceAll

                    binding.txtCommission.text = Helpers.Factory.formatNumber(fee.toLong())
                    binding.txtPriceOrder.text = Helpers.Factory.formatNumber(priceAll.toLong())

                    if (!isBuy) {
                        val totalAmount = priceAll.toLong() - fee.toLong()
                        binding.txtPriceAll.text = Helpers.Factory.formatNumber(totalAmount)
                        // Volume over shares held, capped at 100, so selling 10 of 40 puts the
                        // slider at 25. With no shares held, any volume divides to infinity and is
                        // capped at 100. A zero volume gives NaN instead, which roundToInt
                        // rejects, sending control to the catch.
                        var percent = volume * 100 / assetVolume
                        if (percent > 100) {
                            percent = 100.0
                        }
                        binding.slider.value = percent.roundToInt().toFloat()
                    } else {
                        val totalAmount = priceAll.toLong() + fee.toLong()
                        binding.txtPriceAll.text = Helpers.Factory.formatNumber(totalAmount)
                        // Update slider based on buy power
                        val buyPowerAmount = binding.txtPriceAll.text.toString().replace(",", "").toLongOrNull()
                        if (buyPowerAmount != null) {
                            var percent = buyPowerAmount.toFloat() * 100 / accountBalance.toFloat()
                            if (percent > 100) {
                                percent = 100f
                            }
                            binding.slider.value = percent.roundToInt().toFloat()
                        }
                    }
                } catch (e: Exception) {
                    binding.txtCommission.text = "-"
                    binding.txtPriceOrder.text = "-"
                    binding.txtPriceAll.text = "-"
                    // Setting the slider value, here or above, also notifies the change listener
                    // registered below.
                    binding.slider.value = 0f
                }
            }
        }

        binding.editVolume.addTextChangedListener(textWatcher)
        binding.editPrice.addTextChangedListener(textWatcher)
        binding.slider.addOnChangeListener(OrderVolumeSliderListener(this, 0))

        // Volume/Price adjustment buttons
        binding.btnVolumeAdd.setOnClickListener(OrderFormClickListener(this, 0))
        binding.btnVolumeMinus.setOnClickListener(OrderFormClickListener(this, 1))
        binding.btnPriceAdd.setOnClickListener(OrderFormClickListener(this, 2))
        binding.btnPriceMinus.setOnClickListener(OrderFormClickListener(this, 3))

        // Confirm/Cancel
        binding.txtConfirm.setOnClickListener(OrderFormClickListener(this, 4))
        binding.txtCancel.setOnClickListener(OrderFormClickListener(this, 5))

        Helpers.Factory.applyFontToViewGroup(binding.root)
    }

    fun adjustPrice(isDecrease: Boolean) {
        // An empty or unparsable field counts as 0, so the first press of plus gives 100. Results
        // below 0 are held at 0, and setText then reruns the watchers.
        var lastPrice = binding.editPrice.text.toString().replace(",", "").toLongOrNull() ?: 0L
        val adjustBy = if(isDecrease) -100 else 100
        lastPrice += adjustBy
        if (lastPrice < 0) {
            lastPrice = 0
        }
        binding.editPrice.setText(Helpers.Factory.formatNumber(lastPrice))
    }

    fun adjustVolume(isDecrease: Boolean) {
        // Same rules as adjustPrice, with a step of one share.
        var lastVolume = binding.editVolume.text.toString().replace(",", "").toLongOrNull() ?: 0L
        val adjustBy = if (isDecrease) -1 else 1
        lastVolume += adjustBy
        if (lastVolume < 0) {
            lastVolume = 0
        }
        binding.editVolume.setText(Helpers.Factory.formatNumber(lastVolume))
    }

    /**
     * isBuy is assigned before the field updates below, so the watcher they trigger computes the
     * right side. A sell prefills the whole holding as volume, and edit mode then overwrites
     * volume and price with the stored order.
     */
    fun setupOrder(orderId: String, isBuy: Boolean, assetVolume: Long?, isEdit: Boolean) {
        this.orderId = orderId
        this.isBuy = isBuy
        this.isEdit = isEdit
        // Buy and sell share one rate. It is set before the setText calls below, so the totals
        // they compute already use it.
        val fee = BrokerState.session!!.sumCommissionRate(orderId, isBuy, null).toDouble()
        this.buyFeeRate = fee
        this.sellFeeRate = fee

        binding.txtTitle.text = if (isBuy) "سفارش خرید" else "سفارش فروش"
        binding.txtConfirm.setBackgroundResource(if (isBuy) R.drawable.gold_bottom_sheet_buy else R.drawable.gold_bottom_sheet_sell)

        if (isBuy) {
            // A negative account value is used and shown as zero buying power.
            accountBalance = BrokerState.account!!.c.toLong()
            if (accountBalance < 0) {
                accountBalance = 0
            }
            TextHelpers.setFormattedNumber(accountBalance, Helpers.Factory, binding.txtBuyPower)
        } else {
            this.assetVolume = assetVolume ?: 0
            binding.txtBuyPowerHeader.text = "تعداد سهام شما:"
            binding.txtBuyPower.text = Helpers.Factory.formatNumber(assetVolume)
            binding.editVolume.setText(Helpers.Factory.formatNumber(assetVolume))
        }

        if (isEdit) {
            // Read from a static field on BrokerSymbolFragment, which has to be set before an edit
            // form opens, because the price check below throws when it is null.
            editOrder = BrokerSymbolFragment.editOrder

            binding.editVolume.setText(Helpers.Factory.formatNumber(editOrder?.s))
            binding.editPrice.setText(Helpers.Factory.formatNumber(editOrder?.g?.toInt()))
            // An edited order must carry a price
            editOrder?.g?.toLong()!!
        }
    }

    fun setVolume(volume: Long) {
        binding.editVolume.setText(Helpers.Factory.formatNumber(volume))
    }

    fun setPrice(price: Long) {
        binding.editPrice.setText(Helpers.Factory.formatNumber(price))

        // Only the first price set moves the slider to full; later calls leave the slider's
        // position to the watchers.
        if (!sliderInitialized) {
            binding.slider.value = 100f
            sliderInitialized = true
        }
    }

    fun setOnCloseClickListener(listener: CloseClickListener) {
        this.closeListener = listener
    }

    fun notifyClose() {
        closeListener?.onClose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding getter throws after this point, which is why OrderResultListener checks
        // _binding first.
        _binding = null
    }
}
