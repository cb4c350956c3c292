/*
 * Shows a row, column or grid of equally sized segments, each either a text label or an icon, and
 * tracks at most one selected segment, which it marks with a filled indicator behind it. setItems
 * and setIcons rebuild the children through populate, which gives each child a click handler that
 * calls selectSegment or clearSelection. Those two update selectedIndex, recolor the children in
 * updateColors, and move indicatorRect either at once or through a ValueAnimator. onMeasure gives
 * every child the same cell size, onLayout places the cells in getColumnCount columns (mirrored in
 * RTL), and dispatchDraw paints the background, border, indicator and dividers before the children
 * are drawn on top. indicatorRect is written by layout, by selection and by the animator, and is
 * read only when drawing.
 */
package ir.lorritor.bourse

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SegmentedComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Top and bottom padding given to each segment view this class creates, not to the group
     * itself; the segmentVerticalPadding attribute overrides it. onMeasure has a local value with
     * the same name that means the group's own padding.
     */
    private var verticalPadding: Int = toPx(5f).toInt()
    private var textSize: Int = toPx(12f).toInt()
    /**
     * When true, tapping the segment that is already selected clears the selection, and the
     * listener receives -1. When false, that tap does nothing.
     */
    private var toggle: Boolean = false
    /**
     * A value of 0 or less puts all segments in one row, and 1 stacks them in a single column. Any
     * value above 1 turns on grid mode, which draws a square-cornered indicator clipped to the
     * rounded bounds and uses zero padding. getColumnCount caps the value at the number of
     * segments.
     */
    private var columnCount: Int = 0
    private var cornerRadius = toPx(10f)
    private var indicatorRadius = toPx(8f)
    private var strokeWidth = toPx(1f)
    private var dividerInset = toPx(7f)
    /**
     * minItemWidth and minItemHeight set the cell size only in icon mode, because icons are not
     * measured for their intrinsic size.
     */
    private var minItemWidth = toPx(32f).toInt()
    private var minItemHeight = toPx(28f).toInt()
    private var selectedTextColor: Int = ContextCompat.getColor(context, R.color.newUISegmentSelected)
    /**
     * Color for unselected segments. It is also used as the color filter on ImageView segments.
     */
    private var textColor: Int = ContextCompat.getColor(context, R.color.newUILabelPrimary)

    private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.newUIBG2)
    }

    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@SegmentedComponent.strokeWidth
        color = ContextCompat.getColor(context, R.color.newUILineQuarternary)
    }

    private var indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.newUIBlue20Percent)
    }

    private var dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@SegmentedComponent.strokeWidth
        color = ContextCompat.getColor(context, R.color.newUILineQuarternary)
    }

    private val boundsRect = RectF()
    private val clipPath = Path()
    private val indicatorRect = RectF()

    /**
     * Holds the children in the order they were added. A position in this list is the segment
     * index used by layout, drawing and selection.
     */
    private val segmentViews = mutableListOf<View>()
    /**
     * -1 means no segment is selected. Outside code can change it only through setSelectedIndex.
     */
    var selectedIndex = -1
        private set
    /**
     * Stays non-null after the first animated change. onLayout checks isRunning so that it does
     * not snap the indicator while an animation is moving it.
     */
    private var indicatorAnimator: ValueAnimator? = null
    /**
     * Chooses fixed-size measuring in onMeasure and turns off the text-mode dividers in
     * dispatchDraw.
     */
    private var usingIcons = false

    private var segmentSelectedListener: ((Int) -> Unit)? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SegmentedComponent)

        textSize = typedArray.getDimensionPixelSize(
            R.styleable.SegmentedComponent_segmentTextSize,
            textSize
        )
        toggle = typedArray.getBoolean(
            R.styleable.SegmentedComponent_segmentToggle, false
        )
        columnCount = typedArray.getInt(
            R.styleable.SegmentedComponent_segmentColumnCount,
            0
        )
        cornerRadius = typedArray.getDimension(
            R.styleable.SegmentedComponent_segmentCornerRadius,
            cornerRadius
        )
        verticalPadding = typedArray.getDimensionPixelSize(
            R.styleable.SegmentedComponent_segmentVerticalPadding,
            verticalPadding
        )

        // Single-row and single-column modes get a 3dp inset on every side. Grid mode gets none,
        // so its cells reach the border line, which is also where the grid dividers start.
        val padding = if (columnCount <= 1) toPx(3f).toInt() else 0
        setPadding(padding, padding, padding, padding)

        // In grid mode the border and the dividers share one color, which replaces the defaults
        // set on the paints.
        if (columnCount > 1) {
            val dividerColor = ContextCompat.getColor(context, R.color.newUILineTertiary)
            borderPaint.color = dividerColor
            dividerPaint.color = dividerColor
        }

        indicatorPaint.color = typedArray.getColor(
            R.styleable.SegmentedComponent_segmentIndicatorColor,
            indicatorPaint.color
        )
        selectedTextColor = typedArray.getColor(
            R.styleable.SegmentedComponent_segmentSelectedTextColor,
            selectedTextColor
        )

        // getTextArray returns null when the attribute is absent. Entries take precedence, and the
        // icon array is read only when no entries are given.
        val items = typedArray.getTextArray(R.styleable.SegmentedComponent_segmentEntries)
        val iconsId = typedArray.getResourceId(R.styleable.SegmentedComponent_segmentIcons, 0)

        typedArray.recycle()

        if (items != null) {
            setItems(items.toList())
        } else if (iconsId != 0) {
            // Each entry of the array resource is resolved to a drawable ID, and an entry that
            // cannot be resolved gives 0.
            val ta = resources.obtainTypedArray(iconsId)
            val iconList = (0 until ta.length()).map { ta.getResourceId(it, 0) }
            ta.recycle()
            setIcons(iconList)
        }
    }

    /**
     * Replaces all segments with TextViews. The selection resets to -1 without calling the
     * listener.
     */
    fun setItems(items: List<CharSequence>) {
        usingIcons = false
        populate(items.size) {
            TextView(context).apply {
                text = items[it]
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                minWidth = toPx(26f).toInt()
                // Uses pixel units because textSize was already converted to pixels by toPx or by
                // getDimensionPixelSize.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@SegmentedComponent.textSize.toFloat())
                setPadding(
                    toPx(8f).toInt(),
                    this@SegmentedComponent.verticalPadding,
                    toPx(8f).toInt(),
                    this@SegmentedComponent.verticalPadding
                )
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Replaces all segments with icons. The MATCH_PARENT params do not decide their size, because
     * onMeasure measures every child with EXACTLY specs.
     */
    fun setIcons(@DrawableRes icons: List<Int>) {
        usingIcons = true
        populate(icons.size) {
            ImageView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                setImageResource(icons[it])
                setPadding(
                    toPx(4f).toInt(),
                    this@SegmentedComponent.verticalPadding,
                    toPx(4f).toInt(),
                    this@SegmentedComponent.verticalPadding
                )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    fun setOnSegmentSelectedListener(listener: ((Int) -> Unit)?) {
        segmentSelectedListener = listener
    }

    /**
     * Cancels any running animation first, so an old animator cannot keep writing indicatorRect
     * from views that are about to be removed. The selection resets silently; the next onLayout
     * then empties indicatorRect through updateIndicatorRect.
     */
    private fun populate(
        count: Int,
        block: (Int) -> View
    ) {
        indicatorAnimator?.cancel()
        removeAllViews()
        segmentViews.clear()
        selectedIndex = -1

        repeat(count) { index ->
            val view = block(index)
            view.setOnClickListener {
                // The handler captures the segment's index. For example, with toggle on and
                // segment 2 selected, tapping segment 2 clears the selection, while tapping
                // segment 0 selects 0 with animation.
                if (toggle && index == selectedIndex) {
                    clearSelection(notify = true)
                } else {
                    selectSegment(index, animate = true, notify = true)
                }
            }
            segmentViews += view
            addView(view)
        }

        // Since selectedIndex is now -1, every new child gets the unselected color.
        updateColors()
    }

    /**
     * Passing -1 clears the selection. Any other index that is out of range, or that equals the
     * current selection, is ignored by selectSegment. By default the change is neither animated
     * nor reported to the listener.
     */
    fun setSelectedIndex(index: Int, animate: Boolean = false, notify: Boolean = false) {
        if (index == -1) {
            clearSelection(notify)
        } else {
            selectSegment(index, animate = animate, notify = notify)
        }
    }

    /**
     * Does nothing for an index out of range or for an icon segment.
     */
    fun setSegmentText(index: Int, text: CharSequence) {
        (segmentViews.getOrNull(index) as? TextView)?.text = text
    }

    private fun clearSelection(notify: Boolean) {
        // Returns early when nothing is selected, so the listener is never told -1 twice in a row.
        if (selectedIndex == -1) return
        indicatorAnimator?.cancel()
        selectedIndex = -1
        updateColors()
        updateIndicatorRect()
        if (notify) {
            segmentSelectedListener?.invoke(-1)
        }
    }

    private fun selectSegment(index: Int, animate: Boolean, notify: Boolean) {
        // Returns without notifying for an index out of range or for the current selection.
        if (index < 0 || index >= segmentViews.size || index == selectedIndex) return

        val previousIndex = selectedIndex
        selectedIndex = index
        updateColors()

        val targetView = segmentViews[selectedIndex]

        // Animates only when there is a previous indicator position to start from and the target
        // has been laid out; otherwise the indicator jumps straight to the target. Copying
        // indicatorRect means that a new selection made mid-animation starts from the indicator's
        // current position.
        if (animate && previousIndex >= 0 && isLaidOut && targetView.width > 0) {
            indicatorAnimator?.cancel()
            val startRect = RectF(indicatorRect)
            indicatorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 220L
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    // Each edge moves linearly by the decelerated fraction. For example, a start
                    // left of 0, a target left of 100 and a fraction of 0.5 give a left edge of
                    // 50. The target's bounds are read on every frame, so a relayout during the
                    // animation is followed.
                    indicatorRect.set(
                        startRect.left + (targetView.left - startRect.left) * fraction,
                        startRect.top + (targetView.top - startRect.top) * fraction,
                        startRect.right + (targetView.right - startRect.right) * fraction,
                        startRect.bottom + (targetView.bottom - startRect.bottom) * fraction
                    )
                    invalidate()
                }
                start()
            }
        } else {
            indicatorAnimator?.cancel()
            updateIndicatorRect()
        }

        // The listener runs after the indicator has started moving or has snapped, and it receives
        // the new index.
        if (notify) {
            segmentSelectedListener?.invoke(selectedIndex)
        }
    }

    /**
     * Applies one color value as the text color or as the image color filter. It also sets
     * isSelected on every child, for any selected-state drawables the child uses.
     */
    private fun updateColors() {
        segmentViews.forEachIndexed { index, child ->
            val colorRes = if (index == selectedIndex) {
                selectedTextColor
            } else {
                textColor
            }
            child.isSelected = index == selectedIndex
            when (child) {
                is TextView -> child.setTextColor(colorRes)
                is ImageView -> child.setColorFilter(colorRes)
            }
        }
    }

    /**
     * Copies the selected child's bounds, in this group's coordinates, into indicatorRect, or
     * empties it when nothing is selected. It then invalidates the view so the change is drawn.
     */
    private fun updateIndicatorRect() {
        val targetView = segmentViews.getOrNull(selectedIndex)
        if (targetView == null) {
            indicatorRect.setEmpty()
        } else {
            indicatorRect.set(
                targetView.left.toFloat(),
                targetView.top.toFloat(),
                targetView.right.toFloat(),
                targetView.bottom.toFloat()
            )
        }
        invalidate()
    }

    /**
     * Painting here, before super, puts the children's text and icons on top of the indicator and
     * dividers. dispatchDraw also runs when the ViewGroup has no background, whereas onDraw is
     * skipped by default in that case.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Insets the rectangle by half the stroke width so the whole border stroke stays inside
        // the view. For example, a 2px stroke gives an inset of 1px on each side.
        val inset = strokeWidth / 2

        boundsRect.set(
            inset,
            inset,
            width - inset,
            height - inset
        )

        canvas.drawRoundRect(
            boundsRect,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )
        canvas.drawRoundRect(
            boundsRect,
            cornerRadius,
            cornerRadius,
            borderPaint
        )

        val isGrid = columnCount > 1

        // In grid mode the square indicator and the dividers are clipped to the rounded bounds so
        // they stay inside the corners. Because the indicator fill covers part of the first
        // border, the border is drawn again after restore.
        if (isGrid) {
            // Draw indicator
            canvas.save()
            clipPath.reset()
            clipPath.addRoundRect(
                boundsRect,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            canvas.clipPath(clipPath)

            if (selectedIndex >= 0 && !indicatorRect.isEmpty) {
                canvas.drawRect(
                    indicatorRect,
                    indicatorPaint
                )
            }

            // Draw separators (dividers)
            val columns = getColumnCount()
            val rows = getRowCount()
            val contentWidth = (width - paddingLeft - paddingRight).toFloat()
            val contentHeight = (height - paddingTop - paddingBottom).toFloat()

            for (col in 1 until columns) {
                // Uses the same rounding as onLayout, so each divider lands on a cell edge. For
                // example, with a content width of 300 and 3 columns, the lines fall at
                // paddingLeft+100 and paddingLeft+200. Lines are inset by strokeWidth at both
                // ends.
                val x = paddingLeft + (contentWidth * col / columns).roundToInt()
                canvas.drawLine(
                    x.toFloat(),
                    strokeWidth,
                    x.toFloat(),
                    height - strokeWidth,
                    dividerPaint
                )
            }
            for (row in 1 until rows) {
                val y = paddingTop + (contentHeight * row / rows).roundToInt()
                canvas.drawLine(
                    strokeWidth,
                    y.toFloat(),
                    width - strokeWidth,
                    y.toFloat(),
                    dividerPaint
                )
            }
            canvas.restore()

            // Re-draw border
            canvas.drawRoundRect(
                boundsRect,
                cornerRadius,
                cornerRadius,
                borderPaint
            )

        } else {
            // Draw indicator for single-row
            if (selectedIndex >= 0 && !indicatorRect.isEmpty) {
                // Outside grid mode the indicator fills the selected cell with rounded corners of
                // indicatorRadius.
                canvas.drawRoundRect(
                    indicatorRect,
                    indicatorRadius,
                    indicatorRadius,
                    indicatorPaint
                )
            }
        }

        // This only runs for text segments in single-row or single-column mode. With columnCount 0
        // or less, cellsPerRow equals the segment count, so only vertical dividers are drawn. With
        // columnCount 1, cellsPerRow is 1, so only horizontal dividers are drawn.
        if (!usingIcons && columnCount <= 1) { // Dividers between text segments outside grid mode
            val cellsPerRow = getColumnCount()

            fun View.getChildAt(arr: List<View>, index: Int): View? {
                return arr.getOrNull(index)
            }

            // A divider is drawn only when neither of the two segments beside it is selected. For
            // example, with 4 segments in a row and segment 1 selected, only the line between 2
            // and 3 is drawn.
            segmentViews.forEachIndexed { ind, child ->
                if (ind != selectedIndex) {
                    if ((ind + 1) % cellsPerRow != 0 &&
                        (ind + 1 < segmentViews.size) &&
                        (ind + 1 != selectedIndex)
                    ) {
                        val nextChild = child.getChildAt(segmentViews, ind + 1)
                        // Picks the edge that faces the next segment. In LTR the next segment lies
                        // to the right, so child.right is used. In RTL onLayout mirrors the
                        // columns, the next segment lies to the left, and child.left is used.
                        val startX = if (child.left < nextChild!!.left) {
                            child.right.toFloat()
                        } else {
                            child.left.toFloat()
                        }
                        canvas.drawLine(
                            startX,
                            child.top + dividerInset,
                            startX,
                            child.bottom - dividerInset,
                            dividerPaint
                        )
                    }
                    // Draws a line along the child's bottom edge when a segment exists in the next
                    // row and that segment is not selected. The line is shortened by dividerInset
                    // at both ends.
                    if (ind + cellsPerRow < segmentViews.size &&
                        (ind + cellsPerRow != selectedIndex)
                    ) {
                        canvas.drawLine(
                            child.left + dividerInset,
                            child.bottom.toFloat(),
                            child.right - dividerInset,
                            child.bottom.toFloat(),
                            dividerPaint
                        )
                    }
                }
            }
        }

        // The children are drawn last, above everything painted here.
        super.dispatchDraw(canvas)
    }

    /**
     * Cell edges come from rounding float fractions, and neighbors share each edge, so there are
     * no gaps or overlaps. For example, an inner width of 100 with 3 columns gives edges at 0, 33,
     * 67 and 100, and widths of 33, 34 and 33. In RTL the column is mirrored, and with no segments
     * rowCount is 0 and nothing is placed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val cellsPerRow = getColumnCount()
        val rowCount = getRowCount()
        if (rowCount > 0) {
            val innerLeft = paddingLeft
            val innerTop = paddingTop
            val innerRight = right - left - paddingRight
            val innerBottom = bottom - top - paddingBottom

            val innerWidth = (innerRight - innerLeft).toFloat()
            val innerHeight = (innerBottom - innerTop).toFloat()
            val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

            segmentViews.forEachIndexed { index, child ->
                val row = index / cellsPerRow
                val column = index % cellsPerRow
                val visualColumn = if (isRtl) (cellsPerRow - 1 - column) else column

                // Calculate positions based on floating point columns/rows
                val childLeft = innerLeft + (innerWidth * visualColumn / cellsPerRow).roundToInt()
                val childRight = innerLeft + (innerWidth * (visualColumn + 1) / cellsPerRow).roundToInt()
                val childTop = innerTop + (innerHeight * row / rowCount).roundToInt()
                val childBottom = innerTop + (innerHeight * (row + 1) / rowCount).roundToInt()

                child.layout(childLeft, childTop, childRight, childBottom)
            }
        }

        // While the animation runs, its update listener owns indicatorRect. Otherwise the
        // indicator snaps to the child's new bounds, for example after a size change.
        if (indicatorAnimator == null || !indicatorAnimator!!.isRunning) {
            updateIndicatorRect()
        }
    }

    /**
     * Measures in two passes. First, text children are measured with UNSPECIFIED specs to find the
     * largest intrinsic size. Then one cell size is chosen from the specs, and every child is
     * measured again with EXACTLY at that size. Here verticalPadding means the group's own
     * padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val columnCount = getColumnCount()
        val rowCount = getRowCount()

        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom

        var desiredItemWidth: Int
        var desiredItemHeight: Int

        if (usingIcons) {
            desiredItemWidth = minItemWidth
            desiredItemHeight = minItemHeight
        } else {
            // Measure all children to find the max intrinsic width and height
            val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            desiredItemWidth = 0
            desiredItemHeight = 0
            for (child in segmentViews) {
                child.measure(unspecified, unspecified)
                desiredItemWidth = max(desiredItemWidth, child.measuredWidth)
                desiredItemHeight = max(desiredItemHeight, child.measuredHeight)
            }
        }

        // Determine width based on spec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val availableWidth = widthSize - horizontalPadding
        // EXACTLY splits the width evenly. For example, a widthSize of 306 with 6 of padding and 3
        // columns gives cells of 100. AT_MOST only shrinks the largest intrinsic width.
        // getColumnCount is at least 1, so the division is safe.
        desiredItemWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                availableWidth / columnCount
            }

            MeasureSpec.AT_MOST -> {
                // Start with desired max width, but shrink if needed
                min(desiredItemWidth, availableWidth / columnCount)
            }

            else -> desiredItemWidth
        }
        // Clamps the cell size to 0 when the padding is larger than the given size.
        if (desiredItemWidth < 0) desiredItemWidth = 0

        // Determine height based on spec
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val availableHeight = heightSize - verticalPadding
        // With no segments rowCount is 0, and this branch avoids dividing by it.
        desiredItemHeight = if (rowCount == 0) {
            0
        } else when (heightMode) {
            MeasureSpec.EXACTLY -> {
                availableHeight / rowCount
            }

            MeasureSpec.AT_MOST -> {
                min(desiredItemHeight, availableHeight / rowCount)
            }

            else -> desiredItemHeight
        }
        if (desiredItemHeight < 0) desiredItemHeight = 0


        val finalWidthSpec = MeasureSpec.makeMeasureSpec(desiredItemWidth, MeasureSpec.EXACTLY)
        val finalHeightSpec = MeasureSpec.makeMeasureSpec(desiredItemHeight, MeasureSpec.EXACTLY)

        for (child in segmentViews) {
            child.measure(finalWidthSpec, finalHeightSpec)
        }

        // An EXACTLY spec is echoed back as given. Otherwise the size is the cell size times the
        // count plus padding, which under AT_MOST can come out smaller than the limit.
        val desiredWidth: Int =
            if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
            else ((desiredItemWidth * columnCount) + horizontalPadding)

        val desiredHeight: Int =
            if (heightMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
            else ((desiredItemHeight * rowCount) + verticalPadding)

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * For example, columnCount 0 with 4 segments gives 4 columns, columnCount 3 with 2 segments
     * gives 2, and no segments gives 1, because the outer max keeps the divisors used in layout,
     * measuring and drawing non-zero.
     */
    private fun getColumnCount() = max(
        min(columnCount.takeIf { it > 0 } ?: segmentViews.size, segmentViews.size),
        1
    )

    /**
     * For example, 5 segments in 3 columns give ceil(1.67) = 2 rows, and no segments give 0.
     */
    private fun getRowCount() = ceil(segmentViews.size / getColumnCount().toFloat()).toInt()

    // Converts a dp value to pixels using the display density
    private fun toPx(value: Float): Float = value * resources.displayMetrics.density

    override fun onDetachedFromWindow() {
        // Cancels the animator so it stops changing indicatorRect and invalidating a view that is
        // no longer attached.
        indicatorAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
