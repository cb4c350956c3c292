/*
 * Renders a watchlist as a RecyclerView table with a header at position 0, one row per entry of
 * myDataset, and a footer at position myDataset.size + 1, so a row's adapter position is always
 * its dataset index + 1. Each row shows the name, a status icon, the last price and its percent
 * change, volume against its 1-month average, a 30-day efficiency figure and a sparkline built
 * from instrument_chart30. A non-null mDragStartListener switches the table into reorder mode: the
 * chart column is hidden, a drag handle starts drags, and onItemMove swaps dataset entries while
 * the header and footer stay in place. A long press opens a confirmation whose listener calls
 * deleteWatcher and removes the row. A footer tap runs the new callback, and a tap on the name
 * opens the instrument screen.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import ir.tapsell.plus.TouchListenerDispatcher
import ir.tapsell.plus.ClickDispatcher9
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.ApiClient
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.ui.social.SocialActions2
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.data.LineData
import ir.tapsell.plus.YAxis
import com.github.mikephil.charting.data.LineDataSet
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ItemTouchHelperAdapter
import java.util.Collections
import java.util.Date
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ir.tapsell.plus.AdapterLongClickListener

/**
 * Whether mDragStartListener is null decides reorder mode for both the header and the rows, and
 * new is the action the footer triggers.
 */
class WatcherTableAdapter(internal val myDataset: ArrayList<WatcherApi.Watcher>, private val navController: NavController, private val mDragStartListener: OnStartDragListener? = null
    , private val new: Function0<Unit>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {


    /**
     * Sends the delete request only for a non-null id that fails the isBlank check. The request is
     * enqueued, so this returns before the server answers.
     */
    internal fun deleteWatcher(id: String?) {
        if (id != null && !id.isBlank()) {
            ApiClient.createService(WatcherApi::class.java).deleteWatcher(id).enqueue(DeleteWatcherCallback(id))
        }
    }

    /**
     * Every property looks its view up once, when the holder is built, so the inflated
     * watcher_table_row layout must contain each of these ids.
     */
    inner class WatcherTableViewHolder : RecyclerView.ViewHolder {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var imgStatus: ImageView = itemView.findViewById(R.id.img_status)
        var txtLtp: TextView = itemView.findViewById(R.id.txt_ltp)
        var txtLtpPercent: TextView = itemView.findViewById(R.id.txt_ltp_percent)
        var txtEfficiency1Month: TextView = itemView.findViewById(R.id.txt_efficiency_1_month)
        var txtEfficiency3Month: TextView = itemView.findViewById(R.id.txt_efficiency_3_month)
        var imgDrag: ImageView = itemView.findViewById(R.id.img_drag)
        var chart: LineChart = itemView.findViewById(R.id.chart)

        var linearName: LinearLayout = itemView.findViewById(R.id.linear_name)
        var linearLtp: LinearLayout = itemView.findViewById(R.id.linear_ltp)
        var linearEfficiency: LinearLayout = itemView.findViewById(R.id.linear_efficiency)
        var linearChart: LinearLayout = itemView.findViewById(R.id.linear_chart)

        var txtEfficiencyChart: TextView = itemView.findViewById(R.id.txt_efficiency_chart)


        constructor(itemView: View) : super(itemView)

    }

    /**
     * The header holder keeps the column containers so their weights can match the rows in reorder
     * mode.
     */
    inner class WatcherTableHeaderViewHolder : RecyclerView.ViewHolder {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var linearName: LinearLayout = itemView.findViewById(R.id.linear_name)
        var linearLtp: LinearLayout = itemView.findViewById(R.id.linear_ltp)
        var linearEfficiency: LinearLayout = itemView.findViewById(R.id.linear_efficiency)
        var linearChart: LinearLayout = itemView.findViewById(R.id.linear_chart)

        constructor(itemView: View) : super(itemView)

    }

    inner class WatcherTableFooterViewHolder : RecyclerView.ViewHolder {
        var container: LinearLayout = itemView.findViewById(R.id.container)
        constructor(itemView: View) : super(itemView)

    }



    /**
     * Set in onCreateViewHolder and read later by binding, generateChart and handleLongClick, so a
     * holder must be created before any of these run.
     */
    private lateinit var context: Context

    private fun generateChart(holder: WatcherTableViewHolder, row: WatcherApi.Watcher) {
        val chart = holder.chart

        chart.setNoDataText("")
        // The chart is drawn only when instrument_chart30 and its times are non-null and times has
        // at least one element; otherwise the else branch clears the chart.
        if (row.instrument_chart30 != null && row.instrument_chart30!!.times != null && !row.instrument_chart30!!.times!!.isEmpty()) {
            holder.txtEfficiencyChart.visibility = View.VISIBLE
            val values: MutableList<Entry> = ArrayList()
            val labels: MutableList<String> = ArrayList()

            // index walks times and closes in step, so closes needs at least as many elements as
            // times. entryIndex counts only the points that are kept and becomes the x value. With
            // times [0, 100, 100, 200], the kept points are closes[1] at x 0 and closes[3] at x 1.
            var index = 0
            var entryIndex = 0
            var lastTs = 0L
            for (ts in row.instrument_chart30!!.times!!) {
                // Skips timestamps that are zero or negative, and repeats that follow straight
                // after the same value; only adjacent duplicates are caught, because lastTs holds
                // just the previous kept value.
                if(ts > 0L && ts != lastTs) {
                    val value = row.instrument_chart30!!.closes!![index].toFloat()
                    // The timestamps are in seconds, so they are scaled to milliseconds for Date.
                    labels.add(Helpers!!.formatDate(Date(ts * 1000), "y/m/d"))
                    values.add(Entry(entryIndex.toFloat(), value))
                    entryIndex++
                    lastTs = ts
                }
                index++
            }
            // A final point from instrument_ltp is added only when the modified date is non-blank,
            // instrument_ltp and instrument_vol are both positive, and the date differs from the
            // last label, so the same day is not plotted twice.
            val last2 = Helpers!!.formatDate(row!!.instrument_modified_date, "y/m/d");
            val last2yesterdayClosing = row!!.instrument_ltp
            val last2close = row!!.instrument_vol

            if(!last2.isBlank() && last2yesterdayClosing>0 && last2close>0 && labels.size>0 && labels[labels.lastIndex] != last2) {
                labels.add(last2)
                values.add(Entry(entryIndex.toFloat(), last2yesterdayClosing.toFloat()))
            }


            // The trend is read from the first and last y only: first 100 and last 120 gives 1
            // (green), the reverse gives -1 (red), and equal values give 0 (gray).
            var indexLatestChange2 = 0
            if(values.size>0 && values[0].y < values[values.lastIndex].y) {
                indexLatestChange2 = 1
            }
            if(values.size>0 && values[0].y > values[values.lastIndex].y) {
                indexLatestChange2 = -1
            }

            chart.setMinOffset(0.0f)

            val xAxis = chart.getXAxis()
            xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
            chart.getXAxis().y = null
            chart.getAxisRight().y = null

            // One linear series on the right axis with highlighting and value labels turned off;
            // the line colour and fill drawable follow indexLatestChange2.
            val indexDataSet = LineDataSet(values, "Spark")
            indexDataSet.F = LineDataSet.Mode.LINEAR
            indexDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)
            indexDataSet.setHighlightEnabled(false);
            indexDataSet.setLineWidth(0.8f)
            indexDataSet.setColor(ContextCompat.getColor(chart.context, if(indexLatestChange2>0) R.color.newUIGreen else if(indexLatestChange2<0) R.color.newUIRed else R.color.newUIGray4))
            indexDataSet.setDrawValues(false)
            indexDataSet.N = false
            indexDataSet.O = false
            indexDataSet.E = true
            indexDataSet.setFillDrawable(ContextCompat.getDrawable(context,if (indexLatestChange2>0) R.drawable.bg_index_chart_green else if(indexLatestChange2<0) R.drawable.bg_index_chart_red else R.drawable.bg_index_chart_gray))
            indexDataSet.C = 80

            val lineData = LineData(indexDataSet)

            // Axes, legend, description, markers and all touch are turned off, so the chart is a
            // plain sparkline that does not take taps meant for the row.
            chart.getDescription().setEnabled(false)
            chart.setDrawMarkers(false)
            chart.getAxisLeft().setEnabled(false)
            chart.getAxisRight().setEnabled(false)
            chart.getXAxis().setEnabled(false)
            chart.setTouchEnabled(false) // Disable touch gestures
            chart.setDragEnabled(false) // Disable dragging
            chart.setScaleEnabled(false) // Disable scaling
            chart.setPinchZoom(false) // Disable pinch zoom
            chart.getLegend().setEnabled(false)
            chart.setData(lineData)
            chart.invalidate()
            chart.animateX(250)
        } else {
            holder.txtEfficiencyChart.visibility = View.INVISIBLE
            chart.setData(null)
            chart.invalidate()
        }

    }

    /**
     * The header and footer are always counted, so an empty dataset still yields 2 items and the
     * footer stays reachable.
     */
    override fun getItemCount(): Int {
        if(myDataset==null) return 0
        if(myDataset.size == 0) return 2
        return myDataset.size+2
    }

    /**
     * With 3 entries, position 0 is the header, positions 1 to 3 are rows and position 4 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        if(position==0) return WatcherTableAdapterViewType.VIEW_TYPE_HEADER.ordinal
        if(position==myDataset.size+1) return WatcherTableAdapterViewType.VIEW_TYPE_FOOTER.ordinal
        return WatcherTableAdapterViewType.VIEW_TYPE_ROW.ordinal
    }

    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        if(holderGeneral.itemViewType == WatcherTableAdapterViewType.VIEW_TYPE_HEADER.ordinal) {
            val holder = holderGeneral as WatcherTableHeaderViewHolder
            // In reorder mode the header gets the same three equal weights and hidden chart column
            // as the rows, so the columns line up.
            if (mDragStartListener != null) {
                // Display the header row but hide the chart area
                holder.linearChart.visibility = View.GONE


                (holder.linearName.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.33f
                (holder.linearLtp.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.33f
                (holder.linearEfficiency.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.33f
                (holder.linearChart.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.0f
            }
            Helpers?.applyBoldFontToViewGroup(holder.container, true)
            return
        } else if(holderGeneral.itemViewType == WatcherTableAdapterViewType.VIEW_TYPE_FOOTER.ordinal) {
            val holder = holderGeneral as WatcherTableFooterViewHolder
            // Handled by onListenerClick in the companion, which runs new.
            holder.container.setOnClickListener(ClickDispatcher5(this, 20))
            Helpers?.applyBoldFontToViewGroup(holder.container, true)
            return
        }

        val holder = holderGeneral as WatcherTableViewHolder
        // Subtracts one to step past the header.
        val row: WatcherApi.Watcher = this.myDataset[position-1]!!
        holder.txtName.setText("")
        holder.txtName.setText(row.instrument_name)
        val imgStatus: ImageView = holder.imgStatus
        imgStatus.setImageResource(
            Helpers!!.statusIconRes(
                row.instrument_state,
                row.instrument_state_code
            )
        )

        holder.txtEfficiency1Month.setText(Helpers!!.formatCount(row.instrument_vol))
        holder.txtEfficiency3Month.setText(Helpers!!.formatCount(row.instrument_avgVol1m.roundToLong()))

        // Volume is highlighted in blue when it is at least three times the 1-month average: an
        // average of 1,000,000 turns blue at 3,000,000.
        if(row.instrument_vol>=3.0*row.instrument_avgVol1m) {
            holder.txtEfficiency1Month.setTextColor(
                ContextCompat.getColor(context, R.color.newUILabelBlue)
            )
        }
        else
            holder.txtEfficiency1Month.setTextColor(
                ContextCompat.getColor(context, R.color.newUILabelPrimary)
            )

        // instrument_E30 is a fraction shown as a percent with two decimals: 0.0567 × 10000 rounds
        // to 567, and dividing by 100 gives "%5.67".
        holder.txtEfficiencyChart.setText("%" + (((row.instrument_E30*10000.0f).roundToInt()).toFloat())/100.0f)
        // Green when positive, red when negative, and the primary label colour when zero.
        if(row.instrument_E30>0)
            holder.txtEfficiencyChart.setTextColor(
                ContextCompat.getColor(context, R.color.newUIGreen)
            )
        else if(row.instrument_E30<0)
            holder.txtEfficiencyChart.setTextColor(
                ContextCompat.getColor(context, R.color.newUIRed)
            )
        else
            holder.txtEfficiencyChart.setTextColor(
                ContextCompat.getColor(context, R.color.newUILabelPrimary)
            )

        holder.txtLtp.setText(Helpers?.formatNumber(row.instrument_ltp))
        Helpers?.showPercentChange(holder.txtLtpPercent, row.instrument_ltp, row.instrument_p)

        // The chart is rebuilt on every bind, and the else branch in generateChart clears it when
        // there is no data.
        generateChart(holder, row)

        // Listeners are reattached on every bind, so a recycled holder never keeps the previous
        // row's targets.
        holder.txtName.setOnClickListener(ClickDispatcher9(9, this, row))
        holder.imgStatus.setOnClickListener(ClickDispatcher5(holder, 21))

        // The position captured here can go stale after moves or removals, which is why
        // WatcherDeleteConfirmListener looks the row up by identity instead.
        holder.container.setOnLongClickListener(AdapterLongClickListener(this, position, row, 2))




        // Reorder mode hides the chart, shows the drag handle and gives the three remaining
        // columns equal weight.
        if (mDragStartListener != null) {
            // In reorder mode hide the chart area and show the drag handle
            holder.linearChart.visibility = View.GONE
            holder.imgDrag.visibility = View.VISIBLE


            (holder.linearName.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.33f
            (holder.linearLtp.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.33f
            (holder.linearEfficiency.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.33f
            (holder.linearChart.getLayoutParams() as LinearLayout.LayoutParams).weight = 0.0f

            // Dispatches to onDragTouch, which starts a drag from this holder.
            holder!!.imgDrag.setOnTouchListener(TouchListenerDispatcher(6, this, holder))
        }


        // The group-wide font is applied first, so the bold calls on the five views come after it.
        Helpers?.applyFontToViewGroup(holder.container, false)
        Helpers?.applyBoldFontToView(holder.txtName)
        Helpers?.applyBoldFontToView(holder.txtLtp)
        Helpers?.applyBoldFontToView(holder.txtLtpPercent)
        Helpers?.applyBoldFontToView(holder.txtEfficiency1Month)
        Helpers?.applyBoldFontToView(holder.txtEfficiency3Month)
    }


    /**
     * The view type is the ordinal, used the same way in getItemViewType, onBindViewHolder and
     * onCreateViewHolder, so reordering the constants changes the numbers but stays consistent.
     */
    enum class WatcherTableAdapterViewType {
        VIEW_TYPE_HEADER, // 0
        VIEW_TYPE_FOOTER, // 1
        VIEW_TYPE_ROW, // 2
    }


    /**
     * Captures the context used later by binding and by the delete dialog.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.getContext()
        if(viewType == WatcherTableAdapterViewType.VIEW_TYPE_HEADER.ordinal) {
            // create a new view
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.watcher_table_header_row, parent, false)
            return WatcherTableHeaderViewHolder(itemView)
        }
        else if(viewType == WatcherTableAdapterViewType.VIEW_TYPE_FOOTER.ordinal) {
            // create a new view
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.watcher_table_footer_row, parent, false)
            return WatcherTableFooterViewHolder(itemView)
        }
        else  {
            // create a new view
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.watcher_table_row, parent, false)
            return WatcherTableViewHolder(itemView)
        }
    }


   /**
    * Converts the adapter position to a dataset index by skipping the header.
    */
   override fun onItemDismiss(position: Int) {
        myDataset.removeAt(position - 1)
        notifyItemRemoved(position)
    }


    /**
     * Moves that start or end on the header or footer are refused. Otherwise adjacent swaps carry
     * the item step by step: moving from position 1 to 3 swaps indices (0,1) and then (1,2), so
     * the entry at index 0 ends up at index 2; moving from 3 to 1 swaps (2,1) and then (1,0).
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) : Boolean {
        if(fromPosition == 0 || fromPosition == myDataset.size+1) return false
        if(toPosition == 0 || toPosition == myDataset.size+1) return false

        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                if(i>0)
                    Collections.swap(myDataset, i-1, i)
                i++
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                if(i>1)
                    Collections.swap(myDataset, i-1, i-2)
            }
        }
        // Adapter positions, not dataset indices, are reported, which matches the positions
        // RecyclerView passed in.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    companion object {
        // The drag handle's touch starts a drag on finger down; false leaves the touch unconsumed (TouchListenerDispatcher kind 6).
        @JvmStatic
        fun onDragTouch(adapter: WatcherTableAdapter, holder: WatcherTableViewHolder, v: View?, event: MotionEvent): Boolean {
            // Without a drag listener the touch is consumed and no drag starts.
            val listener = adapter.mDragStartListener ?: return true
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            return false
        }

        /**
         * Returns true so the long press is consumed and does not also trigger a click. Deletion
         * happens only if the user confirms, through WatcherDeleteConfirmListener.
         */
        @JvmStatic
        fun handleLongClick(adapter: WatcherTableAdapter, position: Int, row: WatcherApi.Watcher, view: View): Boolean {
            return with(adapter) {
                SocialActions2?.showConfirmDialog(
                    context,
                    "حذف نماد",
                    "آیا از حذف نماد مطمئن هستید؟",
                    "حذف",
                    "انصراف",
                    WatcherDeleteConfirmListener(this, position, row)
                )

                true
            }
        }

        // The footer's tap runs the callback passed in as new (also run by ClickDispatcher5 kind 20).
        fun onListenerClick(adapter: WatcherTableAdapter, view: View) {
            adapter.new.invoke()
        }

        // The status icon forwards to the name (also run by ClickDispatcher5 kind 21).
        fun onHolderClick(holder: WatcherTableViewHolder, view: View) {
            holder.txtName.performClick()
        }

        // The name's tap (also run by ClickDispatcher9 type 9).
        fun onRowClick(adapter: WatcherTableAdapter, row: WatcherApi.Watcher, view: View) {
            // In reorder mode a tap on the name does nothing, and since the status icon forwards
            // to the name, neither does a tap on the icon.
            if(adapter.mDragStartListener != null) return
            // The instrument screen receives the instrument id under "id" and its name under
            // "title".
            val bundle = Bundle()
            bundle.putString("id", row.instrument_irid)
            bundle.putString("title", row.instrument_name)

            adapter.navController?.navigate(R.id.navigation_instrument,bundle)
        }
    }
}
