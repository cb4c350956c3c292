/*
 * Shows a chart marker that, for the highlighted x position, prints the x-axis label and up to
 * three indicator values read from the supplied line entries and the optional histogram list. The
 * constructor binds the layout's views once. After that, refreshContent() fills them for each
 * highlight according to the fixed indicator type, and draw() places the marker left or right of
 * the point using the width stored by the previous refreshContent(). Any failure while filling
 * hides the container and resets the value texts to "-" instead of propagating.
 */
package ir.lorritor.bourse

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.ui.ressup.ResSupFragment.IndicatorType
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import ir.lorritor.bourse.Helpers.Factory

class MacdMarkerView(
    context: Context,
    layoutResource: Int,
    type: IndicatorType,
    xAxisValues:ArrayList<String>,
    lineEntries: Array<ArrayList<Entry?>>,
    histograms:ArrayList<Long>?=null,
    chart:CombinedChart?=null) : MarkerView(context, layoutResource) {
    /**
     * Width used until the first refreshContent() call stores the laid-out container width. draw() reads it to
     * offset a left-placed marker.
     */
    private var markerWidth = 200
    private val indicatorType: IndicatorType
    private val container : LinearLayout
    private val xLabel : TextView
    private var signalLayout : LinearLayout?=null
    private var histogramLayout : LinearLayout?=null
    private var macdHeader : TextView?=null
    private var signalHeader : TextView?=null
    private var histogramHeader : TextView?=null
    private var macdValue : TextView?=null
    private var signalValue : TextView?=null
    private var histogramValue : TextView?=null
    private val xAxisValues:ArrayList<String>
    /**
     * Each list is indexed by the integer x position, so it must be at least as long as the
     * positions the chart can highlight; a shorter list sends refreshContent() into its "-"
     * fallback.
     */
    private val lineEntries:Array<ArrayList<Entry?>>
    private val histograms:ArrayList<Long>?

    init {
        if (chart!=null)
            setChartView(chart)
        this.indicatorType= type
        // container and txt_x are cast without a null check, so the layout must contain both or
        // construction throws; every view looked up below is optional.
        container=findViewById<View>(R.id.container) as LinearLayout
        xLabel=findViewById<View>(R.id.txt_x) as TextView
        // Each optional view is stored only when the layout has it, so one class serves layouts
        // that omit some rows; an absent view stays null and every later write to it is skipped.
        if (findViewById<LinearLayout>(R.id.linear_signal)!=null)
            signalLayout=findViewById(R.id.linear_signal)
        if (findViewById<LinearLayout>(R.id.linear_histogram)!=null)
            histogramLayout=findViewById(R.id.linear_histogram)
        if (findViewById<TextView>(R.id.txt_macd_header)!=null)
            macdHeader=findViewById<View>(R.id.txt_macd_header) as TextView
        if (findViewById<TextView>(R.id.txt_signal_header)!=null)
            signalHeader=findViewById<View>(R.id.txt_signal_header) as TextView
        if (findViewById<TextView>(R.id.txt_histogram_header)!=null)
            histogramHeader=findViewById<View>(R.id.txt_histogram_header) as TextView
        if (findViewById<TextView>(R.id.txt_macd)!=null)
            macdValue=findViewById<View>(R.id.txt_macd) as TextView
        if (findViewById<TextView>(R.id.txt_signal)!=null)
            signalValue=findViewById<View>(R.id.txt_signal) as TextView
        if (findViewById<TextView>(R.id.txt_histogram)!=null)
            histogramValue=findViewById<View>(R.id.txt_histogram) as TextView
        this.xAxisValues=xAxisValues
        this.lineEntries=lineEntries
        this.histograms=histograms

        val viewList= findViewById<ViewGroup>(R.id.container)
        Factory.setRtlLayoutRecursively(viewList)
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // Points right of the canvas midpoint get the marker on their left, others on their
            // right, with a 25-pixel gap; e.g. on a 1080-wide canvas posX 700 is past 540, so the
            // marker starts at 700 - 200 - 25 = 475 while markerWidth is still 200. A null canvas
            // throws at the !! and is swallowed, so nothing is drawn.
            if (posX > canvas!!.width / 2.0)
            // draw to left
                super.draw(canvas, posX - markerWidth - 25, posY)
            else
            // draw to right
                super.draw(canvas, posX + 25, posY)
        } catch (_: Exception) {
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val container=container
        val xLabel=xLabel
        val macdValue=macdValue
        val signalValue=signalValue
        val histogramValue=histogramValue
        var done=false
        try {
            // The x value is truncated to an index into xAxisValues and every list read below,
            // e.g. 4.9 gives 4; an index outside any of them throws, and the catch leaves done
            // false.
            xLabel.text=xAxisValues[e.x.toInt()]
            val index=e.x.toInt()
            val h=histograms
            val le=lineEntries
            // The MACD branch keeps the layout's own headers, while the others relabel them. Rows
            // hidden with GONE are never made visible again, which stays consistent because
            // indicatorType cannot change for this marker.
            if(indicatorType==IndicatorType.MACD) {
                if (macdValue != null)
                    macdValue.text = Factory.formatNumber(le[0][index]?.y)
                if (signalValue != null)
                    signalValue.text = Factory.formatNumber(le[1][index]?.y)
                if (histogramValue != null)
                    // The third row comes from the separate histograms list, not from lineEntries;
                    // when histograms is null, null is passed to Factory.formatNumber.
                    histogramValue.text = Factory.formatNumber(h?.get(index))
            }else if (indicatorType==IndicatorType.STOCHRSI || indicatorType==IndicatorType.Stoch){
                macdHeader?.text = "K:"
                if (macdValue != null)
                    macdValue.text = Factory.formatNumber(le[0][index]?.y)
                signalHeader?.text = "D:"
                if (signalValue != null)
                    signalValue.text = Factory.formatNumber(le[1][index]?.y)
                histogramLayout?.visibility=View.GONE
            }else if (indicatorType==IndicatorType.ADX){
                macdHeader?.text = "ADX:"
                if (macdValue != null)
                    macdValue.text = Factory.formatNumber(le[2][index]?.y)
                signalHeader?.text = "+DI:"
                if (signalValue != null)
                    signalValue.text= Factory.formatNumber(le[0][index]?.y)
                histogramHeader?.text = "-DI:"
                if (histogramValue != null)
                    histogramValue.text= Factory.formatNumber(le[1][index]?.y)
            }else if (indicatorType==IndicatorType.N52){
                macdHeader?.text = "EPS:"
                signalHeader?.text = "DPS:"
                histogramHeader?.text = "Capital:"
                if (macdValue != null)
                    macdValue.text = Factory.formatNumber(le[0][index]?.y)
                if (signalValue != null)
                    signalValue.text= Factory.formatNumber(le[1][index]?.y)
                if (histogramValue != null)
                    histogramValue.text= Factory.formatNumber(h?.get(index))
            }else if (indicatorType==IndicatorType.Williams){
                macdHeader?.text = "%R:"
                if (macdValue != null)
                    macdValue.text = Factory.formatNumber(le[0][index]?.y)
                signalLayout?.visibility=View.GONE
                histogramLayout?.visibility=View.GONE
            }else{
                // Every other type shows only the first line list, headed by the enum constant's
                // toString() plus a colon.
                macdHeader?.text = indicatorType.toString() + ":"
                if (macdValue != null)
                    macdValue.text = Factory.formatNumber(le[0][index]?.y)
                signalLayout?.visibility=View.GONE
                histogramLayout?.visibility=View.GONE
            }

            // Set only after every write has succeeded, so a failure partway through still
            // triggers the full reset below.
            done=true
            container.visibility=View.VISIBLE
        }
        catch (_:Exception){}

        if (!done){
            container.visibility=View.GONE
            xLabel.text="-"
            macdValue?.text="-"
            signalValue?.text="-"
            histogramValue?.text="-"
        }
        super.refreshContent(e, highlight)
        // Taken after super.refreshContent(e, highlight), so the next draw() call offsets by the current width.
        markerWidth=container.width
    }
}
