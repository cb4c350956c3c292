package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickHandler
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.databinding.FragmentCurrencyBubblesBinding
import ir.lorritor.bourse.databinding.ViewBubbleBinding
import ir.tapsell.plus.CurrencyService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Currency bubbles: the crypto currencies (type 4 of the currency list) as circles, each sized by
 * its day's change against the largest change and coloured by its sign, biggest first.
 */
class CurrencyBubblesFragment : Fragment() {
    private var _binding: FragmentCurrencyBubblesBinding? = null
    val binding get() = _binding!!
    private var detached = false
    private val bubbles = arrayListOf<View>()

    private fun loadCurrencies() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.createService(CurrencyService::class.java).fetchCurrencies(true)
            .enqueue(object : Callback<CurrencyService.CurrencyResult> {
                override fun onFailure(call: Call<CurrencyService.CurrencyResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }

                override fun onResponse(
                    call: Call<CurrencyService.CurrencyResult>,
                    response: Response<CurrencyService.CurrencyResult>
                ) {
                    if (detached || _binding == null) return
                    val result = response.body()
                    if (result == null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        return
                    }
                    // Only the crypto currencies (type 4) are shown (the same step as TaskRunner4 kind 14).
                    try {
                        val data = result.currencies.filter {
                            it.type == 4
                        }
                        showBubbles(ArrayList(data))
                        binding.loading.root.visibility = View.GONE
                    } catch (_: Exception) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            })
    }

    /** The change of the last day in percent, two decimals (as the currency list shows it). */
    private fun percent(currency: CurrencyService.Currency): Float {
        val diff = if (currency.old) 0f else currency.close[0] - currency.open[0]
        val percent = diff / (currency.close[0] - diff)
        return if (percent.isNaN()) 0f else (percent * 10000).roundToInt() / 100f
    }

    fun showBubbles(currencies: ArrayList<CurrencyService.Currency>) {
        if (detached || _binding == null) return
        bubbles.forEach { binding.container.removeView(it) }
        bubbles.clear()

        val maxChange = currencies.maxOfOrNull { abs(percent(it)) } ?: 0f
        val width = resources.displayMetrics.widthPixels
        val minSize = Helpers.dpToPx(72)
        val maxSize = Helpers.dpToPx(140)
        var x = 0
        var y = 0
        var rowHeight = 0
        // Bubbles are laid out in rows, largest first, each row as full as the screen's width allows.
        for (currency in currencies.sortedByDescending { abs(percent(it)) }) {
            val change = percent(currency)
            val size = if (maxChange > 0) minSize + ((maxSize - minSize) * abs(change) / maxChange).toInt() else minSize
            if (x > 0 && x + size > width) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            val bubble = ViewBubbleBinding.inflate(layoutInflater, binding.container, false)
            bubble.txtName.text = currency.name
            val price = currency.close[0]
            bubble.txtPrice.text = if (price > 1000) Helpers.formatNumber(price)
                else if (price < 0.001) BigDecimal(price.toString()).toPlainString() else price.toString()
            bubble.txtPriceChange.text = "%$change"
            bubble.root.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(requireContext(),
                    if (change > 0) R.color.newUIGreen else if (change < 0) R.color.newUIRed else R.color.newUIGray1))
            }
            bubble.root.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                leftMargin = x
                topMargin = y
            }
            binding.container.addView(bubble.root)
            bubbles.add(bubble.root)
            Helpers.applyFontToViewGroup(bubble.root, false)
            x += size
            rowHeight = maxOf(rowHeight, size)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCurrencyBubblesBinding.inflate(inflater, container, false)
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 9))
        loadCurrencies()
        Helpers.applyFontToViewGroup(binding.root, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        /** The retry button: loads the currencies again (also run by ClickHandler kind 9). */
        @JvmStatic
        fun handleClick(fragment: CurrencyBubblesFragment, view: View) {
            fragment.loadCurrencies()
        }
    }
}
