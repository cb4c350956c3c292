/*
 * Fills and positions the popup that MPAndroidChart shows over a touched point of a combined
 * chart, and serves several layouts, since every view except the x label and the container may be
 * missing. The chart calls refreshContent with the touched entry, which fills the labels for line,
 * candle, bar or market-depth data, then records the container width in markerWidth. draw then
 * uses that width to place the popup left or right of the touch point. In log-scale mode, every y
 * value passes through scaleValue before it is formatted.
 */
package ir.tapsell.plus

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import kotlin.math.truncate

class ChartMarkerView constructor(
    context: Context,
    layoutResource: Int,
    private val xAxisValues: ArrayList<String>,
    private val volumes: ArrayList<Double>? = null,
    private val isCandle: Boolean = false,
    chart: CombinedChart? = null,
    private val isIndex: Boolean = false,
    private val isLogScale: Boolean = false,
    private val finalPrices: ArrayList<Float>? = null,
    private val isMarketDepth: Boolean = false
) : MarkerView(context, layoutResource) {

    /**
     * The x label and container are non-null types, so a layout without txt_x or container fails
     * while the view is built.
     */
    private val xText: TextView = findViewById(R.id.txt_x)
    private val yText: TextView?
    private val openText: TextView?
    private val closeText: TextView?
    private val highText: TextView?
    private val lowText: TextView?
    private val finalText: TextView?
    private val volText: TextView?
    private val closeHeaderText: TextView?
    private val container: LinearLayout = findViewById(R.id.container)
    private val volLayout: LinearLayout?
    private val finalLayout: LinearLayout?

    private val openPercentText: TextView?
    private val closePercentText: TextView?
    private val highPercentText: TextView?
    private val lowPercentText: TextView?
    private val finalPercentText: TextView?

    init {
        // Hands the chart to MarkerView, which the library uses when working out where to draw the
        // marker.
        chart?.let { setChartView(it) }

        // findViewById gives null when the inflated layout lacks the id, so each optional label is
        // null-checked wherever it is used.
        yText = if (findViewById<View?>(R.id.txt_y) != null) findViewById(R.id.txt_y) else null
        openText = if (findViewById<View?>(R.id.txt_open) != null) findViewById(R.id.txt_open) else null
        closeText = if (findViewById<View?>(R.id.txt_close) != null) findViewById(R.id.txt_close) else null
        highText = if (findViewById<View?>(R.id.txt_high) != null) findViewById(R.id.txt_high) else null
        lowText = if (findViewById<View?>(R.id.txt_low) != null) findViewById(R.id.txt_low) else null
        finalText = if (findViewById<View?>(R.id.txt_final) != null) findViewById(R.id.txt_final) else null
        volText = if (findViewById<View?>(R.id.txt_vol) != null) findViewById(R.id.txt_vol) else null
        closeHeaderText = if (findViewById<View?>(R.id.txt_close_header) != null) findViewById(R.id.txt_close_header) else null
        volLayout = if (findViewById<View?>(R.id.linear_vol) != null) findViewById(R.id.linear_vol) else null
        finalLayout = if (findViewById<View?>(R.id.linear_final) != null) findViewById(R.id.linear_final) else null

        openPercentText = if (findViewById<View?>(R.id.txt_open_percent) != null) findViewById(R.id.txt_open_percent) else null
        closePercentText = if (findViewById<View?>(R.id.txt_close_percent) != null) findViewById(R.id.txt_close_percent) else null
        highPercentText = if (findViewById<View?>(R.id.txt_high_percent) != null) findViewById(R.id.txt_high_percent) else null
        lowPercentText = if (findViewById<View?>(R.id.txt_low_percent) != null) findViewById(R.id.txt_low_percent) else null
        finalPercentText = if (findViewById<View?>(R.id.txt_final_percent) != null) findViewById(R.id.txt_final_percent) else null

        // Applied once, to every child of the container.
        Helpers.applyBoldFontToViewGroup(container)
    }

    /**
     * Starts at 200 and holds that until the first refresh stores the real container width.
     */
    var markerWidth = 200

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // Points right of the canvas middle get the popup on their left. With width 1000, posX
            // 700 and markerWidth 200, it is drawn at 475. At posX 300 it is drawn at 325.
            if (posX > canvas!!.width / 2.toDouble()) {
                super.draw(canvas, posX - markerWidth - 25, posY)
            } else {
                super.draw(canvas, posX + 25, posY)
            }
        } catch (e: Exception) {
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            // Bar entries show only the x label. No later branch makes the container visible again
            // for them, except a candle entry, which a bar entry is not.
            if (e is BarEntry) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
            }

            if (isMarketDepth) {
                // Market-depth x values are plain numbers, not indexes into xAxisValues.
                xText.text = Helpers.formatNumber(e.x.toInt())
            } else {
                // The x value is truncated to an index. An index outside xAxisValues throws and
                // ends in the catch below.
                xText.text = xAxisValues[e.x.toInt()]
            }

            if (!isCandle) {
                if (volumes != null) {
                    // With volumes, the y value goes into the close label rather than yText.
                    closeText?.text = Helpers.formatNumber(scaleValue(e.y).toInt())
                    // Volumes shorter than the data hide the volume row for those x values.
                    volLayout?.visibility = View.VISIBLE
                    if (e.x.toInt() < volumes.size) volText?.text = e.x.toInt().let { Helpers.formatNumber(volumes[it]) }
                    else volLayout?.visibility = View.GONE

                    // In index mode, the close header gets a different label.
                    if (isIndex) closeHeaderText?.text = "شاخص:"
                } else {
                    yText?.text = Helpers.formatNumber(scaleValue(e.y).toInt())
                }
            } else if (e !is CandleEntry) {
                container.visibility = View.GONE
            } else {
                if (openText != null)
                    openText.text = Helpers.formatNumber(scaleValue(e.open).toInt())
                if (closeText != null)
                    closeText.text = Helpers.formatNumber(scaleValue(e.close).toInt())
                if (highText != null)
                    highText.text = Helpers.formatNumber(scaleValue(e.high).toInt())
                if (lowText != null)
                    lowText.text = Helpers.formatNumber(scaleValue(e.low).toInt())

                volLayout?.visibility = View.VISIBLE
                // Candle mode needs volumes. If it is null, the !! throws and the catch shows "-".
                if (e.x.toInt() < volumes!!.size) volText?.text = e.x.toInt().let { Helpers.formatNumber(volumes[it]) }
                else volLayout?.visibility = View.GONE

                // Final prices are indexed by the same truncated x as the candles. A shorter or
                // missing list hides the final row.
                if (finalPrices != null && e.x.toInt() < finalPrices.size) {
                    finalText?.text = Helpers.formatNumber(scaleValue(finalPrices[e.x.toInt()]).toInt())
                    finalLayout?.visibility = View.VISIBLE
                    // Percent changes are relative to the previous final price
                    if (e.x.toInt() - 1 >= 0) {
                        val prevClose = finalPrices[e.x.toInt() - 1]
                        // Each percent compares the scaled candle value with the scaled final
                        // price at the previous index.
                        openPercentText.setPercentText(scaleValue(e.open), scaleValue(prevClose))
                        closePercentText.setPercentText(scaleValue(e.close), scaleValue(prevClose))
                        highPercentText.setPercentText(scaleValue(e.high), scaleValue(prevClose))
                        lowPercentText.setPercentText(scaleValue(e.low), scaleValue(prevClose))
                        finalPercentText.setPercentText(scaleValue(finalPrices[e.x.toInt()]), scaleValue(finalPrices[e.x.toInt() - 1]))
                    } else {
                        // Index 0 has no earlier final price, so the percent labels are cleared.
                        openPercentText?.text = ""
                        closePercentText?.text = ""
                        highPercentText?.text = ""
                        lowPercentText?.text = ""
                        finalPercentText?.text = ""
                    }
                } else {
                    finalLayout?.visibility = View.GONE
                }
                // Overrides the earlier hide, so a candle entry always ends visible.
                container.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            // On any failure, the container is hidden and the plain labels show "-". The percent,
            // volume and final labels keep their old text.
            container.visibility = View.GONE
            xText.text = "-"
            yText?.text = "-"
            openText?.text = "-"
            closeText?.text = "-"
            highText?.text = "-"
            lowText?.text = "-"
        }
        // The base call runs after the labels are set, and markerWidth is read after it.
        super.refreshContent(e, highlight)
        markerWidth = container.width
    }

    /**
     * A prev at or below zero gives 0 instead of dividing by it. Value 105 over prev 100 gives 500
     * before truncate, then 5 after dividing by 100. Text is green above zero, red below,
     * black at zero.
     */
    private fun TextView?.setPercentText(value: Float, prev: Float) {
        if (this != null) {
            val precision = 10000.0f
            // truncate cuts toward zero, so the result keeps two decimals without rounding:
            // 100.009 over 100 gives 0.9 before truncate, 0 after, so the text is black.
            val pr = if (prev > 0) truncate((value - prev) / prev * precision) / 100f else 0.0f
            UiHelpers.setTextConcat("(%", pr, ')', this)
            // The color follows the truncated value, so changes under 0.01 percent show black.
            this.setTextColor(if (pr > 0) ContextCompat.getColor(this@ChartMarkerView.context, R.color.colorGreen)
            else if (pr < 0) ContextCompat.getColor(this@ChartMarkerView.context, R.color.colorRed)
            else ContextCompat.getColor(this@ChartMarkerView.context, R.color.colorTextBlack))
        }
    }

    private fun scaleValue(value: Float): Float {
        // In log mode, the stored y is taken as a base-2 exponent, so 3 is shown as 8 and 10 as
        // 1024.
        return if (isLogScale) Math.pow(2.0, value.toDouble()).toFloat()
        else value
    }
}
