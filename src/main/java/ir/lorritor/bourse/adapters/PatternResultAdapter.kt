/*
 * Shows one row per detected price pattern: the instrument's two names, which open its instrument
 * screen on tap, and a line chart of recent prices with two trend lines. onBindViewHolder tags the
 * chart with the row's item, shows a progress overlay and starts a plain Thread that runs
 * generateChart. generateChart builds the points, axis labels and helper lines off the main
 * thread, then posts back through the Activity's runOnUiThread. Holders are recycled, so the
 * posted block draws only if the chart's tag is still the same item.
 */
package ir.lorritor.bourse.adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.PatternsApi
import ir.lorritor.bourse.databinding.PatternResultRowBinding
import java.util.Date

class PatternResultAdapter(
    private val myDataset: ArrayList<PatternsApi.Pattern>,
    private val navController: NavController
) : RecyclerView.Adapter<PatternResultAdapter.PatternResultViewHolder>() {

    /**
     * Set on every onCreateViewHolder; generateChart casts it to Activity, so the list must be
     * hosted in an Activity.
     */
    private lateinit var context: Context
    class PatternResultViewHolder(val binding: PatternResultRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            PatternResultViewHolder {
        context = parent.context
        val binding = PatternResultRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PatternResultViewHolder(binding)
    }

    /**
     * Runs on a worker thread and dereferences flag, flag.chart, flag.high and flag.low with !!,
     * so a pattern lacking any of them throws before the UI post and its row keeps the progress
     * overlay.
     */
    private fun generateChart(
        row: PatternsApi.Pattern,
        chart: LineChart,
        relative: RelativeLayout
    ) {
        val flag = row.flag!!
        val entries = ArrayList<Entry>()
        var lastTime = 0L
        val xAxisLabel: ArrayList<String> = ArrayList()
        var index = 0
        for (daily in flag.chart!!) {
            // Non-positive values and repeats of the previous kept timestamp are dropped, and
            // index counts kept points only, so x runs 0..n-1 without gaps: times 10,10,20 with
            // values 5,6,7 give (0,5) and (1,7).
            if(daily.value <= 0) continue
            if(daily.time == lastTime) continue
            lastTime = daily.time
            // time is in seconds; Date needs milliseconds, e.g. 1000 becomes 1000000.
            xAxisLabel.add(Helpers.formatDate(Date(daily.time * 1000), "m/d" ))
            entries.add(Entry(index++.toFloat(), daily.value))

        }
        val helperSet: ArrayList<LineDataSet> = ArrayList()
        // Holds the x where y = high.a + high.b·x meets y = low.a + low.b·x: with high a=110, b=-1
        // and low a=90, b=1 it is 20/2 = 10.
        val slope = (flag.high!!.a - flag.low!!.a) / (flag.low!!.b - flag.high!!.b).toFloat()
        // FLAG patterns stretch both lines to the last kept point (x = index - 1); other types end
        // them where the lines cross. Both start at x = 0, where the b·0 terms leave y = a.
        val coefficientRatio = if(row!!.type == PatternsApi.PatternType.FLAG.type) (index - 1).toDouble() else slope.toDouble()
        val coefficientRatioLow = if(row.type == PatternsApi.PatternType.FLAG.type) (index - 1).toDouble() else slope.toDouble()
        helperSet.add(MyChart.createHelperLine(
            Entry((flag.low!!.b * 0).toFloat(), (flag.low!!.a + flag.low!!.b * 0).toFloat()),
            Entry(coefficientRatioLow.toFloat(), (flag.low!!.a + flag.low!!.b * coefficientRatio).toFloat()),
            ContextCompat.getColor(chart.context, R.color.newUIRed), 1.5f)
        )

        helperSet.add(MyChart.createHelperLine(
            Entry((flag.high!!.b * 0).toFloat(), (flag.high!!.a + flag.high!!.b * 0).toFloat()),
            Entry(coefficientRatio.toFloat(), (flag.high!!.a + flag.high!!.b * coefficientRatio).toFloat()),
            ContextCompat.getColor(chart.context, R.color.newUIRed), 1.5f)
        )

        // The latest price is appended when no point was kept, or when the modified date's label
        // differs from the last chart label.
        if (xAxisLabel.lastOrNull() !=
            Helpers.formatDate(row!!.instrumentModifiedDate, "m/d" )) {
            xAxisLabel.add(Helpers.formatDate(row!!.instrumentModifiedDate, "m/d" ))
            // The helper lines were sized before this append, so they end at the last kept chart
            // point, not this extra one.
            entries.add(Entry(index++.toFloat(), row!!.instrumentLtp.toFloat()))
        }
        (context as Activity).runOnUiThread {
            // Stuff that updates the UI
            if (chart.tag !== row) return@runOnUiThread
            chart.clear()
            chart.invalidate()
            MyChart.setupLineChart(chart, xAxisLabel, entries, helperSet)
            relative.visibility = View.GONE
        }
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: PatternResultViewHolder, position: Int) {
        val item = myDataset[position]
        holder.binding.txtName.text = item!!.instrumentName
        holder.binding.txtFname.text = "(${item!!.instrumentFName})"

        holder.binding.txtName.requestLayout()
        holder.binding.txtFname.requestLayout()

        // The overlay and tag are set before the thread starts, so generateChart's check sees this
        // bind's item unless the holder is rebound.
        holder.binding.relativeProgress.visibility = View.VISIBLE
        holder.binding.chart.tag = item
        Thread(Runnable {
            generateChart(item, holder.binding.chart, holder.binding.relativeProgress)
        }).start()

        val clickListener = View.OnClickListener { navigateToInstrument(item, this, it) }
        holder.binding.txtName.setOnClickListener(clickListener)
        holder.binding.txtFname.setOnClickListener(clickListener)
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }

    companion object {
        // A name's tap (also run by IndexedClickListener selector 24).
        fun navigateToInstrument(item: PatternsApi.Pattern, adapter: PatternResultAdapter, view: View) {
            val bundle = Bundle()
            bundle.putString("id", item.id)
            bundle.putString("title", item.instrumentName)
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}
