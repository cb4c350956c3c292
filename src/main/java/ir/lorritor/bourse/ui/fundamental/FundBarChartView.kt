/*
 * Draws a column chart with one column per label, holding side-by-side bars from each group, an
 * optional stacked bar, a dashed average line, a separately scaled trend line with dots, value
 * labels and one or two text rows under the axis. Callers set the public properties, and the view
 * reads them only while measuring, drawing or handling touches. onDraw works out one vertical
 * scale from the groups and the stack, then draws highlights, bars, grid lines, the average, the
 * trend, deferred value labels and the axis text, in that order. onMeasure derives the height from
 * the same spacing, and onTouchEvent turns a tap's x back into a column index. All path drawing
 * shares barPath, so each step resets or refills it right before drawing.
 */
package ir.lorritor.bourse.ui.fundamental

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import ir.lorritor.bourse.App
import ir.lorritor.bourse.R
import ir.tapsell.plus.dpToPx
import ir.tapsell.plus.spToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FundBarChartView(context: Context) : View(context) {
    /**
     * One bar series indexed by column; a null value draws no bar but still keeps its slot.
     * widthFraction is a share of the column width, defaulting to 0.34 with several groups and
     * 0.58 with one, and color is called with the column index.
     */
    class BarGroup(
        val values: List<Double?>,
        val widthFraction: Float? = null,
        val color: (Int) -> Int,
    )

    /**
     * Scaled on its own range rather than the bar scale; a null value leaves out its dot and both
     * segments touching it.
     */
    class TrendLine(
        val values: List<Double?>,
        val color: Int,
    )

    /**
     * Segments stack upward in list order; a missing or negative value is drawn with zero height.
     */
    class StackSegment(
        val values: List<Double?>,
        val color: Int,
    )

    /**
     * Its size sets the column count; when empty, onDraw draws nothing and taps report no index.
     */
    var labels: List<String> = emptyList()

    var groups: List<BarGroup> = emptyList()

    var stack: List<StackSegment>? = null

    var line: TrendLine? = null

    /**
     * Drawn as a second text row under the labels; entries past the column count are ignored, and
     * setting it adds a row to the measured height.
     */
    var extraRow: List<String>? = null

    /**
     * Uses the bar scale, so the dashed line sits at the height a bar of this value would reach
     * above the zero line.
     */
    var average: Double? = null

    /**
     * Column drawn with the highlight background, whose value labels also take that background; -1
     * matches no column.
     */
    var selected: Int = -1

    /**
     * Height of the bar area alone, without top padding or text rows; onMeasure and onDraw both
     * read it.
     */
    var chartHeightDp: Float = 150f

    /**
     * Value-label formatter; when set, every non-null bar gets a label and vertical room is
     * reserved for labels.
     */
    var top: ((Double) -> String)? = null
    /**
     * When set, the view consumes touches and reports the tapped column on release.
     */
    var onSelect: ((Int) -> Unit)? = null

    private val columnSpacing = dpToPx(6f)
    private val barSpacing = dpToPx(3f)
    private val topPadding = dpToPx(4f)
    private val barCornerRadius = dpToPx(4f)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundSurfaceMuted)
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundBorder)
        strokeWidth = dpToPx(1f)
    }

    private val averagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundTextSecondary)
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1.5f)
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(4f), dpToPx(3f)), 0f)
    }

    /**
     * Copies the dashed stroke of averagePaint; only its color changes, once per draw.
     */
    private val trendPaint = Paint(averagePaint)

    private val trendDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundTextSecondary)
        textSize = spToPx(10f)
        textAlign = Paint.Align.CENTER
        typeface = App.fontPersian
    }

    private val boldLabelPaint = Paint(labelPaint).apply {
        color = ContextCompat.getColor(context, R.color.newUILabelPrimary)
        typeface = App.fontPersianBold
    }

    private val selectedRect = RectF()
    private val labelRect = RectF()

    private val extraRowPaint = Paint(labelPaint).apply {
        color = ContextCompat.getColor(context, R.color.newUILabelPrimary)
        textSize = spToPx(11f)
    }

    private val unselectedBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.newUIBG2)
    }

    private val barPath = Path()

    override fun onDraw(canvas: Canvas) {
        val count = labels.size
        if (count == 0) return

        val chartHeightPx = dpToPx(chartHeightDp)
        val baseY = topPadding + chartHeightPx
        val colWidth = columnWidth()

        // Largest magnitude on each side of zero over all groups; values 5, -2 and 3 give 5 and 2,
        // and empty data gives 0 for both.
        val positiveMax = groups.flatMap { it.values }.filterNotNull().fold(0.0) { acc, v ->
            if (v >= 0) max(acc, v) else acc
        }
        val negativeMax = groups.flatMap { it.values }.filterNotNull().fold(0.0) { acc, v ->
            if (v >= 0) acc else max(acc, -v)
        }
        // Finds the column with the largest segment total and recomputes that total; missing
        // entries count as 0.
        val stackMax = stack?.let { segs ->
            (0 until count).maxByOrNull { i ->
                segs.sumOf { s -> s.values.getOrNull(i) ?: 0.0 }
            }?.let { i -> segs.sumOf { s -> s.values.getOrNull(i) ?: 0.0 } } ?: 0.0
        } ?: 0.0
        val effectiveMax = max(positiveMax, stackMax)

        val hasTopLabels = top != null
        // Space for value labels is reserved separately when they are shown, so no extra headroom.
        val maxHeadroom = if (hasTopLabels) 1.0 else 1.04
        // Room kept under the negative bars for labels drawn beneath them, one text line plus 5dp;
        // the next value keeps room above the tallest positive bar.
        val topLabelSpace = if (negativeMax > 0 && hasTopLabels) dpToPx(5f) + (labelPaint.fontMetrics.descent - labelPaint.fontMetrics.ascent) else 0f
        val bottomLabelSpace = if (effectiveMax > 0 && hasTopLabels) {
            val lh = labelPaint.fontMetrics.descent - labelPaint.fontMetrics.ascent
            val bh = boldLabelPaint.fontMetrics.descent - boldLabelPaint.fontMetrics.ascent
            dpToPx(5f) + max(lh, bh)
        } else 0f
        val effectiveChartHeight = chartHeightPx - topLabelSpace - bottomLabelSpace
        val negativeRange = negativeMax * 1.04
        // Total value span of the chart; the tiny floor prevents division by zero when every value
        // is zero. With a positive max of 100, a negative max of 20 and labels on, this is 100 +
        // 20.8 = 120.8.
        val maxRange = max(effectiveMax * maxHeadroom + negativeRange, 1e-9)
        // Zero sits above the bottom reserve by the negative share of the height; with 100px
        // effective height and the numbers above, 100 × 20.8 / 120.8 ≈ 17.2px.
        val zeroY = baseY - topLabelSpace - (effectiveChartHeight * (negativeRange / maxRange)).toFloat()

        // Value labels are drawn after the bars and the trend line so they stay on top.
        val deferredLabels = mutableListOf<() -> Unit>()

        for (i in 0 until count) {
            val left = columnLeft(i, colWidth)
            val center = left + colWidth / 2f

            // The highlight spans from the top of the view to just under the baseline, 2dp wider
            // than the column on each side.
            if (i == selected) {
                selectedRect.set(
                    left - dpToPx(2f),
                    0f,
                    left + colWidth + dpToPx(2f),
                    baseY + dpToPx(1f),
                )
                canvas.drawRoundRect(selectedRect, dpToPx(6f), dpToPx(6f), selectedBgPaint)
            }

            // The stack grows from baseY rather than zeroY, at 60% of the column width, and only
            // the top segment gets rounded corners.
            stack?.let { segments ->
                val segmentWidth = colWidth * 0.6f
                var stackBottom = baseY
                segments.forEachIndexed { index, segment ->
                    val value = segment.values.getOrNull(i) ?: 0.0
                    val height = (effectiveChartHeight * (abs(max(0.0, value)) / maxRange)).toFloat()
                    if (height > 0f) {
                        barPaint.color = segment.color
                        if (index == segments.lastIndex) {
                            addRoundedBar(center - segmentWidth / 2, stackBottom - height, center + segmentWidth / 2, stackBottom, roundTop = true)
                        } else {
                            barPath.reset()
                            barPath.addRect(center - segmentWidth / 2, stackBottom - height, center + segmentWidth / 2, stackBottom, Path.Direction.CW)
                        }
                        canvas.drawPath(barPath, barPaint)
                    }
                    stackBottom -= height
                }
            }

            // Group widths plus the gaps between them are centered on the column; two groups in a
            // 50px column take 17px each plus one barSpacing.
            val groupWidths = groups.map { group ->
                (group.widthFraction ?: if (groups.size > 1) 0.34f else 0.58f) * colWidth
            }
            val totalWidth = groupWidths.sum() + barSpacing * (groups.size - 1)
            var groupStart = center - totalWidth / 2f
            groups.forEachIndexed { groupIndex, group ->
                val value = group.values.getOrNull(i)
                val barWidth = groupWidths[groupIndex]
                if (value != null) {
                    // A 2dp minimum keeps a zero value visible; negative bars hang down from the
                    // zero line with rounded bottoms.
                    val barHeight = max(dpToPx(2f), (effectiveChartHeight * (abs(value) / maxRange)).toFloat())
                    barPaint.color = group.color(i)
                    if (value < 0) addRoundedBar(groupStart, zeroY, groupStart + barWidth, zeroY + barHeight, roundTop = false)
                    else addRoundedBar(groupStart, zeroY - barHeight, groupStart + barWidth, zeroY, roundTop = true)
                    canvas.drawPath(barPath, barPaint)

                    top?.let { formatter ->
                        val currentPeriod = i == count - 1
                        val txtPaint = if (currentPeriod) boldLabelPaint else labelPaint
                        val labelCenterX = groupStart + barWidth / 2f
                        val labelY = if (value < 0) {
                            zeroY + barHeight + dpToPx(3f) - txtPaint.fontMetrics.ascent
                        } else {
                            // The label for a positive bar is placed from its scaled height, 3dp
                            // above the bar top.
                            val barTopY = zeroY - (effectiveChartHeight * (abs(value) / maxRange)).toFloat()
                            barTopY - dpToPx(3f) - txtPaint.fontMetrics.descent
                        }
                        val bgPaint = if (i == selected) selectedBgPaint else unselectedBgPaint
                        // The closure captures this column's values, so it can run after the trend
                        // line is drawn.
                        deferredLabels.add {
                            drawLabelBox(canvas, formatter(value), labelCenterX, labelY, txtPaint, bgPaint)
                        }
                    }
                }

                // Advances even for a null value, so later groups keep the same x position in
                // every column.
                groupStart += barWidth + barSpacing
            }
        }

        // The baseline is always drawn; the zero line is added only when it sits above the
        // baseline.
        canvas.drawLine(paddingLeft.toFloat(), baseY, (width - paddingRight).toFloat(), baseY, gridPaint)
        if (zeroY < baseY) canvas.drawLine(paddingLeft.toFloat(), zeroY, (width - paddingRight).toFloat(), zeroY, gridPaint)

        average?.let { avg ->
            val y = zeroY - (effectiveChartHeight * (avg / maxRange)).toFloat()
            barPath.reset()
            barPath.moveTo(paddingLeft.toFloat(), y)
            barPath.lineTo((width - paddingRight).toFloat(), y)
            canvas.drawPath(barPath, averagePaint)
        }

        line?.let { trend ->
            val values = trend.values.filterNotNull()
            if (values.isNotEmpty()) {
                // The range always includes zero; values 2 and 4 give minVal 0 and spread 4, so 2
                // maps to 0.12 + 0.76 × 0.5 = 50% of the chart height above baseY.
                val minVal = min(0.0, values.minOrNull() ?: 0.0)
                val spread = max(0.0, values.maxOrNull() ?: 0.0) - minVal
                val range = if (spread != 0.0) spread else 1.0
                trendPaint.color = trend.color
                trendDotPaint.color = trend.color
                // A segment is drawn only when both ends are non-null and fall inside the column
                // count.
                for (i in 0 until min(count, trend.values.size)) {
                    val current = trend.values.getOrNull(i) ?: continue
                    val next = trend.values.getOrNull(i + 1) ?: continue
                    if (i + 1 >= count) continue
                    barPath.reset()
                    val startX = columnLeft(i, colWidth) + colWidth / 2
                    val endX = columnLeft(i + 1, colWidth) + colWidth / 2
                    barPath.moveTo(startX, valueToY(baseY, minVal, range, chartHeightPx, current))
                    barPath.lineTo(endX, valueToY(baseY, minVal, range, chartHeightPx, next))
                    canvas.drawPath(barPath, trendPaint)
                }
                // Dots are drawn after all segments so they sit on top of the lines.
                for (i in 0 until min(count, trend.values.size)) {
                    val value = trend.values.getOrNull(i) ?: continue
                    canvas.drawCircle(
                        columnLeft(i, colWidth) + colWidth / 2,
                        valueToY(baseY, minVal, range, chartHeightPx, value),
                        dpToPx(2.5f),
                        trendDotPaint,
                    )
                }
            }
        }

        deferredLabels.forEach { it() }

        // Ascent is negative, so subtracting it puts the text top 6dp below the baseline.
        val labelY = baseY + dpToPx(6f) - labelPaint.fontMetrics.ascent
        for (i in 0 until count) {
            canvas.drawText(labels[i], columnLeft(i, colWidth) + colWidth / 2, labelY, labelPaint)
        }
        extraRow?.let { row ->
            val rowY = labelY + dpToPx(6f) + labelPaint.fontMetrics.descent - extraRowPaint.fontMetrics.ascent
            for (i in 0 until min(count, row.size)) {
                canvas.drawText(row[i], columnLeft(i, colWidth) + colWidth / 2, rowY, extraRowPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Mirrors the vertical layout of onDraw; the width is taken straight from the spec, and
        // the +1 covers the float truncation.
        var desired = topPadding + dpToPx(chartHeightDp) + dpToPx(6f) + (labelPaint.fontMetrics.descent - labelPaint.fontMetrics.ascent)
        extraRow?.let {
            desired += dpToPx(6f) + (extraRowPaint.fontMetrics.descent - extraRowPaint.fontMetrics.ascent)
        }
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(desired.toInt() + 1, heightMeasureSpec),
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a callback, touches get default View handling.
        val callback = onSelect ?: return super.onTouchEvent(event)
        when (event.action) {
            // Claiming the down event is what lets the matching up event arrive here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                if (labels.isNotEmpty()) {
                    val colWidth = columnWidth()
                    // Divides the x offset by the column pitch and clamps it to the label range,
                    // so a tap in a gap counts for the column to its left; with a 46px pitch, an
                    // offset of 95 gives column 2.
                    val index = ((event.x - paddingLeft) / (colWidth + columnSpacing)).toInt().coerceIn(0, labels.size - 1)
                    callback(index)
                }
                // Keeps click handling and accessibility events working alongside the callback.
                super.performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * The rounded box runs from 85% of the ascent above the baseline to the descent below it, with
     * 2dp side padding around text centered on x.
     */
    private fun drawLabelBox(canvas: Canvas, text: String, x: Float, y: Float, textPaint: Paint, bgPaint: Paint) {
        val textWidth = textPaint.measureText(text)
        val paddingX = dpToPx(2f)
        val boxHalf = textWidth / 2f + paddingX
        val textHeight = textPaint.fontMetrics.ascent
        labelRect.set(x - boxHalf, y + textHeight * 0.85f, x + boxHalf, y + textPaint.fontMetrics.descent)
        canvas.drawRoundRect(labelRect, dpToPx(3f), dpToPx(3f), bgPaint)
        canvas.drawText(text, x, y, textPaint)
    }

    /**
     * Columns are laid out left to right, one width plus columnSpacing apart.
     */
    private fun columnLeft(index: Int, columnWidth: Float) = paddingLeft + index * (columnWidth + columnSpacing)

    // Maps a trend value into the band between 12% and 88% of the chart height.
    private fun valueToY(baseY: Float, minVal: Double, range: Double, chartHeightPx: Float, value: Double): Float {
        return baseY - ((0.12 + 0.76 * ((value - minVal) / range)) * chartHeightPx).toFloat()
    }

    /**
     * The gaps come out of the width before dividing; max(..., 1) avoids dividing by zero when
     * there are no labels.
     */
    private fun columnWidth(): Float {
        val available = (width - paddingLeft - paddingRight - columnSpacing * (max(labels.size, 1) - 1)).toFloat()
        return available / max(labels.size, 1)
    }

    private fun addRoundedBar(left: Float, top: Float, right: Float, bottom: Float, roundTop: Boolean) {
        // Caps the radius at half the width and at the full height, so narrow or short bars never
        // get corners larger than the bar; the radii array holds x,y pairs for top-left,
        // top-right, bottom-right and bottom-left.
        val radius = minOf(barCornerRadius, (right - left) / 2f, (bottom - top))
        barPath.reset()
        val radii = if (roundTop) {
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        } else {
            floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        }
        barPath.addRoundRect(RectF(left, top, right, bottom), radii, Path.Direction.CW)
    }
}
