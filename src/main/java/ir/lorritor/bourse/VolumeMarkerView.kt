/*
 * Shows a bar-chart marker with the x-axis label and, depending on isPower, either buy and sell
 * volume and count rows or values taken from the bar entries' a member plus a buy-to-sell ratio.
 * The constructor binds the layout's views. refreshContent() then maps the highlighted entry to an
 * index and fills the rows, and draw() offsets the marker by the width stored in the last
 * refreshContent(). Failures inside the fill are swallowed: the container is hidden and the value
 * texts are set to "-".
 */
package ir.lorritor.bourse

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.ceil
import kotlin.math.roundToLong
import ir.lorritor.bourse.Helpers.Factory

class VolumeMarkerView(
    context: Context,
    layoutResource: Int,
    xAxisValues:ArrayList<String>,
    barEntries:ArrayList<ArrayList<BarEntry>>,
    volumes:ArrayList<ArrayList<Long>>?,
    numbers:ArrayList<ArrayList<Int>>,
    isPower:Boolean?=false,
    chart: BarChart? = null) : MarkerView(context, layoutResource) {
    /**
     * Width used until the first refreshContent() call stores the laid-out container width. draw() reads it to
     * shift a left-placed marker clear of the point.
     */
    private var markerWidth = 200
    private val container : LinearLayout
    private val xLabel : TextView
    private var buyVolumeHeader: TextView? = null
    private var buyNumberHeader: TextView? = null
    private var sellVolumeHeader: TextView? = null
    private var sellNumberHeader: TextView? = null
    private var buyVolume : TextView?=null
    private var buyNumber : TextView?=null
    private var sellVolume : TextView?=null
    private var sellNumber : TextView?=null
    private val xAxisValues:ArrayList<String>
    private val barEntries:ArrayList<ArrayList<BarEntry>>
    private val volumes:ArrayList<ArrayList<Long>>?
    private val numbers:ArrayList<ArrayList<Int>>
    private val isPower:Boolean?

    init {
        if (chart!=null)
            setChartView(chart)
        // container and txt_x are cast without a null check, so the layout must contain both; the
        // lookups that follow are optional, and an absent view stays null and is skipped.
        container=findViewById<View>(R.id.container) as LinearLayout
        xLabel=findViewById<View>(R.id.txt_x) as TextView
        if (findViewById<TextView>(R.id.txt_buy_volume_header)!=null)
            buyVolumeHeader=findViewById<View>(R.id.txt_buy_volume_header) as TextView
        if (findViewById<TextView>(R.id.txt_buy_number_header)!=null)
            buyNumberHeader=findViewById<View>(R.id.txt_buy_number_header) as TextView
        if (findViewById<TextView>(R.id.txt_sell_volume_header)!=null)
            sellVolumeHeader=findViewById<View>(R.id.txt_sell_volume_header) as TextView
        if (findViewById<TextView>(R.id.txt_sell_number_header)!=null)
            sellNumberHeader=findViewById<View>(R.id.txt_sell_number_header) as TextView
        if (findViewById<TextView>(R.id.txt_buy_volume)!=null)
            buyVolume=findViewById<View>(R.id.txt_buy_volume) as TextView
        if (findViewById<TextView>(R.id.txt_buy_number)!=null)
            buyNumber=findViewById<View>(R.id.txt_buy_number) as TextView
        if (findViewById<TextView>(R.id.txt_sell_volume)!=null)
            sellVolume=findViewById<View>(R.id.txt_sell_volume) as TextView
        if (findViewById<TextView>(R.id.txt_sell_number)!=null)
            sellNumber=findViewById<View>(R.id.txt_sell_number) as TextView
        this.xAxisValues=xAxisValues
        this.barEntries=barEntries
        this.volumes=volumes
        this.numbers=numbers
        this.isPower=isPower

        val viewList= findViewById<ViewGroup>(R.id.container)
        Factory.setRtlLayoutRecursively(viewList)
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            // Past the canvas midpoint the marker moves left by markerWidth + 25, otherwise 25 to
            // the right; a null canvas throws at the !! and nothing is drawn.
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
        val isPower=isPower
        val container=container
        val xLabel=xLabel
        val buyVolume=buyVolume
        val buyNumber=buyNumber
        val sellVolume=sellVolume
        val sellNumber=sellNumber
        val dataSetIndex= highlight.f
        var done=false
        try {
            // Only when highlight.f is 0 is the container shown; any other value still fills the
            // texts but leaves the container hidden.
            if (dataSetIndex==0)
                container.visibility=View.VISIBLE
            else
                container.visibility=View.GONE
            // The subtracted offset depends on that value: for 0, e.x 3.35 gives ceil(3.0) = 3;
            // otherwise e.x 3.7 gives ceil(3.0) = 3 and e.x 3.9 gives ceil(3.2) = 4.
            val clip=when(dataSetIndex){
                0-> ceil(e.x - 0.35).toInt()
                else->ceil(e.x - 0.7).toInt()
            }
            // Negative results are clamped to 0, e.g. e.x -0.5 with a non-zero value gives
            // ceil(-1.2) = -1, which becomes 0; there is no upper clamp, so an index past
            // xAxisValues throws into the fallback.
            val index=if(clip<0)0 else clip
            xLabel.text=xAxisValues[index]
            // A null isPower throws at the !! and lands in the fallback; on this branch a null
            // volumes list also throws through the !!, so volumes is needed whenever isPower is
            // false.
            if(!isPower!!){
                val v=volumes
                if(buyVolume!=null)
                    buyVolume.text= Factory.formatCount(v?.get(0)?.get(index)!!)
                if(buyNumber!=null)
                    buyNumber.text= Factory.formatNumber(numbers[0][index])
                if(sellVolume!=null)
                sellVolume.text= Factory.formatCount(v?.get(1)?.get(index)!!)
                if(sellNumber!=null)
                sellNumber.text= Factory.formatNumber(numbers[1][index])
            }
            else if (isPower){
                val be=barEntries
                if(buyVolume!=null)
                    buyVolume.text=Factory.formatCount(be[0][index].a.toLong())
                if(sellVolume!=null)
                    sellVolume.text=Factory.formatCount(be[1][index].a.toLong())
                // These !! writes require the layout to hold both volume headers, the buy-number
                // header and value, and the sell-number header; a missing one throws and resets
                // the marker. The hidden buy-number row stays hidden afterwards.
                buyVolumeHeader!!.text="سرانه حجم خریدار:"
                sellVolumeHeader!!.text="سرانه حجم فروشنده:"
                buyNumberHeader!!.visibility=View.GONE
                buyNumber!!.visibility=View.GONE
                var power=0.0
                // The ratio stays 0.0 unless the sell value, truncated to Long, is positive;
                // otherwise it is rounded to two decimals, e.g. buy 200 and sell 300 give 0.6667,
                // times 100 rounds to 67, shown as 0.67.
                if (be[1][index].a.toLong()>0)
                    power=(be[0][index].a.toDouble()/be[1][index].a.toDouble()).let{(it * 100).roundToLong()/100.0}
                if(sellNumber!=null)
                    sellNumber.text=power.toString()
                sellNumberHeader!!.text="قدرت خریدار:"
            }
            done=true
        }
        catch (_:Exception){}
        if (!done){
            container.visibility=View.GONE
            xLabel.text="-"
            buyVolume?.text="-"
            buyNumber?.text="-"
            sellVolume?.text="-"
            sellNumber?.text="-"
        }
        super.refreshContent(e, highlight)
        // Taken after super.refreshContent(e, highlight), so the next draw() call offsets by the current width.
        if (container.width>0)
            // Skipped while the container measures 0 wide, so draw() keeps the last positive width
            // or the initial 200.
            markerWidth=container.width
    }
}
