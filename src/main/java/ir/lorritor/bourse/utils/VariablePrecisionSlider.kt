/*
 * Draws a horizontal value slider and turns drags into value changes whose sensitivity drops the
 * longer the finger stays still. A touch either jumps the value to the touched spot or grabs the
 * thumb. Each later move adds a delta scaled by the current precision tier's speed, while a chain
 * of main-thread runnables promotes the tier after hold times measured from the last significant
 * movement. Every write to value passes through snapValue, and onDraw derives the thumb, active
 * track and floating bubble from value, layoutDirection and the paints' font metrics.
 */
package ir.lorritor.bourse.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ir.lorritor.bourse.R
import ir.tapsell.plus.PrecisionTier
import kotlin.math.abs
import kotlin.math.max

/**
 * VariablePrecisionSlider
 *
 * A horizontal slider that lets the user drag a thumb to change a value
 * with variable precision: holding longer produces much finer movements.
 *
 * While dragging, a floating bubble shows:
 *  - the formatted value
 *  - the percent change set via [changePercent] (colored via [positiveColor]/[negativeColor]/[neutralPercentColor])
 *  - the current precision tier label
 *
 * RTL-aware: in RTL layouts the track is mirrored, so dragging to the left
 * increases the value.
 *
 * usage:
 *
 *  <ir.lorritor.bourse.utils.VariablePrecisionSlider
 *      android:id="@+id/slider"
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      app:minValue="0"
 *      app:maxValue="100"
 *      app:trackColor="#DDDDDD" />
 *
 *  slider.valueFormatter = VariablePrecisionSlider.Formatter { "${it.toLong()} T" }
 *  slider.onValueChangeListener = VariablePrecisionSlider.OnValueChangeListener { value, fromUser -> ... }
 */
class VariablePrecisionSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called with fromUser true for touch-driven and changeByPercent updates, and false for
     * setValueProgrammatically. The value setter alone never calls it.
     */
    fun interface OnValueChangeListener {
        fun onValueChanged(value: Float, fromUser: Boolean)
    }

    fun interface Formatter {
        fun format(value: Float): String
    }

    // ------------------------------------------------------------------
    // public config
    // ------------------------------------------------------------------

    var minValue: Float = 0f
        set(v) {
            field = v
            // Re-snaps only while the range is valid, so setting minValue above maxValue leaves
            // value untouched until maxValue catches up.
            if (maxValue >= v) value = snapValue(value)
            invalidate()
        }

    var maxValue: Float = 100f
        set(v) {
            field = v
            if (v >= minValue) value = snapValue(value)
            invalidate()
        }

    /** step of the slider. if 0, continuous mode is used. default is 0f */
    var step: Float = 0f

    /**
     * Every assignment is clamped and stepped by snapValue; assigning a value that snaps to the
     * current one returns early without redrawing.
     */
    var value: Float = 0f
        set(v) {
            val snapped = snapValue(v)
            if (field == snapped) return
            field = snapped
            invalidate()
        }

    var onValueChangeListener: OnValueChangeListener? = null

    /** Value formatter: e.g. `Formatter { "${it.toLong()} T" }`. */
    var valueFormatter: Formatter = Formatter { v -> "%.2f".format(v) }

    /** Formatter for the % change text. Defaults to `"%+.2f %%"`. */
    var percentFormatter: Formatter = Formatter { p -> "%+.2f %%".format(p) }

    /**
     * Fired from the promotion runnable with the new tier index (1 or 2 with the current tiers)
     * and that tier's label; the drop back to 0 on a new touch is not reported.
     */
    var onPrecisionTierChangeListener: ((index: Int, label: String) -> Unit)? = null

    /** Percent change shown inside the bubble while dragging. */
    var changePercent: Float? = null
        set(v) {
            // Only read while dragging, so a change is visible only during a drag; null hides the
            // percent text entirely.
            field = v; invalidate()
        }

    // colors

    var trackColor: Int = Color.parseColor("#D9D9D9")
    /**
     * The color fields are copied into their paints at the start of each onDraw, and their setters
     * do not invalidate, so a change appears on the next redraw.
     */
    var activeTrackColor: Int = Color.parseColor("#2962FF")
    var thumbColor: Int = Color.parseColor("#2962FF")
    var bubbleColor: Int = Color.parseColor("#212121")
    var bubbleTextColor: Int = Color.WHITE
    var positiveColor: Int = Color.parseColor("#2E7D32")
    var negativeColor: Int = Color.parseColor("#D32F2F")
    var neutralPercentColor: Int = Color.parseColor("#9E9E9E")

    /**
     * Font metrics from these paints set the bubble height and therefore the measured height,
     * which is why a layout pass is requested as well as a redraw.
     */
    var textTypeface: Typeface? = null
        set(v) {
            field = v
            bubbleTextPaint.typeface = v
            percentTextPaint.typeface = v
            tierTextPaint.typeface = v
            requestLayout()
            invalidate()
        }

    // ------------------------------------------------------------------
    // internal state
    // ------------------------------------------------------------------

    private val density = resources.displayMetrics.density
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it enlarges the thumb, shows the
     * bubble and gates ACTION_MOVE handling.
     */
    private var dragging = false
    /**
     * X of the previous touch event; each move applies only the delta since then, so the value
     * moves relative to the finger rather than tracking its absolute position.
     */
    private var lastTouchX = 0f
    /**
     * Index into tiers; reset to 0 on each touch-down and raised only by the runnable from
     * scheduleTierUpdate.
     */
    private var tierIndex = 0          // current precision tier
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Timestamp of the touch-down or of the last move larger than changeMovementThreshold; tier
     * hold times are measured from it.
     */
    private var lastChangeTime = 0L
    private var tierRunnable: Runnable? = null

    // dimensions
    private val trackHeight = 4f * density
    private val thumbRadius = 10f * density
    private val sidePadding = 13f * density
    /**
     * Added to sidePadding for the jump test on touch-down: a press more than 29dp from the thumb
     * centre moves the value to the touched point.
     */
    private val touchSlop = 16f * density
    /**
     * Per-event movement larger than this restarts the hold clock. Smaller jitter still moves the
     * value but does not delay promotion.
     */
    private val changeMovementThreshold = 1.5f * density
    private val bubbleHorizontalPadding    = thumbRadius
    private val bubbleVerticalPaddingOuter = 6f * density   // top & bottom
    private val bubbleLabelGap = 14f * density
    /**
     * Equal to trackHeight; onMeasure and onDraw place the bubble top exactly this far below the
     * view's top.
     */
    private val trackTopGap = trackHeight // space above the bubble
    private val trackBottomGap = 8f * density

    // paint
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val activeTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Value and percent texts use sidePadding (13dp) as their text size.
     */
    private val bubbleTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT; textSize = sidePadding }
    private val percentTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT; textSize = sidePadding }
    private val tierTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        alpha = 200
        textSize = 11f * density
    }

    // spacing between the bubble rows and between the value and percent texts
    private val bubbleLineSpacing = bubbleVerticalPaddingOuter
    private val bubbleTextGap = 5f * density

    // ------------------------------------------------------------------
    // init
    // ------------------------------------------------------------------

    init {
        if (attrs != null) {
            // Attributes are read min, max, step, then value, so the initial value is snapped
            // against the configured range and step.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.VariablePrecisionSlider)
            try {
                minValue = ta.getFloat(R.styleable.VariablePrecisionSlider_minValue, minValue)
                maxValue = ta.getFloat(R.styleable.VariablePrecisionSlider_maxValue, maxValue)
                step = ta.getFloat(R.styleable.VariablePrecisionSlider_step, step)
                value = ta.getFloat(R.styleable.VariablePrecisionSlider_value, value)
                trackColor = ta.getColor(R.styleable.VariablePrecisionSlider_trackColor, trackColor)
                activeTrackColor = ta.getColor(R.styleable.VariablePrecisionSlider_activeTrackColor, activeTrackColor)
                thumbColor = ta.getColor(R.styleable.VariablePrecisionSlider_thumbColor, thumbColor)
                positiveColor = ta.getColor(R.styleable.VariablePrecisionSlider_positiveColor, positiveColor)
                negativeColor = ta.getColor(R.styleable.VariablePrecisionSlider_negativeColor, negativeColor)
            } finally {
                ta.recycle()
            }
        }
        isClickable = true
        isFocusable = true
    }

    // ------------------------------------------------------------------
    // public API
    // ------------------------------------------------------------------

    fun setRange(min: Float, max: Float, initialValue: Float = value) {
        // Rejects an inverted range before either bound changes. Equal bounds are allowed and pin
        // value to that single number.
        require(max >= min) { "maxValue ($max) باید بزرگ\u200cتر یا مساوی minValue ($min) باشه" }
        minValue = min
        maxValue = max
        // minValue and maxValue setters already re-snap; this applies initialValue, which defaults
        // to the value as it was when the call began.
        value = snapValue(initialValue)
        invalidate()
    }

    fun setValueProgrammatically(v: Float) {
        value = v
        // Notifies even when the snapped value did not change, always with fromUser false.
        onValueChangeListener?.onValueChanged(value, false)
    }

    /**
     * Clamps to the range and, when step is positive, rounds to the nearest multiple of step
     * counted from minValue. Example: min 0, max 100, step 5, v 7.4 gives round(1.48) = 1, so 5.
     * An inverted range returns v unchanged.
     */
    private fun snapValue(v: Float): Float {
        if (maxValue < minValue) return v
        val clamped = v.coerceIn(minValue, maxValue)
        return if (step > 0f) {
            val snapped = minValue + (Math.round((clamped - minValue) / step) * step)
            // Clamps again because the last step may overshoot maxValue when the range is not a
            // whole number of steps, for example range 0..10 with step 3 and v 10 rounds to 9.
            snapped.coerceIn(minValue, maxValue)
        } else clamped
    }

    fun changeByPercent(percent: Float) {
        // Scales the current value, so 200 with percent 5 becomes 210 and a value of 0 stays 0;
        // reports fromUser true.
        updateValue(value * (1f + percent / 100f))
    }

    /**
     * Bubble height: top padding, the taller ascent and descent of the value and percent texts,
     * the row spacing, the tier text's full height, and bottom padding. onDraw lays out its two
     * baselines from the same metrics, so the text exactly fills this height.
     */
    private fun bubbleH(): Float {
        val symTop = bubbleTextPaint.fontMetrics.ascent
        val symBot = bubbleTextPaint.fontMetrics.descent
        val pctTop = percentTextPaint.fontMetrics.ascent
        val pctBot = percentTextPaint.fontMetrics.descent
        val row1Ascent = maxOf(-symTop, -pctTop)
        val row1Descent = maxOf(symBot, pctBot)

        val tierTop = tierTextPaint.fontMetrics.ascent
        val tierBot = tierTextPaint.fontMetrics.descent

        return row1Ascent +
                bubbleVerticalPaddingOuter +
                row1Descent +
                bubbleLineSpacing +
                -tierTop + tierBot +
                bubbleVerticalPaddingOuter
    }

    // ------------------------------------------------------------------
    // layout & drawing
    // ------------------------------------------------------------------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stacks the bubble, the label gap, the space above the bubble, two sidePadding halves
        // around the track centre (room for the 13dp dragging thumb) and the bottom gap.
        val h = (bubbleH() + bubbleLabelGap + trackTopGap + sidePadding + sidePadding + trackBottomGap).toInt()
        val w = suggestedMinimumWidth
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackPaint.color = trackColor
        activeTrackPaint.color = activeTrackColor
        thumbPaint.color = thumbColor
        bubblePaint.color = bubbleColor
        bubbleTextPaint.color = bubbleTextColor
        tierTextPaint.color = bubbleTextColor
        // Must follow the color assignment, because setting a paint's color also replaces its
        // alpha.
        tierTextPaint.alpha = 180

        val trackTop = bubbleH() + bubbleLabelGap + trackTopGap
        val trackY = trackTop + sidePadding
        val trackLeft = paddingLeft + sidePadding
        val trackRight = width - paddingRight - sidePadding
        val thumbX = getThumbX()

        val radius = trackHeight / 2f
        canvas.drawRoundRect(RectF(trackLeft, trackY - radius, trackRight, trackY + radius), radius, radius, trackPaint)
        // In RTL the filled part runs from the thumb to the right end, because getThumbX mirrors
        // the fraction.
        val activeLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) thumbX else trackLeft
        val activeRight = if (layoutDirection == LAYOUT_DIRECTION_RTL) trackRight else thumbX
        canvas.drawRoundRect(RectF(activeLeft, trackY - radius, activeRight, trackY + radius), radius, radius, activeTrackPaint)

        // While dragging the thumb grows from thumbRadius to sidePadding, which is the radius the
        // measured height leaves room for.
        canvas.drawCircle(thumbX, trackY, if (dragging) sidePadding else thumbRadius, thumbPaint)

        // show bubble on active drag
        if (dragging) {
            val priceStr = valueFormatter.format(value)
            val pctVal   = changePercent
            val pctStr   = pctVal?.let { percentFormatter.format(it) }
            val pctColor = when {
                pctVal == null -> bubbleTextColor
                pctVal > 0f    -> positiveColor
                pctVal < 0f    -> negativeColor
                else           -> neutralPercentColor
            }

            // Tier 0 shows a fixed hint; higher tiers show a prefix plus the tier label.
            val tierStr = if (tierIndex == 0) "برای دقت بیشتر، ساکن نگه دار" else "دقت: ${tiers[tierIndex].label}"
            val w1 = bubbleTextPaint.measureText(priceStr)
            val w2 = pctStr?.let { percentTextPaint.measureText(it) } ?: 0f
            val gap = if (pctStr != null) bubbleTextGap else 0f
            val rowWidth = w1 + gap + w2
            val tierWidth = tierTextPaint.measureText(tierStr)
            val bW = maxOf(rowWidth, tierWidth) + bubbleHorizontalPadding * 2
            val bH = bubbleH()
            // Keeps the bubble inside the view horizontally. The maxOf guard keeps the upper bound
            // from falling below the lower one when the bubble is wider than the view, which would
            // make coerceIn throw.
            val bCX = thumbX.coerceIn(bW / 2f, maxOf(bW / 2f, width - bW / 2f))
            // Works out to bBottom = bubbleH() + trackTopGap, so bTop lands at trackTopGap,
            // matching onMeasure.
            val bBottom = trackY - sidePadding - bubbleLabelGap
            val bTop = bBottom - bH
            val bRect = RectF(bCX - bW / 2, bTop, bCX + bW / 2, bBottom)
            val cornerR = 6f * density
            canvas.drawRoundRect(bRect, cornerR, cornerR, bubblePaint)

            val row1Half = maxOf(-bubbleTextPaint.fontMetrics.ascent, -percentTextPaint.fontMetrics.ascent)
            val row1HalfDesc = maxOf(bubbleTextPaint.fontMetrics.descent, percentTextPaint.fontMetrics.descent)
            val tierAscent = -tierTextPaint.fontMetrics.ascent
            val baseline1 = bTop + bubbleVerticalPaddingOuter + row1Half
            val baseline2 = baseline1 + row1HalfDesc + bubbleLineSpacing + tierAscent
            // The value and percent texts are centred as one row under the bubble centre, with the
            // percent drawn after the value width plus gap.
            val row1Left = bCX - rowWidth / 2f
            bubbleTextPaint.color = bubbleTextColor
            canvas.drawText(priceStr, row1Left, baseline1, bubbleTextPaint)
            if (pctStr != null) {
                percentTextPaint.color = pctColor
                canvas.drawText(pctStr, row1Left + w1 + gap, baseline1, percentTextPaint)
            }
            canvas.drawText(tierStr, bCX, baseline2, tierTextPaint)
        }
    }

    private fun getThumbX(): Float {
        val left = paddingLeft.toFloat() + sidePadding
        val right = width - paddingRight.toFloat() - sidePadding
        // A zero-width or inverted range puts the thumb at the left end.
        val fraction = if (maxValue <= minValue) 0f
        else {
            val rawFraction = (value - minValue) / (maxValue - minValue)
            if (layoutDirection == LAYOUT_DIRECTION_RTL) 1f - rawFraction else rawFraction
        }
        // Example: padded track from 100 to 1100, range 0..100, value 25 gives 350, or 850 in RTL.
        return left + fraction * (right - left).coerceAtLeast(1f)
    }

    // ------------------------------------------------------------------
    // touch handling
    // ------------------------------------------------------------------

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val trackLeft = paddingLeft + sidePadding
        val trackRight = width - paddingRight - sidePadding
        val thumbX = getThumbX()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Pressing near the thumb keeps the current value so a drag starts from it; a
                // distant press first sets the value from the touch fraction, mirrored in RTL.
                if (abs(event.x - thumbX) > sidePadding + touchSlop) {
                    val x = event.x.coerceIn(trackLeft, trackRight)
                    val fraction = (x - trackLeft) / (trackRight - trackLeft).coerceAtLeast(1f)
                    updateValue(minValue + (if (layoutDirection == LAYOUT_DIRECTION_RTL) (1f - fraction) else fraction) * (maxValue - minValue))
                }
                dragging = true
                lastTouchX = event.x
                tierIndex = 0
                // Stops scrolling parents from taking the gesture mid-drag; released again on up
                // or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastChangeTime = System.currentTimeMillis()
                // With tierIndex 0 and lastChangeTime now, this schedules promotion to tier 1
                // after 1000 ms of holding.
                scheduleTierUpdate()
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return true
                val dx = event.x - lastTouchX
                if (abs(dx) > changeMovementThreshold) {
                    lastChangeTime = System.currentTimeMillis()
                    // Restarts the wait for the next tier but does not lower the current one; a
                    // finer tier persists until the finger lifts.
                    scheduleTierUpdate()
                }
                val speed = tiers[tierIndex].speed
                val effectiveDx = if (layoutDirection == LAYOUT_DIRECTION_RTL) -dx else dx
                val valuePerPixel = (maxValue - minValue) / (trackRight - trackLeft).coerceAtLeast(1f)
                // Example: track 1000px, range 0..100 gives 0.1 per pixel; a 10px move adds 1.0 at
                // tier 0, 0.25 at tier 1 and 0.06 at tier 2, before step snapping.
                updateValue(value + effectiveDx * speed * valuePerPixel)
                lastTouchX = event.x
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Cancels any pending promotion so it cannot advance tierIndex after the drag
                // ends.
                tierRunnable?.let { mainHandler.removeCallbacks(it) }
                tierRunnable = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                super.performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateValue(newValue: Float) {
        value = newValue
        onValueChangeListener?.onValueChanged(value, true)
    }

    /**
     * Replaces any pending promotion with one timed from lastChangeTime. Example: after tier 1
     * fires at 1000 ms, the next delay is 3000 - 1000 = 2000 ms. Past due delays are clamped to 0,
     * and at the last tier nothing is scheduled.
     */
    private fun scheduleTierUpdate() {
        tierRunnable?.let { mainHandler.removeCallbacks(it) }
        if (tierIndex + 1 >= tiers.size) return
        val delay = tiers[tierIndex + 1].minHoldMillis - (System.currentTimeMillis() - lastChangeTime)
        tierRunnable = Runnable {
            tierIndex += 1
            onPrecisionTierChangeListener?.invoke(tierIndex, tiers[tierIndex].label)
            invalidate()
            // Each promotion schedules the next one, forming a chain that ends at the last tier or
            // when cancelled.
            scheduleTierUpdate()
        }.also { mainHandler.postDelayed(it, max(0L, delay)) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes a pending promotion so the main-thread handler does not run it for a detached
        // view.
        tierRunnable?.let { mainHandler.removeCallbacks(it) }
        tierRunnable = null
    }

    /**
     * Ordered by increasing hold time and decreasing speed; scheduleTierUpdate and onDraw index
     * this list directly through tierIndex.
     */
    private companion object {
        // each tier: label, hold time before it applies (ms), speed factor
        val tiers = listOf(PrecisionTier("عادی", 0L, 1.0f), PrecisionTier("دقیق", 1000L, 0.25f), PrecisionTier("خیلی دقیق", 3000L, 0.06f))
    }
}
