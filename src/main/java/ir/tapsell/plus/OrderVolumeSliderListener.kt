package ir.tapsell.plus

import com.google.android.material.slider.Slider
import ir.lorritor.broker.ui.BuySellComponent
import kotlin.math.floor

/**
 * The order form's share slider (BuySellComponent). When the user moves it, the volume is set to
 * that share of the held shares (sell), or to what that share of the buying power buys at the
 * price entered, commission included (buy).
 */
class OrderVolumeSliderListener(private val component: BuySellComponent, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        if (!component.isBuy) {
            component.setVolume((component.assetVolume * value / 100).toLong())
            return
        }
        val price = component.binding.editPrice.text.toString().replace(",", "").toDoubleOrNull() ?: return
        if (price <= 0) return
        val amount = component.accountBalance * value / 100
        component.setVolume(floor(amount / (price * (1 + component.buyFeeRate))).toLong())
    }
}
