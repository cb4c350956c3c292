/*
 * A two-point trend line drawn on a chart. While fewer than two points are committed, pointEntry
 * is a movable cursor: moveTouchPoint drags it, and addEntry or updateTrendLine commit it. After
 * the first commit, highlightDataSet previews the segment from the first point to the cursor. With
 * two points, selectNearestEntry picks the endpoint closer to the touch, moveTouchPoint drags that
 * endpoint, and getHighlightDistance measures the touch against the segment.
 */
package ir.tapsell.plus

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

open class TrendLine(
  viewPortHandler: MatrixZoomState,
  transformer: ChartAnimator,
  entries: MutableList<Entry> = ArrayList()
) :
  Drawing(viewPortHandler, transformer, entries) {

  /**
   * Holds the committed endpoints. Circles stay hidden until restoreState sets drawCircles from
   * isActive.
   */
  val dataSet: LabelledLine = LabelledLine(entries, "").apply {
    setLineWidth(2f)
    setColor(Color.RED)
    setCircleColor(Color.BLACK)
    drawCircles = false

    setCircleRadius(10f)
    circleHoleColor = Color.WHITE
    setCircleHoleRadius(8f)

    setHighlightLineWidth(2f)
    setHighLightColor(Color.rgb(255, 100, 100))
    val shapeSize = DensityUtils.dpToPx(8f)
    // The dash and gap lengths are both 8 dp converted to pixels.
    enableDashedHighlightLine(shapeSize, shapeSize, 0f)
  }

  /**
   * The preview segment, rebuilt as the first committed point plus pointEntry whenever exactly one
   * point is committed.
   */
  var highlightDataSet: LabelledLine = LabelledLine(ArrayList<Entry>(), "").apply {
    setLineWidth(2f)
    setColor(Color.RED)
    drawCircles = false
  }
   var pointEntry: Entry= Entry(0f,0f)
   /**
    * Set only by selectNearestEntry in line mode. While it is null, moveTouchPoint ignores drags
    * once two points exist.
    */
   var nearestEntry: Entry? = null
  final override fun selectNearestEntry(event: MotionEvent) {
    if (!isLineModeEnabled()) {
      return
    }

    // Both indices exist here because line mode means exactly two entries.
    val first: Entry = dataSet.getEntries()[0]
    val last: Entry = dataSet.getEntries()[1]
    val firstPoint: PointF = transformer.getPixelForValues(first.x, first.y).toPointF()
    val lastPoint: PointF = transformer.getPixelForValues(last.x, last.y).toPointF()
    // When the pixel distances are equal, the second entry wins because the comparison is strict.
    nearestEntry = if (firstPoint.distanceBetween(event) < lastPoint.distanceBetween(event)) dataSet.getEntries()[0] as Entry else dataSet.getEntries()[1] as Entry
  }

  final override fun getHighlightDistance(event: MotionEvent): Float {
    if (isLineModeEnabled()) {
      val first: Entry = dataSet.getEntries()[0]
      val last: Entry = dataSet.getEntries()[1]
      val firstPoint: PointF = transformer.getPixelForValues(first.x, first.y).toPointF()
      val lastPoint: PointF = transformer.getPixelForValues(last.x, last.y).toPointF()
      // One endpoint inside the viewport is enough. If neither is inside, Float.MAX_VALUE is
      // returned.
      if (viewPortHandler.isInBound(firstPoint.x, firstPoint.y)||viewPortHandler.isInBound(lastPoint.x, lastPoint.y)) {
        val lengthSquared: Float =
                (firstPoint.x - lastPoint.x).toDouble().pow(2.0).toFloat() + (firstPoint.y - lastPoint.y).toDouble()
                .pow(2.0).toFloat()
        // A zero-length segment is measured as a single point.
        if (lengthSquared == 0.0f) {
          return firstPoint.distanceBetween(event)
        }
        // Consider the line extending the segment, parameterized as start + t (end - start).
        // We find projection of the point onto the line.
        // It falls where t = [(point - start) . (end - start)] / |end - start|^2
        val t: Float =
                max(
                        0.0f,
                        min(
                                1.0f,
                                ((event.x - firstPoint.x) * (lastPoint.x - firstPoint.x) +
                                        (event.y - firstPoint.y) * (lastPoint.y-firstPoint.y)) / lengthSquared
                        )
                )
        val projection: PointF = PointF(
                UiHelpers.remapValue(lastPoint.x, firstPoint.x, t, firstPoint.x),
                UiHelpers.remapValue(lastPoint.y, firstPoint.y, t, firstPoint.y)
        )

        return projection.distanceBetween(event)
      }
    }
    return Float.MAX_VALUE
  }

  /**
   * The committed entry is a new copy of pointEntry, so the cursor can keep moving without
   * shifting it. Once two points are committed, nothing more is added.
   */
  final override fun updateTrendLine() {
    if (dataSet.getEntryCount() != 2) {
      dataSet.addEntry(Entry(pointEntry.x, pointEntry.y))
    }
    if (dataSet.getEntryCount() == 1) {
      highlightDataSet.getEntries().clear()
      highlightDataSet.addEntry(dataSet.getEntries()[0] as Entry)
      highlightDataSet.addEntry(pointEntry)
    }

  }
  /**
   * Unlike updateTrendLine, this commits the given entry itself and jumps the cursor to it, so the
   * first preview has zero length.
   */
  fun addEntry(entry: Entry) {
    if (dataSet.getEntryCount() != 2) {
      dataSet.addEntry(entry)
      pointEntry.x = entry.x
      pointEntry.y = entry.y
    }
    if (dataSet.getEntryCount() == 1) {
      highlightDataSet.getEntries().clear()
      highlightDataSet.addEntry(dataSet.getEntries()[0] as Entry)
      highlightDataSet.addEntry(pointEntry)
    }

  }

  final override fun restoreState() {
    if (isActive) {
      val center = viewPortHandler.center
      // Recentres the cursor on the value under the viewport centre. The PointD is released in
      // finally once its coordinates are read.
      val pointD: PointD = transformer.getValuesByTouchPoint(
              center.x, center.y
      )
      try {
        pointEntry.x = pointD.x.toFloat()
        pointEntry.y =pointD.y.toFloat()
      } finally {
        PointD.release(pointD)
      }
    }
    dataSet.drawCircles = isActive
  }


  final override fun isLineModeEnabled(): Boolean {
    return dataSet.getEntryCount() == 2
  }

  override fun drawTrendLine(c: Canvas, renderer: ChartRenderer) {
    val scatterChart: LabelledLine = dataSet
    // With one committed point, both the preview segment and the cursor are drawn. Those two
    // appear only while active, but a complete line is drawn whether or not it is active.
    if (scatterChart.getEntryCount() == 1 && isActive) {

      renderer.drawDataSet(
              c, highlightDataSet
      )
    }
    if (scatterChart.getEntryCount() != 2 && isActive) {
      renderer.drawPoint(
              c, pointEntry.x, pointEntry.y, scatterChart
      )

    }
    if (scatterChart.getEntryCount() == 2) {
      renderer.drawDataSet(
              c, scatterChart

      )
    }
  }


  /**
   * dX and dY are added in value units. The target is then converted to pixels, and the move is
   * dropped if it lands outside the viewport.
   */
  override fun moveTouchPoint(initial: MotionEvent, dX: Float, dY: Float) {
    if (dataSet.getEntryCount() != 2) {
      val newX=pointEntry.x + dX
      val newY=pointEntry.y + dY
      val pointD: PointD = transformer.getPixelForValues(
              newX,newY
      )
      try {
        if (viewPortHandler.isInBound(pointD.x.toFloat(), pointD.y.toFloat())) {

          pointEntry.x = newX
          pointEntry.y = newY
        }
      } finally {
        PointD.release(pointD)
      }
    }
    if (dataSet.getEntryCount() == 2) {
      val entry = nearestEntry?: return
      val newX=entry.x + dX
      val newY=entry.y + dY
      val pointD: PointD = transformer.getPixelForValues(
              newX,newY
      )
      try {
        if (viewPortHandler.isInBound(pointD.x.toFloat(), pointD.y.toFloat())) {
          entry.x = newX
          entry.y = newY
        }
      } finally {
        PointD.release(pointD)
      }
    }

  }

}
