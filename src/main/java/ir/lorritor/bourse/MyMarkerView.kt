/*
 * Fills in a tooltip for an MPAndroidChart combined chart, showing price, volume and
 * percent-change fields for the highlighted entry. refreshContent runs for each highlight before
 * draw. It picks a line or candle branch from the constructor flags, turns log2-scaled values back
 * into prices, and uses the entry's x as an index into the parallel label, volume and final-price
 * lists. It then stores the container's width, which draw uses to place the marker to the left or
 * right of the point. If filling the fields throws, the marker is hidden and its texts are set to
 * dashes.
 */
package ir.lorritor.bourse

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
import kotlin.math.pow
import kotlin.math.roundToInt

class MyMarkerView(
    context: Context,
    layoutResource: Int,
    xAxisValues: ArrayList<String>,
    volumes: ArrayList<Long>? = null,
    isCandle: Boolean = false,
    chart: CombinedChart? = null,
    isIndex: Boolean = false,
    isLogScale: Boolean = false,
    finalPrices: ArrayList<Float>? = null,
    isMarketDepth: Boolean = false
) : MarkerView(context, layoutResource) {

    init {
        if (chart != null) {
            chartView = chart
        }
    }

    /**
     * Width used by draw to shift the marker left. It holds 200 until the first refreshContent
     * replaces it with the measured container width.
     */
    private var markerWidth = 200

    private val container: LinearLayout = findViewById(R.id.container)
    private val xText: TextView = findViewById(R.id.txt_x)
    private var yText: TextView? = findViewById(R.id.txt_y)

    private var openText: TextView? = findViewById(R.id.txt_open)
    private var closeText: TextView? = findViewById(R.id.txt_close)
    private var highText: TextView? = findViewById(R.id.txt_high)
    private var lowText: TextView? = findViewById(R.id.txt_low)

    private var finalText: TextView? = findViewById(R.id.txt_final)
    private var volumeText: TextView? = findViewById(R.id.txt_vol)
    private var closeHeaderText: TextView? = findViewById(R.id.txt_close_header)

    private var volumeLayout: LinearLayout? = findViewById(R.id.linear_vol)
    private var finalLayout: LinearLayout? = findViewById(R.id.linear_final)

    private var openPercentText : TextView? = findViewById(R.id.txt_open_percent)
    private var closePercentText : TextView? = findViewById(R.id.txt_close_percent)
    private var highPercentText : TextView? = findViewById(R.id.txt_high_percent)
    private var lowPercentText : TextView? = findViewById(R.id.txt_low_percent)
    private var finalPercentText : TextView? = findViewById(R.id.txt_final_percent)

    /**
     * Labels indexed by the integer part of an entry's x. For example, an entry at x=3.0 shows
     * xAxisValues[3].
     */
    private val xAxisValues = xAxisValues
    private val volumes = volumes
    private val candleMode = isCandle

    private val indexMode = isIndex
    private val logScale = isLogScale
    /**
     * Final prices indexed like xAxisValues. The previous index's value is the base for every
     * percent change.
     */
    private val finalPrices = finalPrices

    private val marketDepth = isMarketDepth

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // On the right half of the canvas the marker goes to the left of the point. For
            // example, with width 1000, posX 600 and markerWidth 200, it is drawn at 375, so it
            // ends 25px before the point. Otherwise it starts 25px to the right.
            if (posX > (canvas!!.width / 2.0)) {
                super.draw(canvas, (posX - markerWidth - 25f), posY)
            } else {
                super.draw(canvas, (posX + 25f), posY)
            }
        } catch (ignored: Exception) {
        }
    }

    init {
        Helpers.setRtlLayoutRecursively(findViewById(R.id.container))
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            // Bar entries get no visible tooltip. The candle branch can make the container visible
            // again for candle entries.
            if (e is BarEntry) {
                container.visibility = View.GONE
            } else container.visibility = View.VISIBLE

            // Market-depth charts have numeric x values, so x is formatted as a number instead of
            // being looked up as a label.
            if (marketDepth) {
                xText.text = Helpers.formatNumber(e.x.toInt())
            } else xText.text = xAxisValues[e.x.toInt()]

            val volumes = volumes

            if (!candleMode) {
                if (volumes != null) {
                    closeText?.text = Helpers.formatNumber(scaleValue(e.y).toInt())

                    // Volumes may be shorter than the labels. Indexes past the end hide the volume
                    // row instead of throwing.
                    if (e.x.toInt() < volumes.size) {
                        volumeText?.text = Helpers.formatNumber(volumes[e.x.toInt()])
                        volumeLayout?.visibility = View.VISIBLE
                    } else {
                        volumeLayout!!.visibility = View.GONE
                    }

                    // In index mode the close header is relabelled so the value reads as an index
                    // level.
                    if (indexMode) {
                        closeHeaderText?.text = "شاخص:"
                    }
                } else {
                    yText?.text = Helpers.formatNumber(scaleValue(e.y).toInt())
                }
            } else { // candle chart
                // Only candle entries fill the OHLC fields. Any other entry type in candle mode
                // hides the whole container.
                if (e is CandleEntry) {
                    openText?.text = Helpers.formatNumber(scaleValue(e.open).toInt())
                    closeText?.text = Helpers.formatNumber(scaleValue(e.close).toInt())
                    highText?.text = Helpers.formatNumber(scaleValue(e.high).toInt())
                    lowText?.text = Helpers.formatNumber(scaleValue(e.low).toInt())

                    if (e.x.toInt() < volumes?.size!!) {
                        volumeText?.text = Helpers.formatNumber(volumes?.get(e.x.toInt()))
                        volumeLayout?.visibility = View.VISIBLE
                    } else {
                        volumeLayout!!.visibility = View.GONE
                    }

                    // The final-price row is shown only when that index exists in finalPrices.
                    if (finalPrices != null && e.x.toInt() < finalPrices.size) {
                        finalText?.text = Helpers.formatNumber(scaleValue(finalPrices[e.x.toInt()]).toInt())
                        finalLayout?.visibility = View.VISIBLE

                        // Percent changes need the previous index's final price. At x=0 there is
                        // none, so every percent field is cleared.
                        if (e.x.toInt() - 1 in finalPrices.indices) {

                            setPercentChange(
                                    openPercentText,
                                    scaleValue(e.open),
                                    scaleValue(finalPrices[e.x.toInt() - 1])
                            )

                            setPercentChange(
                                closePercentText,
                                scaleValue(e.close),
                                scaleValue(finalPrices[e.x.toInt() - 1])
                            )

                            setPercentChange(
                                highPercentText,
                                scaleValue(e.high),
                                scaleValue(finalPrices[e.x.toInt() - 1])
                            )

                            setPercentChange(
                                lowPercentText,
                                scaleValue(e.low),
                                scaleValue(finalPrices[e.x.toInt() - 1])
                            )

                            setPercentChange(
                                finalPercentText,
                                scaleValue(finalPrices[e.x.toInt()]),
                                scaleValue(finalPrices[e.x.toInt() - 1])
                            )
                        } else {
                            openPercentText?.text = ""
                            closePercentText?.text = ""
                            highPercentText?.text = ""
                            lowPercentText?.text = ""
                            finalPercentText?.text = ""
                        }

                    } else {
                        finalLayout!!.visibility = View.GONE
                    }

                    container.visibility = View.VISIBLE
                } else {
                    container.visibility = View.GONE
                }
            }
        } catch (ignored: Exception) {
            // Any failure while filling, such as an index out of range, hides the container and
            // leaves dashes in case it is shown again.
            container.visibility = View.GONE
            xText.text = "-"
            yText?.text = "-"

            openText?.text = "-"
            closeText?.text = "-"
            highText?.text = "-"
            lowText?.text = "-"
        }
        // The superclass measures and lays out the view here, so container.width read afterwards
        // matches the new text.
        super.refreshContent(e, highlight)
        markerWidth = container.width
    }

    private fun setPercentChange(
        textView: TextView?,
        actualValue: Float,
        beforeValue: Float
    ) {
        if (textView == null) return

        // Change from beforeValue, rounded to two decimals: actual 105 and before 100 give
        // 5/100*10000 = 500, so 500/100 = 5.0. A base of zero or less gives 0, which avoids
        // dividing by it.
        val result = if (beforeValue > 0f)
            ((actualValue - beforeValue) / beforeValue * 10000f).roundToInt() / 100f else 0f
        textView.text = "(%$result)"
        // Positive changes show in green, negative in red, and zero in the default text colour.
        textView.setTextColor(when {
            result > 0f -> ContextCompat.getColor(context, R.color.colorGreen)
            result < 0f -> ContextCompat.getColor(context, R.color.colorRed)
            else -> ContextCompat.getColor(context, R.color.colorTextBlack)
        })
    }

    private fun scaleValue(value: Float): Float {
        // With log scale the chart stores log2 of the price, so a stored 10 is shown as 1024.
        // Otherwise the value passes through unchanged.
        return if (logScale) 2.0.pow(value.toDouble()).toFloat() else value
    }

}
