/*
 * Saves, restores and manages user drawings of four kinds (TrendLine, FibLogLineRenderer,
 * ParallelChannel, FibExtension) on DrawableChart instances. Callers reach one shared
 * DrawingManager through the companion. The save methods walk a chart's finished drawings, turn
 * log-scale y values back into prices with unlogValue, and write them to SharedPreferences. They
 * write either a string set of underscore-joined fields per instrument or a Gson JSON array of
 * DrawingObject per instrument and interval. The load and restore methods clear the chart, parse
 * those records, apply log2 again when the log scale is on, and add fresh drawings on the
 * left-axis transformer.
 */
package ir.lorritor.bourse.ui.ressup

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import ir.jalrorio.DrawableChart
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.tapsell.plus.ParallelChannel
import ir.tapsell.plus.YAxis
import ir.tapsell.plus.DismissDialogClickListener
import ir.tapsell.plus.FibExtension
import ir.tapsell.plus.DeleteAllDrawingsClickListener
import ir.tapsell.plus.FibLogLineRenderer
import ir.tapsell.plus.TrendLine
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

class ChartDrawingHolder() {

    companion object {
        /**
         * Every caller shares this one DrawingManager. The class has no fields, so sharing it
         * carries no state between charts.
         */
        val manager = DrawingManager()
    }

    // Drawing types: 0 = TrendLine, 1 = FibLogLineRenderer, 2 = ParallelChannel (with distance), 3 = FibExtension (three points)
    class DrawingManager {
        companion object {
            /**
             * Inverse of resolveTime: turns a stored timestamp and its overflow count back into an
             * x index relative to start. A time inside the range of times is found by exact match,
             * scanning from the end, so with duplicates the later position wins. The result is
             * shifted by -start, and extra is added only when it is positive. A time inside that
             * range with no exact match leaves index at -1, which gives -1 - start.
             */
            fun getTimeIndex(time: Long, times: ArrayList<Long>, drawingTimes: ArrayList<Long>, start: Int, interval: Int, extra: Int): Int {
                // Both times and drawingTimes must be non-empty; an empty list throws on the index
                // access here or in the next branch.
                if (time in times[0]..times[times.size - 1]) {
                    var index = -1
                    for (i in times.size - 1 downTo 0) {
                        if (time == times[i]) {
                            index = i
                            break
                        }
                    }
                    return if (extra > 0) index - start + extra else index - start
                } else if (time == drawingTimes[drawingTimes.size - 1]) {
                    val index = drawingTimes.size - 1
                    return if (extra > 0) index + extra else index
                } else {
                    // seconds per bar: one day for interval 0, otherwise 24 days
                    val offset = if (interval == 0) 86400L else 86400L * 24
                    // Outside both lists the index is extrapolated in whole bars. With interval 0
                    // and 100 drawingTimes, a time two days after the last entry of times gives 2
                    // + 99 = 101. Three days before times[0] gives -start - 3.
                    return if (time > times[times.size - 1]) {
                        ((time - times[times.size - 1]) / offset + (drawingTimes.size - 1)).toInt()
                    } else if (time < times[0]) {
                        (-start.toLong() - ((times[0] - time) / offset)).toInt()
                    } else
                        -1
                }
            }

            /**
             * Turns a chart x index into a timestamp plus an overflow count for saving. A negative
             * index reaches back before the window into time[start + index]; for example, start 30
             * and index -5 read time[25]. It falls back to time[0] when that position is out of
             * range. An index inside drawingTimes reads it directly. An index past its end clamps
             * to the last entry and returns how many bars beyond; for example, size 10 and index
             * 12 give (drawingTimes[9], 3).
             */
            fun resolveTime(time: ArrayList<Long>, drawingTimes: ArrayList<Long>, index: Int, start: Int): Pair<Long, Int> {
                val resolvedTime: Long
                var extra = 0
                if (index < 0) {
                    resolvedTime = if ((start + index) >= 0 && (start + index) < time.size) time[start + index] else time[0]
                } else if (index < drawingTimes.size) {
                    resolvedTime = drawingTimes[index]
                } else {
                    extra = index - drawingTimes.size + 1
                    resolvedTime = drawingTimes[drawingTimes.size - 1]
                }
                return Pair(resolvedTime, extra)
            }
            /**
             * Base-2 logarithm used for the log price scale; unlogValue undoes it. A zero input
             * gives negative infinity and a negative input gives NaN, which the save methods check
             * for on the first two points.
             */
            fun log2(value: Float): Float {
                return (ln(value.toDouble()) / ln(2.0) + 1e-10).toFloat()
            }
            /**
             * With isLog true this returns 2^value, so a chart y of 3 becomes the price 8.
             * Otherwise the value comes back unchanged.
             */
            fun unlogValue(value: Float, isLog: Boolean): Float{
                return if (isLog) 2.0.pow(value.toDouble()).toFloat() else value
            }
        }
        /**
         * Puts every chart into drawing mode. It turns off the right axis and all highlighting so
         * that touches are not taken by value highlighting. It also installs a callback so that
         * each later change of active drawing runs ButtonStateUpdater again. The buttons are set
         * once here: if any chart has an active drawing, only the active-drawing button is
         * enabled. Otherwise the four tool buttons are enabled and it is disabled. The null-safe
         * calls skip buttons the binding lacks.
         */
        fun updateButtons(binding: ResSupFragment.ResSupBinding, charts: java.util.ArrayList<DrawableChart>){
            var flag = false
            charts.forEach {
                it.axisRight.setEnabled(false)
                it.setHighlightPerTapEnabled(false)
                it.setHighlightPerDragEnabled(false)
                it.setHighlightFullBarEnabled(false)
                it.onActiveDrawingChanged = { ButtonStateUpdater(binding, it).invoke() }
                if(it.activeDrawing != null)
                    flag = true
            }
            binding.activeDrawingButton?.isEnabled = flag
            binding.firstToolButton?.isEnabled = !flag
            binding.secondToolButton?.isEnabled = !flag
            binding.thirdToolButton?.isEnabled = !flag
            binding.fourthToolButton?.isEnabled = !flag
        }

        /**
         * Rebuilds the chart from the string-set format written by saveDrawings. Each record
         * splits on underscores into days, interval, type, x1, y1, x2, y2, then either a channel
         * level or x3 and y3. Stored x values are absolute bar indices, so start is subtracted.
         * Stored y values are prices, passed through log2 when the log scale is on. With no stored
         * set the method returns right after clearing, so the chart has no drawings. A field that
         * fails to parse throws out of the method, and records added before it stay on the chart.
         */
        fun loadDrawings(chart: DrawableChart, prefs: SharedPreferences, start: Int, instrumentId: String, showLogScale: Boolean, showFibLog: Boolean){
            val viewPortHandler = chart.viewPortHandler
            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            chart.drawings.clear()
            val drawingsSet = prefs.getStringSet("drawings_$instrumentId", null) ?: return
            for (row in drawingsSet) {
                if (row.isBlank()) continue
                val rs = row.split("_")
                // days and interval are parsed but not used
                rs[0].toInt()
                rs[1].toInt()
                val type = rs[2].toInt()
                val x1 = rs[3].toFloat() - start
                val y1 = if (showLogScale) log2(rs[4].toFloat()) else rs[4].toFloat()
                val x2 = rs[5].toFloat() - start

                val y2 = if (showLogScale) log2(rs[6].toFloat()) else rs[6].toFloat()


                // Turns the stored absolute channel level back into an offset from y1 in chart
                // units; for example, a linear y1 of 10 and a stored 13 give d = 3. Records with
                // only seven fields get 0.
                val d = if (rs.size > 7) (if (showLogScale) log2(rs[7].toFloat()) else rs[7].toFloat()) - y1 else 0f

                when (type) {
                    0 -> {
                        chart.addDrawing(TrendLine(viewPortHandler, transformer, Arrays.asList(Entry(x1, y1), Entry(x2, y2))))
                    }
                    1 -> {
                        chart.addDrawing(FibLogLineRenderer(
                            viewPortHandler,
                            transformer,
                            Arrays.asList(Entry(x1, y1), Entry(x2, y2)),
                            showLogScale, showFibLog,
                            ContextCompat.getColor(chart.context, R.color.colorTextBlack)
                        ))
                    }
                    2 -> {
                        chart.addDrawing(ParallelChannel(
                            viewPortHandler,
                            transformer,
                            Arrays.asList(Entry(x1, y1), Entry(x2, y2)),
                            d, showLogScale
                        ))
                    }
                    3 -> {
                        // For type 3, rs[7] and rs[8] hold the third point's x and y, in the same
                        // absolute-index and price form as the first two points.
                        val x3 = rs[7].toFloat() - start
                        val y3 = if (showLogScale) log2(rs[8].toFloat()) else rs[8].toFloat()
                        chart.addDrawing(
                            FibExtension(
                                viewPortHandler,
                                transformer,
                                showLogScale, showFibLog,
                                ContextCompat.getColor(chart.context, R.color.colorTextBlack),
                                arrayOf(Entry(x1, y1), Entry(x2, y2), Entry(x3, y3)).asList()
                            )
                        )
                    }
                }
            }
            // None of the loaded drawings is left selected as the active one.
            chart.activeDrawing = null
        }

        /**
         * Rebuilds the chart from the JSON that saveDrawingsJson wrote for this instrument and
         * interval. Stored x values are timestamps, mapped back to current indices by
         * getTimeIndex, so a drawing stays on its bars when start or the loaded range changes.
         * Stored y values are prices, run through log2 when the log scale is on. A missing key
         * yields an empty string, for which Gson returns null, so the chart stays cleared.
         * Malformed JSON throws from fromJson.
         */
        fun restoreDrawings(chart: DrawableChart, prefs: SharedPreferences, start: Int,
                            instrumentId: String, selectedInterval: Int, showLogScale: Boolean, showFibLog: Boolean,
                            time: ArrayList<Long>, drawingTimes: ArrayList<Long>){
            val viewPortHandler = chart.viewPortHandler
            chart.drawings.clear()
            val data = prefs.getString("drawings2_${instrumentId}_$selectedInterval", "")
            var drawingsArray: ArrayList<DrawingObject> = arrayListOf()
            data?.let {
                val gson = Gson()
                val list = gson.fromJson(it, Array<DrawingObject>::class.java)
                list?.let {
                    drawingsArray = ArrayList(list.asList())
                }
            }
            // Each DrawingObject here is freshly parsed, so writing log values and offsets into
            // its fields changes nothing in storage.
            for(od in drawingsArray){
                if(showLogScale)
                    od.y1 = log2(od.y1)
                if(showLogScale)
                    od.y2 = log2(od.y2)
                // The interval saved with the drawing, not the current one, sets the bar length
                // for extrapolation. The xDiff counts add back bars that lay past the end of
                // drawingTimes when the drawing was saved.
                val x1 = getTimeIndex(od.x1, time, drawingTimes, start, od.interval, od.x1Diff).toFloat()
                val x2 = getTimeIndex(od.x2, time, drawingTimes, start, od.interval, od.x2Diff).toFloat()
                val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
                when(od.type){
                    0 -> {
                        chart.addDrawing(TrendLine(viewPortHandler, transformer, Arrays.asList(Entry(x1, od.y1),
                            Entry(x2, od.y2))))
                    }
                    1 -> {
                        chart.addDrawing(
                            FibLogLineRenderer(
                                viewPortHandler,
                                transformer,
                                Arrays.asList(Entry(x1, od.y1), Entry(x2, od.y2)),
                                showLogScale, showFibLog,
                                ContextCompat.getColor(chart.context, R.color.colorTextBlack)
                            )
                        )
                    }
                    // The saved distance is an absolute level, y1 + |distance| (see saveDrawingsJson),
                    // so it is turned back into the signed offset distance here. With a linear scale,
                    // y1 = 10 and distance = -2 save 12 with distanceNegative set, and 10 - 12 gives
                    // -2 again. With distance = 2, 12 is saved and 12 - 10 gives 2.
                    2 -> {
                        if (od.distanceNegative) {
                            // In log scale the stored level is first brought back to chart units
                            // with log2, keeping its sign, before the same subtraction. For
                            // example, y1 = 3 (price 8) with a saved distance of -2 stored 2^(3 +
                            // 2) = 32; log2 gives 5, and 3 - 5 = -2.
                            if (showLogScale) {
                                val distanceLog = log2(abs(od.distance))
                                od.distance = if (od.distance >= 0f) {
                                    distanceLog
                                } else {
                                    -distanceLog
                                }
                                od.distance = od.y1 - od.distance
                            } else
                                od.distance = od.y1 - od.distance
                        } else {
                            // The positive case of the same conversion: y1 = 3 and a stored level
                            // of 32 give 5 - 3 = 2.
                            if (showLogScale) {
                                val distanceLog = log2(abs(od.distance))
                                if (od.distance >= 0f) {
                                    od.distance = distanceLog
                                } else {
                                    od.distance = -distanceLog
                                }
                            }
                            od.distance = od.distance - od.y1
                        }
                        chart.addDrawing(
                            ParallelChannel(
                                viewPortHandler,
                                transformer,
                                Arrays.asList(Entry(x1, od.y1), Entry(x2, od.y2)),
                                od.distance,
                                showLogScale
                            )
                        )
                    }
                    // The third point gets the same log2 and timestamp-to-index mapping as the
                    // first two.
                    3 -> {
                        if(showLogScale)
                            od.y3 = log2(od.y3)
                        val x3 = getTimeIndex(od.x3, time, drawingTimes, start, od.interval, od.x3Diff).toFloat()
                        chart.addDrawing(
                            FibExtension(
                                viewPortHandler, transformer, showLogScale, showFibLog,
                                ContextCompat.getColor(chart.context, R.color.colorTextBlack),
                                arrayOf(Entry(x1, od.y1), Entry(x2, od.y2), Entry(x3, od.y3)).asList()
                            )
                        )
                    }
                }
            }
            chart.activeDrawing = null
        }

        /**
         * Writes the string-set format that loadDrawings reads, replacing any set stored for the
         * instrument. Only drawings whose isDone is true are written. A record reads
         * days_interval_type_x1_y1_x2_y2_d, and for type 3 x3_y3 sits before d. Because records go
         * into a set, two drawings that give identical strings are stored as one.
         */
        fun saveDrawings(chart: DrawableChart, prefs: SharedPreferences, start: Int, days: Int, selectedInterval: Int, instrumentId: String, logScale: Boolean){
            val list2: MutableSet<String> = mutableSetOf()
            chart.drawings.forEach {
                if(it.isDone){
                    if(it is FibExtension){
                        // For FibExtension the three saved points are rebuilt from f[0], f[1] and g[1],
                        // replacing whatever c held.
                        it.entries.clear()
                        it.entries.add(it.f[0])
                        it.entries.add(it.f[1])
                        it.entries.add(it.g[1])
                    }
                    // A drawing whose first or second point has a NaN or positive-infinity y is
                    // left out of the saved set.
                    if(it.entries[0].y == Float.POSITIVE_INFINITY ||
                        it.entries[1].y == Float.POSITIVE_INFINITY ||
                        it.entries[0].y.isNaN() ||
                        it.entries[1].y.isNaN()
                    )
                        return@forEach
                    // roundToInt snaps to the nearest bar, and adding start makes the index
                    // absolute; with start 100, x 12.6 is saved as 113.
                    val x1 = it.entries[0].x.roundToInt() + start
                    val x2 = it.entries[1].x.roundToInt() + start
                    var y1 = it.entries[0].y
                    var y2 = it.entries[1].y
                    if (logScale){
                        y1 = unlogValue(y1, logScale)
                    }
                    if (logScale){
                        y2 = unlogValue(y2, logScale)
                    }
                    var mName = "" + x1 + "_" + y1 + "_" + x2 + "_" + y2
                    // The first matching class check picks the type code; any other drawing class,
                    // TrendLine among them, is saved as 0.
                    val drawType = when(it){
                        is FibLogLineRenderer -> 1
                        is ParallelChannel -> 2
                        is FibExtension -> 3
                        else -> 0
                    }
                    if(it is FibExtension) {
                        val x3 = it.entries[2].x.roundToInt() + start
                        var y3 = it.entries[2].y
                        if (logScale){
                            y3 = unlogValue(y3, logScale)
                        }
                        mName = "" + x1 + "_" + y1 + "_" + x2 + "_" + y2 + "_" + x3 + "_" + y3
                    }
                    var d = 0f
                    if(it is ParallelChannel){
                        // The channel is saved as the absolute level entries[0].y + distance,
                        // turned into a price only after the sum; a linear y of 10 with distance 3
                        // stores 13.
                        d = it.entries[0].y + it.distance
                        if (logScale){
                            d = unlogValue(d, logScale)
                        }
                    }
                    val m = "${days}_" + selectedInterval + "_" + drawType + "_" + mName + "_" + d
                    list2.add(m)
                }
            }
            // apply() writes to disk in the background, while reads from the same preferences
            // already return the new set.
            prefs
                .edit()
                .putStringSet("drawings_$instrumentId", list2)
                .apply()
        }

        /**
         * Writes the JSON that restoreDrawings reads, under a key that includes selectedInterval,
         * so each interval keeps its own drawings. Unlike saveDrawings, x indices stay relative to
         * start and are turned into timestamps by resolveTime. Bars that lie past drawingTimes go
         * into the xDiff fields. The new list replaces the whole stored value, so drawings whose
         * isDone is false are not kept.
         */
        fun saveDrawingsJson(chart: DrawableChart, prefs: SharedPreferences, start: Int, days: Int, selectedInterval: Int,
                             instrumentId: String, logScale: Boolean, time: ArrayList<Long>, drawingTimes: ArrayList<Long>){
            var list = arrayListOf<DrawingObject>()
            chart.drawings.forEach {
                if(it.isDone){
                    if(it is FibExtension){
                        it.entries.clear()
                        it.entries.add(it.f[0])
                        it.entries.add(it.f[1])
                        it.entries.add(it.g[1])
                    }
                    if(it.entries[0].y == Float.POSITIVE_INFINITY ||
                        it.entries[1].y == Float.POSITIVE_INFINITY ||
                        it.entries[0].y.isNaN() ||
                        it.entries[1].y.isNaN()
                    )
                        return@forEach
                    val x1 = it.entries[0].x.roundToInt()
                    val x2 = it.entries[1].x.roundToInt()
                    var y1 = it.entries[0].y
                    var y2 = it.entries[1].y
                    if (logScale){
                        y1 = unlogValue(y1, logScale)
                    }
                    if (logScale){
                        y2 = unlogValue(y2, logScale)
                    }
                    val drawType = when(it){
                        is FibLogLineRenderer -> 1
                        is ParallelChannel -> 2
                        is FibExtension -> 3
                        else -> 0
                    }

                    val odObject = DrawingObject()
                    odObject.days = days
                    odObject.interval = selectedInterval
                    odObject.type = drawType
                    // Each pair holds a timestamp and an overflow count; with 40 drawingTimes, an
                    // x1 of 41 stores drawingTimes[39] and an x1Diff of 2.
                    val t1 = resolveTime(time, drawingTimes, x1, start)
                    val t2 = resolveTime(time, drawingTimes, x2, start)
                    odObject.x1 = t1.first
                    odObject.y1 = y1
                    odObject.x2 = t2.first
                    odObject.y2 = y2
                    odObject.x1Diff = t1.second
                    odObject.x2Diff = t2.second
                    odObject.x1x2Diff = x2 - x1

                    if(it is FibExtension) {
                        val x3 = it.entries[2].x.roundToInt()
                        var y3 = it.entries[2].y
                        if(logScale) y3 = unlogValue(y3, logScale)
                        val t3 = resolveTime(time, drawingTimes, x3, start)
                        odObject.x3 = t3.first
                        odObject.y3 = y3
                        odObject.x3Diff = t3.second
                    }
                    // Stores entries[0] + |distance| as one absolute level and keeps the sign in
                    // distanceNegative, so restoreDrawings can rebuild distance. The sum is taken in
                    // chart units and only then unlogged.
                    if(it is ParallelChannel){
                        var y: Float
                        if(it.distance < 0f){
                            odObject.distanceNegative = true
                            y = it.entries[0].y - it.distance
                        }else{
                            y = it.entries[0].y + it.distance
                        }
                        if(logScale) y = unlogValue(y, logScale)

                        odObject.distance = y
                    }

                    list.add(odObject)
                }
            }
            // Gson writes every DrawingObject field, so fields a type does not use are stored with
            // their zero defaults.
            var g = Gson().toJson(list)
            prefs.edit().putString("drawings2_${instrumentId}_$selectedInterval", g).apply()

        }

        /**
         * Record that Gson serializes. The x fields are timestamps taken from time or
         * drawingTimes, while the y fields and distance are prices, not log values. The xDiff
         * fields count bars beyond the last drawingTimes entry, and distanceNegative carries the
         * sign of a channel offset. Fields a type does not use keep their zero defaults.
         */
        data class DrawingObject (
            var days: Int,
            var interval: Int,
            var type: Int,
            var x1: Long,
            var y1: Float,
            var x2: Long,
            var y2: Float,
            var x3: Long,
            var y3: Float,
            var distance: Float,
            var distanceNegative: Boolean,
            var x1Diff: Int,
            var x2Diff: Int,
            var x3Diff: Int,
            var x1x2Diff: Int
        ) {
            /**
             * No-argument constructor with zero values, so saveDrawingsJson can create an empty
             * object and fill it field by field.
             */
            constructor(): this(0,
                0,
                0,
                0L,
                0f,
                0L,
                0f,
                0L,
                0f,
                0f,
                false,
                0,
                0,
                0,
                0)
        }

        /**
         * Adds a new ParallelChannel with no points and distance 0 to each chart; nothing already on the
         * charts is cleared.
         */
        fun redrawAllCharts(charts: ArrayList<DrawableChart>, showLogScale: Boolean) {
            for(chartObj in charts) {
                val viewPortHandler = chartObj.viewPortHandler
                val transformer = chartObj.getTransformer(YAxis.AxisDependency.LEFT)
                chartObj.addDrawing(ParallelChannel(viewPortHandler, transformer, null, 0f, showLogScale))
            }
        }

        /**
         * Undoes the highlight settings made by updateButtons: tap and drag highlighting are
         * turned back on, and any active drawing is deselected. Full-bar highlighting stays off in
         * both methods.
         */
        fun enableHighlight(charts: ArrayList<DrawableChart>) {
            for(chart in charts) {
                chart.setHighlightPerTapEnabled(true)
                chart.setHighlightPerDragEnabled(true)
                chart.setHighlightFullBarEnabled(false)
                chart.activeDrawing = null
            }
        }

        /**
         * Removes each chart's active drawing and then deselects it. A chart with no active
         * drawing passes null to remove.
         */
        fun deleteActiveDrawing(charts: ArrayList<DrawableChart>) {
            charts.forEach {
                it.drawings.remove(it.activeDrawing)
                it.activeDrawing = null
            }
        }

        /**
         * Adds an empty FibLogLineRenderer to each chart for the user to place. Only the chart at
         * index 0 is given showLogScale; every other chart gets false.
         */
        fun addRayDrawings(charts: ArrayList<DrawableChart>, showLogScale: Boolean, showFibLog: Boolean) {
            charts.forEachIndexed { index, it ->
                val viewPortHandler = it.viewPortHandler
                val transformer = it.getTransformer(YAxis.AxisDependency.LEFT)
                var isLog2 = false
                if(index == 0)
                    isLog2 = showLogScale
                it.addDrawing(FibLogLineRenderer(viewPortHandler, transformer, ArrayList(), isLog2, showFibLog,
                    ContextCompat.getColor(it.context, R.color.colorTextBlack)))
            }
        }

        /**
         * Adds an empty FibExtension to each chart, applying the log scale only on the chart at
         * index 0, as addRayDrawings does.
         */
        fun addLevelDrawings(charts: ArrayList<DrawableChart>, showLogScale: Boolean, showFibLog: Boolean) {
            charts.forEachIndexed { index, it ->
                val viewPortHandler = it.viewPortHandler
                val transformer = it.getTransformer(YAxis.AxisDependency.LEFT)
                var isLog2 = false
                if(index == 0)
                    isLog2 = showLogScale
                it.addDrawing(FibExtension(viewPortHandler, transformer, isLog2, showFibLog,
                    ContextCompat.getColor(it.context, R.color.colorTextBlack)))
            }
        }

        /**
         * Adds one TrendLine with no points to each chart, built on that chart's left-axis
         * transformer.
         */
        fun addDefaultDrawings(charts: ArrayList<DrawableChart>) {
            charts.forEach {
                val viewPortHandler = it.viewPortHandler
                val transformer = it.getTransformer(YAxis.AxisDependency.LEFT)
                it.addDrawing(TrendLine(viewPortHandler, transformer))
            }
        }

        /**
         * Shows a cancelable confirmation dialog with no title. The confirm button hands the
         * charts and the dialog to DeleteAllDrawingsClickListener, and the cancel button hands the
         * dialog to DismissDialogClickListener. Drawings are removed only through the confirm
         * listener.
         */
        fun showDeleteConfirm(context: Context, charts: ArrayList<DrawableChart>) {
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirm)
            dialog.setCancelable(true)
            Helpers.setButtonIcon(
                context,
                dialog.findViewById<Button>(R.id.btn_confirm),
                R.drawable.ic_done_black_24dp
            )
            Helpers.setButtonIcon(
                context,
                dialog.findViewById<Button>(R.id.btn_cancel),
                R.drawable.ic_close_red_24dp
            )
            // The app font is applied to the dialog's layout before the message text is set.
            Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
            dialog.findViewById<TextView>(R.id.txt_message).text = "آیا از حذف همه خطوط مطمئن هستید؟"
            dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener(
                DeleteAllDrawingsClickListener(16, charts, dialog)
            )
            dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener(DismissDialogClickListener(dialog, 7))
            dialog.show()
        }
    }

}
