package ir.tapsell.plus

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows, wrapping to a new row when the next child does not fit;
 * [horizontalGap] and [verticalGap] are the pixel gaps between children and between rows.
 * Rows run from the start edge, so they follow the layout direction.
 */
class FlowLayout(context: Context, private val horizontalGap: Int, private val verticalGap: Int) : ViewGroup(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            if (bounded && x > 0 && x + w > maxWidth) {
                y += rowHeight + verticalGap
                x = 0
                rowHeight = 0
            }
            x += w + horizontalGap
            widest = maxOf(widest, x - horizontalGap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        val width = if (bounded) MeasureSpec.getSize(widthMeasureSpec) else widest + paddingLeft + paddingRight
        setMeasuredDimension(width, resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + verticalGap
                x = 0
                rowHeight = 0
            }
            val left = if (rtl) r - l - paddingRight - x - w else paddingLeft + x
            child.layout(left, y, left + w, y + h)
            x += w + horizontalGap
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
