package ir.lorritor.bourse

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs

/**
 * Marker of the option strategy payoff chart (marker_custom_option): the base price at the point
 * (its x label when one is given, else x itself), the profit or loss there, and that as a percent
 * of the strategy's cost. With a zero cost the percent row is hidden.
 */
class ChartMarkerView(
    context: Context,
    layoutResource: Int,
    private val xAxisValues: ArrayList<String>,
    private val cost: Int
) : MarkerView(context, layoutResource) {

    private val xText: TextView = findViewById(R.id.txt_x)
    private val yText: TextView = findViewById(R.id.txt_y)
    private val percentText: TextView = findViewById(R.id.txt_percent)
    private val percentLayout: LinearLayout = findViewById(R.id.linear_percent)

    private var markerWidth = 200

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // Past the middle the marker is drawn left of the point, so it stays on screen.
            if (posX > canvas!!.width / 2.0) {
                super.draw(canvas, posX - markerWidth - 25f, posY)
            } else {
                super.draw(canvas, posX + 25f, posY)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val index = e.x.toInt()
        xText.text = xAxisValues.getOrNull(index) ?: Helpers.formatNumber(index)
        yText.text = Helpers.formatNumber(e.y.toInt())
        if (cost == 0) {
            percentLayout.visibility = View.GONE
            percentText.visibility = View.GONE
        } else {
            percentLayout.visibility = View.VISIBLE
            percentText.visibility = View.VISIBLE
            percentText.text = String.format("%.1f%%", e.y * 100f / abs(cost))
        }
        super.refreshContent(e, highlight)
        markerWidth = width
    }
}
