/*
 * Draws the pop-up marker for a CombinedChart: when an entry is highlighted, it fills a layout of
 * text views with that entry's x label and y values, then draws itself beside the touched point.
 * refreshContent calls updateTexts. For candle entries that fills the open, close, high, low,
 * volume and final rows. Otherwise it fills a price and volume row, and, when shareholder markers
 * match the x index, adds extra rows built at runtime by addInvestorLayout. Every price goes
 * through fromLogScale before formatting. refreshContent stores the container width in offset,
 * which the next draw uses to place the marker to the left of points on the right half of the
 * canvas.
 */
package ir.lorritor.bourse

import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry

import ir.lorritor.bourse.calls.CallShareholder
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight

import kotlin.math.pow
import kotlin.math.roundToInt
import ir.lorritor.bourse.Helpers.Factory

/**
 * xAxisValues, volumes and finalPrices are all indexed by the entry's x truncated to Int. Each
 * inner shareholder list is searched for a marker whose index equals x.
 */
class MyMarkerViewShareholder(
    context: Context,
    layoutResource: Int,
    private val xAxisValues: ArrayList<String>,
    private val volumes: java.util.ArrayList<Long>? = null,
    private val isCandle: Boolean = false,
    chart: CombinedChart? = null,
    private val isIndex: Boolean = false,
    private val isLogScale: Boolean = false,
    private val finalPrices: ArrayList<Float>? = null,
    private val isMarketDepth: Boolean = false,
    private val shareholdersBuyPercents: ArrayList<ArrayList<CallShareholder.ShareholderHistoryMarker>>? = null,
    private val shareholdersSellPercents: ArrayList<ArrayList<CallShareholder.ShareholderHistoryMarker>>? = null
) : MarkerView(context, layoutResource) {

    /**
     * Pixel width that draw subtracts when the marker goes left of the point. It holds 200 until
     * refreshContent copies in a measured container width.
     */
    private var offset = 200
    private val container: LinearLayout
    private val txtX: TextView
    /**
     * These views are nullable and always read with ?. because findViewById returns null when the
     * inflated layout has no view with that id.
     */
    private var txtY: TextView? = null
    private var txtOpen: TextView? = null
    private var txtClose: TextView? = null
    private var txtHigh: TextView? = null
    private var txtLow: TextView? = null
    private var txtFinal: TextView? = null
    private var txtVol: TextView? = null
    private var txtCloseHeader: TextView? = null
    private var txtVolHeader: TextView? = null
    private var linearVol: LinearLayout? = null
    private var linearFinal: LinearLayout? = null
    private var txtOpenPercent: TextView? = null
    private var txtClosePercent: TextView? = null
    private var txtHighPercent: TextView? = null
    private var txtLowPercent: TextView? = null
    private var txtFinalPercent: TextView? = null

    init {
        chart?.let { setChartView(it) }
        container = findViewById(R.id.container)
        txtX = findViewById(R.id.txt_x)
        txtY = findViewById(R.id.txt_y)
        txtOpen = findViewById(R.id.txt_open)
        txtClose = findViewById(R.id.txt_close)
        txtHigh = findViewById(R.id.txt_high)
        txtLow = findViewById(R.id.txt_low)
        txtFinal = findViewById(R.id.txt_final)
        txtVol = findViewById(R.id.txt_vol)
        txtCloseHeader = findViewById(R.id.txt_close_header)
        txtVolHeader = findViewById(R.id.txt_vol_header)
        linearVol = findViewById(R.id.linear_vol)
        linearFinal = findViewById(R.id.linear_final)

        txtOpenPercent = findViewById(R.id.txt_open_percent)
        txtClosePercent = findViewById(R.id.txt_close_percent)
        txtHighPercent = findViewById(R.id.txt_high_percent)
        txtLowPercent = findViewById(R.id.txt_low_percent)
        txtFinalPercent = findViewById(R.id.txt_final_percent)

        // Applies the font once to the views inflated from the layout. Rows added later by
        // addInvestorLayout get their own call.
        Factory.applyFontToViewGroup(container)
    }

    /**
     * Builds a centred, wrap-content TextView with 12dp text in the given color resource. A
     * positive margin, given in dp, becomes a left margin only.
     */
    private fun createTexts(text: String?, color: Int, margin: Int = 0): TextView {
        val tv = TextView(context)
        val tvParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            if (margin > 0)
                setMargins(Factory.dpToPx(margin), 0, 0, 0)
        }
        tv.layoutParams = tvParams
        tv.gravity = Gravity.CENTER
        tv.setTextColor(ContextCompat.getColor(context, color))
        // The size is set in dp first so that textSize holds the pixel value to floor. For
        // example, at density 2.625, 12dp is 31.5px, which is set back as 31px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        // round the pixel size down to a whole pixel
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(tv.textSize.toDouble()).toFloat())
        tv.text = text
        return tv
    }

    /**
     * Example: canvas width 1000 and offset 300. A point at posX 700 is on the right half, so the
     * marker draws at 375 and its right edge stops 25px short of the point. A point at 200 draws
     * at 225.
     */
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // keep the marker on the side of the chart that has more room
            if (posX > canvas!!.width / 2.0) {
                super.draw(canvas, posX - offset - 25, posY)
            } else {
                super.draw(canvas, posX + 25, posY)
            }
        } catch (e: Exception) {
            // drawing errors are ignored
        }
    }

    /**
     * The chart calls this with the highlighted entry before drawing the marker, so the texts and
     * offset set here feed the following draw.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            updateTexts(e, highlight)
        } catch (e: Exception) {
            // Any failure while filling the texts hides the marker and resets the fields to "-".
            // super.refreshContent still runs afterwards.
            container.visibility = View.GONE
            txtX.text = "-"
            txtY?.text = "-"
            txtOpen?.text = "-"
            txtClose?.text = "-"
            txtHigh?.text = "-"
            txtLow?.text = "-"
        }
        super.refreshContent(e, highlight)
        // container.width comes from the last layout pass, so the shift in draw() for the next draw
        // uses the width measured for an earlier entry. Until the first layout it stays at the
        // initial 200.
        offset = container.width
    }

    private fun updateTexts(e: Entry, highlight: Highlight) {
        // Bar entries hide the marker here. In candle mode, setCandleStickYAxisData sets the
        // visibility again from the entry type.
        if (e !is BarEntry)
            container.visibility = View.VISIBLE
        else
            container.visibility = View.GONE

        // On market depth charts x is a value to print. Otherwise it is an index into xAxisValues,
        // and an out-of-range index throws and is handled in refreshContent.
        txtX.text = when (isMarketDepth) {
            true -> Factory.formatNumber(e.x.toInt())
            else -> xAxisValues[e.x.toInt()]
        }

        if (isCandle)
            setCandleStickYAxisData(e)
        else {
            // When volumes are given, the marker shows price and volume rows, plus any shareholder
            // rows. Without them, only txtY gets a value.
            if (volumes != null) {
                // drop the shareholder rows added for a previous entry, keeping the first three children
                container.removeViews(3, container.childCount - 3)

                var showPercent = false
                // Matches compare the marker index with the float x exactly. A null inner list
                // throws through the !! and lands in the catch in refreshContent.
                listOf(shareholdersBuyPercents, shareholdersSellPercents).forEach { percents ->
                    percents?.forEach { list ->
                        if (list!!.find { it.index == e.x } != null) showPercent = true
                    }
                }

                // Both branches set the same headers, price and volume. Only the first adds
                // shareholder rows, and only the second switches the price header for index
                // charts.
                if (highlight.f > 0 || showPercent) {
                    // find keeps only the first match in each inner list, so each shareholder adds
                    // at most one row. Buy rows are green and are all added before the red sell
                    // rows.
                    shareholdersBuyPercents?.forEach {
                        findShareholder(it, e.x)?.also {
                            addInvestorLayout(
                                it.name,
                                "درصد خرید:",
                                "%${"%.3f".format(it.percent)}",
                                true
                            )
                        }
                    }
                    shareholdersSellPercents?.forEach {
                        findShareholder(it, e.x)?.also {
                            addInvestorLayout(
                                it.name,
                                "درصد فروش:",
                                "%${"%.3f".format(it.percent)}",
                                false
                            )
                        }
                    }
                    txtCloseHeader?.text = "قیمت:"
                    txtVolHeader?.text = "حجم:"
                    // toInt truncates after undoing the log scale. For example, a stored 10.2
                    // gives 2^10.2 ≈ 1176.1, shown as 1176.
                    txtClose?.apply { text = Factory.formatNumber(fromLogScale(e.y).toInt()) }
                    setVolume(e, volumes)
                } else {
                    txtCloseHeader?.text = "قیمت:"
                    txtVolHeader?.text = "حجم:"
                    txtClose?.apply { text = Factory.formatNumber(fromLogScale(e.y).toInt()) }
                    setVolume(e, volumes)
                    if (isIndex)
                        txtCloseHeader?.text = "شاخص:"
                }
            } else txtY?.apply {
                text = Factory.formatNumber(fromLogScale(e.y).toInt())
            }
        }
    }

    /**
     * Only CandleEntry values fill the candle rows. Any other entry hides the whole marker.
     */
    private fun setCandleStickYAxisData(e: Entry) {
        if (e is CandleEntry) {
            txtOpen?.apply {
                text = Factory.formatNumber(fromLogScale(e.open).toInt())
            }
            txtClose?.apply {
                text = Factory.formatNumber(fromLogScale(e.close).toInt())
            }
            txtHigh?.apply {
                text = Factory.formatNumber(fromLogScale(e.high).toInt())
            }
            txtLow?.apply {
                text = Factory.formatNumber(fromLogScale(e.low).toInt())
            }
            val index = e.x.toInt()

            // Candle mode needs volumes. A null list throws through the !! and ends in the catch
            // in refreshContent.
            linearVol?.visibility = View.VISIBLE
            if (index >= volumes?.size!!)
                linearVol!!.visibility = View.GONE
            else
                txtVol?.text = Factory.formatNumber(volumes?.get(e.x.toInt()))

            // The final price row needs an index inside finalPrices. Its percent row compares
            // against the final price at the previous index.
            if (finalPrices != null && e.x.toInt() < finalPrices.size) {
                txtFinal?.text = Factory.formatNumber(fromLogScale(finalPrices[e.x.toInt()]!!).toInt())
                linearFinal?.visibility = View.VISIBLE
                // Index 0 has no earlier final price, so the percent texts are cleared instead of
                // keeping values from another entry.
                if (e.x.toInt() - 1 >= 0) {
                    val lastFinal = fromLogScale(finalPrices[e.x.toInt() - 1]!!)
                    // Example: last final 1000 and open 1025 shows "(%2.5)" in green.
                    txtOpenPercent.setPercentText(lastFinal, fromLogScale(e.open))
                    txtClosePercent.setPercentText(lastFinal, fromLogScale(e.close))
                    txtHighPercent.setPercentText(lastFinal, fromLogScale(e.high))
                    txtLowPercent.setPercentText(lastFinal, fromLogScale(e.low))
                    txtFinalPercent.setPercentText(lastFinal, fromLogScale(finalPrices[e.x.toInt()]!!))
                } else {
                    txtOpenPercent?.text = ""
                    txtClosePercent?.text = ""
                    txtHighPercent?.text = ""
                    txtLowPercent?.text = ""
                    txtFinalPercent?.text = ""
                }
            } else {
                // Without a final price for this index, the row is hidden.
                linearFinal!!.visibility = View.GONE
            }
            container.visibility = View.VISIBLE
        } else container.visibility = View.GONE
    }

    /**
     * Uses the same show-then-hide order as candle mode. An x past the end of volumes hides the
     * volume row rather than throwing.
     */
    private fun setVolume(e: Entry, volumes: java.util.ArrayList<Long>) {
        linearVol?.visibility = View.VISIBLE
        if (e.x.toInt() < volumes.size) txtVol?.text = Factory.formatNumber(volumes[e.x.toInt()])
        else linearVol!!.visibility = View.GONE
    }

    /**
     * Compares marker index and x as floats for exact equality. A null list yields null, so no row
     * is added for it.
     */
    private fun findShareholder(
        list: ArrayList<CallShareholder.ShareholderHistoryMarker>?,
        x: Float
    ) = list?.find { it.index == x }

    /**
     * Appends three children to container in order: a thin divider, a row with the name, and a row
     * with the colored value followed by desc, which has a 4dp left margin. updateTexts relies on
     * this count of three when it trims back to the first three children.
     */
    private fun addInvestorLayout(
        name: String?,
        desc: String,
        value: String,
        isGreen: Boolean
    ) {
        LinearLayout(context).also { nameLayout ->
            nameLayout.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER })
            nameLayout.orientation = LinearLayout.HORIZONTAL
            nameLayout.gravity = Gravity.CENTER

            ImageView(context).also {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    val padding = 8
                    setMargins(Factory.dpToPx(padding), 0, Factory.dpToPx(padding), 0)
                    val lineSize = 0.75f
                    // The divider height is the screen density times 0.75, passed through roundToInt
                    // before it is used as a pixel height.
                    height = (context.resources.displayMetrics.density * lineSize).roundToInt()
                    it.layoutParams = this
                }
                // Passing a color resource as the image fills the divider with that color.
                it.setImageResource(R.color.newUILineSecondary)
            }.also {
                container.addView(it)
            }

            createTexts(name, R.color.colorTextMarkerYValue).let {
                nameLayout.addView(it)
            }
            LinearLayout(context).also { valueLayout ->
                valueLayout.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER })
                valueLayout.orientation = LinearLayout.HORIZONTAL
                valueLayout.gravity = Gravity.CENTER

                createTexts(
                    value,
                    when (isGreen) {
                        true -> R.color.newUIGreen
                        else -> R.color.newUIRed
                    }
                ).let {
                    valueLayout.addView(it)
                }

                createTexts(
                    desc,
                    R.color.colorTextMarkerYTitle,
                    4
                ).let {
                    valueLayout.addView(it)
                }
            }.also {
                // The font is applied to the two new rows only, since the container's original
                // views were styled in init.
                Factory.applyFontToViewGroup(nameLayout, false)
                Factory.applyFontToViewGroup(it, false)
            }.also {
                container.addView(nameLayout)
            }.also {
                container.addView(it)
            }
        }
    }

    /**
     * Extension on a nullable TextView, so a view missing from the layout is skipped quietly. The
     * change is multiplied by 10000, rounded, then divided by 100 to keep two decimals. Example:
     * last 1000 and current 1012.345 give 123.45, rounded to 123, which shows as "(%1.23)".
     */
    private fun TextView?.setPercentText(lastFinalPrice: Float, currentPrice: Float) {
        if (this == null)
            return
        val percent =
            if (lastFinalPrice > 0) ((currentPrice - lastFinalPrice) / lastFinalPrice * 10000).roundToInt() / 100f else 0f
        text = "(%$percent)"
        val markerContext = this@MyMarkerViewShareholder.context
        setTextColor(
            when {
                percent > 0 -> ContextCompat.getColor(markerContext, R.color.colorGreen)
                percent < 0 -> ContextCompat.getColor(markerContext, R.color.colorRed)
                else -> ContextCompat.getColor(markerContext, R.color.colorTextBlack)
            }
        )
    }

    // on a log scale chart the values are stored as powers of two
    private fun fromLogScale(
        value: Float
    ) = when (isLogScale) {
        // Example: a stored 10 becomes 2^10 = 1024. Off log scale, the value passes through
        // unchanged.
        true -> 2.0.pow(value.toDouble()).toFloat()
        else -> value
    }

}
