/*
 * Shows a tooltip with the date label and buyer-power value for a chart drawn from barEntries.
 * refreshContent maps the highlighted x back to a bar index, fills the texts and stores the
 * measured width. draw then uses that width to keep the marker on the canvas side away from the
 * point. Errors while filling hide the marker and show dashes.
 */
package ir.lorritor.bourse

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.ceil

class MyMarkerViewBuyerPower(
    context: Context,
    layoutResource: Int,
    xAxisValues: ArrayList<String>,
    barEntries: List<Entry>,
    chart: Chart<*>? = null
) : MarkerView(context, layoutResource) {

    init {
        if (chart != null) {
            chartView = chart
        }
    }

    /**
     * Stays 200 until refreshContent stores the measured container width after layout.
     */
    private var markerWidth = 200

    private val container: LinearLayout = findViewById(R.id.container)
    private val xText: TextView = findViewById(R.id.txt_x)
    private val buyerPowerHeader: TextView? = findViewById(R.id.txt_buyer_power_header)
    private var buyerPowerText: TextView? = findViewById(R.id.txt_buyer_power)

    private val xAxisValues = xAxisValues
    private val barEntries = barEntries

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // On the right half, the marker is shifted left by its width plus 25px. Otherwise it
            // starts 25px to the right of the point.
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
            // Only highlights on the first data set show the tooltip.
            if (highlight.dataIndex == 0)
                container.visibility = View.VISIBLE
            else container.visibility = View.GONE

            // maps the highlighted x position back to a bar index
            var xAxisIndex = (if (highlight.dataIndex == 0) ceil(e.x - .35)
            else ceil(e.x - .7)).toInt()

            // Small x values can round to a negative index, which is clamped to the first bar.
            if (xAxisIndex < 0) xAxisIndex = 0

            xText.text = xAxisValues[xAxisIndex]

            var value = barEntries[xAxisIndex].y

            // A zero value is shown as 1, and a negative value v as -1/v. For example, -2 becomes
            // 0.5, so the ratio stays positive.
            if (value == 0f) value = 1f
            else if (value < 0) value = -1 / value

            // Uses the default locale, so the decimal separator can vary by device.
            buyerPowerText?.text = String.format("%.2f", value)
        } catch (ignored: Exception) {
            container.visibility = View.GONE
            xText.text = "-"
            buyerPowerText?.text = "-"
        }
        super.refreshContent(e, highlight)
        // Read after the superclass has laid out the view, so draw uses this highlight's width.
        markerWidth = container.width
    }

}
