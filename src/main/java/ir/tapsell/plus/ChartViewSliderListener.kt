package ir.tapsell.plus

import com.google.android.material.slider.Slider
import ir.prirarel.XChartView

/**
 * The chart settings sheets' height slider (index 0 from the gold chart, 1 from the bourse chart):
 * steps 1 to 5 set the chart's price height to 2, 3, 4, 6 and 10, the heights the sheets read back
 * into those steps.
 */
class ChartViewSliderListener(val chartView: XChartView, val index: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val height = when (value.toInt()) {
            1 -> 2f
            2 -> 3f
            3 -> 4f
            4 -> 6f
            else -> 10f
        }
        chartView.setPriceHeightWeight(height)
    }
}
